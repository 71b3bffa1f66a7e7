/*
 * Edits and publishes one feed. initView reads the three argument keys the activity fills (send
 * data, forwarded Letter, preset circle) and shows what they carry. onClick toggles anonymity,
 * opens the circle picker or hides the keyboard, and onActivityResult takes the picked circle
 * back. The toolbar's right button runs setRightClick, which builds a SendDynamicDataBeanV2 from
 * the input and this state, disables itself and hands the bean to the presenter. The presenter
 * answers with sendDynamicComplete, which closes the screen, or with sendDynamicFailed, which
 * re-enables the button.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.modules.dynamic.send.choose.circle.ChooseCircleActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.choose.circle.ChooseCircleFragment;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;

import java.io.File;
import java.util.Collections;


/**
 * The send-feed screen (views bound by SendDynamicFragment_ViewBinding). Publishing sends the feed, shows it in
 * the feed lists and closes the screen.
 */
public class SendDynamicFragment extends TSFragment<SendDynamicContract.Presenter> implements SendDynamicContract.View {
    /**
     * Argument keys: SendDynamicActivity writes them and initView reads them, so both sides must
     * use these constants.
     */
    public static final String BUNDLE_SEND_DYNAMIC_DATA = "send_dynamic_data";
    public static final String BUNDLE_LETTER = "forward_letter";
    public static final String BUNDLE_CIRCLE = "send_dynamic_circle";
    /**
     * Matched in onActivityResult to recognise the circle picker's answer.
     */
    private static final int REQUEST_CODE_CHOOSE_CIRCLE = 1015;

    RecyclerView mRvPhotoList;
    UserInfoInroduceInputView mEtDynamicTitle;
    View mVLineTitle;
    UserInfoInroduceInputView mEtDynamicContent;
    LinearLayout mLlSendDynamic;
    FrameLayout mFlForwardContainer;
    TextView mTvChoosedTheme;
    TextView mTvChoosedCircle;
    TextView mBtAnonymous;
    TextView mBtAppendix;

    /**
     * Filled from the arguments in initView. mCircle also changes when a circle is picked and
     * mAnonymous when the anonymous button is tapped, and all four are read when publishing.
     */
    private SendDynamicDataBean mSendDynamicDataBean;
    private Letter mLetter;
    private CircleListBean mCircle;
    private boolean mAnonymous;

    public static SendDynamicFragment newInstance(Bundle args) {
        SendDynamicFragment fragment = new SendDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_send_dynamic;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.send_dynamic);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.publish);
    }

    @Override
    protected void initView(View rootView) {
        // Null arguments become an empty Bundle, so every lookup below yields null and the screen
        // opens with nothing preset.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mSendDynamicDataBean = args.getParcelable(BUNDLE_SEND_DYNAMIC_DATA);
        mLetter = (Letter) args.getSerializable(BUNDLE_LETTER);
        mCircle = args.getParcelable(BUNDLE_CIRCLE);
        if (mCircle != null) {
            mTvChoosedCircle.setText(mCircle.getName());
        }
        // The forward box is shown only for a Letter, and then holds a single TextView reading
        // "name：content".
        mFlForwardContainer.setVisibility(mLetter == null ? View.GONE : View.VISIBLE);
        if (mLetter != null) {
            TextView forward = new TextView(getContext());
            forward.setText(mLetter.getName() + "：" + mLetter.getContent());
            mFlForwardContainer.addView(forward);
        }
        // A video in the send data shows its local file as a cover; Glide reads it from the path
        // and shows the placeholder until it loads.
        if (mSendDynamicDataBean != null && mSendDynamicDataBean.getVideoInfo() != null) {
            ImageView cover = rootView.findViewById(R.id.iv_video_cover);
            cover.setVisibility(View.VISIBLE);
            Glide.with(cover).load(new File(mSendDynamicDataBean.getVideoInfo().getPath())).placeholder(R.drawable.shape_default_image).into(cover);
        }
        // mAnonymous starts false, so the button first shows the "off" text.
        updateAnonymous();
    }

    @Override
    protected void initData() {
    }

    /**
     * Any id other than these three is ignored.
     */
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_anonymous) {
            mAnonymous = !mAnonymous;
            updateAnonymous();
        } else if (id == R.id.tv_choose_circle) {
            // The current circle, possibly null, is passed so the picker can mark it.
            ChooseCircleActivity.Companion.start(mCircle, mActivity, REQUEST_CODE_CHOOSE_CIRCLE);
        } else if (id == R.id.tv_input_complete) {
            DeviceUtils.hideSoftKeyboard(mActivity, mEtDynamicContent.getEtContent());
        }
    }

    private void updateAnonymous() {
        mBtAnonymous.setText(mAnonymous ? R.string.send_dynamic_anonymous_on : R.string.send_dynamic_anonymous_off);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one without data keeps the current circle. An OK result with no
        // circle extra clears it and resets the label to the select prompt.
        if (requestCode == REQUEST_CODE_CHOOSE_CIRCLE && resultCode == Activity.RESULT_OK && data != null) {
            mCircle = data.getParcelableExtra(ChooseCircleFragment.BUNDLE_CIRCLE);
            mTvChoosedCircle.setText(mCircle == null ? getString(R.string.select_circle) : mCircle.getName());
        }
    }

    @Override
    protected void setRightClick() {
        String content = mEtDynamicContent.getInputContent();
        // At least one of text, a Letter or a video is required. For example, empty text with a
        // video publishes, while empty text alone shows the tip and sends nothing.
        if (TextUtils.isEmpty(content) && mLetter == null && (mSendDynamicDataBean == null || mSendDynamicDataBean.getVideoInfo() == null)) {
            showSnackErrorMessage(getString(R.string.send_dynamic_empty_tip));
            return;
        }
        SendDynamicDataBeanV2 feed = new SendDynamicDataBeanV2();
        // Null input is sent as an empty string.
        feed.setFeed_content(content == null ? "" : content);
        feed.setFeed_from("4");
        // The mark is the app's prefix followed by the current time in milliseconds.
        feed.setFeed_mark(AppApplication.getFeedMarkPrefix() + System.currentTimeMillis());
        feed.setAnonymous(mAnonymous ? 1 : 0);
        if (mCircle != null) {
            // Only one circle can be chosen, so the topics list holds exactly one id.
            feed.setTopics(Collections.singletonList(mCircle.getId().intValue()));
        }
        if (mLetter != null) {
            feed.setCp_repostable_type(mLetter.getType());
            // The forward type and id come from the Letter, whose string id is parsed as a long.
            feed.setCp_repostable_id(Long.parseLong(mLetter.getId()));
        }
        // Each linked item is copied as is and may be null; the video info decides later whether
        // the presenter uploads anything.
        if (mSendDynamicDataBean != null) {
            feed.setTrainBean(mSendDynamicDataBean.getmTrainBean());
            feed.setOnlineCourseBean(mSendDynamicDataBean.getmOnlineCourseBean());
            feed.setActivitiesBean(mSendDynamicDataBean.getmActivitiesBean());
            feed.setQaBean(mSendDynamicDataBean.getmQabean());
            feed.setMGoodsBean(mSendDynamicDataBean.getGoodsBean());
            feed.setMVideoInfo(mSendDynamicDataBean.getVideoInfo());
        }
        // Publish stays disabled until the presenter answers, so a second tap cannot send the feed
        // twice; sendDynamicFailed enables it again.
        mToolbarRight.setEnabled(false);
        mPresenter.sendDynamicV2(feed);
    }

    @Override
    public void sendDynamicComplete() {
        mActivity.finish();
    }

    @Override
    public void sendDynamicFailed(String message) {
        mToolbarRight.setEnabled(true);
        showSnackErrorMessage(message);
    }
}
