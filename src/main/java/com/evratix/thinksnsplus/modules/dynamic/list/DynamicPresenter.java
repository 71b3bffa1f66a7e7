/*
 * Acts on the post currently selected in the list, held in the inherited mCurrentDynamic, when the
 * user picks an action from the share panel. onStart runs the base handling first and then
 * dispatches on the Share value: collect, forward as a new post, send as a private letter, report,
 * toggle the blacklist, delete, stick to top, classify, download the video, disable the author, or
 * adopt a QA answer. Some actions open other activities through the view cast to BaseFragment,
 * while others call back into the view. adoptQAAnswer sends the adoption to the server and marks
 * the matching list item.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import com.evratix.baseproject.share.Share;
import com.evratix.common.base.BaseFragment;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.report.ReportActivity;
import com.evratix.thinksnsplus.modules.report.ReportType;
import com.evratix.thinksnsplus.modules.wallet.sticktop.StickTopFragment;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;
import com.evratix.thinksnsplus.widget.popwindow.LetterPopWindow;

import javax.inject.Inject;

@FragmentScoped
public class DynamicPresenter extends BaseDynamicPresenter<DynamicContract.View<DynamicContract.Presenter>,
        DynamicContract.Presenter> {

    @Inject
    public DynamicPresenter(DynamicContract.View rootView
            , SendDynamicDataBeanV2GreenDaoImpl sendDynamicBeanGreenDao
            , BaseCircleRepository circleRepository
            , CommentRepository commentRepository) {
        super(rootView, sendDynamicBeanGreenDao, circleRepository, commentRepository);
    }

    @Override

    public void onStart(Share share) {
        super.onStart(share);
        // With no selected post nothing runs, because every branch below dereferences
        // mCurrentDynamic.
        if (mCurrentDynamic == null) {
            return;
        }
        // A post whose image list is empty counts as having no image.
        boolean isIMG = mCurrentDynamic.getImages() != null && !mCurrentDynamic.getImages().isEmpty();
        boolean isVIDEO = mCurrentDynamic.getVideo() != null;
        String text = "";
        String dynamic_type = "";

        // Only COLLECT and REPORT return early for tourists (handleTouristControl true); the other
        // actions do not check.
        switch (share) {
            case COLLECT:
                if (handleTouristControl()) {
                    return;
                }
                handleCollect(mCurrentDynamic);
                mRootView.showBottomView(true);
                break;
            // Text-only posts send their friendly content; otherwise a placeholder is used. The
            // video check comes last, so a post with both images and a video ends with text=VIDEO
            // and dynamic_type "dynamic_video".
            case FORWARD:
                if (!isIMG && !isVIDEO) {
                    text = mCurrentDynamic.getFriendlyContent();
                    dynamic_type = "dynamic_word";
                } else {
                    text = "";
                    dynamic_type = "";
                }
                if (isIMG) {
                    text = LetterPopWindow.PIC;
                    dynamic_type = "dynamic_image";
                }
                if (isVIDEO) {
                    text = LetterPopWindow.VIDEO;
                    dynamic_type = "dynamic_video";
                }
                // The forward letter is tagged "feeds", while LETTER below uses "dynamic".
                Letter letter = new Letter(mCurrentDynamic.getUserInfoBean().getName(), text, "feeds");
                letter.setId(mCurrentDynamic.getId() + "");
                letter.setDynamic_type(dynamic_type);

                // The new-post screen opens with fixed belong/type values and the letter attached,
                // so the forwarded post is embedded in what the user writes.
                SendDynamicDataBean sendDynamicDataBean = new SendDynamicDataBean();
                sendDynamicDataBean.setDynamicBelong(0);
                sendDynamicDataBean.setDynamicType(1);
                // mRootView must be a BaseFragment here, or the cast throws ClassCastException.
                SendDynamicActivity.startToSendDynamicActivity(((BaseFragment) mRootView).getActivity(), sendDynamicDataBean, letter);
                break;
            // Same text and type rules as FORWARD, but the letter goes to the friend chooser
            // instead of the new-post screen.
            case LETTER:
                if (!isIMG && !isVIDEO) {
                    text = mCurrentDynamic.getFriendlyContent();
                    dynamic_type = "dynamic_word";
                } else {
                    text = "";
                    dynamic_type = "";
                }
                if (isIMG) {
                    text = LetterPopWindow.PIC;
                    dynamic_type = "dynamic_image";
                }
                if (isVIDEO) {
                    text = LetterPopWindow.VIDEO;
                    dynamic_type = "dynamic_video";
                }
                letter = new Letter(mCurrentDynamic.getUserInfoBean().getName(), text, "dynamic");
                letter.setId(mCurrentDynamic.getId() + "");
                letter.setDynamic_type(dynamic_type);
                ChooseFriendActivity.startChooseFriendActivity(((BaseFragment) mRootView).getActivity(), letter);
                break;
            case REPORT:
                if (handleTouristControl()) {
                    return;
                }
                if (mCurrentDynamic != null) {
                    String resourceUrl = "";
                    // The video cover overrides the first image when both exist; resourceUrl stays
                    // empty when the post has neither.
                    if (mCurrentDynamic.getImages() != null && !mCurrentDynamic.getImages().isEmpty()) {
                        resourceUrl = mCurrentDynamic.getImages().get(0).getUrl();
                    }
                    if (mCurrentDynamic.getVideo() != null) {
                        resourceUrl = mCurrentDynamic.getVideo().getCover().getUrl();
                    }
                    ReportResourceBean reportResourceBean = new ReportResourceBean(mCurrentDynamic.getUserInfoBean(),
                            String.valueOf(mCurrentDynamic.getId()), "", resourceUrl, mCurrentDynamic.getFeed_content(), ReportType.DYNAMIC);

                    // The description is readable when the post has no paid node or that node is
                    // already paid.
                    reportResourceBean.setDesCanlook(mCurrentDynamic.getPaid_node() == null || mCurrentDynamic.getPaid_node().isPaid());
                    ReportActivity.startReportActivity(((BaseFragment) mRootView).getActivity(), reportResourceBean);
                    mRootView.showBottomView(true);
                }
                break;
            case BLACKLIST:
                // Toggles: a blacked author is removed from the blacklist, and any other author is
                // added.
                if (mCurrentDynamic.getUserInfoBean().getBlacked()) {
                    removeBlackLIst(mCurrentDynamic.getUserInfoBean());
                } else {
                    addToBlackList(mCurrentDynamic.getUserInfoBean());
                }
                break;
            case DELETE:
                mRootView.showDeleteTipPopupWindow(mCurrentDynamic);
                break;
            case STICKTOP:
                StickTopFragment.startStickTopActivity(((BaseFragment) mRootView).getActivity(), "dynamic", mCurrentDynamic.getId());
                break;
            case CLASSIFY:
                mRootView.initPutCategoryPopWindwow(mCurrentDynamic);
                break;
            case DOWNLOAD:
                // Only video posts download; for other posts this action does nothing.
                if (isVIDEO) {
                    downloadFile(mCurrentDynamic.getVideo().getResource().getUrl());
                }
                break;
            case DISABLEUSER:
                // Success reuses the add-to-blacklist message string; a failure shows the server's
                // error text.
                TSUerPerMissonUtil.getInstance().diableUser(mContext, mCurrentDynamic.getUser_id(), new TSUerPerMissonUtil.TaskListener() {
                    @Override
                    public void onSuccess(Object o) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.add_black_list_success));
                    }

                    @Override
                    public void onFailure(String error, int errorCode) {
                        mRootView.showSnackErrorMessage(error);
                    }
                });
                break;
            case ADOPT:
                mRootView.initAdoptQAPopWindwow(mCurrentDynamic);
                break;
            // Any other Share value is ignored.
            default:
        }
    }

    @Override
    public void adoptQAAnswer(DynamicDetailBean dynamicDetailBean) {
        // The post id is narrowed with intValue() before it is sent; the null argument is passed
        // through to adoptAnswer unchanged.
        addSubscrebe(mQARepository.adoptAnswer(dynamicDetailBean.getQaBean().getId(), dynamicDetailBean.getId().intValue(), null)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // The item is found again by feed_mark because the list may have changed
                        // while the request ran; -1 means it is gone, so nothing is updated.
                        int index = getCurrenPosiotnInDataList(dynamicDetailBean.getFeed_mark());
                        if (index != -1) {
                            mRootView.getListDatas().get(index).setAdoption(true);
                            mRootView.refreshData(index);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        handleException(throwable);
                    }
                }));
    }

    @Override
    public void onCustomCallBack(Share share) {
        // Delegates to the base class with the selected post, a null third argument and this
        // presenter.
        handleCustomShare(share, mCurrentDynamic, null, this);
    }
}
