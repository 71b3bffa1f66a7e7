/*
 * Supplies the view, the fragment the activity passes in, to the component; the factory for it
 * rejects a null view when it is requested.
 */
package com.evratix.thinksnsplus.modules.train.checkin_qr;

import dagger.Provides;

@dagger.Module
public class TrainCheckInCodeModule {

    private TrainCheckInCodeContract.View view;

    public TrainCheckInCodeModule(TrainCheckInCodeContract.View view) {
        this.view = view;
    }

    @Provides
    public TrainCheckInCodeContract.View provideView() {
        return view;
    }
}
