// Stand-in for the QQ SDK (com.tencent.tauth): no registry serves it; only what the app calls.
package com.tencent.tauth;

/**
 * Answer of a QQ SDK call: onComplete gets a JSONObject, onError a UiError, onCancel nothing.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
