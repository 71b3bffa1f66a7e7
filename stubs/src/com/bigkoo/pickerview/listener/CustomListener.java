// Stand-in for Android-PickerView 3.x CustomListener: binds the caller's own picker layout after it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
