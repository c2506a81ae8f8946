package com.meldatra.tmyl.message.provider;

import io.rong.imkit.conversation.extension.IExtensionConfig;

/**
 * The conversation input bar's extension panel: the IM kit's default buttons.
 */
public class ChatExtensionConfig implements IExtensionConfig {
}
