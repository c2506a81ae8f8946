// Stands in for RongCloud IMKit's message template (provider): how the conversation screen shows one message type.
package io.rong.imkit.provider;

import android.content.Context;
import android.text.Spannable;

import io.rong.imlib.model.MessageContent;

public interface IMessageProvider<T extends MessageContent> {

    /** Whether this template shows the given content. */
    boolean isSummaryType(MessageContent content);

    /** The one-line text the conversation screen shows for the content. */
    Spannable getSummarySpannable(Context context, T content);
}
