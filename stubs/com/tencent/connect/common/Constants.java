// Stand-in for the QQ SDK (com.tencent.connect): no registry serves it; only what the app calls.
package com.tencent.connect.common;

public final class Constants {
    /** Request code of QQ's login activity, as the real SDK uses. */
    public static final int REQUEST_LOGIN = 11101;

    private Constants() {
    }
}
