package com.evratix.common.base;

import androidx.appcompat.app.AppCompatActivity;

import com.evratix.common.mvp.i.IBasePresenter;

import javax.inject.Inject;

/**
 * An activity that holds the presenter its component injects.
 */
public abstract class BaseActivity<P extends IBasePresenter> extends AppCompatActivity {
    @Inject
    protected P mPresenter;
}
