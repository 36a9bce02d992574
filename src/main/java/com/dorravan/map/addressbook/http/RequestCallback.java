/*
 * Callback contract with separate paths for success, a thrown failure, and a response that arrived
 * but reports failure.
 */
package com.dorravan.map.addressbook.http;

public interface RequestCallback {
	public void onSuccess(String response);
	public void onFailure(Throwable e);

	void onSuccessFalse(String response);
}
