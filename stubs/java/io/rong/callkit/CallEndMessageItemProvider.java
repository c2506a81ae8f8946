// Stands in for RongCloud CallKit's template of the call summary message in a conversation.
package io.rong.callkit;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.calllib.RongCallCommon;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.provider.IMessageProvider;
import io.rong.imlib.model.MessageContent;

public class CallEndMessageItemProvider implements IMessageProvider<CallSTerminateMessage> {

    @Override
    public boolean isSummaryType(MessageContent content) {
        return content instanceof CallSTerminateMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, CallSTerminateMessage content) {
        String kind = content.getMediaType() == RongCallCommon.CallMediaType.VIDEO ? "[视频通话]" : "[语音通话]";
        return new SpannableString(content.getExtra() == null ? kind : kind + " " + content.getExtra());
    }
}
