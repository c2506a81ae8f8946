// Stand-in for Android-PickerView's CustomListener: binds the caller's own top layout of the picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
