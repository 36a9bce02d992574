package com.dorravan.map.addressbook.http.stringjson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands a response body to the caller as the plain String.
 */
public class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only String results are handled here. Returning null lets Retrofit try the next factory
        // for other types.
        if (type == String.class) {
            // Reads the whole body into one string.
            return ResponseBody::string;
        }
        return null;
    }
}
