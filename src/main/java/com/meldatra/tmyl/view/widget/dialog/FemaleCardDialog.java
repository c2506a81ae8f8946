/*
 * Card dialog for a user in a room. setData stores the user, room, popup config and a callback.
 * bind shows the user id under the title and sends a confirm click to the callback.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.GoodImpressionPopConfig;

/**
 * Her card.
 */
public class FemaleCardDialog extends BodyDialogFragment {

    public interface Listener {
        void onConfirm();
    }

    private String userId;
    private String roomId;
    private GoodImpressionPopConfig popConfig;
    private Listener listener;

    /**
     * Only stores the values. They must be set before bind runs for the user id to appear.
     */
    public void setData(String userId, String roomId, GoodImpressionPopConfig popConfig, Listener listener) {
        this.userId = userId;
        this.roomId = roomId;
        this.popConfig = popConfig;
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        // The raw userId string is shown as the body text; a null id passes through as null.
        b.title(R.string.dialog_female_card).text(userId);
        b.cancel((CharSequence) null, null);
        // A missing listener makes the confirm click do nothing here.
        b.confirm((CharSequence) null, v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
