// Stand-in for CircleDialog's ConfigDialog callback: lets the caller adjust the dialog parameters before the dialog is shown.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public interface ConfigDialog {
    void onConfig(DialogParams params);
}
