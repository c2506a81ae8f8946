package com.meldatra.tmyl.bean.request;

/**
 * The binding request as the bind screen names it.
 */
public class BindWithdrawWayRequest extends BindWithdrawInfoRequest {
}
