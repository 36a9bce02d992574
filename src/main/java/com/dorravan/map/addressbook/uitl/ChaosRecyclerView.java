/*
 * Interception and touch handling share one gesture state: a down records the start point and the
 * row under the finger, and a horizontal move past the touch slop sets mSliding and takes the
 * gesture from the row. Later moves scroll the row's content by the finger's travel, and an up or
 * cancel opens the row or scrolls it back.
 */
package com.dorravan.map.addressbook.uitl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorravan.map.addressbook.R;

/**
 * 侧滑删除的列表：行布局是横向的，内容占满一屏，右侧紧跟一个 id 为 tv_delete 的删除按钮。
 * 手指向左滑动一行，该行滚动露出删除按钮；点删除按钮回调 OnItemDeleteListener.onDeleteClick(行位置)。
 * 同一时间只展开一行，按到别处时收起。
 */
public class ChaosRecyclerView extends RecyclerView {
    private final int mTouchSlop;
    private OnItemDeleteListener mListener;

    private int mDownX, mDownY, mLastX;
    /** The row under the finger, and the row that is open now. */
    private View mTouchItem, mOpenItem;
    private boolean mSliding;

    public ChaosRecyclerView(Context context) {
        this(context, null);
    }

    public ChaosRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        mListener = listener;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The open row belongs to the old adapter's views, so it is scrolled back and forgotten
        // before the swap.
        closeItem();
        super.setAdapter(adapter);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = y;
                mSliding = false;
                mTouchItem = findChildViewUnder(x, y);
                // 按到展开行的删除按钮以外的地方：先收起
                if (mOpenItem != null && (mOpenItem != mTouchItem || x < mOpenItem.getRight() - deleteWidth(mOpenItem))) {
                    closeItem();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startSliding(x, y)) {
                    // Returning true sends later moves to onTouchEvent and cancels the child's own
                    // touch.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mSliding || startSliding(x, y)) {
                    int max = deleteWidth(mTouchItem);
                    // A left move lowers x and raises scrollX, revealing the button; from scrollX
                    // 50, last x 500 and x 460 it becomes 90, then it is clamped between 0 and the
                    // button width.
                    int scroll = mTouchItem.getScrollX() + (mLastX - x);
                    mTouchItem.scrollTo(Math.max(0, Math.min(max, scroll)), 0);
                    mLastX = x;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSliding) {
                    mSliding = false;
                    // 滑过删除按钮一半宽度就展开，否则收回
                    if (mTouchItem.getScrollX() * 2 >= deleteWidth(mTouchItem)) {
                        openItem(mTouchItem);
                    } else {
                        mTouchItem.scrollTo(0, 0);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * A horizontal move past the touch slop over a row that has a delete button starts sliding it.
     */
    private boolean startSliding(int x, int y) {
        if (mSliding) {
            return true;
        }
        int dx = x - mDownX;
        int dy = y - mDownY;
        if (mTouchItem != null && deleteWidth(mTouchItem) > 0
                && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mSliding = true;
            // Restarting from here keeps the slop distance from turning into a jump on the first
            // scroll step.
            mLastX = x;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mSliding;
    }

    private int deleteWidth(View item) {
        View delete = item == null ? null : item.findViewById(R.id.tv_delete);
        // 0 for no row, a row without tv_delete or one not yet laid out, which turns sliding off
        // for it.
        return delete == null ? 0 : delete.getWidth();
    }

    private void openItem(final View item) {
        item.scrollTo(deleteWidth(item), 0);
        mOpenItem = item;
        item.findViewById(R.id.tv_delete).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time; NO_POSITION for a row no longer bound, and then no callback is
                // made.
                int position = getChildAdapterPosition(item);
                closeItem();
                if (mListener != null && position != NO_POSITION) {
                    mListener.onDeleteClick(position);
                }
            }
        });
    }

    private void closeItem() {
        if (mOpenItem != null) {
            mOpenItem.scrollTo(0, 0);
            mOpenItem = null;
        }
    }
}
