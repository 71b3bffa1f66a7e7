/*
 * Fills the two advertising DAO fields of an existing SystemRepository. injectMembers pulls one
 * value from each provider and writes both fields. The static setters are also called directly by
 * SystemRepository_Factory after it constructs an instance, so both paths share the same field
 * writes.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RealAdvertListBeanGreenDaoImpl;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
public final class SystemRepository_MembersInjector implements MembersInjector<SystemRepository> {
  /**
   * Providers are held so that injectMembers can pull DAOs on each call.
   */
  private final Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoProvider;

  private final Provider<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoProvider;

  public SystemRepository_MembersInjector(
      Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoProvider,
      Provider<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoProvider) {
    this.allAdvertListBeanGreenDaoProvider = allAdvertListBeanGreenDaoProvider;
    this.realAdvertListBeanGreenDaoProvider = realAdvertListBeanGreenDaoProvider;
  }

  public static MembersInjector<SystemRepository> create(
      Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoProvider,
      Provider<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoProvider) {
    return new SystemRepository_MembersInjector(allAdvertListBeanGreenDaoProvider, realAdvertListBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(SystemRepository instance) {
    // Providers are queried in the same order as in the factory: the all-advert DAO first, then
    // the real-advert DAO. Calling this again replaces both fields.
    injectAllAdvertListBeanGreenDao(instance, allAdvertListBeanGreenDaoProvider.get());
    injectRealAdvertListBeanGreenDao(instance, realAdvertListBeanGreenDaoProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.data.source.repository.SystemRepository.mAllAdvertListBeanGreenDao")
  public static void injectAllAdvertListBeanGreenDao(SystemRepository instance, AllAdvertListBeanGreenDaoImpl allAdvertListBeanGreenDao) {
    // This is a plain field assignment, so the field must stay package-visible and non-final. A
    // null argument is stored as given.
    instance.mAllAdvertListBeanGreenDao = allAdvertListBeanGreenDao;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.data.source.repository.SystemRepository.mRealAdvertListBeanGreenDao")
  public static void injectRealAdvertListBeanGreenDao(SystemRepository instance, RealAdvertListBeanGreenDaoImpl realAdvertListBeanGreenDao) {
    // Same direct write as above, for the real-advert DAO field.
    instance.mRealAdvertListBeanGreenDao = realAdvertListBeanGreenDao;
  }
}
