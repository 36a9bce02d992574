package com.jalnonix.tong.net;

/**
 * Envelope whose payload is one page of a list.
 */
public class BaseListResult<T> extends BaseResult<BaseList<T>> {
}
