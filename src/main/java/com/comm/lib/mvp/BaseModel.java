package com.comm.lib.mvp;

/** Marker of a presenter's data source. */
public interface BaseModel {
}
