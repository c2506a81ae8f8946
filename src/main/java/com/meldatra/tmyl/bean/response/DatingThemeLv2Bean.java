/*
 * Defines no fields, getters or other methods, so instances hold no state.
 */
package com.meldatra.tmyl.bean.response;

public class DatingThemeLv2Bean {
}
