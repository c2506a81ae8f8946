/*
 * Enum type that declares no constants of its own.
 */
package com.meldatra.tmyl.bean.emums;

public enum RedEnvelopeType {
}
