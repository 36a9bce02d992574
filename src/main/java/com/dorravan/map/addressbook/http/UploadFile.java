/*
 * Declares a Retrofit multipart POST that sends one file body with a DiySessionId query parameter
 * to a URL given at call time.
 */
package com.dorravan.map.addressbook.http;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UploadFile {

    // 上传文件
    @Multipart
    @POST
    Call<String> uploadImage(
            @Url String url,
            @Query("DiySessionId") String DiySessionId,
            @Part("uploadFile\"; filename=\"test.jpg\"") RequestBody file
    );

}
