/*
 * Dagger field injector for PersonalCenterPresenter, with one static setter per @Inject field.
 * Each setter assigns the value it is given straight to the presenter's package-private field,
 * which only works from the presenter's own package.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class PersonalCenterPresenter_MembersInjector {
  /**
   * The class has only static methods; the private constructor keeps it from being created.
   */
  private PersonalCenterPresenter_MembersInjector() {
  }

  /**
   * The annotation names the exact presenter field that each setter fills.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.personal_center.PersonalCenterPresenter.mUpLoadRepository")
  public static void injectUpLoadRepository(PersonalCenterPresenter instance, UpLoadRepository mUpLoadRepository) {
    instance.mUpLoadRepository = mUpLoadRepository;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.personal_center.PersonalCenterPresenter.mBaseCircleRepository")
  public static void injectBaseCircleRepository(PersonalCenterPresenter instance, BaseCircleRepository mBaseCircleRepository) {
    instance.mBaseCircleRepository = mBaseCircleRepository;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.personal_center.PersonalCenterPresenter.mSendDynamicDataBeanV2GreenDao")
  public static void injectSendDynamicDataBeanV2GreenDao(PersonalCenterPresenter instance, SendDynamicDataBeanV2GreenDaoImpl mSendDynamicDataBeanV2GreenDao) {
    instance.mSendDynamicDataBeanV2GreenDao = mSendDynamicDataBeanV2GreenDao;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.personal_center.PersonalCenterPresenter.mCommentRepository")
  public static void injectCommentRepository(PersonalCenterPresenter instance, CommentRepository mCommentRepository) {
    instance.mCommentRepository = mCommentRepository;
  }

  /**
   * Sets mCircleRepository, a second field of type BaseCircleRepository next to
   * mBaseCircleRepository. The two setters take separate arguments, so each field holds whatever
   * its own caller passes.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.personal_center.PersonalCenterPresenter.mCircleRepository")
  public static void injectSecondBaseCircleRepository(PersonalCenterPresenter instance, BaseCircleRepository mCircleRepository) {
    instance.mCircleRepository = mCircleRepository;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.personal_center.PersonalCenterPresenter.mKownledgeRepository")
  public static void injectKownledgeRepository(PersonalCenterPresenter instance, KownledgeRepository mKownledgeRepository) {
    instance.mKownledgeRepository = mKownledgeRepository;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.personal_center.PersonalCenterPresenter.mSharePolicy")
  public static void injectSharePolicy(PersonalCenterPresenter instance, SharePolicy mSharePolicy) {
    instance.mSharePolicy = mSharePolicy;
  }
}
