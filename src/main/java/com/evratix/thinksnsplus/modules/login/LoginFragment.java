/*
 * One TextWatcher, shared by all four inputs, enables the login button according to the current
 * mode, and mIsVerifyLogin switches between the password form and the phone-and-code form. The
 * login method picks the request by that same flag. A failed request re-enables the button and
 * shows the message, and a successful one opens the home screen and finishes this activity.
 * Sending a code disables its button until the request ends. On success, startCodeCountDown takes
 * over and locks the button for a minute, and the running timer is kept so onDestroyView can
 * cancel it.
 */
package com.evratix.thinksnsplus.modules.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository;
import com.evratix.thinksnsplus.modules.home.HomeActivity;

import rx.Observable;

/**
 * Signing in with an account and password, or with a phone and an SMS code; a tourist may look around instead.
 * Either way the home screen follows. A refused sign-in shows the server's message above the form.
 */
public class LoginFragment extends TSFragment<IBasePresenter> {
    /**
     * Seconds the send button stays locked after a code is sent.
     */
    static final int VERTIFY_CODE_WAIT_SECONDS = 60;

    EditText mEtLoginPhone;
    EditText mEtLoginPassword;
    LoadingButton mBtLoginLogin;
    TextView mTvErrorTip;
    TextView mTvLookAround;
    TextView mTvLoginByWechat;
    ImageView mIvClear;
    AppCompatAutoCompleteTextView mEtCompleteInput;
    TextView mTvLoginByQq;
    TextView mTvLoginByWeibo;
    TextView mTvVerifyLogin;
    View mFlPlaceholder;
    RelativeLayout mRlLoginByVertify;
    EditText mEtLoginVertifyCode;
    TextView mBtLoginSendVertifyCode;
    ImageView mIvVertifyLoading;
    RelativeLayout mRlTouristorContainer;
    LinearLayout mLlPsdContainer;
    TextView mTvProtrol;

    /**
     * False means the password form and true means the phone and code form; only mTvVerifyLogin
     * flips it, and it decides both button enabling and which request login sends.
     */
    private boolean mIsVerifyLogin;
    /**
     * The countdown started after the last successful send; onDestroyView cancels it, and it stays
     * null until a code is sent.
     */
    private CountDownTimer mTimer;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.login);
    }

    @Override
    protected int setLeftImg() {
        return 0;
    }

    @Override
    protected void initView(View rootView) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows only the account input, whatever the mode.
                mIvClear.setVisibility(mEtCompleteInput.length() > 0 ? View.VISIBLE : View.GONE);
                // Only the current form's two inputs count; e.g. in code mode, a filled phone with
                // an empty code leaves the button disabled, whatever the account and password
                // fields hold.
                mBtLoginLogin.setEnabled(mIsVerifyLogin ? mEtLoginPhone.length() > 0 && mEtLoginVertifyCode.length() > 0
                        : mEtCompleteInput.length() > 0 && mEtLoginPassword.length() > 0);
            }
        };
        // Typing in any of the four inputs re-runs the same check.
        for (EditText input : new EditText[]{mEtCompleteInput, mEtLoginPassword, mEtLoginPhone, mEtLoginVertifyCode}) {
            input.addTextChangedListener(watcher);
        }
        mIvClear.setOnClickListener(v -> mEtCompleteInput.setText(""));
        mTvVerifyLogin.setOnClickListener(v -> {
            mIsVerifyLogin = !mIsVerifyLogin;
            mLlPsdContainer.setVisibility(mIsVerifyLogin ? View.GONE : View.VISIBLE);
            mRlLoginByVertify.setVisibility(mIsVerifyLogin ? View.VISIBLE : View.GONE);
            mTvVerifyLogin.setText(mIsVerifyLogin ? R.string.login_by_password : R.string.login_by_vertify_code);
            mTvErrorTip.setVisibility(View.GONE);
            // Re-checks the button for the newly shown form; afterTextChanged ignores its
            // argument, so null is accepted.
            watcher.afterTextChanged(null);
        });
        mBtLoginSendVertifyCode.setOnClickListener(v -> sendVertifyCode());
        mBtLoginLogin.setOnClickListener(v -> login());
    }

    /**
     * Only the look-around view acts here: a tourist goes home without signing in, and other ids
     * are ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_look_around) {
            goHome();
        }
    }

    private void login() {
        mTvErrorTip.setVisibility(View.GONE);
        // Disabled so a second tap cannot send another request while this one runs; only failure
        // re-enables it, since success leaves the screen.
        mBtLoginLogin.setEnabled(false);
        AuthRepository repository = AppApplication.getInstance().getAuthRepository();
        // The phone, code and account are trimmed, but the password is sent as typed, so leading
        // or trailing spaces count.
        Observable<AuthBean> request = mIsVerifyLogin
                ? repository.loginByVertifyCode(mEtLoginPhone.getText().toString().trim(), mEtLoginVertifyCode.getText().toString().trim())
                : repository.loginV2(mEtCompleteInput.getText().toString().trim(), mEtLoginPassword.getText().toString());
        // bindToLifecycle unsubscribes when the fragment's lifecycle ends, so the callbacks do not
        // run on a destroyed view.
        request.compose(bindToLifecycle()).subscribe(new BaseSubscribeForV2<AuthBean>() {
            @Override
            public void onSuccess(AuthBean data) {
                goHome();
            }

            @Override
            public void onFailure(String message, int code) {
                mBtLoginLogin.setEnabled(true);
                showErrorTip(message);
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                // Network exceptions become a failure with the generic network message and code 0,
                // which also re-enables the login button.
                onFailure(getString(R.string.framework_net_error), 0);
            }
        });
    }

    private void sendVertifyCode() {
        String phone = mEtLoginPhone.getText().toString().trim();
        // An empty phone shows the hint as an error and sends nothing, leaving the send button
        // enabled.
        if (TextUtils.isEmpty(phone)) {
            showErrorTip(getString(R.string.phone_hint));
            return;
        }
        // The button stays disabled and the spinner shows until the request ends: success hands
        // the button to the countdown, and failure re-enables it.
        mBtLoginSendVertifyCode.setEnabled(false);
        mIvVertifyLoading.setVisibility(View.VISIBLE);
        new VertifyCodeRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager())
                .getMemberVertifyCode(phone)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        mIvVertifyLoading.setVisibility(View.GONE);
                        // Kept so onDestroyView can stop the ticks.
                        mTimer = startCodeCountDown(mBtLoginSendVertifyCode);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        mIvVertifyLoading.setVisibility(View.GONE);
                        mBtLoginSendVertifyCode.setEnabled(true);
                        showErrorTip(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // Routes exceptions through onFailure, which hides the spinner, re-enables
                        // the button and shows the generic network message.
                        onFailure(getString(R.string.framework_net_error), 0);
                    }
                });
    }

    /**
     * The send button waits a minute (showing the seconds left) before a code may be asked for again.
     */
    public static CountDownTimer startCodeCountDown(TextView sendButton) {
        // Locks the button for the whole countdown; only onFinish unlocks it.
        sendButton.setEnabled(false);
        // 60 × 1000L = 60,000 ms in total, ticking every 1,000 ms; the long literal keeps the
        // product a long.
        return new CountDownTimer(VERTIFY_CODE_WAIT_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, by integer division; e.g. 59,400 ms left shows 59.
                sendButton.setText(sendButton.getContext().getString(R.string.vertify_code_resend_format, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                sendButton.setText(R.string.send_vertify_code);
                sendButton.setEnabled(true);
            }
        }.start();
    }

    private void showErrorTip(String message) {
        mTvErrorTip.setText(message);
        mTvErrorTip.setVisibility(View.VISIBLE);
    }

    private void goHome() {
        // CLEAR_TOP closes any activities above an existing HomeActivity in the task, and finish
        // then removes the login screen as well.
        startActivity(new Intent(mActivity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        mActivity.finish();
    }

    @Override
    public void onDestroyView() {
        // Null when no code was ever sent; cancelling stops ticks that would otherwise write to
        // the button of a destroyed view.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroyView();
    }
}
