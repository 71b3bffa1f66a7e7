// Stand-in for hongyang's base-rvadapter ItemViewDelegate as the maker's fork has it (convert gets the previous item and the count).
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, T lastT, int position, int itemCounts);
}
