/*
 * Fixes BaseResult's type parameter to String, for use as a request result class.
 */
package com.jalnonix.tong.net;

public class StringResult extends BaseResult<String> {
}
