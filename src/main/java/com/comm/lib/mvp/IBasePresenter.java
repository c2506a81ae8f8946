/*
 * Empty marker interface for presenters; BasePresenter implements it.
 */
package com.comm.lib.mvp;

public interface IBasePresenter {
}
