/*
 * Phone-binding screen that forwards the trimmed phone and code text to the presenter. Tapping
 * send disables the label until vertifyCodeSent answers: on success LoginFragment's countdown
 * drives the label, and otherwise the label is enabled again. A successful bind shows a message
 * and closes the activity.
 */
package com.evratix.thinksnsplus.modules.login.bind;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.login.LoginFragment;

public class BindPhoneFragment extends TSFragment<BindPhoneContract.Presenter> implements BindPhoneContract.View {
    private EditText mEtPhone;
    private EditText mEtVertifyCode;
    private TextView mTvSendCode;
    private CountDownTimer mTimer;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.bind_phone);
    }

    @Override
    protected void initView(View rootView) {
        mEtPhone = rootView.findViewById(R.id.et_phone);
        mEtVertifyCode = rootView.findViewById(R.id.et_vertify_code);
        mTvSendCode = rootView.findViewById(R.id.tv_send_vertify_code);
        mTvSendCode.setOnClickListener(v -> {
            // Disabled first so repeated taps send no extra requests while one is pending.
            mTvSendCode.setEnabled(false);
            mPresenter.getVertifyCode(mEtPhone.getText().toString().trim());
        });
        rootView.findViewById(R.id.bt_sure).setOnClickListener(v ->
                mPresenter.bindPhone(mEtPhone.getText().toString().trim(), mEtVertifyCode.getText().toString().trim()));
    }

    @Override
    public void vertifyCodeSent(boolean sent) {
        if (sent) {
            // The timer is kept so onDestroyView can cancel it before the label's view goes away.
            mTimer = LoginFragment.startCodeCountDown(mTvSendCode);
        } else {
            mTvSendCode.setEnabled(true);
        }
    }

    @Override
    public void bindPhoneSuccess() {
        showMessage(getString(R.string.bind_phone_success));
        mActivity.finish();
    }

    @Override
    public void onDestroyView() {
        // Null when no code was ever sent successfully.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroyView();
    }
}
