/*
 * Grade dialog. setData stores a show type, a star count string, an index and two room ids. bind
 * shows the star count under the title, with a close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MyGradesShowType;

/**
 * My grade.
 */
public class MyGradesDialog extends BodyDialogFragment {

    private MyGradesShowType viewType;
    private String starNum;
    private int currentIndex;
    private String roomId;
    private String roomUid;

    /**
     * Stores all five values. Only starNum is read by bind, and it must be set before bind runs.
     */
    public void setData(MyGradesShowType viewType, String starNum, int currentIndex, String roomId, String roomUid) {
        this.viewType = viewType;
        this.starNum = starNum;
        this.currentIndex = currentIndex;
        this.roomId = roomId;
        this.roomUid = roomUid;
    }

    @Override
    protected void bind(DialogBody b) {
        // starNum is shown as a raw string; null stays null.
        b.title(R.string.dialog_my_grades).text(starNum);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
