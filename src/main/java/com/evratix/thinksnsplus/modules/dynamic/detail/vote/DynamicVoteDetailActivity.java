/*
 * Opens the detail screen for a vote-style dynamic, reusing DynamicDetailActivity and supplying
 * DynamicVoteDetailFragment as its content.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;

public class DynamicVoteDetailActivity extends DynamicDetailActivity {
    public static void launch(Context context,Long dynamicVoteId){
        Intent intent = new Intent(context,DynamicVoteDetailActivity.class);
        Bundle args = new Bundle();
        // The id travels under the key source_id; a null dynamicVoteId throws NullPointerException
        // here when it is unboxed.
        args.putLong("source_id",dynamicVoteId);
        intent.putExtras(args);
        context.startActivity(intent);
    }


    @Override
    public DynamicVoteDetailFragment getFragment() {
        return DynamicVoteDetailFragment.Companion.newInstance(getIntent().getExtras());
    }
}
