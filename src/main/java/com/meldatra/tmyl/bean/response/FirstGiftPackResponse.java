/*
 * Implements Serializable with no fields, so it can sit inside the Serializable ListCoinsResponse.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class FirstGiftPackResponse implements Serializable {
}
