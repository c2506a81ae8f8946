/*
 * An empty class with no fields, no methods and only the default constructor.
 */
package com.meldatra.tmyl.bean.request;

public class GetBindInfoRequest {
}
