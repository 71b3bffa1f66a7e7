package com.evratix.thinksnsplus.modules.search.container;

import android.content.Context;
import android.content.Intent;

import com.evratix.thinksnsplus.data.beans.SearchModel;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Searching the kind of content of bundle_search_mode; the commit holds no content for it.
 */
public class SearchContainerActivity extends AppCompatActivity {
    public static final String BUNDLE_SEARCH_MODE = "bundle_search_mode";

    public static void startSearchContainerActivity(Context context, SearchModel mode) {
        context.startActivity(new Intent(context, SearchContainerActivity.class).putExtra(BUNDLE_SEARCH_MODE, mode.getValue()));
    }
}
