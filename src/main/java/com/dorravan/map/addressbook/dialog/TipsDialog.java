package com.dorravan.map.addressbook.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A message with 确定 and 取消; 确定 runs the given action.
 */
public class TipsDialog extends AlertDialog {

    public TipsDialog(Context context, String title, String message, final Runnable onOk) {
        super(context);
        // A null title leaves the dialog without one.
        if (title != null) {
            setTitle(title);
        }
        setMessage(message);
        // Like any AlertDialog button, 确定 also closes the dialog. A null onOk just closes it.
        setButton(BUTTON_POSITIVE, "确定", (DialogInterface dialog, int which) -> {
            if (onOk != null) {
                onOk.run();
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface dialog, int which) -> dismiss());
    }
}
