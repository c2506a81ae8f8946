/*
 * Three withdrawal targets, ALI_PAY, BANK and GH, with ordinals 0 to 2.
 */
package com.meldatra.tmyl.bean.emums;

public enum WithdrawWay {
    ALI_PAY, BANK, GH;
}
