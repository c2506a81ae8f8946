package com.meldatra.tmyl.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import com.meldatra.tmyl.message.content.ClickableMsg;

public class ClickableMessageProvider extends SummaryProvider<ClickableMsg> {

    public ClickableMessageProvider() {
        // Empty label, unused because the summary is overridden.
        super(ClickableMsg.class, "");
    }

    @Override
    public Spannable getSummarySpannable(Context context, ClickableMsg content) {
        // SpannableString takes no null, so missing content shows as empty text.
        return new SpannableString(content.getContent() == null ? "" : content.getContent());
    }
}
