package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.AddEntry;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.vo.GiftVO;

import java.util.List;

/**
 * Gift sending. No gift list is given to it, so nothing is sent and the listener is not called yet.
 */
public class SendGiftDialog extends BodyDialogFragment {

    public interface Listener {
        void onSent(String userId, GiftVO gift);
    }

    private String sourceUserId;
    private String roomId;
    private List<MicVO> micList;
    private AddEntry entry;
    private Listener listener;

    public void setData(String sourceUserId, String roomId, List<MicVO> micList, AddEntry entry, Listener listener) {
        this.sourceUserId = sourceUserId;
        this.roomId = roomId;
        this.micList = micList;
        this.entry = entry;
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_send_gift);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
