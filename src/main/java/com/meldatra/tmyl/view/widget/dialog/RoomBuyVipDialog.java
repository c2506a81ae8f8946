/*
 * Two-button prompt: either button closes it, and only confirm then opens the pay dialog for the
 * SEND_MSG entry, passing null as the second argument.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.hybrid.HybridHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class RoomBuyVipDialog extends Dialog {

    @BindView(R.id.dialog_roombuyvip_head)
    CircleImageView dialogRoombuyvipHead;
    @BindView(R.id.dialog_roombuyvip_cancel)
    TextView dialogRoombuyvipCancel;
    @BindView(R.id.dialog_roombuyvip_confirm)
    TextView dialogRoombuyvipConfirm;

    @OnClick({R.id.dialog_roombuyvip_cancel, R.id.dialog_roombuyvip_confirm})
    public void onViewClicked(View view) {
        // Dismissing before the switch means the prompt is already gone when the pay dialog opens,
        // and leaves cancel with nothing more to do.
        dismiss();
        switch (view.getId()) {
            case R.id.dialog_roombuyvip_cancel:
                break;
            case R.id.dialog_roombuyvip_confirm:
                HybridHelper.showPayDialog(PayEntry.SEND_MSG, null);
                break;
        }
    }

    protected RoomBuyVipDialog() {
        super(null);
    }
}
