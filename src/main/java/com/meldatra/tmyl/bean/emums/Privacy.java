/*
 * Two constants, Privacy and Register; the first shares the enum's own name.
 */
package com.meldatra.tmyl.bean.emums;

public enum Privacy {
    Privacy, Register;
}
