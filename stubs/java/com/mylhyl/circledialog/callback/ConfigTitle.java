// Stand-in for CircleDialog's ConfigTitle callback: lets the caller adjust the title parameters before the dialog is shown.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TitleParams;

public interface ConfigTitle {
    void onConfig(TitleParams params);
}
