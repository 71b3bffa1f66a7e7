// Stand-in for the maker's base-rvadapter fork IItemViewDelegate: a delegate that also binds partial (payload) updates.
package com.zhy.adapter.recyclerview.base;

import java.util.List;

public interface IItemViewDelegate<T> extends ItemViewDelegate<T> {

    void convert(ViewHolder holder, T t, T lastT, int position, int itemCounts, List<Object> payloads);
}
