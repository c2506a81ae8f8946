/*
 * Declares an empty model type that adds nothing to BaseModel.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

public interface PlaceholderContract {
    interface Model extends BaseModel {
    }
}
