/*
 * Three withdrawal states, each fixed to a label string and a #RRGGBB color. getDesc and getColor
 * return these, e.g. SUCCESS gives "#2EB872".
 */
package com.meldatra.tmyl.bean.emums;

public enum WithdrawStateOld {
    APPLYING("审核中", "#FF9800"), SUCCESS("提现成功", "#2EB872"), FAILURE("提现失败", "#FC3F58");

    private final String desc;
    private final String color;

    WithdrawStateOld(String desc, String color) {
        this.desc = desc;
        this.color = color;
    }

    public String getDesc() {
        return desc;
    }

    public String getColor() {
        return color;
    }
}
