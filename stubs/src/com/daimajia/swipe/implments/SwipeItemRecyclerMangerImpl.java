// Stand-in for AndroidSwipeLayout's SwipeItemRecyclerMangerImpl, taking an AndroidX RecyclerView adapter (the maker's copy).
package com.daimajia.swipe.implments;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

public class SwipeItemRecyclerMangerImpl extends SwipeItemMangerImpl {

    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter<?> adapter) {
        super((SwipeAdapterInterface) adapter);
    }
}
