package com.evratix.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * A screen's MVP part: it holds its presenter (set by the presenter when injected), binds its @BindView views, runs initView once the view
 * exists and then initData, and destroys the presenter with itself.
 */
public abstract class BaseFragment<P extends IBasePresenter> extends Fragment implements IBaseView<P> {
    protected Activity mActivity;
    protected P mPresenter;
    protected View mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = requireActivity();
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = view;
        ButterKnife.bind(this, view);
        initView(view);
        initListener();
        if (autoLoadInitData()) {
            initData();
        }
    }

    /**
     * Runs once the view exists: screens find and set up their views here.
     */
    protected void initView(View rootView) {
    }

    protected void initListener() {
    }

    /**
     * Runs after initView (unless autoLoadInitData is false): screens load their data here.
     */
    protected void initData() {
    }

    /**
     * @return false when the screen calls initData itself (after an injection that ends later)
     */
    protected boolean autoLoadInitData() {
        return true;
    }

    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
