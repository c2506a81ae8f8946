package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;

/**
 * Hundred responses.
 */
public class ResonateWithManyDialog extends BodyDialog {

    private HundredResponseVO responseVO;

    public ResonateWithManyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setData(HundredResponseVO responseVO) {
        this.responseVO = responseVO;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_resonate_with_many).text(responseVO != null && responseVO.isEnableHundredResponse() ? "ON" : "OFF");
        b.confirm(R.string.dialog_btn_close, null);
    }
}
