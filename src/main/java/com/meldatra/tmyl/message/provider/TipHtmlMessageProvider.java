package com.meldatra.tmyl.message.provider;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;

import com.meldatra.tmyl.message.content.TipHtmlMessage;

public class TipHtmlMessageProvider extends SummaryProvider<TipHtmlMessage> {

    public TipHtmlMessageProvider() {
        // Empty label, unused because the summary is overridden.
        super(TipHtmlMessage.class, "");
    }

    @Override
    public Spannable getSummarySpannable(Context context, TipHtmlMessage content) {
        // Markup becomes spans. Missing content gives empty text rather than passing null to
        // fromHtml.
        return new SpannableString(Html.fromHtml(content.getContent() == null ? "" : content.getContent()));
    }
}
