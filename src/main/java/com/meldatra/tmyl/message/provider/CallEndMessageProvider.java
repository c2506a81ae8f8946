package com.meldatra.tmyl.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.calllib.RongCallCommon;
import io.rong.calllib.message.CallSTerminateMessage;

/**
 * The app's template of the call summary message, in place of CallKit's.
 */
public class CallEndMessageProvider extends SummaryProvider<CallSTerminateMessage> {

    public CallEndMessageProvider() {
        // The label is unused, since the summary is built below.
        super(CallSTerminateMessage.class, "");
    }

    @Override
    public Spannable getSummarySpannable(Context context, CallSTerminateMessage content) {
        // Every media type other than VIDEO is labeled a voice call.
        String kind = content.getMediaType() == RongCallCommon.CallMediaType.VIDEO ? "[视频通话]" : "[语音通话]";
        // The extra carries the duration text. Without it, only the kind shows.
        return new SpannableString(content.getExtra() == null ? kind : kind + " 通话时长 " + content.getExtra());
    }
}
