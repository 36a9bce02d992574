/*
 * Sends HTTP requests through one lazily built Retrofit and OkHttp pair held by an eagerly created
 * singleton, and reports outcomes to caller-supplied handlers. setBaseUrl must run before the
 * first request, since the base URL is read only when Retrofit is first built, while an
 * interceptor reads the token on every request. Each public request method first asks the handler
 * whether the network is down, then builds a BaseRequest call, enqueues it and returns it so the
 * caller can cancel it. JSON responses are parsed with Gson into the caller's result class, and
 * download bodies are streamed to a file on a separate thread with progress callbacks.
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

public class Network {

    /**
     * Created at class load; its client and retrofit fields start null and are filled on first use
     * by getClient and getRetrofit.
     */
    private static Network instance = new Network();
    private Retrofit retrofit;
    private OkHttpClient client;

    /**
     * Read only by getRetrofit while building Retrofit, so a later change does not reach an
     * instance already built.
     */
    private static String baseUrl;
    /**
     * Read by the interceptor on each request, so setToken affects requests sent after it, even on
     * a client built earlier.
     */
    private static String token;

    public static void setBaseUrl(String baseUrl) {
        Network.baseUrl = baseUrl;
    }

    public static void setToken(String token) {
        Network.token = token;
    }

    private Network() {

    }

    /**
     * Returns the cached client or builds it once with 10 s connect and write timeouts, a 30 s
     * read timeout and retry on connection failure. Its interceptor copies each request and adds a
     * token header only when token is non-empty; a null or empty token sends no header.
     */
    public static OkHttpClient getClient() {
        if (instance.client != null) {
            return instance.client;
        }
        instance.client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(chain -> {
                    Request.Builder requestBuilder = chain.request().newBuilder();
                    //在这里对请求头进行统一设置
                    if (!TextUtils.isEmpty(token)) {
                        requestBuilder.addHeader("token", token);
                    }
                    return chain.proceed(requestBuilder.build());
                })
                .build();
        return instance.client;
    }

    /**
     * Builds Retrofit once over the shared client with a Gson converter and caches it. Throws
     * IllegalAccessException only while no instance exists and baseUrl is null or empty; once
     * built, baseUrl is not checked again.
     */
    public static Retrofit getRetrofit() throws IllegalAccessException {
        if (instance.retrofit != null) {
            return instance.retrofit;
        }
        if (TextUtils.isEmpty(baseUrl)) {
            throw new IllegalAccessException("baseUrl 不能为null");
        }
        OkHttpClient client = getClient();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        instance.retrofit = retrofitBuilder.baseUrl(baseUrl)//基础路径
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(getGson())) //Json转化器
                .build();
        return instance.retrofit;
    }

    /**
     * Creates a fresh BaseRequest proxy from the shared Retrofit on every request and turns the
     * checked missing-baseUrl exception into an unchecked one.
     */
    private static BaseRequest baseRequest() {
        Retrofit retrofit = null;
        try {
            retrofit = Network.getRetrofit();
        } catch (IllegalAccessException e) {
            // baseUrl was never set: the caller gets this error rather than a NullPointerException.
            // Call setBaseUrl before any request.
            throw new IllegalStateException(e.getMessage(), e);
        }
        return retrofit.create(BaseRequest.class);
    }

    /**
     * Enqueues a GET and returns the call, or returns null after handler.onFailure gets the
     * not-connected message when the handler reports no network. Results are routed by status: a
     * positive value goes to onResult, -302 to onResultError with a fixed login prompt, and any
     * other value to onResultError with the server's msg.
     */
    public static <T extends BaseResult> Call<ResponseBody> sendGetRequest(final String url, Map<String, String> params, final Class<T> tClass, final ResultHandler<T> handler) {
        if (handler.isNetDisconnected()) {
            handler.onFailure(R.string.tips_network_not_connected);
            return null;
        }
        if (null == params) {
            params = new HashMap<>();
        }
        Call<ResponseBody> requestCall = baseRequest().sendGetRequest(url, params);
        // params is reassigned above, so this effectively final copy is what the anonymous
        // callback can capture for logging.
        Map<String, String> finalParams = params;
        requestCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Runs first for every received response, even one with a null body; transport
                // errors skip it and go straight to onFailure.
                handler.onBeforeResult();
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody == null || TextUtils.isEmpty(responseBody.toString())) {
                        handler.onServerError();
                        return;
                    }
                    // string() reads the whole body and consumes it, so it is read once here and
                    // the text is reused for logging and parsing.
                    String data = responseBody.string();
                    Log.e("strUrl", String.format("url:%s params:%s data:%s", url, finalParams.toString(), data));
                    Log.e("strUrl", url);
                    // Any exception from here on, such as malformed JSON or one thrown inside a
                    // handler callback, reaches handler.onFailure through the catch below.
                    T result = Network.getGson().fromJson(data, tClass);
                    if (result.getStatus() > 0) {
                        handler.onResult(result);
                    } else if (result.getStatus() == -302) {
                        handler.onResultError("请登录");
                    } else {
                        handler.onResultError(result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.onFailure(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                handler.onFailure(t);
            }
        });
        return requestCall;
    }

    /**
     * Same flow as sendGetRequest except that every parsed result goes to onResult whatever its
     * status, leaving the status check to the handler.
     */
    public static <T extends BaseResult> Call<ResponseBody> sendPostRequest(final String url, Map<String, String> params, final Class<T> tClass, final ResultHandler<T> handler) {
        if (handler.isNetDisconnected()) {
            handler.onFailure(R.string.tips_network_not_connected);
            return null;
        }
        if (null == params) {
            params = new HashMap<>();
        }
        Call<ResponseBody> requestCall = baseRequest().sendPostRequest(url, params);
        Map<String, String> finalParams = params;
        requestCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                handler.onBeforeResult();
                // Here the null-body check sits outside the try, so only reading, parsing and
                // onResult are guarded.
                ResponseBody responseBody = response.body();
                if (responseBody == null || TextUtils.isEmpty(responseBody.toString())) {
                    handler.onServerError();
                    return;
                }
                try {
                    String data = responseBody.string();
                    LogUtils.e("strUrl", String.format("url:%s params:%s data:%s", url, finalParams.toString(), data));
                    T result = Network.getGson().fromJson(data, tClass);
                    handler.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.onFailure(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                handler.onFailure(t);
            }
        });
        return requestCall;
    }

    /**
     * Overload with no extra form fields; the null params become an empty map in the full version.
     */
    public static <T extends BaseResult> Call<ResponseBody> uploadRequest(String address, List<String> keys, List<File> files, Class<T> tClass, final ResultHandler<T> handler) {
        return uploadRequest(address, null, keys, files, tClass, handler);
    }

    /**
     * Sends params and one multipart part per file to address; as in sendPostRequest, every parsed
     * result goes to onResult without a status check.
     */
    public static <T extends BaseResult> Call<ResponseBody> uploadRequest(String address, Map<String, String> params, List<String> keys, List<File> files, Class<T> tClass, final ResultHandler<T> handler) {
        if (handler.isNetDisconnected()) {
            handler.onFailure(R.string.tips_network_not_connected);
            return null;
        }

        List<MultipartBody.Part> parts = new ArrayList<>();

        // keys is indexed in step with files, so it needs at least files.size() entries or get
        // throws before anything is enqueued. Example: files a.jpg and b.jpg with keys f1 and f2
        // give parts f1=a.jpg and f2=b.jpg.
        for (int i = 0; i < files.size(); i++) {
            //表单类型
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), files.get(i));
            // Each part takes its field name from keys, the file's own name as filename, and the
            // image/png type set just above whatever the file holds.
            MultipartBody.Part body = MultipartBody.Part.createFormData(keys.get(i), files.get(i).getName(), requestBody);
            parts.add(body);
        }

        if (null == params) {
            params = new HashMap<>();
        }

        Call<ResponseBody> requestCall = baseRequest().uploadRequest(address, params, parts);
        Map<String, String> finalParams = params;
        requestCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                handler.onBeforeResult();
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody == null || TextUtils.isEmpty(responseBody.toString())) {
                        handler.onServerError();
                        return;
                    }
                    String data = responseBody.string();
                    LogUtils.e("strUrl", String.format("url:%s params:%s data:%s", address, finalParams, data));
                    T result = Network.getGson().fromJson(data, tClass);
                    handler.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.onFailure(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                handler.onFailure(t);
            }
        });
        return requestCall;
    }

    /**
     * The body is written to the path in fileName on a background thread, which also delivers
     * onProgress, onFinish, onCancel and a failed write. On a non-2xx status or a failed write,
     * onFailure gets a download-failed message.
     */
    public static Call<ResponseBody> downloadRequest(String url, final String fileName, final ResultDownloadHandler handler) {
        if (handler.isNetDisconnected()) {
            handler.onFailure(R.string.tips_network_not_connected);
            return null;
        }
        // 创建一个请求
        Call<ResponseBody> call = baseRequest().downloadRequest(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // onResponse runs on the main thread, so the body is read and written on a
                    // thread of its own.
                    new Thread(() -> {
                        // A null body makes the write throw inside writeResponseBodyToDisk and
                        // return false, which leads to the failure message below.
                        boolean writtenToDisk = writeResponseBodyToDisk(response.body(), fileName, handler);
                        if (!writtenToDisk) {
                            // Delivered on the download thread, not the thread that ran
                            // onResponse.
                            handler.onFailure(R.string.tips_download_failed);
                        }
                    }).start();
                } else {
                    handler.onFailure(R.string.tips_download_failed);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                handler.onFailure(t);
            }
        });
        return call;
    }

    /**
     * Same as downloadRequest but sends params with the request; unlike the other methods, a null
     * params map is passed on unchanged.
     */
    public static Call<ResponseBody> download(String url, Map<String, String> params, final String fileName, final ResultDownloadHandler handler) {
        if (handler.isNetDisconnected()) {
            handler.onFailure(R.string.tips_network_not_connected);
            return null;
        }
        // 创建一个请求
        Call<ResponseBody> call = baseRequest().download(url, params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // The write runs off the callback thread here too, and its callbacks arrive on
                    // that new thread.
                    new Thread(() -> {
                        boolean writtenToDisk = writeResponseBodyToDisk(response.body(), fileName, handler);
                        if (!writtenToDisk) {
                            handler.onFailure(R.string.tips_download_failed);
                        }
                    }).start();
                } else {
                    handler.onFailure(R.string.tips_download_failed);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                handler.onFailure(t);
            }
        });
        return call;
    }

    /**
     * 把文件写到磁盘
     */
    private static boolean writeResponseBodyToDisk(ResponseBody body, String fileName, ResultDownloadHandler handler) {
        // 要保存的文件
        File file = new File(fileName);

        // Streams the body into fileName in chunks of up to 4096 bytes, reporting progress after
        // each one, and returns false only when an exception is thrown, so a cancelled download
        // still returns true and triggers no failure message.
        InputStream inputStream = null;
        OutputStream outputStream = null;
        // Divisor that turns byte counts into KB for the progress figures.
        BigDecimal bdKb = new BigDecimal(1024);
        try {
            byte[] fileReader = new byte[4096];
            //文件总大小
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;
            inputStream = body.byteStream();
            // FileOutputStream creates or overwrites the file; a missing parent directory makes it
            // throw, which yields false.
            outputStream = new FileOutputStream(file);
            BigDecimal bdTotal = new BigDecimal(fileSize);
            // Total size in whole KB, rounded down. Example: 2048 bytes gives 2; 1500 bytes gives 1.
            int total = bdTotal.divide(bdKb, BigDecimal.ROUND_HALF_UP).setScale(0, BigDecimal.ROUND_DOWN).intValue();
            while (true) {
                // Cancellation is polled before each read, so it takes effect within one chunk;
                // the partial file is handled after the loop.
                if (handler.isCancelUpdate()) {
                    break;
                }
                int read = inputStream.read(fileReader);
                if (read == -1) {
                    // End of stream: onFinish fires here, before the output is flushed and the
                    // streams are closed.
                    handler.onFinish();
                    break;
                }
                outputStream.write(fileReader, 0, read);
                fileSizeDownloaded += read;
                BigDecimal bdProgress = new BigDecimal(fileSizeDownloaded);
                // Same KB conversion for bytes received so far.
                int downloadedKb = bdProgress.divide(bdKb, BigDecimal.ROUND_HALF_UP).setScale(0, BigDecimal.ROUND_DOWN).intValue();
                // When contentLength() is -1 (unknown) or 0, the percentage is reported as 0.
                // Example: 1024 of 4096 bytes gives 25.
                float percent = fileSize > 0 ? (float) (fileSizeDownloaded * 100.0 / fileSize) : 0;
                // Called on the download thread after every chunk, so a large file produces many
                // calls; the second value is KB received so far.
                handler.onProgress((int) percent, downloadedKb);
            }
            outputStream.flush();
            // Checked again after the loop, so a cancelled download gets onCancel and its partial
            // file is deleted.
            if (handler.isCancelUpdate()) {
                handler.onCancel();
                file.delete();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        } finally {
            // Output is closed before input; a close failure is only logged and does not change
            // the value already chosen to return.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // ignored
                    e.printStackTrace();
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // ignored
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a default Gson on every call: Retrofit keeps the one it got when built, while each
     * response parse above gets a new one.
     */
    private static Gson getGson() {
        return new GsonBuilder().create();
    }
}
