/*
 * Requests a verification code for a phone number through the CommonClient taken from
 * ServiceManager at construction. Both methods run their request on the RxJava io scheduler and
 * deliver the result on the Android main thread. They differ only in which CommonClient endpoint
 * they call.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 短信验证码
 */
public class VertifyCodeRepository {
    private final CommonClient mCommonClient;

    @Inject
    public VertifyCodeRepository(ServiceManager serviceManager) {
        mCommonClient = serviceManager.getCommonClient();
    }

    /**
     * 手机号须是已注册用户的
     */
    public Observable<Object> getMemberVertifyCode(String phone) {
        return mCommonClient.getMemberVertifyCode(phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 手机号须还没有用户用
     */
    public Observable<Object> getNonMemberVertifyCode(String phone) {
        return mCommonClient.getNonMemberVertifyCode(phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
