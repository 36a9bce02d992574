package com.dorravan.map.addressbook.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.uitl.ToolUtil;

/**
 * The rating dialog, shown at once over the given view's screen: five stars (sc_xing2 up to the
 * score, sc_xing1 after) and a comment; 提交 hands the score ("1"-"5") and the comment to the
 * callback.
 */
public class PingJiaDialog extends Dialog {
    private final ImageView[] xing = new ImageView[5];
    /**
     * 0 means no star is chosen. 提交 is refused until a star sets the score to 1-5.
     */
    private int score = 0;

    public PingJiaDialog(View view, CallBack callBack) {
        super(view.getContext());
        setContentView(R.layout.dialog_pingjia);
        int[] ids = {R.id.ss_xing1, R.id.ss_xing2, R.id.ss_xing3, R.id.ss_xing4, R.id.ss_xing5};
        for (int i = 0; i < ids.length; i++) {
            // n runs 1-5 for stars one to five. A fresh final copy is made each pass for the
            // lambda.
            final int n = i + 1;
            xing[i] = findViewById(ids[i]);
            xing[i].setOnClickListener(v -> setScore(n));
        }
        EditText ed_pingjia = findViewById(R.id.ss_ed_pingjia);
        findViewById(R.id.ss_tv_quxiao).setOnClickListener(v -> dismiss());
        findViewById(R.id.ss_tv_tijiao).setOnClickListener(v -> {
            if (score == 0) {
                ToolUtil.showTip(getContext(), "请选择评分");
                return;
            }
            // Closes first, then hands over the score, for example "4", and the comment, which may
            // be "".
            dismiss();
            callBack.select(String.valueOf(score), ed_pingjia.getText().toString());
        });
        // Shown from the constructor, so creating the dialog is enough to show it.
        show();
    }

    private void setScore(int n) {
        score = n;
        for (int i = 0; i < xing.length; i++) {
            // Stars up to n are lit. With n = 3 the first three show sc_xing2 and the last two go
            // back to sc_xing1, so a lower pick clears the higher stars.
            xing[i].setImageResource(i < n ? R.mipmap.sc_xing2 : R.mipmap.sc_xing1);
        }
    }

    public interface CallBack {
        void select(String score, String comment);
    }
}
