/*
 * Declares the app-wide singleton graph over four modules. Its abstract members give the shared
 * Application, clients, ServiceManager and AuthRepository, and inject fields into the listed
 * classes. The default members build repositories and DAOs on each call from those shared objects.
 * AppApplication.onCreate builds the graph, keeps authRepository, and then calls inject on itself.
 * userInfoRepository therefore depends on that inject having run.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.common.dagger.module.AppModule;
import com.evratix.common.dagger.module.HttpClientModule;
import com.evratix.common.dagger.module.ImageModule;
import com.evratix.common.utils.imageloader.core.ImageLoader;
import com.evratix.thinksnsplus.data.beans.HomeRecommendBean;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.QAClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerViewPagerFragment;
import com.evratix.thinksnsplus.modules.online_course.container.OnlineCourseViewPagerFragment;
import com.evratix.thinksnsplus.modules.shop.goods.container.GoodsContainerViewPagerFragment;
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsDetailFragment;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler;

import javax.inject.Singleton;

import dagger.Component;
import rx.Observable;

/**
 * The app-wide graph. The generated DaggerAppComponent implements the abstract members; the default ones build what
 * the screens ask for from the shared ServiceManager and Application.
 */
@Singleton
@Component(modules = {AppModule.class, HttpClientModule.class, ServiceModule.class, ImageModule.class})
public interface AppComponent {
    // The same Application passed to AppModule. getAdvertListDao builds its DAO from it.
    Application Application();

    QAClient qaclient();

    ImageLoader imageLoader();

    ServiceManager serviceManager();

    // Called at the end of AppApplication.onCreate to fill its system and user-info repositories.
    void inject(AppApplication appApplication);

    void inject(KownledgeContainerViewPagerFragment kownledgeContainerFragment);

    void inject(GoodsDetailFragment goodsDetailFragment);

    void inject(GoodsContainerViewPagerFragment goodsContainerFragment);

    void inject(OnlineCourseViewPagerFragment djOnlineCourseFragment);

    void inject(BackgroundTaskHandler backgroundTaskHandler);

    default KownledgeRepository kownledgeRepository() {
        // A new repository on each call, built on the shared ServiceManager.
        return new KownledgeRepository(serviceManager());
    }

    // AppApplication keeps the result of a single call, so the auth token read by its request
    // interceptor comes from that object.
    AuthRepository authRepository();

    default UserInfoRepository userInfoRepository() {
        // Returns the application's injected field and not a graph binding, so it is null until
        // inject(AppApplication) has run.
        return AppApplication.getInstance().getUserInfoRepository();
    }

    default BaseDynamicRepository getRepository() {
        // A new repository on each call. Presenters get theirs through field injection instead.
        return new BaseDynamicRepository(serviceManager());
    }

    default Observable<HomeRecommendBean> getHomeRecommend() {
        // Returns the common client's Observable as it is; no threading or error handling is added
        // here.
        return serviceManager().getCommonClient().getHomeRecommend();
    }

    default AllAdvertListBeanGreenDaoImpl getAdvertListDao() {
        // A new DAO on each call, bound to the Application rather than to a screen.
        return new AllAdvertListBeanGreenDaoImpl(Application());
    }
}
