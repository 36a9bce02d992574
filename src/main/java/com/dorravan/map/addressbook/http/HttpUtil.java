/*
 * Static helpers that send requests to the single server base URL through Retrofit, get the raw
 * reply body back as a String, and sort it by the JSON status field. Each request method first
 * makes sure the shared SysConstant.sessionId has a value, using the device id when it is empty.
 * That value is sent as the token: as a form field for POSTs, as a query parameter in GET URLs, or
 * as a separate argument for uploads. The body is parsed into BaseBean. Status 1 passes the
 * untouched body string to onSuccess, other statuses pass the message to onSuccessFalse, and a
 * missing body becomes an HttpException for onFailure. Every call builds a fresh Retrofit and
 * OkHttp client, and only getPageListRequest uses the client with a connect timeout and the token
 * header interceptor.
 */
package com.dorravan.map.addressbook.http;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorravan.map.addressbook.LoginActivity;
import com.dorravan.map.addressbook.data.SysConstant;
import com.dorravan.map.addressbook.http.stringjson.StringConverterFactory;
import com.dorravan.map.addressbook.mode.BaseBean;
import com.dorravan.map.addressbook.uitl.StringUtil;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.google.gson.Gson;
import com.jalnonix.tong.dialog.LoadingDialog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HttpUtil {
    /**
     * Shared across all calls; postFileRequest dismisses it after a reply when it is non-null, and
     * showDialog as shown leaves it unchanged.
     */
    public static LoadingDialog waitDialog;

    /**
     * post 请求封装
     *
     * @param path
     * @param map
     * @param requestCallback
     */
    public static void postRequest(Context context, String path, HashMap<String, Object> map, final RequestCallback requestCallback) {
        // The String converter hands back the body unparsed, so the status check below can read it
        // while callers still receive the full JSON text to parse into their own types.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SysConstant.SERVER_URL)
                .addConverterFactory(StringConverterFactory.create()) // 增加返回值为String的支持
                .client(getDefaultClient())
                .build();

        // The fallback is written into the shared field, so once a device id is stored here it is
        // reused as the token by every later request until something else replaces it.
        if (!StringUtil.stringNotNull(SysConstant.sessionId)) {
            SysConstant.sessionId = ToolUtil.getDeviceId(context);
        }
        // This changes the caller's map in place, and any "token" entry the caller put in is
        // overwritten.
        map.put("token", SysConstant.sessionId);

        ProjectApi projectApi = retrofit.create(ProjectApi.class);
        Call<String> call = projectApi.postMethod(path, map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Gson returns null for a null or empty string, which is the case the next check
                // handles; a body that is present but not valid JSON makes fromJson throw instead
                // of reaching onFailure.
                BaseBean bean = new Gson().fromJson(response.body(), BaseBean.class);
                // A non-2xx answer has no body, so there is no bean to read.
                if (bean == null) {
                    requestCallback.onFailure(new HttpException(response));
                    return;
                }

                // Status 1 is the only success value; for example {"status":0,"msg":"x"} goes to
                // onSuccessFalse("x") and the caller never sees the body.
                if (bean.status == 1) {
                    requestCallback.onSuccess(response.body());
                } else {
                    requestCallback.onSuccessFalse(bean.msg);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport problems such as no connection, a timeout or a cancelled call arrive
                // here rather than in onResponse.
                requestCallback.onFailure(t);
            }
        });
    }

    /**
     * restful 请求方式封装
     *
     * @param context
     * @param path
     * @param urlParams
     * @param requestCallback
     */
    public static void getRequest(Context context, String path, String urlParams, final RequestCallback requestCallback) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SysConstant.SERVER_URL)
                .addConverterFactory(StringConverterFactory.create()) // 增加返回值为String的支持
                .client(getDefaultClient())
                .build();

        if (!StringUtil.stringNotNull(SysConstant.sessionId)) {
            SysConstant.sessionId = ToolUtil.getDeviceId(context);
        }

        // The URL is joined by plain concatenation, so urlParams must start with "&" and be
        // encoded already. For example, path "user/list" with urlParams "&page=2" and token "abc"
        // gives SERVER_URL + "user/list?token=abc&page=2".
        String allUrl = SysConstant.SERVER_URL + path + "?token=" + SysConstant.sessionId + urlParams;
        Log.d(SysConstant.TAG, allUrl);

        ProjectApi projectApi = retrofit.create(ProjectApi.class);
        Call<String> call = projectApi.getMethod(allUrl);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d(SysConstant.TAG, response.toString());
                // The same parse and status rules as postRequest apply here.
                BaseBean bean = new Gson().fromJson(response.body(), BaseBean.class);
                if (bean == null) {
                    requestCallback.onFailure(new HttpException(response));
                    return;
                }

                if (bean.status == 1) {
                    requestCallback.onSuccess(response.body());
                } else {
                    requestCallback.onSuccessFalse(bean.msg);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                requestCallback.onFailure(t);
            }
        });
    }

    //上传文件，不需要typeid
    public static void postFileRequest(Context context, String path, File file, final RequestCallback requestCallback) {

        showDialog("正在上传...", context);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SysConstant.SERVER_URL)
                .addConverterFactory(StringConverterFactory.create()) // 增加返回值为String的支持
                .client(getDefaultClient())
                .build();

        if (!StringUtil.stringNotNull(SysConstant.sessionId)) {
            SysConstant.sessionId = ToolUtil.getDeviceId(context);
        }

        // 将 file 对象转成 RequestBody 对象
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // The upload interface takes the path, the token and the file body as separate arguments,
        // because a multipart body has no map for the token to go into.
        UploadFile uploadFile = retrofit.create(UploadFile.class);
        Call<String> call = uploadFile.uploadImage(path, SysConstant.sessionId, fileRequestBody);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                BaseBean bean = new Gson().fromJson(response.body(), BaseBean.class);
                if (bean == null) {
                    requestCallback.onFailure(new HttpException(response));
                    return;
                }
                if (bean.status == 1) {
                    requestCallback.onSuccess(response.body());
                } else {
                    requestCallback.onSuccessFalse(bean.msg);
                }
                // The dialog is closed only after the caller's callback has run, and the null
                // check covers the case where no dialog was ever assigned.
                if (waitDialog != null) {
                    waitDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                requestCallback.onFailure(t);
                if (waitDialog != null) {
                    waitDialog.dismiss();
                }
            }
        });
    }

    // 加载框当前未启用
    public static void showDialog(String message, Context context) {
    }

    /**
     * Works like postFileRequest but also passes typeId to the upload call, and it does not touch
     * waitDialog on either path.
     */
    public static void postFileTypeRequest(Context context, String path, File file, String typeId, final RequestCallback requestCallback) {
        showDialog("正在上传...", context);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SysConstant.SERVER_URL)
                .addConverterFactory(StringConverterFactory.create()) // 增加返回值为String的支持
                .client(getDefaultClient())
                .build();

        if (!StringUtil.stringNotNull(SysConstant.sessionId)) {
            SysConstant.sessionId = ToolUtil.getDeviceId(context);
        }

        // 将 file 对象转成 RequestBody 对象
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        UploadFileType uploadFile = retrofit.create(UploadFileType.class);
        Call<String> call = uploadFile.uploadTypeImage(path, SysConstant.sessionId, typeId, fileRequestBody);
        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                BaseBean bean = new Gson().fromJson(response.body(), BaseBean.class);
                if (bean == null) {
                    requestCallback.onFailure(new HttpException(response));
                    return;
                }
                if (bean.status == 1) {
                    requestCallback.onSuccess(response.body());
                } else {
                    requestCallback.onSuccessFalse(bean.msg);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                requestCallback.onFailure(t);
            }
        });
    }


    /**
     * post 请求封装
     *
     * @param path
     * @param map
     * @param requestCallback
     */
    public static void postPageListRequest(final Context context, String path, HashMap<String, Object> map, final PageListRequestCallback requestCallback) {
        // This uses the default client, so unlike getPageListRequest it has no connect timeout set
        // and no token header; the token goes only in the form map.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SysConstant.SERVER_URL)
                .addConverterFactory(StringConverterFactory.create()) // 增加返回值为String的支持
                .client(getDefaultClient())
                .build();

        if (!StringUtil.stringNotNull(SysConstant.sessionId)) {
            SysConstant.sessionId = ToolUtil.getDeviceId(context);
        }
        map.put("token", SysConstant.sessionId);

        ProjectApi projectApi = retrofit.create(ProjectApi.class);
        Call<String> call = projectApi.postMethod(path, map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                BaseBean bean = new Gson().fromJson(response.body(), BaseBean.class);
                if (bean == null) {
                    requestCallback.onFailure(new HttpException(response));
                    return;
                }
                if (bean.status == 1) {
                    requestCallback.onSuccess(response.body());
                } else {
                    // PageListRequestCallback has no onSuccessFalse, so a non-1 status is shown to
                    // the user as a tip and the caller gets no callback at all.
                    ToolUtil.showTip(context, bean.msg);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                requestCallback.onFailure(t);
            }
        });
    }

    /**
     * restful 请求方式封装 分页
     *
     * @param context
     * @param path
     * @param urlParams
     * @param requestCallback
     */
    public static void getPageListRequest(final Context context, String path, String urlParams, final RequestCallback requestCallback) {
        // This client adds a 15-second connect timeout and sends the token as a header as well as
        // in the query string below.
        OkHttpClient.Builder builder = getClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SysConstant.SERVER_URL)
                .client(builder.build())
                .addConverterFactory(StringConverterFactory.create()) // 增加返回值为String的支持
                .build();

        if (!StringUtil.stringNotNull(SysConstant.sessionId)){
            SysConstant.sessionId = ToolUtil.getDeviceId(context);
        }
        // The same rule as getRequest applies: urlParams is appended right after the token and
        // must begin with "&".
        String allUrl = SysConstant.SERVER_URL + path + "?token=" + SysConstant.sessionId + urlParams;
        Log.d(SysConstant.TAG, allUrl);

        ProjectApi projectApi = retrofit.create(ProjectApi.class);
        Call<String> call = projectApi.getMethod(allUrl);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                BaseBean bean = new Gson().fromJson(response.body(), BaseBean.class);
                // Order matters here. Status 1 is checked first. A failure message containing "登录"
                // then opens the login screen instead of calling back, and any other failure goes
                // to onSuccessFalse, so the caller hears nothing in the login case.
                if(bean!=null){
                    if(bean.status==1){
                        requestCallback.onSuccess(response.body());
                    }else if(bean.msg!=null&&bean.msg.contains("登录")){
                        // The given context starts the activity directly without
                        // FLAG_ACTIVITY_NEW_TASK, so callers are expected to pass an Activity.
                        Intent intent = new Intent(context,LoginActivity.class);
                        context.startActivity(intent);
                    }else {
                        requestCallback.onSuccessFalse(bean.msg);
                    }
                }else {
                    requestCallback.onFailure(new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                requestCallback.onFailure(t);
            }
        });
    }

    /**
     * Builds a new client with OkHttp's default timeouts and no interceptors on every call, so no
     * connection pool is shared between requests made through this helper.
     */
    public static OkHttpClient getDefaultClient() {
        return new OkHttpClient.Builder().build();
    }



    /**
     * 在请求头中添加token
     */
    public static class TokenHeaderInterceptor implements Interceptor {
        /**
         * The token is read when each request is sent, not when the client is built, so a
         * sessionId changed later is still picked up. An empty token leaves the request unchanged,
         * and header() replaces any "token" header already present.
         */
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            String token = SysConstant.sessionId;//重新获取token;
            if (token.isEmpty()) {
                return chain.proceed(chain.request());
            } else {
                Request request = chain.request().newBuilder()
                        .header("token", token)
                        .build();
                return chain.proceed(request);
            }
        }
    }

    /**
     * Returns the builder unbuilt so the caller calls build(). Only the connect timeout is
     * changed, and the read and write timeouts keep OkHttp's defaults.
     */
    private static OkHttpClient.Builder getClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //超时
        builder.connectTimeout(15, TimeUnit.SECONDS);

        // As a network interceptor it runs for each request that actually goes over the network,
        // including each redirect hop, and not for replies served from cache.
        builder.addNetworkInterceptor(new TokenHeaderInterceptor());

        return builder;
    }
}
