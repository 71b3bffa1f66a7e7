/*
 * Turns geocoder results into ChatLocationBean rows for the list view. search stores a trimmed
 * keyword and reloads. requestNetData cancels any running lookup and starts a new one on the io
 * scheduler. With a keyword it geocodes the name; without one it reverse-geocodes the newest
 * last-known fix. Results come back on the main thread as a complete list, and errors go to
 * onResponseError.
 */
package com.evratix.thinksnsplus.modules.chat.location.send;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.ChatLocationBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Emitter;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Finds places with the platform geocoder: by name, or around the device's last known position. Without a known
 * position there are no nearby places.
 */
public class SendLocationPresenter extends AppBasePresenter<SendLocationContract.View> implements SendLocationContract.Presenter {
    /**
     * Caps each lookup at 20 addresses, so the list never pages.
     */
    private static final int MAX_RESULTS = 20;
    private String mKeyword;
    private Geocoder mGeocoder;
    private Subscription mSearchSubscription;

    @Inject
    public SendLocationPresenter(SendLocationContract.View rootView) {
        super(rootView);
    }

    @Override
    public void search(String keyword) {
        // Blank input counts as no keyword. For example "  park " becomes "park", while "   " or
        // null switches to nearby places.
        mKeyword = keyword == null || keyword.trim().isEmpty() ? null : keyword.trim();
        requestNetData(null, false);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // Cancels the previous lookup, so a slow earlier search cannot replace a newer result
        // list.
        if (mSearchSubscription != null) {
            mSearchSubscription.unsubscribe();
        }
        addSubscrebe(mSearchSubscription = Observable.create((Emitter<List<Address>> emitter) -> {
            try {
                // mKeyword is read when the lookup runs on the io thread, not when requestNetData
                // was called.
                if (mKeyword == null) {
                    Location location = lastKnownLocation();
                    // With no known fix, null is emitted and toLocations turns it into an empty
                    // list, not an error.
                    emitter.onNext(location == null ? null
                            : geocoder().getFromLocation(location.getLatitude(), location.getLongitude(), MAX_RESULTS));
                    emitter.onCompleted();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    geocoder().getFromLocationName(mKeyword, MAX_RESULTS, new Geocoder.GeocodeListener() {
                        @Override
                        public void onGeocode(List<Address> addresses) {
                            emitter.onNext(addresses);
                            emitter.onCompleted();
                        }

                        @Override
                        public void onError(String errorMessage) {
                            // The listener reports failures as text, which is wrapped in an
                            // IOException so every path fails the same way.
                            emitter.onError(new IOException(errorMessage));
                        }
                    });
                } else {
                    // Before API 33 the blocking call is used. This is acceptable because the
                    // lookup runs on Schedulers.io().
                    emitter.onNext(geocoder().getFromLocationName(mKeyword, MAX_RESULTS));
                    emitter.onCompleted();
                }
            } catch (IOException | SecurityException e) {
                emitter.onError(e);
            }
        }, Emitter.BackpressureMode.LATEST)
                .map(this::toLocations)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(locations -> mRootView.onNetResponseSuccess(locations, isLoadMore),
                        throwable -> mRootView.onResponseError(throwable, isLoadMore)));
    }

    Geocoder geocoder() {
        // The Geocoder is created once, on first use, with the default locale at that moment.
        // Later locale changes are not picked up.
        if (mGeocoder == null) {
            mGeocoder = new Geocoder(mContext, Locale.getDefault());
        }
        return mGeocoder;
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // Only enabled providers are queried, and the most recent fix wins. A fix at time 250
        // beats one at time 100, whichever provider gave it.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        // This is null when no enabled provider has a fix.
        return best;
    }

    private List<ChatLocationBean> toLocations(List<Address> addresses) {
        List<ChatLocationBean> locations = new ArrayList<>();
        // A null list from any path becomes an empty row list, so the view is always handed a
        // non-null list.
        if (addresses == null) {
            return locations;
        }
        for (Address address : addresses) {
            // getMaxAddressLineIndex is -1 when an address has no lines, and then the line is
            // null.
            String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
            // The feature name is preferred as the place's name, falling back to the first address
            // line. That line is also passed separately, followed by the coordinates.
            locations.add(new ChatLocationBean(address.getAdminArea(), address.getLocality(), address.getSubLocality(),
                    address.getFeatureName() != null ? address.getFeatureName() : line, line,
                    address.getLatitude(), address.getLongitude()));
        }
        return locations;
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<ChatLocationBean> data, boolean isLoadMore) {
        // Returning false reports that nothing is persisted, so results exist only in the current
        // list.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
