/*
 * Reads the ReportResourceBean from its arguments when the view is built and fills in the preview.
 * When the toolbar's submit button is pressed, it sends the typed reason to the presenter. On
 * success the activity closes once the success snack times out, so the message stays visible until
 * then.
 */
package com.evratix.thinksnsplus.modules.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.trycatch.mysnackbar.Prompt;

/**
 * The reported resource (its user, title or text, and its image when the text may be seen), a reason and submit.
 */
public class ReportFragment extends TSFragment<ReportContract.Presenter> implements ReportContract.View {
    private ReportResourceBean mReportResource;
    private EditText mEtReason;

    public static ReportFragment newInstance(Bundle bundle) {
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.report);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.submit);
    }

    @Override
    protected boolean useToolbarButtonStyle() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        // requireArguments throws IllegalStateException when the fragment has no arguments.
        mReportResource = (ReportResourceBean) requireArguments().getSerializable(ReportActivity.BUNDLE_REPORT_RESOURCE);
        mEtReason = rootView.findViewById(R.id.et_report_reason);
        // The name is shown only when there is a user. The content line below shows the title when
        // it is non-empty, otherwise the description if isDesCanlook, otherwise nothing. For
        // example, an empty title with isDesCanlook false leaves the line blank.
        if (mReportResource.getUser() != null) {
            ((TextView) rootView.findViewById(R.id.tv_report_user)).setText(mReportResource.getUser().getName());
        }
        ((TextView) rootView.findViewById(R.id.tv_report_content)).setText(TextUtils.isEmpty(mReportResource.getTitle())
                ? mReportResource.isDesCanlook() ? mReportResource.getDes() : "" : mReportResource.getTitle());
        // The image stays as the layout defines it unless the description may be seen and an image
        // path exists.
        if (mReportResource.isDesCanlook() && !TextUtils.isEmpty(mReportResource.getImg())) {
            ImageView image = rootView.findViewById(R.id.iv_report_image);
            image.setVisibility(View.VISIBLE);
            ImageUtils.loadImageDefault(image, mReportResource.getImg());
        }
    }

    @Override
    protected void setRightClick() {
        // Trimmed first, so a reason of only spaces counts as empty and no request is sent.
        String reason = mEtReason.getText().toString().trim();
        if (reason.isEmpty()) {
            showSnackErrorMessage(getString(R.string.report_reason_empty));
            return;
        }
        mPresenter.report(reason);
    }

    @Override
    public ReportResourceBean getReportResource() {
        return mReportResource;
    }

    @Override
    public void reportSuccess(String message) {
        showSnackSuccessMessage(message);
    }

    @Override
    protected void snackViewDismissWhenTimeOut(Prompt prompt, String message) {
        super.snackViewDismissWhenTimeOut(prompt, message);
        // Only a success snack closes the screen. Error snacks leave it open for another try.
        if (Prompt.SUCCESS == prompt) {
            mActivity.finish();
        }
    }
}
