/*
 * Fetches the bootstrap settings from the server and checks that they are kept on the device. The
 * gold name and invite setting are read back through SystemRepository's static getters with only
 * the application, and the home advert through the advert DAO.
 */
package com.evratix.thinksnsplus.data.source.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RealAdvertListBeanGreenDaoImpl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SystemRepositoryTest extends ApiTestCase {

    @Test
    public void bootstrappersAreKept() {
        Application app = RuntimeEnvironment.getApplication();
        // The Dagger factory only builds the object, so the two DAO fields are set by hand through
        // the members injector before any call uses them.
        SystemRepository repository = SystemRepository_Factory.newInstance(serviceManager, app);
        AllAdvertListBeanGreenDaoImpl adverts = new AllAdvertListBeanGreenDaoImpl(app);
        SystemRepository_MembersInjector.injectAllAdvertListBeanGreenDao(repository, adverts);
        SystemRepository_MembersInjector.injectRealAdvertListBeanGreenDao(repository, new RealAdvertListBeanGreenDaoImpl(app));

        // Blocking on the first value makes the fetch, and whatever it stores, finish before the
        // reads below.
        repository.getBootstrappersInfoFromServer().toBlocking().first();

        assertEquals("金币", SystemRepository.getGoldName(app));
        assertTrue(SystemRepository.getSystemConfig(app).getInvite().isEnable());
        assertEquals("欢迎来到学习平台", adverts.getHomeAdvert().getMRealAdvertListBeen().get(0).getTitle());
    }
}
