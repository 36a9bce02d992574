package com.jalnonix.tong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands in for a list's content: "暂无数据" when the list is empty or could not be loaded;
 * otherwise it hides and the content shows.
 */
public class EmptyView extends LinearLayout {
    private final TextView mText;
    private View mContent;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mText = new TextView(context);
        mText.setTextColor(0xFF888888);
        addView(mText);
        // Hidden until ok or error is called, so nothing shows while loading.
        setVisibility(GONE);
    }

    public void setView(View content) {
        // Call this before ok or error; with no content set, only this view changes.
        mContent = content;
    }

    /**
     * Loading finished: shows the content, or this view when the content is an empty list.
     */
    public void ok() {
        // Only a RecyclerView can count as empty, and having no adapter counts as empty too. Any
        // other content is always shown by ok.
        boolean empty = mContent instanceof RecyclerView
                && (((RecyclerView) mContent).getAdapter() == null || ((RecyclerView) mContent).getAdapter().getItemCount() == 0);
        show(empty, "暂无数据");
    }

    public void error() {
        // A failed load shows the same text as an empty list.
        show(true, "暂无数据");
    }

    private void show(boolean self, String text) {
        mText.setText(text);
        setVisibility(self ? VISIBLE : GONE);
        if (mContent != null) {
            // This view and the content are always shown in opposite states.
            mContent.setVisibility(self ? GONE : VISIBLE);
        }
    }
}
