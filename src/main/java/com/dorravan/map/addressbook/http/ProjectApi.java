/*
 * Declares Retrofit calls that take a full URL at call time and return the raw response body as a
 * String, either by GET or by a form-encoded POST of a key-value map.
 */
package com.dorravan.map.addressbook.http;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ProjectApi {
    /**
     * 发送get请求
     * @param url 请求地址
     * @return 可以直接通过Call对象的enqueue(CallBack)或者execute() 发起请求
     */
    @GET
    Call<String> getMethod(@Url String url);


    @FormUrlEncoded
    @POST
    Call<String> postMethod(@Url String url,@FieldMap Map<String, Object> paramsMap);// 以表单的方式传递简单的键值对



}
