/*
 * Takes the new account's name and, when the sure button is pressed, passes it to the presenter
 * along with the provider and token from the activity's intent; registerSuccess opens the home
 * screen and closes this one.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivity;

public class CompleteAccountFragment extends TSFragment<CompleteAccountContract.Presenter> implements CompleteAccountContract.View {

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_complete_account;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.complete_account);
    }

    @Override
    protected void initView(View rootView) {
        EditText name = rootView.findViewById(R.id.et_name);
        // The extras are read at click time from the intent built by
        // CompleteAccountActivity.start; a missing one arrives as null.
        Intent intent = mActivity.getIntent();
        rootView.findViewById(R.id.bt_sure).setOnClickListener(v -> mPresenter.completeAccount(
                intent.getStringExtra(CompleteAccountActivity.BUNDLE_PROVIDER),
                intent.getStringExtra(CompleteAccountActivity.BUNDLE_ACCESS_TOKEN),
                name.getText().toString().trim()));
    }

    @Override
    public void registerSuccess() {
        startActivity(new Intent(mActivity, HomeActivity.class));
        // The activity finishes so that back does not return to this form.
        mActivity.finish();
    }
}
