package com.jalnonix.tong.net;

/**
 * Response envelope: status (positive is success), msg, and the payload in result.
 */
public class BaseResult<T> {
    private int status;
    private String msg;
    /**
     * Gson fills it from the "result" key; getData returns it.
     */
    private T result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return result;
    }
}
