/*
 * Adds no calls to BaseModel; it only names a model type.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

public interface ApiHolderContract extends BaseModel {
}
