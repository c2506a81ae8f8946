// Stands in for the app-modified IMKit's ChatSource: where a conversation screen was opened from.
package io.rong.imkit.model;

public enum ChatSource {
    ROOM, SESSION_LIST, OTHER
}
