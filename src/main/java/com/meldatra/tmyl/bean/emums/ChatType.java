/*
 * Two constants, PRIVATE and GROUP, that separate one-to-one chats from group chats.
 */
package com.meldatra.tmyl.bean.emums;

public enum ChatType {
    PRIVATE, GROUP
}
