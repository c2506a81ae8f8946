/*
 * Collects the fields of a payment request through one setter per field. It has no getters, so
 * code here only writes to it and never reads it back.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.PayEntry;

public class PayRequest {
    private String pid;
    private String uid;
    private PayEntry payEntry;
    /**
     * An int with no range check; it stays zero until setChargeVersion runs.
     */
    private int chargeVersion;
    private String targetTel;
    /**
     * Three independent flags, all false unless set; nothing here ties them to each other or to
     * the other fields.
     */
    private boolean plugin;
    private boolean plugin2;
    private boolean bak;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPayEntry(PayEntry payEntry) {
        this.payEntry = payEntry;
    }

    public void setChargeVersion(int chargeVersion) {
        this.chargeVersion = chargeVersion;
    }

    public void setTargetTel(String targetTel) {
        this.targetTel = targetTel;
    }

    public void setPlugin(boolean plugin) {
        this.plugin = plugin;
    }

    public void setPlugin2(boolean plugin2) {
        this.plugin2 = plugin2;
    }

    public void setBak(boolean bak) {
        this.bak = bak;
    }
}
