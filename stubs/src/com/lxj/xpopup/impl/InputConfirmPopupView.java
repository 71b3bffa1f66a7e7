// Stand-in for XPopup's InputConfirmPopupView: a centred dialog from the given layout with title (tv_title), input (et_input), cancel (tv_cancel) and confirm (tv_confirm).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evratix.thinksnsplus.R;
import com.lxj.xpopup.core.BasePopupView;

public class InputConfirmPopupView extends BasePopupView implements View.OnClickListener {
    private final int mBindLayoutId;
    public CharSequence title;

    public InputConfirmPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        mBindLayoutId = bindLayoutId;
    }

    @Override
    protected int getPopupLayoutId() {
        return mBindLayoutId;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
        }
        for (int id : new int[]{R.id.tv_cancel, R.id.tv_confirm}) {
            View button = findViewById(id);
            if (button != null) {
                button.setOnClickListener(this);
            }
        }
    }

    public EditText getEditText() {
        return findViewById(R.id.et_input);
    }

    public void setPopupBgColor(int color) {
        getChildAt(0).setBackgroundColor(color);
    }

    /**
     * XPopup passes the input text to its confirm listener, or calls its cancel listener, before
     * dismissing; this stub only dismisses, so neither listener ever runs.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }
}
