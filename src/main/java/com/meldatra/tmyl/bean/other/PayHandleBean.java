/*
 * Serializable class with no fields, so its instances hold no state.
 */
package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

public class PayHandleBean implements Serializable {
}
