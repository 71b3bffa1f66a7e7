package com.evratix.thinksnsplus.modules.search;

/**
 * A search result page: told each time the search text changes.
 */
public interface ISearchListener {
    void onEditChanged(String str);
}
