/*
 * Sends GET, POST, multipart upload and file download calls asynchronously through one lazily
 * built OkHttp client and Retrofit instance, held in a single static holder, and hands the
 * outcomes to ResultHandler or ResultDownloadHandler callbacks. setBaseUrl must be called before
 * the first request, because getRetrofit refuses to build without it and the built Retrofit keeps
 * that base URL for good. setToken can be called at any time, since the interceptor reads the
 * static token on every request. Each request method checks connectivity first, enqueues the call,
 * parses the JSON body with Gson into the caller's result class and reports failures through the
 * handler. Downloads stream the body to a file on a separate thread, reporting progress and
 * honouring a cancel flag.
 */
package com.jalnonix.tong.net;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalnonix.tong.R;
import com.jalnonix.tong.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkTianqi {
/**
 * Read only when the Retrofit is first built; changing it afterwards has no effect on the cached
 * instance.
 */
private static String baseUrl;
/**
 * Read by the interceptor on every request, so a new token applies to later calls without
 * rebuilding the client.
 */
private static String token;
/**
 * Eagerly created holder for the cached client and Retrofit; the constructor is private, so this
 * is the only instance.
 */
private static NetworkTianqi instance = new NetworkTianqi();
private OkHttpClient client;
private Retrofit retrofit;

public static void setBaseUrl(String baseUrl) {
    NetworkTianqi.baseUrl = baseUrl;
}

public static void setToken(String token) {
    NetworkTianqi.token = token;
}

private NetworkTianqi() {
}

/**
 * Returns the cached client, building it on the first call; getRetrofit reuses this same client.
 */
public static OkHttpClient getClient() {
    if (instance.client != null) {
        return instance.client;
    }

    instance.client = new OkHttpClient
            .Builder()
            .connectTimeout(40, TimeUnit.SECONDS)//设置连接超时时间
            .writeTimeout(40, TimeUnit.SECONDS)//设置写的超时时间
            .readTimeout(50, TimeUnit.SECONDS)//设置读取超时时间
            .addInterceptor(chain -> {
                // Copies the outgoing request so a header can be added; when the token is null or
                // empty the request goes out without it.
                Request.Builder builder = chain.request().newBuilder();

                if (!TextUtils.isEmpty(token)) {
                    builder.addHeader("token", token);
                }

                return chain.proceed(builder.build());
            })//添加token header
            .build();

    return instance.client;
}


/**
 * Returns the cached Retrofit, or builds one from baseUrl, the shared client and a Gson converter.
 * An empty or null baseUrl throws before anything is cached, so a later call made after setBaseUrl
 * can still succeed.
 */
public static Retrofit getRetrofit() throws IllegalAccessException {
    if (instance.retrofit != null) {
        return instance.retrofit;
    }

    if (TextUtils.isEmpty(baseUrl)) {
        throw new IllegalAccessException("baseUrl 不能为null");
    }

    OkHttpClient client = NetworkTianqi.getClient();

    Retrofit.Builder builder = new Retrofit.Builder();
    instance.retrofit = builder.baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(getGson()))
            .build();

    return instance.retrofit;
}

/**
 * If getRetrofit throws (baseUrl never set), the caller gets an IllegalStateException with its
 * message rather than a NullPointerException.
 */
private static BaseRequest baseRequest() {
    Retrofit retrofit = null;
    try {
        retrofit = NetworkTianqi.getRetrofit();
    } catch (IllegalAccessException e) {
        throw new IllegalStateException(e.getMessage(), e);
    }
    // Creates a new BaseRequest proxy on every call, while the Retrofit behind it is shared.
    return retrofit.create(BaseRequest.class);
}

//Get 请求
public static <T extends BaseResult> Call<ResponseBody> sendGetRequest(final String url, Map<String, String> params, final Class<T> clazz, final ResultHandler<T> handler) {
    // When offline the handler gets the not-connected message and the caller gets null instead of
    // a Call, so callers must null-check before cancelling.
    if (handler.isNetDisconnected()) {
        handler.onFailure(R.string.tips_network_not_connected);
        return null;
    }

    // A null params map becomes an empty one, so neither the request nor the log line below sees
    // null.
    if (params == null) {
        params = new HashMap<>();
    }

    Call<ResponseBody> call = baseRequest().sendGetRequest(url, params);
    final Map<String, String>  finalMap = params;
    call.enqueue(new Callback<ResponseBody>() {
        @Override
        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
            // Runs before every outcome of a received response, including a server error or a
            // parse failure, but not on a transport failure, which goes straight to onFailure
            // below.
            handler.onBeforeResult();
            try {
                ResponseBody body = response.body();
                // Retrofit gives a null body for non-2xx responses, and that case is reported as a
                // server error instead of being parsed.
                if (body == null || TextUtils.isEmpty(body.toString())){
                    handler.onServerError();
                    return;
                }

                // string() consumes the body, so it is read once and that same text is both logged
                // and parsed.
                String strJson = body.string();
                Log.e("strUrl", String.format("url:%s params:%s data:%s", url, finalMap.toString(), strJson));
                // Malformed JSON throws here and is reported through onFailure(Throwable) by the
                // catch below; so is any exception thrown inside handler.onResult.
                T result = getGson().fromJson(strJson, clazz);

                handler.onResult(result);
            } catch (Exception e) {
                e.printStackTrace();
                handler.onFailure(e);
            }
        }

        @Override
        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable throwable) {
            // Transport errors such as timeouts or refused connections end up here, and the
            // handler turns them into user messages.
            handler.onFailure(throwable);
        }
    });

    return call;
}

//Post 请求
public static <T extends BaseResult> Call<ResponseBody> sendPostRequest(final String url, Map<String, String> params, final Class<T> clazz, final ResultHandler<T> handler) {
    if (handler.isNetDisconnected()) {
        handler.onFailure(R.string.tips_network_not_connected);
        return null;
    }

    if (params == null) {
        params = new HashMap<>();
    }

    // Follows the same flow as sendGetRequest, except that the parameters go to
    // BaseRequest.sendPostRequest and the log goes through LogUtils.
    Call<ResponseBody> call = baseRequest().sendPostRequest(url, params);
    final Map<String, String>  finalMap = params;
    call.enqueue(new Callback<ResponseBody>() {
        @Override
        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
            handler.onBeforeResult();

            ResponseBody body = response.body();
            if (body == null || TextUtils.isEmpty(body.toString())){
                handler.onServerError();
                return;
            }

            try {
                String strJson = body.string();
                LogUtils.e("strUrl", String.format("url:%s params:%s data:%s", url, finalMap.toString(), strJson));
                T result = getGson().fromJson(strJson, clazz);

                handler.onResult(result);
            } catch (Exception e) {
                e.printStackTrace();
                handler.onFailure(e);
            }
        }

        @Override
        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable throwable) {
            handler.onFailure(throwable);
        }
    });

    return call;
}


/**
 * Overload without extra form fields; the full overload replaces the null map with an empty one.
 */
public static <T extends BaseResult> Call<ResponseBody> uploadRequest(String url, List<String> params, List<File> files, Class<T> clazz, ResultHandler<T> handler) {
    return uploadRequest(url, null, params, files, clazz, handler);
}

public static <T extends BaseResult> Call<ResponseBody> uploadRequest(String url, Map<String, String> map, List<String> params, List<File> files, Class<T> clazz, ResultHandler<T> handler) {
    if (handler.isNetDisconnected()) {
        handler.onFailure(R.string.tips_network_not_connected);
        return null;
    }

    // 为每个文件构建表单part
    final List<MultipartBody.Part> partList = new ArrayList<>();
    // Files and names are paired by index: files.get(i) is sent under the form field
    // params.get(i), so params needs at least as many entries as files. Every file is tagged
    // image/png whatever its actual type.
    for (int i = 0; i < files.size(); i++) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), files.get(i));
        partList.add(MultipartBody.Part.createFormData(params.get(i), files.get(i).getName(), requestBody));
    }

    if (map == null) {
        map = new HashMap<>();
    }

    // Upload responses are handled exactly as in the GET and POST paths.
    Call<ResponseBody> call = baseRequest().uploadRequest(url, map, partList);

    final Map<String, String>  finalMap = map;
    call.enqueue(new Callback<ResponseBody>() {
        @Override
        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
            handler.onBeforeResult();
            try {
                ResponseBody body = response.body();
                if (body == null || TextUtils.isEmpty(body.toString())){
                    handler.onServerError();
                    return;
                }

                String strJson = body.string();
                LogUtils.e("strUrl", String.format("url:%s params:%s data:%s", url, finalMap, strJson));
                T result = getGson().fromJson(strJson, clazz);

                handler.onResult(result);
            } catch (Exception e) {
                e.printStackTrace();
                handler.onFailure(e);
            }
        }

        @Override
        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable throwable) {
            handler.onFailure(throwable);
        }
    });

    return call;
}

public static Call<ResponseBody> downloadRequest(String url, final String fileName, final ResultDownloadHandler handler) {
    if (handler.isNetDisconnected()) {
        handler.onFailure(R.string.tips_network_not_connected);
        return null;
    }

    // Fetches url with no parameters. A non-2xx response or a transport error reports failure
    // without opening the target file.
    Call<ResponseBody> call = baseRequest().downloadRequest(url);

    call.enqueue(new Callback<ResponseBody>() {
        @Override
        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
            if (response.isSuccessful()) {
                // A false return means an exception happened while writing; a user cancel still
                // returns true. onResponse runs on the main thread, so the body is read and
                // written on a thread of its own, which also delivers the handler's callbacks.
                new Thread(() -> {
                    if (!writeResponseBodyToDisk(response.body(), fileName, handler)) {
                        handler.onFailure(R.string.tips_download_failed);
                    }
                }).start();
            } else {
                handler.onFailure(R.string.tips_download_failed);
            }
        }

        @Override
        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable throwable) {
            handler.onFailure(throwable);
        }
    });

    return call;
}


/**
 * 文件下载
 *
 * @param url    path
 * @param params 参数
 * @return Call<ResponseBody>
 */
public static Call<ResponseBody> download(String url, Map<String, String> params, final String fileName, final ResultDownloadHandler handler) {
    if (handler.isNetDisconnected()) {
        handler.onFailure(R.string.tips_network_not_connected);
        return null;
    }

    // Works like downloadRequest except that the query parameters are passed to
    // BaseRequest.download; the response handling below is identical.
    Call<ResponseBody> call = baseRequest().download(url, params);

    call.enqueue(new Callback<ResponseBody>() {
        @Override
        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
            if (response.isSuccessful()) {
                new Thread(() -> {
                    if (!writeResponseBodyToDisk(response.body(), fileName, handler)) {
                        handler.onFailure(R.string.tips_download_failed);
                    }
                }).start();
            } else {
                handler.onFailure(R.string.tips_download_failed);
            }
        }

        @Override
        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable throwable) {
            handler.onFailure(throwable);
        }
    });

    return call;
}


/**
 * Streams body into the file at path in 4 KB chunks, checking the cancel flag before each read and
 * calling onProgress after each write. Returns true at end of stream or on cancel, and false on
 * any exception. Closes whichever streams were opened.
 */
private static boolean writeResponseBodyToDisk(ResponseBody body, String path, ResultDownloadHandler handler) {
    File file = new File(path);

    InputStream inputStream = null;
    OutputStream outputStream = null;

    try {
        byte[] fileReader = new byte[4096];

        long fileSize = body.contentLength();
        long fileSizeDownloaded = 0;

        inputStream = body.byteStream();
        outputStream = new FileOutputStream(file);

        BigDecimal bd = new BigDecimal(1024);

        // Dividing by 1024 keeps scale 0 with half-up rounding, so 1536 bytes gives 2.
        int totalKb = new BigDecimal(fileSize).divide(bd, BigDecimal.ROUND_HALF_UP).setScale(0).intValue();//获取到文件的大小

        while (true) {
            // Checked before every read, so a cancel takes effect within one chunk; the loop then
            // falls through to the flush and cancel handling below.
            if (handler.isCancelUpdate()) {//检查下载任务是否被用户取消
                break;
            }

            int read = inputStream.read(fileReader);

            if (read == -1) {
                // onFinish fires here, inside the loop, before the stream is flushed and closed.
                handler.onFinish();
                break;
            }

            outputStream.write(fileReader, 0, read);

            fileSizeDownloaded += read;

            // If contentLength is 0 or -1 (unknown), progress is reported as 0.
            float progress = fileSize > 0 ? (float) (fileSizeDownloaded * 100.0 / fileSize) : 0;

            int downloadedKb = new BigDecimal(fileSizeDownloaded).divide(bd, BigDecimal.ROUND_HALF_UP).setScale(0).intValue();

            // With a contentLength of 10000, after the first 4096-byte chunk the progress is
            // 40.96, truncated to 40, and downloadedKb is 4096/1024 = 4.
            handler.onProgress((int) progress, downloadedKb);
        }

        outputStream.flush();

        // The flag is read again here, so a cancel that arrives after the last read still calls
        // onCancel and deletes the file, even though onFinish has already run.
        if (handler.isCancelUpdate()) { //用户取消下载
            handler.onCancel();
            file.delete();
        }

        return true;
    } catch (Exception e) {
        // Any exception, including one thrown by a handler callback, makes the method return false
        // after the finally block, and the caller turns that into tips_download_failed.
        e.printStackTrace();
    } finally {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    return false;
}

/**
 * Builds a new default Gson on each call, with no custom adapters or naming policy.
 */
private static Gson getGson() {
    // 生成Gson对象
    return new GsonBuilder().create();
}

}
