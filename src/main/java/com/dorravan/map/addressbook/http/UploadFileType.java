/*
 * Declares a Retrofit multipart POST that sends one file body to a URL given at call time, with
 * DiySessionId and type as query parameters.
 */
package com.dorravan.map.addressbook.http;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UploadFileType {

    // 上传文件
    @Multipart
    @POST
    Call<String> uploadTypeImage(@Url String url,
                                 @Query("DiySessionId") String DiySessionId,
                                 @Query("type") String type,
                                 @Part("uploadFile\"; filename=\"test.jpg\"") RequestBody file);


}
