// Stand-in for RxPermissions 0.9 (RxJava 1): asks for runtime permissions through a headless fragment and emits the answers.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

@SuppressWarnings("deprecation")
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.just((Object) null).compose(ensure(permissions));
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.just((Object) null).compose(ensureEach(permissions));
    }

    public Observable.Transformer<Object, Boolean> ensure(final String... permissions) {
        return trigger -> trigger.flatMap(o -> requestImplementation(permissions)
                .buffer(permissions.length)
                .map(results -> {
                    for (Permission p : results) {
                        if (!p.granted) {
                            return false;
                        }
                    }
                    return true;
                }));
    }

    public Observable.Transformer<Object, Permission> ensureEach(final String... permissions) {
        return trigger -> trigger.flatMap(o -> requestImplementation(permissions));
    }

    /**
     * Always asks the activity, while the library's isGranted answers true below Android 6 without
     * asking.
     */
    public boolean isGranted(String permission) {
        return mActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Observable<Permission> requestImplementation(String... permissions) {
        RxPermissionsFragment fragment = getFragment();
        List<Observable<Permission>> results = new ArrayList<>();
        List<String> toRequest = new ArrayList<>();
        for (String permission : permissions) {
            // Nothing checks for permissions revoked by policy, which the library reports as
            // denied without showing the system dialog.
            if (isGranted(permission)) {
                results.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            PublishSubject<Permission> subject = fragment.getSubject(permission);
            if (subject == null) {
                subject = PublishSubject.create();
                fragment.setSubject(permission, subject);
                toRequest.add(permission);
            }
            results.add(subject);
        }
        if (!toRequest.isEmpty()) {
            fragment.requestPermissions(toRequest.toArray(new String[0]));
        }
        return Observable.concat(Observable.from(results));
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fm = mActivity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
