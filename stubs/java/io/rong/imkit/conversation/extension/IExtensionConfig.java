// Stands in for RongCloud IMKit's extension-panel configuration type; the stand-in's input bar has a fixed set of buttons.
package io.rong.imkit.conversation.extension;

public interface IExtensionConfig {
}
