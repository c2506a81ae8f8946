package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.hybrid.HybridHelper;

/**
 * A picture placeholder for the url and "open", which opens the jump url in the web page.
 */
public class CommWebDialog extends BodyDialogFragment {

    private String url;
    private String link;
    private String jumpUrl;

    public void setData(String url, String link, String jumpUrl) {
        this.url = url;
        this.link = link;
        this.jumpUrl = jumpUrl;
    }

    @Override
    protected void bind(DialogBody b) {
        // picture(0) makes the picture view visible but sets no image.
        b.picture(0).title(R.string.dialog_comm_web).text(link);
        b.cancel(R.string.dialog_btn_close, null);
        // Opens jumpUrl, not link, after the dialog has closed.
        b.confirm(R.string.dialog_btn_open, v -> HybridHelper.openPage(v.getContext(), null, jumpUrl, true));
    }
}
