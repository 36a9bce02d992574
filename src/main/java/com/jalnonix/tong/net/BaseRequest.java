/*
 * Declares untyped Retrofit calls. Each call takes its address through @Url and returns the raw
 * ResponseBody, so the caller does all parsing. Parameters go into the query string for GET,
 * upload and both downloads, and into a form-encoded body for POST.
 */
package com.jalnonix.tong.net;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The Retrofit calls that Network and NetworkTianqi make; each url is relative to the base url.
 */
public interface BaseRequest {
    @GET
    Call<ResponseBody> sendGetRequest(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> sendPostRequest(@Url String url, @FieldMap Map<String, String> params);

    @Multipart
    @POST
    Call<ResponseBody> uploadRequest(@Url String url, @QueryMap Map<String, String> params, @Part List<MultipartBody.Part> parts);

    @Streaming
    @GET
    Call<ResponseBody> downloadRequest(@Url String url);

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url, @QueryMap Map<String, String> params);
}
