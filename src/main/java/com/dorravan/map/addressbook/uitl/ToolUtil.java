package com.dorravan.map.addressbook.uitl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.util.Base64;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

public class ToolUtil {

    public static void showTip(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static String getDeviceId(Context context) {
        // ANDROID_ID. On Android 8 and later it differs per app signing key and per user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Decodes a base64 image, with or without a "data:image/...;base64," prefix.
     */
    public static Bitmap stringToBitmap(String string) {
        try {
            // With no comma, indexOf gives -1, so +1 decodes the whole string. string must not be
            // null. Bytes that are not an image give null.
            byte[] bytes = Base64.decode(string.substring(string.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * A mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean checkMobileNumber(String mobile) {
        // The pattern must match the whole string, so "+86" prefixes or spaces fail.
        return mobile != null && Pattern.matches("1[3-9]\\d{9}", mobile);
    }

    /**
     * Whether the month "yyyy-MM" end comes after the month start; the same month is not after.
     */
    public static boolean comparetoTime(String start, String end) throws ParseException {
        // A new format per call, because SimpleDateFormat is not thread-safe. It is lenient:
        // "2020-13" rolls to January 2021. Trailing text is ignored: "2020-05-12" reads as May
        // 2020.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.parse(end).after(format.parse(start));
    }

    /**
     * URL-decodes a name as the region data may arrive ("%E5%8C%97%E4%BA%AC" gives 北京); a plain
     * name comes back as it is.
     */
    public static String Encoder_jie(String text) {
        if (text == null) {
            return "";
        }
        try {
            // '+' decodes to a space, so a plain name containing '+' changes. A stray '%' such as
            // "50%" falls back to the text as given.
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
