package com.jalnonix.tong.net.response;

import org.json.JSONObject;

/**
 * Callback of a request whose answer is a JSON object; called on the main thread.
 */
public abstract class JsonResponseHandler {
    /**
     * The status code is passed along with the parsed JSON object.
     */
    public abstract void onSuccess(int statusCode, JSONObject response);

    public abstract void onFailure(int statusCode, String error);
}
