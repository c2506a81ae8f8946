/*
 * Class with no fields or methods, so instances carry no data.
 */
package com.meldatra.tmyl.bean.other;

public class WishInfo {
}
