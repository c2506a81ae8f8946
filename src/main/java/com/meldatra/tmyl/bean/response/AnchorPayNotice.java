/*
 * Has no members of its own, so every instance holds no state.
 */
package com.meldatra.tmyl.bean.response;

public class AnchorPayNotice {
}
