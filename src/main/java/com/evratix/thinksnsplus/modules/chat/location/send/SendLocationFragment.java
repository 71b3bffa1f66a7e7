package com.evratix.thinksnsplus.modules.chat.location.send;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.chat.location.LocationFragment;
import com.evratix.thinksnsplus.widget.TSSearchView;

/**
 * Places around the device, or those found by the search box; the pin marks the area the list is for and the
 * locate button brings the list back to the device's position.
 */
public class SendLocationFragment extends LocationFragment implements TSSearchView.OnSearchClickListener {
    TSSearchView mSearchView;
    ImageView mLocationView;
    ImageView mMarkView;

    public static SendLocationFragment newInstance(Bundle bundle) {
        SendLocationFragment fragment = new SendLocationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_send_location;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.send_location_title);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mSearchView.setOnSearchClickListener(this);
    }

    void onViewClicked(View view) {
        if (view.getId() == R.id.iv_location) {
            mSearchView.setText("");
            mPresenter.search(null);
        } else {
            mSearchView.requestFocus();
        }
    }

    @Override
    public void onSearchClick(View view) {
        mPresenter.search(mSearchView.getText() == null ? null : mSearchView.getText().toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
