/*
 * Fragment dialog whose body is only the recommend-family title and a close button; the response
 * from setData is held on the fragment.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.ToFamilyResponse;

/**
 * Recommended family.
 */
public class RecommendFamilyDialog extends BodyDialogFragment {

    private ToFamilyResponse response;

    public void setData(ToFamilyResponse response) {
        this.response = response;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_recommend_family);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
