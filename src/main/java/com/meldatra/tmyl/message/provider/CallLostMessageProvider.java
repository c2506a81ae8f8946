package com.meldatra.tmyl.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import com.meldatra.tmyl.message.content.CallLostMessage;

public class CallLostMessageProvider extends SummaryProvider<CallLostMessage> {

    public CallLostMessageProvider() {
        // Empty label, unused because the summary is overridden.
        super(CallLostMessage.class, "");
    }

    @Override
    public Spannable getSummarySpannable(Context context, CallLostMessage content) {
        // Only type 1 is voice. Any other value, including 0 from a missing key, shows as video.
        return new SpannableString(content.getType() == 1 ? "[未接语音通话]" : "[未接视频通话]");
    }
}
