/*
 * Six constants, ordinals 0 (WX_PAY) through 5 (UNION_PAY), naming payment options.
 */
package com.meldatra.tmyl.bean.emums;

public enum PayEnums {
    WX_PAY, WX_PLUGIN_PAY, WX_PLUGIN_PAY2, ALI_PAY, ALI_PAY_BAK, UNION_PAY;
}
