package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * Held by presenters of this version that call none of its requests.
 */
public class BaseRewardRepository {

    @Inject
    public BaseRewardRepository(ServiceManager serviceManager) {
    }
}
