/*
 * Concrete BaseResult with Double as its type argument, usable as Network's tClass.
 */
package com.jalnonix.tong.net;

public class DoubleResult extends BaseResult<Double> {
}
