/*
 * Reads the installed version name and compares version strings number by number.
 */
package com.jalnonix.tong.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads this app's own package information.
 */
public class AppInfoUtil {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app looks up its own package, but the checked exception still has to be caught;
            // in that case the caller gets an empty string.
            return "";
        }
    }

    /** Compares two version names part by part as numbers, so 1.10 is newer than 1.9. */
    public static int compareVersion(String version, String other) {
        String[] parts = version.split("\\."), otherParts = other.split("\\.");
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
            // Non-digits are stripped and "0" is put in front, so an empty or letter-only part
            // parses as 0. For example, "2-beta" gives 2. A part that is missing also counts as 0,
            // so 1.2 equals 1.2.0.
            int x = i < parts.length ? Integer.parseInt("0" + parts[i].replaceAll("\\D", "")) : 0;
            int y = i < otherParts.length ? Integer.parseInt("0" + otherParts[i].replaceAll("\\D", "")) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }
}
