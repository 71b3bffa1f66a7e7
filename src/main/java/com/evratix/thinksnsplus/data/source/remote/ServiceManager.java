/*
 * Collects thirteen remote client interfaces, received together through constructor injection, and
 * returns each through its own getter so callers reach any API client from one object. It holds no
 * logic of its own: every field is set once in the constructor and read back unchanged. Being
 * annotated @Singleton, one instance can be shared across a Dagger component carrying that scope.
 */
package com.evratix.thinksnsplus.data.source.remote;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * api 服务控制类
 */
@Singleton
public class ServiceManager {
    /**
     * Assigned only in the constructor and never replaced, so every getter returns the same client
     * instance on each call.
     */
    private CommonClient commonClient;
    private UserInfoClient userInfoClient;
    private PasswordClient passwordClient;
    private FollowFansClient followFansClient;
    private DynamicClient dynamicClient;
    private WalletClient walletClient;
    private EasemobClient easemobClient;
    private CircleClient circleClient;
    private ShopClient shopClient;
    private KownledgeClient kownledgeClient;
    private InfoClient infoClient;
    private ActivitiesClient activitiesClient;
    private TrainClient trainClient;

    /**
     * Parameter order puts passwordClient before userInfoClient, unlike the field order.
     * ServiceManager_Factory passes arguments positionally in this exact order, but because every
     * parameter has a distinct type, a misordered call fails to compile rather than swapping
     * clients.
     */
    @Inject
    public ServiceManager(CommonClient commonClient, PasswordClient passwordClient, UserInfoClient userInfoClient,
                          FollowFansClient followFansClient, DynamicClient dynamicClient,
                          WalletClient walletClient, EasemobClient easemobClient,
                          CircleClient circleClient, ShopClient shopClient, KownledgeClient kownledgeClient, InfoClient infoClient,
                          ActivitiesClient activitiesClient, TrainClient trainClient) {
        this.commonClient = commonClient;
        this.userInfoClient = userInfoClient;
        this.passwordClient = passwordClient;
        this.followFansClient = followFansClient;
        this.dynamicClient = dynamicClient;
        this.walletClient = walletClient;
        this.easemobClient = easemobClient;
        this.circleClient = circleClient;
        this.shopClient = shopClient;
        this.kownledgeClient = kownledgeClient;
        this.infoClient = infoClient;
        this.activitiesClient = activitiesClient;
        this.trainClient = trainClient;
    }

    /**
     * Getters follow alphabetical order, not constructor order, and each simply returns the
     * injected reference.
     */
    public ActivitiesClient getActivitiesClient() {
        return activitiesClient;
    }

    public CircleClient getCircleClient() {
        return circleClient;
    }

    public CommonClient getCommonClient() {
        return commonClient;
    }

    public DynamicClient getDynamicClient() {
        return dynamicClient;
    }

    public EasemobClient getEasemobClient() {
        return easemobClient;
    }

    public FollowFansClient getFollowFansClient() {
        return followFansClient;
    }

    public InfoClient getInfoClient() {
        return infoClient;
    }

    public KownledgeClient getKownledgeClient() {
        return kownledgeClient;
    }

    public PasswordClient getPasswordClient() {
        return passwordClient;
    }

    public ShopClient getShopClient() {
        return shopClient;
    }

    public TrainClient getTrainClient() {
        return trainClient;
    }

    public UserInfoClient getUserInfoClient() {
        return userInfoClient;
    }

    public WalletClient getWalletClient() {
        return walletClient;
    }


}
