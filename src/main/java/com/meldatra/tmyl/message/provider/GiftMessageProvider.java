package com.meldatra.tmyl.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import com.meldatra.tmyl.message.content.GiftMessage;

public class GiftMessageProvider extends SummaryProvider<GiftMessage> {

    public GiftMessageProvider() {
        // This label is unused, because the summary below is overridden.
        super(GiftMessage.class, "[礼物]");
    }

    @Override
    public Spannable getSummarySpannable(Context context, GiftMessage content) {
        // A gift named "Rose" gives "[礼物] Rose". A missing name leaves "[礼物] ".
        return new SpannableString("[礼物] " + (content.getGiftName() == null ? "" : content.getGiftName()));
    }
}
