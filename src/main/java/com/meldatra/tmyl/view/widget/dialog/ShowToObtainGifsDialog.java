/*
 * Gifts-won dialog that shows how many prizes the list from setData holds, with a close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.LuckyDrawGiftVO;

import java.util.List;

/**
 * Gifts won.
 */
public class ShowToObtainGifsDialog extends BodyDialogFragment {

    private List<LuckyDrawGiftVO> list;

    public void setData(List<LuckyDrawGiftVO> list) {
        this.list = list;
    }

    @Override
    protected void bind(DialogBody b) {
        // The body is the list size as text: a list of 3 shows 3, and a null list gives null text.
        b.title(R.string.dialog_show_to_obtain_gifs).text(list == null ? null : String.valueOf(list.size()));
        b.confirm(R.string.dialog_btn_close, null);
    }
}
