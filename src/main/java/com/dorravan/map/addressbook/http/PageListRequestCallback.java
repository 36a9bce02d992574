/*
 * Callback for postPageListRequest: the raw body string on success, or the Throwable on failure.
 */
package com.dorravan.map.addressbook.http;

public interface PageListRequestCallback {
    void onSuccess(String result);

    void onFailure(Throwable t);
}
