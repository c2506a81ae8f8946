package com.meldatra.tmyl.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import com.meldatra.tmyl.message.content.TipMessage;

public class TipMessageProvider extends SummaryProvider<TipMessage> {

    public TipMessageProvider() {
        // Empty label, unused because the summary is overridden.
        super(TipMessage.class, "");
    }

    @Override
    public Spannable getSummarySpannable(Context context, TipMessage content) {
        // SpannableString takes no null, so missing content shows as empty text.
        return new SpannableString(content.getContent() == null ? "" : content.getContent());
    }
}
