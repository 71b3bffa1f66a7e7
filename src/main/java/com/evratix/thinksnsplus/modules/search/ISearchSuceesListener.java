package com.evratix.thinksnsplus.modules.search;

/**
 * Told when a search page has loaded results for the text.
 */
public interface ISearchSuceesListener {
    void onSearchSucees(String str);
}
