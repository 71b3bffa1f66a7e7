/*
 * Tests that a login through the auth repository is stored, not just held by the repository that
 * made it. Logging in as alice goes through a repository wired by hand; a second repository, given
 * only the application, must then read back the same token and user name and must not count as a
 * tourist.
 */
package com.evratix.thinksnsplus.data.source.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AuthRepositoryTest extends ApiTestCase {

    @Test
    public void loginSavesTheAccount() {
        Application app = RuntimeEnvironment.getApplication();
        AuthRepository repository = AuthRepository_Factory.newInstance(serviceManager);
        // The factory only takes the ServiceManager; the members the login needs to store the
        // account are injected by hand.
        AuthRepository_MembersInjector.injectApplication(repository, app);
        AuthRepository_MembersInjector.injectUserInfoBeanGreenDao(repository, new UserInfoBeanGreenDaoImpl(app));

        AuthBean auth = repository.loginV2("alice", "123456").toBlocking().first();

        // A separate instance, so the asserts can only pass if the login was stored where any
        // repository can read it.
        AuthRepository another = AuthRepository_Factory.newInstance(serviceManager);
        AuthRepository_MembersInjector.injectApplication(another, app);
        assertFalse(another.isTourist());
        assertEquals(auth.getToken(), another.getAuthBean().getToken());
        assertEquals("alice", another.getAuthBean().getUser().getName());
    }
}
