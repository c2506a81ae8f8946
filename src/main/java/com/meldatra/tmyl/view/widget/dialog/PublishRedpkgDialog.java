/*
 * Fragment dialog with the publish-red-packet title, the envelope type as body text, and a close
 * button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RedEnvelopeType;

/**
 * Send a red packet.
 */
public class PublishRedpkgDialog extends BodyDialogFragment {

    private String familyId;
    private RedEnvelopeType envelopeType;

    public void setData(String familyId, RedEnvelopeType envelopeType) {
        this.familyId = familyId;
        this.envelopeType = envelopeType;
    }

    @Override
    protected void bind(DialogBody b) {
        // The body text is the enum constant's name, and a null envelope type, as when setData was
        // never called, gives null text instead of throwing.
        b.title(R.string.dialog_publish_redpkg).text(envelopeType == null ? null : envelopeType.name());
        b.confirm(R.string.dialog_btn_close, null);
    }
}
