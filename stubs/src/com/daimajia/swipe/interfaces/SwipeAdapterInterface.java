// Stand-in for AndroidSwipeLayout's SwipeAdapterInterface: tells the manager which view of a row is its SwipeLayout, and redraws the rows.
package com.daimajia.swipe.interfaces;

import androidx.recyclerview.widget.RecyclerView;

public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);

    default void notifyDatasetChanged() {
        if (this instanceof RecyclerView.Adapter) {
            ((RecyclerView.Adapter<?>) this).notifyDataSetChanged();
        }
    }
}
