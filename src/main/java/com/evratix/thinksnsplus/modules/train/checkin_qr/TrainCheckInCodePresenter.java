/*
 * Presenter for the check-in code screen with no behaviour of its own; it takes the view in its
 * constructor and receives the Application and BaseDynamicRepository by member injection.
 */
package com.evratix.thinksnsplus.modules.train.checkin_qr;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppBasePresenter;

import javax.inject.Inject;

@FragmentScoped
public class TrainCheckInCodePresenter extends AppBasePresenter<TrainCheckInCodeContract.View> implements TrainCheckInCodeContract.Presenter {

    @Inject
    public TrainCheckInCodePresenter(TrainCheckInCodeContract.View rootView) {
        super(rootView);
    }
}
