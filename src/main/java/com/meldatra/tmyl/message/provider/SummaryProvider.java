package com.meldatra.tmyl.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.provider.IMessageProvider;
import io.rong.imlib.model.MessageContent;

/**
 * Template of one of the app's message types in the conversation screens: the type's label as its
 * one-line summary, unless the type shows its own text.
 */
public class SummaryProvider<T extends MessageContent> implements IMessageProvider<T> {
    private final Class<T> type;
    private final String label;

    /**
     * Protected, so each message type needs its own subclass.
     */
    protected SummaryProvider(Class<T> type, String label) {
        this.type = type;
        this.label = label;
    }

    @Override
    public boolean isSummaryType(MessageContent content) {
        // isInstance matches subclasses of type too, and gives false for null.
        return type.isInstance(content);
    }

    @Override
    public Spannable getSummarySpannable(Context context, T content) {
        // The same label for every message of the type, whatever its content.
        return new SpannableString(label);
    }
}
