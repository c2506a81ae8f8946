/*
 * Two constants that choose between DEFAULT and WEB_VIEW browser handling.
 */
package com.meldatra.tmyl.bean.emums;

public enum BrowserType {
    DEFAULT, WEB_VIEW;
}
