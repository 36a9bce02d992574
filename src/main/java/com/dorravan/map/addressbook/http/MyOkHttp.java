package com.dorravan.map.addressbook.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalnonix.tong.net.Network;
import com.jalnonix.tong.net.response.JsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET requests whose answer is a JSON object, delivered on the main thread.
 */
public class MyOkHttp {
    private static final MyOkHttp instance = new MyOkHttp();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static MyOkHttp get() {
        return instance;
    }

    public void get(Context context, String url, Map<String, ?> params, final JsonResponseHandler handler) {
        // HttpUrl.get throws IllegalArgumentException for a url it cannot parse.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // A null value is sent empty: {"page": null} gives "?page=". addQueryParameter
                // does the encoding.
                builder.addQueryParameter(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
        }
        Request request = new Request.Builder().url(builder.build()).build();
        // OkHttp runs the call on its own threads. Each outcome is posted to the main looper so
        // handlers can touch views.
        Network.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // When no answer arrives at all, the code is -1.
                mainHandler.post(() -> handler.onFailure(-1, e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // Read here on the network thread. string() consumes the body and can be read only
                // once.
                String body = response.body() == null ? "" : response.body().string();
                mainHandler.post(() -> {
                    try {
                        // Any status, 4xx and 5xx included, goes to onSuccess when the body is a
                        // JSON object. Anything else, such as an array or HTML, goes to onFailure
                        // with the raw text.
                        handler.onSuccess(code, new JSONObject(body));
                    } catch (JSONException e) {
                        handler.onFailure(code, body);
                    }
                });
            }
        });
    }
}
