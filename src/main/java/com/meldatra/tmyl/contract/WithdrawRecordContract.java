/*
 * Declares the withdraw record view: loading, an error, or a page of records with a refresh flag.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.response.WithdrawRecordResponse;

public interface WithdrawRecordContract {
    interface View extends IBaseView {
        void showLoading();

        void showError(String msg);

        void showRecords(WithdrawRecordResponse response, boolean refresh);
    }
}
