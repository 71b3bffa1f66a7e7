/*
 * Runs one form for both creating and editing a circle; the mode depends on whether the arguments
 * carried a circle. initView fills the fields from that circle, and the gallery or camera popup
 * stores a local logo path. The toolbar's right button builds the request from the fields, checks
 * the name, uploads the logo if one was picked, then creates or updates. Success leaves the
 * screen, and failures keep the form open with a snackbar.
 */
package com.evratix.thinksnsplus.modules.circle.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evratix.baseproject.base.ImageBean;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CreateCircleRequestBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.List;

import rx.Observable;

/**
 * The circle form over CreateCircleRequestBean: creates a circle, or, given one under "topic", edits it and returns
 * the saved circle under "topic". A picked logo is uploaded first and sent as its node.
 */
public class CreateCircleFragment extends TSFragment<IBasePresenter> implements PhotoSelectorImpl.IPhotoBackListener {
    /**
     * The incoming argument and the edit result share this key, so the caller reads the saved
     * circle back with the key it passed.
     */
    public static final String BUNDLE_CIRCLE = "topic";
    /**
     * Wire values: join mode is "need-audit" or "free", and permissions are "managers" or "all".
     * Visibility is "hidden" or, reusing PERMISSION_ALL, "all".
     */
    private static final String JOIN_MODE_AUDIT = "need-audit";
    private static final String JOIN_MODE_FREE = "free";
    private static final String PERMISSION_MANAGERS = "managers";
    private static final String PERMISSION_ALL = "all";
    private static final String VISIBLE_HIDDEN = "hidden";

    /**
     * The circle being edited, or null in create mode; it picks the titles, the prefill and
     * whether submit creates or updates.
     */
    private CircleListBean mCircle;
    /**
     * Local path of a newly picked logo. It stays null until a photo arrives; while null, submit
     * skips the upload and the request keeps the null logo it was built with.
     */
    private String mLocalLogo;
    /**
     * Both are built lazily by showPhotoPopup on the first logo tap; until then mPhotoSelector is
     * null and onActivityResult skips it.
     */
    private PhotoSelectorImpl mPhotoSelector;
    private ActionPopupWindow mPhotoPopup;

    private ImageView mIvLogo;
    private EditText mEtName;
    private EditText mEtDesc;
    private EditText mEtCategory;
    private EditText mEtExpense;
    private EditText mEtDivide;
    private CheckBox mCbJoinAudit;
    private CheckBox mCbJoinManagers;
    private CheckBox mCbPublishManagers;
    private CheckBox mCbHidden;
    private CheckBox mCbInvitedAudit;

    public static CreateCircleFragment newInstance(Bundle args) {
        CreateCircleFragment fragment = new CreateCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A missing bundle and a missing "topic" entry both leave mCircle null, which means create
        // mode.
        mCircle = getArguments() == null ? null : getArguments().getParcelable(BUNDLE_CIRCLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_create_circle;
    }

    @Override
    protected String setCenterTitle() {
        return getString(mCircle == null ? R.string.mine_circle_add : R.string.edit_circle);
    }

    @Override
    protected String setRightTitle() {
        return getString(mCircle == null ? R.string.publish : R.string.save);
    }

    @Override
    protected boolean useToolbarButtonStyle() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        mIvLogo = rootView.findViewById(R.id.iv_circle_logo);
        mEtName = rootView.findViewById(R.id.et_circle_name);
        mEtDesc = rootView.findViewById(R.id.et_circle_desc);
        mEtCategory = rootView.findViewById(R.id.et_circle_category);
        mEtExpense = rootView.findViewById(R.id.et_circle_expense);
        mEtDivide = rootView.findViewById(R.id.et_circle_divide);
        mCbJoinAudit = rootView.findViewById(R.id.cb_circle_join_audit);
        mCbJoinManagers = rootView.findViewById(R.id.cb_circle_join_managers);
        mCbPublishManagers = rootView.findViewById(R.id.cb_circle_publish_managers);
        mCbHidden = rootView.findViewById(R.id.cb_circle_hidden);
        mCbInvitedAudit = rootView.findViewById(R.id.cb_circle_invited_audit);
        mIvLogo.setOnClickListener(v -> showPhotoPopup());
        // Prefill runs only in edit mode; create mode keeps the layout's empty fields.
        if (mCircle != null) {
            ImageUtils.loadImageDefault(mIvLogo, mCircle.getLogoFormatUrl());
            mEtName.setText(mCircle.getName());
            mEtDesc.setText(mCircle.getDesc());
            // The category is shown as its numeric id, the same form number() parses back on
            // submit. A circle without a category or id leaves the field empty.
            if (mCircle.getCategory() != null && mCircle.getCategory().getId() != null) {
                mEtCategory.setText(String.valueOf(mCircle.getCategory().getId()));
            }
            mEtExpense.setText(String.valueOf(mCircle.getExpense()));
            mEtDivide.setText(String.valueOf(mCircle.getDivide()));
            // Each checkbox is ticked only on an exact match of the stored string, so any other
            // value, including null, shows unticked. Invited audit is ticked only for the int 1.
            mCbJoinAudit.setChecked(JOIN_MODE_AUDIT.equals(mCircle.getJoin_mode()));
            mCbJoinManagers.setChecked(PERMISSION_MANAGERS.equals(mCircle.getJoin_permission()));
            mCbPublishManagers.setChecked(PERMISSION_MANAGERS.equals(mCircle.getPublish_permission()));
            mCbHidden.setChecked(VISIBLE_HIDDEN.equals(mCircle.getVisible()));
            mCbInvitedAudit.setChecked(mCircle.getInvited_audit() == 1);
        }
    }

    @Override
    protected void setRightClick() {
        // Fields map by position into the constructor; the nulls are not filled from the form. The
        // logo is set later through setLogo if one was picked. Unticked boxes send "all", "free"
        // or "0".
        CreateCircleRequestBean circle = new CreateCircleRequestBean(mEtName.getText().toString().trim(),
                mEtDesc.getText().toString().trim(), null, null,
                mCbJoinManagers.isChecked() ? PERMISSION_MANAGERS : PERMISSION_ALL,
                mCbPublishManagers.isChecked() ? PERMISSION_MANAGERS : PERMISSION_ALL,
                number(mEtCategory),
                mCbHidden.isChecked() ? VISIBLE_HIDDEN : PERMISSION_ALL,
                mCbJoinAudit.isChecked() ? JOIN_MODE_AUDIT : JOIN_MODE_FREE,
                mCbInvitedAudit.isChecked() ? "1" : "0",
                number(mEtExpense), number(mEtDivide), null);
        // Only the name is validated: a name that is empty after trimming, e.g. "   ", stops here
        // before any network call.
        if (TextUtils.isEmpty(circle.getName())) {
            showSnackErrorMessage(getString(R.string.circle_name_empty));
            return;
        }
        showSnackLoadingMessage(getString(R.string.publishing));
        // The repositories are built directly from the app-wide ServiceManager, since the hosting
        // activity injects nothing.
        ServiceManager serviceManager = AppApplication.AppComponentHolder.getAppComponent().serviceManager();
        BaseCircleRepository repository = new BaseCircleRepository(serviceManager);
        // Without a picked logo the request passes through unchanged. Otherwise the image is
        // uploaded first and its returned node becomes the logo, so the create or update call
        // starts only after the upload succeeds.
        Observable<CreateCircleRequestBean> upload = mLocalLogo == null ? Observable.just(circle)
                : new UpLoadRepository(serviceManager).doUpLoadImageTaskWithCompress(mActivity, mLocalLogo, "public", false, null)
                .map(result -> {
                    circle.setLogo(result.getNode());
                    return circle;
                });
        // A non-null mCircle selects an update by its id; otherwise a create runs. bindToLifecycle
        // ends the subscription with the fragment's lifecycle.
        upload.flatMap(body -> mCircle == null ? repository.createCircle(body) : repository.updateCircle(mCircle.getId(), body))
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscribeForV2<CircleListBean>() {
                    @Override
                    public void onSuccess(CircleListBean data) {
                        // Create mode opens the new circle's detail by its returned id, and edit
                        // mode hands the saved circle back to the caller. The activity finishes in
                        // both cases.
                        if (mCircle == null) {
                            CircleDetailActivity.startCreate(mActivity, data.getId());
                        } else {
                            // The cast picks the Parcelable overload of putExtra, matching the
                            // getParcelable read in onCreate.
                            mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(BUNDLE_CIRCLE, (Parcelable) data));
                        }
                        mActivity.finish();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Server-reported failures show the server's message and keep the form
                        // open for another try.
                        showSnackErrorMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // The base handling runs first, then a generic network error is shown; the
                        // form stays open.
                        super.onException(throwable);
                        showSnackErrorMessage(getString(R.string.err_net_not_work));
                    }
                });
    }

    /**
     * Blank text gives null; otherwise the trimmed text is parsed as a decimal int, e.g. " 30 "
     * gives 30.
     */
    private static Integer number(EditText field) {
        String text = field.getText().toString().trim();
        return text.isEmpty() ? null : Integer.valueOf(text);
    }

    private void showPhotoPopup() {
        // The selector and popup are built on first use and reused, so later taps just show the
        // same popup.
        if (mPhotoPopup == null) {
            // This fragment, passed to the module, implements the photo listener, so results from
            // both items arrive in getPhotoSuccess or getPhotoFailure.
            mPhotoSelector = DaggerPhotoSelectorImplComponent
                    .builder()
                    .photoSeletorImplModule(new PhotoSeletorImplModule(this, this, 0))
                    .build().photoSelectorImpl();
            mPhotoPopup = ActionPopupWindow.builder()
                    .item1Str(getString(R.string.choose_from_photo))
                    .item2Str(getString(R.string.choose_from_camera))
                    .bottomStr(getString(R.string.cancel))
                    .isOutsideTouch(true)
                    .isFocus(true)
                    .backgroundAlpha(0.8f)
                    .with(mActivity)
                    .item1ClickListener(() -> {
                        mPhotoSelector.getPhotoListFromSelector(1, null);
                        mPhotoPopup.hide();
                    })
                    .item2ClickListener(() -> {
                        mPhotoSelector.getPhotoFromCamera(null);
                        mPhotoPopup.hide();
                    })
                    .bottomClickListener(() -> mPhotoPopup.hide())
                    .build();
        }
        mPhotoPopup.show();
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // An empty result keeps the previous logo, if any.
        if (photoList.isEmpty()) {
            return;
        }
        // Only the first photo is used. Its local path is previewed now and uploaded only on
        // submit.
        mLocalLogo = photoList.get(0).getImgUrl();
        ImageUtils.loadImageDefault(mIvLogo, mLocalLogo);
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
        showSnackErrorMessage(errorMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only once the selector exists, which means the popup was opened at
        // least once; otherwise only the base handling runs.
        if (mPhotoSelector != null) {
            mPhotoSelector.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        // The popup is dismissed before the view goes away so it is not left showing over a
        // destroyed view.
        dismissPop(mPhotoPopup);
        super.onDestroyView();
    }
}
