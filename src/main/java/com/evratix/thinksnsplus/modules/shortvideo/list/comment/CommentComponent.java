/*
 * Declares the injector for CommentFragment, drawing on AppComponent and CommentPresenterModule
 * under FragmentScoped.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = CommentPresenterModule.class)
public interface CommentComponent extends InjectComponent<CommentFragment> {
}
