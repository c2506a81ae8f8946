/*
 * Checks for a newer app version and shows the update dialog on whatever activity is on top of
 * ActivityStack when the answer arrives.
 */
package com.meldatra.tmyl.model;

import android.app.Activity;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.view.widget.dialog.AppDialogs;

/**
 * 功能：检查版本更新; the server sends an UpdateBean only when a newer version exists.
 */
public class UpdateChecker {

    private static final UpdateChecker instance = new UpdateChecker();

    public static UpdateChecker getInstance() {
        return instance;
    }

    public void checkUpdate() {
        new ConfigRepo().getVersionInfo()
                .compose(RxUtils.<UpdateBean>ioToMain())
                .subscribe(new ApiSubscriber<UpdateBean>() {
                    @Override
                    public void onSuccess(UpdateBean updateBean) {
                        // The top activity is read when the reply comes, not when the check
                        // starts, so the dialog lands on the screen showing at that moment. With
                        // no activity or no UpdateBean, nothing is shown.
                        Activity top = ActivityStack.getInstance().getTopActivity();
                        if (updateBean != null && top != null) {
                            new AppDialogs().showUpdateDialog(top, updateBean, null);
                        }
                    }
                });
    }
}
