package com.evratix.common.mvp;

import android.app.Application;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * A presenter holds its view and the subscriptions it starts; onDestroy ends them all.
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter {
    protected V mRootView;
    @Inject
    protected Application mContext;
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public BasePresenter(V rootView) {
        mRootView = rootView;
    }

    /**
     * Runs once the application is injected: the presenter becomes its view's presenter and joins the event bus.
     */
    @Inject
    @SuppressWarnings("unchecked")
    void setup() {
        mRootView.setPresenter(this);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The subscription ends when the presenter is destroyed, unless it has ended before.
     */
    protected void addSubscrebe(Subscription subscription) {
        if (subscription != null) {
            mCompositeSubscription.add(subscription);
        }
    }

    protected String getString(int resId) {
        return mContext.getString(resId);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
