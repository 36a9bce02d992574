/*
 * Builds a dialog that shows a spinning ProgressBar beside the text 加载中..., in a horizontal row
 * with fixed pixel padding.
 */
package com.jalnonix.tong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal "loading" box.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(40, 30, 40, 30);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setPadding(20, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
        // Back presses and outside taps cannot close it, so whoever shows it has to dismiss it.
        setCancelable(false);
    }
}
