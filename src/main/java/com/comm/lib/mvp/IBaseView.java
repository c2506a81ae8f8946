/*
 * Empty marker interface with no members, for the view side.
 */
package com.comm.lib.mvp;

public interface IBaseView {
}
