package com.evratix.thinksnsplus.base;

/**
 * A screen component that injects its screen (an activity or a fragment).
 */
public interface InjectComponent<T> {
    void inject(T t);
}
