package com.evratix.baseproject.base;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evratix.common.base.BaseActivity;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.utils.ActivityUtils;
import com.evratix.thinksnsplus.R;

/**
 * An activity that hosts one screen fragment (getFragment) and builds the screen's component (componentInject), which
 * hands the presenter to the activity and, through the presenter, to the fragment.
 */
public abstract class TSActivity<P extends IBasePresenter, F extends Fragment> extends BaseActivity<P> {
    protected F mContanierFragment;

    protected abstract F getFragment();

    /**
     * Builds the screen's component and injects this activity; mContanierFragment exists by then.
     */
    protected abstract void componentInject();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useWindowFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        initDefaults();
        setContentView(R.layout.activity_ts_container);
        mContanierFragment = (F) getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        if (mContanierFragment == null) {
            mContanierFragment = getFragment();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mContanierFragment, R.id.fl_fragment_container);
        }
        componentInject();
        initListeners();
        initData();
        emptyHook();
        onReady();
    }

    public F getContanierFragment() {
        return mContanierFragment;
    }

    protected boolean useWindowFullScreen() {
        return false;
    }

    /**
     * Runs before the content is set.
     */
    protected void initDefaults() {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    protected void emptyHook() {
    }

    /**
     * Runs last in onCreate, once the screen is injected.
     */
    protected void onReady() {
    }
}
