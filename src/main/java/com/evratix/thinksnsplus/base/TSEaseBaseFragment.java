/*
 * Abstract fragment base that splits setup into two subclass hooks and keeps an InputMethodManager
 * for dismissing the soft keyboard. initView stores the manager and then calls bindViews, while
 * initData only calls setUpView. hideSoftKeyboard needs initView to have run first.
 */
package com.evratix.thinksnsplus.base;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;

public abstract class TSEaseBaseFragment<P extends IBasePresenter> extends TSFragment<P> {

    /**
     * 输入法管理，创建就是为了关闭软键盘
     */
    public InputMethodManager inputMethodManager;

    @Override
    public void initView(View rootView) {
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        bindViews(rootView);
    }
    @Override
    public void initData() {
        setUpView();

    }

    public abstract void setUpView();

    public abstract void bindViews(View rootView);

    /**
     * 关闭软键盘
     */
    public void hideSoftKeyboard() {
        // Does nothing when the window's mode equals SOFT_INPUT_STATE_HIDDEN or when no view has
        // focus, because the focused view's window token is needed. HIDE_NOT_ALWAYS leaves a
        // keyboard shown with SHOW_FORCED open.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
