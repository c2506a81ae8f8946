/*
 * Event with no fields; only its type carries meaning.
 */
package com.meldatra.tmyl.bean.rxbus;

public class V2RegisterOneKeyBinPhoneEvent {
}
