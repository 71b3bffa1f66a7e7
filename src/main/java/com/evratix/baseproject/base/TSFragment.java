/*
 * Builds each screen's view tree in code. A vertical root holds an optional status-bar spacer, the
 * toolbar and its divider, then a body that takes the remaining height. The body holds the body
 * layout and, on top of it in this order, the shadow, the comment input and the center loading
 * view. Boolean hooks decide which parts are built, and the fields of parts that were not built
 * stay null, so the helpers check for null first. A single top snackbar at a time carries
 * messages, and ActionPopupWindow carries confirmations.
 */
package com.evratix.baseproject.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evratix.baseproject.widget.InputLimitView;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.base.BaseFragment;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.login.LoginActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trycatch.mysnackbar.Prompt;
import com.trycatch.mysnackbar.TSnackbar;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * A screen: the status bar space, the toolbar, the body (getBodyLayoutId) and the optional overlays (center loading,
 * shadow, comment input), with top snackbar messages. initView runs once the view exists, then initData.
 */
public abstract class TSFragment<P extends IBasePresenter> extends BaseFragment<P> {
    /**
     * Created in onCreate only when usePermisson returns true, otherwise null.
     */
    protected RxPermissions mRxPermissions;
    /**
     * Set by initDefaultToolBar. It and the four text views stay null without a toolbar, and each
     * text view is also null when the toolbar layout lacks its id.
     */
    protected View mToolBarContainer;
    protected TextView mToolbarLeft;
    protected TextView mToolbarCenter;
    protected TextView mToolbarRight;
    protected TextView mToolbarRightLeft;
    /**
     * Exists only when setUseShadowView returns true.
     */
    protected View mVShadow;
    /**
     * Exists only when setUseInputCommentView returns true.
     */
    protected InputLimitView mIlvComment;
    /**
     * Both exist only when setUseCenterLoading returns true; they are set together, so one being
     * non-null means the other is too.
     */
    private View mCenterLoadingView;
    private ImageView mIvLoadingHolder;
    /**
     * The last snackbar shown. It is dismissed before the next one, so at most one is visible.
     */
    private TSnackbar mSnackbar;
    /**
     * Emits once on each onDestroyView and never completes, so a recreated view can fire it again.
     * It replays nothing, so a stream subscribed afterwards is not ended by an earlier emission.
     */
    private final PublishSubject<Void> mViewDestroyed = PublishSubject.create();

    protected abstract int getBodyLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (usePermisson()) {
            mRxPermissions = new RxPermissions(mActivity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        // These flags change the hosting activity's window, so they affect everything that window
        // shows, not only this fragment's views.
        if (setUseSatusbar()) {
            mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // The spacer is as tall as the status bar and uses the toolbar background, so the
            // content starts below the status bar while its colour matches the toolbar.
            if (setUseStatusView()) {
                View statusView = new View(mActivity);
                statusView.setBackgroundResource(setToolBarBackgroud());
                root.addView(statusView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.getStatuBarHeight(mActivity)));
            }
        }
        if (showToolbar()) {
            // Inflated against root without attaching, so the XML layout params fit a
            // LinearLayout; the view is then added by hand.
            View toolbar = inflater.inflate(getToolBarLayoutId(), root, false);
            root.addView(toolbar);
            initDefaultToolBar(toolbar);
            if (showToolBarDivider()) {
                View divider = new View(mActivity);
                divider.setBackgroundResource(R.color.framework_divider);
                root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.divider_line)));
            }
        }
        FrameLayout body = new FrameLayout(mActivity);
        // Height 0 with weight 1 makes the body fill whatever the spacer, toolbar and divider
        // leave.
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Added first, so every overlay added below draws on top of the body.
        body.addView(inflater.inflate(getBodyLayoutId(), body, false));
        if (setUseShadowView()) {
            mVShadow = new View(mActivity);
            mVShadow.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.framework_shadow));
            mVShadow.setVisibility(View.GONE);
            // The listener makes the shadow clickable, so taps never reach the body underneath,
            // even when setNeedShadowViewClick returns false and the tap does nothing.
            mVShadow.setOnClickListener(v -> {
                if (setNeedShadowViewClick()) {
                    onShadowViewClick();
                }
            });
            body.addView(mVShadow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Added after the shadow so the input sits above it; the center loading view is added last
        // and covers both.
        if (setUseInputCommentView()) {
            initInputCommentView(body);
        }
        if (setUseCenterLoading()) {
            initCenterLoadingView(inflater, body);
        }
        return root;
    }

    private void initInputCommentView(FrameLayout body) {
        mIlvComment = new InputLimitView(mActivity);
        mIlvComment.setVisibility(View.GONE);
        mIlvComment.setOnSendClickListener(text -> onSendClick(mIlvComment, text, false));
        mIlvComment.getEtContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only when a single '@' is typed. Pasting "@abc" (count 4) or deleting
                // (count 0) does not call onAtTrigger.
                if (count == 1 && s.charAt(start) == '@') {
                    onAtTrigger();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        body.addView(mIlvComment, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private void initCenterLoadingView(LayoutInflater inflater, FrameLayout body) {
        mCenterLoadingView = inflater.inflate(R.layout.view_center_loading, body, false);
        ((FrameLayout.LayoutParams) mCenterLoadingView.getLayoutParams()).topMargin = showToolbar() ? 0 : getstatusbarAndToolbarHeight();
        mIvLoadingHolder = mCenterLoadingView.findViewById(R.id.iv_center_load_holder);
        // Tapping the failure picture brings the progress back, then asks the screen to reload
        // through setLoadingViewHolderClick.
        mIvLoadingHolder.setOnClickListener(v -> {
            mIvLoadingHolder.setVisibility(View.GONE);
            mCenterLoadingView.findViewById(R.id.pb_center_loading).setVisibility(View.VISIBLE);
            setLoadingViewHolderClick();
        });
        body.addView(mCenterLoadingView);
    }

    /**
     * Binds the toolbar's text views inside the given toolbar (the base one, or one the body layout holds) and fills
     * them from the title and image hooks.
     */
    protected void initDefaultToolBar(View toolBar) {
        // Kept for setToolbarPaddingTopStatusBar. A background of 0 leaves the layout's own
        // background in place.
        mToolBarContainer = toolBar;
        if (setToolBarBackgroud() != 0) {
            toolBar.setBackgroundResource(setToolBarBackgroud());
        }
        mToolbarLeft = toolBar.findViewById(R.id.tv_toolbar_left);
        mToolbarCenter = toolBar.findViewById(R.id.tv_toolbar_center);
        mToolbarRight = toolBar.findViewById(R.id.tv_toolbar_right);
        mToolbarRightLeft = toolBar.findViewById(R.id.tv_toolbar_right_left);
        // The left, right and right-left views share one rule; the center only takes text.
        bindToolbarText(mToolbarLeft, setLeftTitle(), setLeftImg(), v -> setLeftClick());
        bindToolbarText(mToolbarRight, setRightTitle(), setRightImg(), v -> setRightClick());
        bindToolbarText(mToolbarRightLeft, setRightLeftTitle(), setRightLeftImg(), v -> setRightLeftClick());
        setCenterText(setCenterTitle());
        // Applied after binding, so the button background replaces whatever the layout set on the
        // right view.
        if (useToolbarButtonStyle()) {
            setRightButtonStyle();
        }
    }

    private void bindToolbarText(TextView textView, String text, int imgRes, View.OnClickListener listener) {
        // The view is null when the toolbar layout has no such id; the hooks are then ignored.
        if (textView == null) {
            return;
        }
        textView.setText(text);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(imgRes, 0, 0, 0);
        // Hidden only with no image and no text. By default the left view shows the back arrow,
        // while the right views (image 0, text "") are gone.
        textView.setVisibility(imgRes == 0 && (text == null || text.isEmpty()) ? View.GONE : View.VISIBLE);
        // The listener is attached even when the view is gone, so making it visible later also
        // makes it work.
        textView.setOnClickListener(listener);
    }

    public void setCenterText(String text) {
        if (mToolbarCenter != null) {
            mToolbarCenter.setText(text);
        }
    }

    /**
     * The right toolbar text becomes a small filled button.
     */
    protected void setRightButtonStyle() {
        if (mToolbarRight != null) {
            mToolbarRight.setBackgroundResource(R.drawable.shape_toolbar_button);
            mToolbarRight.setTextColor(ContextCompat.getColorStateList(mActivity, getSelector_text_color()));
        }
    }

    protected int getColor(int colorRes) {
        return ContextCompat.getColor(mActivity, colorRes);
    }

    public void setToolBarRightImage(int resImg) {
        if (mToolbarRight != null) {
            mToolbarRight.setCompoundDrawablesRelativeWithIntrinsicBounds(resImg, 0, 0, 0);
        }
    }

    protected void setLeftTextColor(int colorRes) {
        if (mToolbarLeft != null) {
            mToolbarLeft.setTextColor(ContextCompat.getColor(mActivity, colorRes));
        }
    }

    protected void setLefteTxtColortoBlcak() {
        setLeftTextColor(R.color.framework_toolbar_text);
    }

    protected void setToolbarLeftBg(int drawableRes) {
        if (mToolbarLeft != null) {
            mToolbarLeft.setBackgroundResource(drawableRes);
        }
    }

    /**
     * Moves the toolbar's content below the status bar, for screens drawn under it.
     */
    protected void setToolbarPaddingTopStatusBar() {
        if (mToolBarContainer != null) {
            // Only the top padding changes; the other three keep their current values.
            mToolBarContainer.setPadding(mToolBarContainer.getPaddingLeft(), DeviceUtils.getStatuBarHeight(mActivity),
                    mToolBarContainer.getPaddingRight(), mToolBarContainer.getPaddingBottom());
        }
    }

    public int getstatusbarAndToolbarHeight() {
        // Used as the center loading view's top margin when there is no toolbar.
        return DeviceUtils.getStatuBarHeight(mActivity) + getResources().getDimensionPixelSize(R.dimen.toolbar_height);
    }

    /**
     * Shows or hides the comment input with its shadow.
     */
    public void showCommentView(boolean show) {
        // Does nothing on screens built without the comment input.
        if (mIlvComment == null) {
            return;
        }
        mIlvComment.setVisibility(show ? View.VISIBLE : View.GONE);
        if (mVShadow != null) {
            mVShadow.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        // Focus goes to the text field when the input opens; the keyboard is hidden when it
        // closes.
        if (show) {
            mIlvComment.getEtContent().requestFocus();
        } else {
            DeviceUtils.hideSoftKeyboard(mActivity, mIlvComment);
        }
    }

    /**
     * Shows the center loading view (with its progress) over the body again.
     */
    protected void showLoadingView() {
        if (mCenterLoadingView != null) {
            mCenterLoadingView.setVisibility(View.VISIBLE);
            mCenterLoadingView.findViewById(R.id.pb_center_loading).setVisibility(View.VISIBLE);
            // Resets the error state left by showLoadViewLoadError, so the progress shows and the
            // failure picture is hidden.
            mIvLoadingHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the center loading view once the screen's data is there.
     */
    protected void closeLoadingView() {
        if (mCenterLoadingView != null) {
            mCenterLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * The center loading view shows the load-failed picture; tapping it calls setLoadingViewHolderClick.
     */
    protected void showLoadViewLoadError() {
        if (mCenterLoadingView != null) {
            mCenterLoadingView.setVisibility(View.VISIBLE);
            // The progress is hidden and the failure picture shown; its click listener starts the
            // reload.
            mCenterLoadingView.findViewById(R.id.pb_center_loading).setVisibility(View.GONE);
            mIvLoadingHolder.setVisibility(View.VISIBLE);
        }
    }

    protected void setLoadViewHolderImag(int imgRes) {
        if (mIvLoadingHolder != null) {
            mIvLoadingHolder.setImageResource(imgRes);
        }
    }

    /**
     * The load-failed picture was tapped: the loading shows again and the screen reloads.
     */
    public void setLoadingViewHolderClick() {
    }

    /**
     * @return true when the back press may close the screen (the screen shows no reward result to close first)
     */
    protected boolean hideRewardSuccessView() {
        return true;
    }

    /**
     * Always returns true, so the press counts as handled. The activity finishes only when
     * hideRewardSuccessView returns true; a screen returning false stays open.
     */
    public boolean onBackPressed() {
        if (hideRewardSuccessView()) {
            mActivity.finish();
        }
        return true;
    }

    /**
     * Ends the stream when this fragment's view is destroyed.
     */
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        // takeUntil ends the subscription at the first mViewDestroyed emission; use it with
        // compose on streams that touch the view.
        return observable -> observable.takeUntil(mViewDestroyed);
    }

    public void dismissPop(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Asks to confirm a deletion; onSure runs when the user confirms.
     */
    protected void showDeleteTipPopupWindow(String tipStr, ActionPopupWindow.ItemClickListener onSure, boolean isFocus) {
        // A one-element array lets the click lambdas reach the popup, which is not yet assigned
        // when they are created but is by the time they run.
        ActionPopupWindow[] pop = new ActionPopupWindow[1];
        pop[0] = ActionPopupWindow.builder()
                .desStr(tipStr)
                .item1Str(getString(R.string.delete))
                .item1Color(ContextCompat.getColor(mActivity, R.color.framework_warning))
                .item1ClickListener(() -> {
                    // The popup hides before onSure runs, so the callback can open other UI over a
                    // clean screen.
                    pop[0].hide();
                    onSure.onItemClicked();
                })
                .bottomStr(getString(R.string.cancel))
                .bottomClickListener(() -> pop[0].hide())
                .isOutsideTouch(true)
                .isFocus(isFocus)
                .backgroundAlpha(0.8f)
                .with(mActivity)
                .build();
        pop[0].show();
    }

    /**
     * Asks to confirm an action; onSure runs when the user confirms.
     */
    protected void showConfirmTipPopupWindow(String title, boolean showTitle, String tip, boolean showTip, String sureStr,
                                             ActionPopupWindow.ItemClickListener onSure, boolean isFocus) {
        // Builds the text: title "Delete?" and tip "Cannot undo" both shown give "Delete?\nCannot
        // undo". Either one alone gives just that one, and neither gives "".
        String des = showTitle ? title : "";
        if (showTip && tip != null && !tip.isEmpty()) {
            des = des.isEmpty() ? tip : des + "\n" + tip;
        }
        ActionPopupWindow[] pop = new ActionPopupWindow[1];
        pop[0] = ActionPopupWindow.builder()
                .desStr(des)
                .item1Str(sureStr)
                .item1ClickListener(() -> {
                    pop[0].hide();
                    onSure.onItemClicked();
                })
                .bottomStr(getString(R.string.cancel))
                .bottomClickListener(() -> pop[0].hide())
                .isOutsideTouch(true)
                .isFocus(isFocus)
                .backgroundAlpha(0.8f)
                .with(mActivity)
                .build();
        pop[0].show();
    }

    /**
     * Tells a tourist that this needs a signed-in user, offering the login screen.
     */
    @Override
    public void showLoginPop() {
        ActionPopupWindow[] pop = new ActionPopupWindow[1];
        pop[0] = ActionPopupWindow.builder()
                .desStr(getString(R.string.tourist_need_login))
                .item1Str(getString(R.string.login))
                .item1ClickListener(() -> {
                    pop[0].hide();
                    // The popup closes first, then the login screen opens on top of this one.
                    startActivity(new Intent(mActivity, LoginActivity.class));
                })
                .bottomStr(getString(R.string.cancel))
                .bottomClickListener(() -> pop[0].hide())
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(mActivity)
                .build();
        pop[0].show();
    }

    /**
     * Tells the user that the coins ran short, offering the coin page and the recharge page (by class name).
     */
    @Override
    public void showGoldNotEnouphPop(String goldName, String coinsActivity, String rechargeActivity) {
        ActionPopupWindow[] pop = new ActionPopupWindow[1];
        pop[0] = ActionPopupWindow.builder()
                .desStr(getString(R.string.gold_not_enough_format, goldName))
                .item1Str(getString(R.string.gold_center, goldName))
                .item1ClickListener(() -> {
                    pop[0].hide();
                    // setClassName resolves the given class name in this app's package, so the
                    // argument must name an activity class there.
                    startActivity(new Intent().setClassName(mActivity, coinsActivity));
                })
                .item2Str(getString(R.string.gold_recharge_format, goldName))
                .item2ClickListener(() -> {
                    pop[0].hide();
                    startActivity(new Intent().setClassName(mActivity, rechargeActivity));
                })
                .bottomStr(getString(R.string.cancel))
                .bottomClickListener(() -> pop[0].hide())
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(mActivity)
                .build();
        pop[0].show();
    }

    @Override
    public void showSnackSuccessMessage(String message) {
        showSnack(Prompt.SUCCESS, message, TSnackbar.LENGTH_SHORT);
    }

    @Override
    public void showSnackErrorMessage(String message) {
        showSnack(Prompt.ERROR, message, TSnackbar.LENGTH_SHORT);
    }

    @Override
    public void showSnackWarningMessage(String message) {
        showSnack(Prompt.WARNING, message, TSnackbar.LENGTH_SHORT);
    }

    @Override
    public void showSnackLoadingMessage(String message) {
        // The indefinite length keeps the loading message up until dismissSnackBar, which
        // hideLoading calls.
        showSnack(Prompt.SUCCESS, message, TSnackbar.LENGTH_INDEFINITE);
    }

    private void showSnack(Prompt prompt, String message, int duration) {
        // No message is shown before the view exists or after it is destroyed.
        if (getView() == null) {
            return;
        }
        // The previous message goes away first, so a new one replaces it instead of stacking.
        dismissSnackBar();
        mSnackbar = TSnackbar.make(getView(), message, duration, TSnackbar.APPEAR_FROM_TOP_TO_DOWN)
                .setPromptThemBackground(prompt)
                .setCallback(new TSnackbar.Callback() {
                    @Override
                    public void onDismissed(TSnackbar snackbar, int event) {
                        // Only a dismissal by timeout calls snackViewDismissWhenTimeOut; other
                        // dismiss events do not.
                        if (event == DISMISS_EVENT_TIMEOUT) {
                            snackViewDismissWhenTimeOut(prompt, message);
                        }
                    }
                });
        mSnackbar.show();
    }

    /**
     * A message went away after its time; screens close or move on after a success here.
     */
    protected void snackViewDismissWhenTimeOut(Prompt prompt, String message) {
    }

    @Override
    public void dismissSnackBar() {
        if (mSnackbar != null && mSnackbar.isShown()) {
            mSnackbar.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
        // Clears both loading forms, the indefinite snackbar and the center loading view.
        dismissSnackBar();
        closeLoadingView();
    }

    @Override
    public void onDestroyView() {
        // Streams bound with bindToLifecycle stop before the view is torn down, so none of them
        // touches destroyed views.
        mViewDestroyed.onNext(null);
        dismissSnackBar();
        super.onDestroyView();
    }

    protected int getToolBarLayoutId() {
        // A replacement layout should keep the tv_toolbar_* ids, or the matching fields stay null
        // and the title and image hooks have no effect.
        return R.layout.toolbar_custom;
    }

    /**
     * The colours of the right toolbar text in button style.
     */
    protected int getSelector_text_color() {
        return R.color.framework_toolbar_button_text;
    }

    protected boolean useToolbarButtonStyle() {
        return false;
    }

    protected String setCenterTitle() {
        return "";
    }

    protected String setLeftTitle() {
        return "";
    }

    protected String setRightTitle() {
        return "";
    }

    protected String setRightLeftTitle() {
        return "";
    }

    protected int setLeftImg() {
        // The left view is visible by default because this image is not 0.
        return R.drawable.ic_toolbar_back;
    }

    protected int setRightImg() {
        return 0;
    }

    protected int setRightLeftImg() {
        return 0;
    }

    protected void setLeftClick() {
        // The keyboard is hidden before finishing, so it does not stay open over the previous
        // screen.
        DeviceUtils.hideSoftKeyboard(mActivity, mRootView);
        mActivity.finish();
    }

    protected void setRightClick() {
    }

    protected void setRightLeftClick() {
    }

    protected int setToolBarBackgroud() {
        // Used for both the toolbar and the status-bar spacer.
        return R.color.white;
    }

    /**
     * @return whether the screen is drawn under a transparent status bar
     */
    protected boolean setUseSatusbar() {
        return false;
    }

    /**
     * @return whether a screen drawn under the status bar keeps the status bar's space free at the top
     */
    protected boolean setUseStatusView() {
        // Read only when setUseSatusbar returns true.
        return true;
    }

    protected boolean showToolbar() {
        return true;
    }

    protected boolean showToolBarDivider() {
        return true;
    }

    protected boolean usePermisson() {
        return false;
    }

    protected boolean setUseCenterLoading() {
        return false;
    }

    protected boolean setUseRewardSuccessView() {
        return false;
    }

    protected boolean setUseShadowView() {
        return false;
    }

    protected boolean setNeedShadowViewClick() {
        // Returning false keeps the shadow blocking taps without closing anything.
        return true;
    }

    /**
     * The shadow under the comment input was tapped: the input closes.
     */
    protected void onShadowViewClick() {
        // Closing also hides the shadow and the keyboard through showCommentView.
        showCommentView(false);
    }

    protected boolean setUseInputCommentView() {
        return false;
    }

    /**
     * The comment input's send button was tapped.
     */
    protected void onSendClick(View v, String text, boolean isAnonymous) {
    }

    /**
     * "@" was typed in the comment input: the screen lets the user pick whom to mention.
     */
    protected void onAtTrigger() {
    }
}
