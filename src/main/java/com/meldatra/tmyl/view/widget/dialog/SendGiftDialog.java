/*
 * Builds a gift picker inside a fragment dialog: bind sets the title and close button, then
 * requests the gift groups and appends a tappable row for each gift when they arrive. A tap posts
 * that gift through send, and only a successful reply dismisses the dialog and notifies the
 * listener. One SAPI proxy, made when the instance is created, serves both requests.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.AddEntry;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.request.V2SendGiftRequest;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.bean.vo.GiftVO;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.network.ApiClient;

import java.util.List;

/**
 * Gift sending: lists the gifts of gift/v1/giftList; a tapped gift is sent to sourceUserId and, once
 * the server takes it, the dialog closes and the listener gets the receiver and the gift. A refusal
 * (such as not enough coins) is shown and the dialog stays open.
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
    private final SAPI api = ApiClient.getInstance().create(SAPI.class);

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
        // The context comes from the body root so rows can be inflated and toasts shown inside the
        // network callbacks.
        Context context = b.root.getContext();
        // The list arrives asynchronously, so its rows are appended after the title and close
        // button are already in place.
        api.giftList().compose(RxUtils.ioToMain()).subscribe(new ApiSubscriber<List<GiftListResponse>>() {
            @Override
            public void onSuccess(List<GiftListResponse> groups) {
                // Groups are flattened in order: groups of 2 and 3 gifts give 5 rows, starting
                // with the first group's first gift.
                for (GiftListResponse group : groups) {
                    for (GiftVO gift : group.getList()) {
                        // Inflating with the root as parent but attachToRoot false gives the row
                        // the root's layout params, while b.view does the adding.
                        TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.dialog_body_choice, (ViewGroup) b.root, false);
                        item.setText(context.getString(R.string.gift_item, gift.getName(), gift.getPrice()));
                        // Each lambda captures its own loop gift, so a tap sends the gift its row
                        // shows.
                        item.setOnClickListener(v -> send(context, gift));
                        b.view(item);
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {
                // If the list fails to load, the error is shown and the body keeps only the title
                // and close button.
                ToastHelper.getInstance().showToast(context, e.getErrorMessage());
            }
        });
    }

    private void send(Context context, GiftVO gift) {
        // The request names the receiver, sourceUserId, and the gift's id.
        api.presentGiftV2(new V2SendGiftRequest(sourceUserId, gift.getId())).compose(RxUtils.ioToMain())
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean sent) {
                        // Dismissal comes before the callback, and the state-loss variant lets it
                        // run even after the host has saved its state.
                        dismissAllowingStateLoss();
                        // The listener is called without a null check, so setData must supply one
                        // before any gift is sent.
                        listener.onSent(sourceUserId, gift);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // The toast uses the captured context, since the dialog stays on screen
                        // for another choice.
                        ToastHelper.getInstance().showToast(context, e.getErrorMessage());
                    }
                });
    }
}
