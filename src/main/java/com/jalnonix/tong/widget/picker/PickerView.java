/*
 * Draws a vertical wheel of strings. The item at mSelected sits in the middle band, with two
 * neighbours above and two below, each scaled and faded by its distance from the centre. A drag
 * changes mMoveLen and moves mSelected each time the offset passes half an item. On release, the
 * offset animates back to zero, and the listener is told if the index changed since touch-down.
 * setDataList and setSelected reset the offset and never call the listener.
 */
package com.jalnonix.tong.widget.picker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：选中项居中高亮，上下各显示两项，手指拖动滚动，松手后对齐并回调
 */
public class PickerView extends View {

    /**
     * Number of visible rows. The item height is the view height divided by this, and SHOW_COUNT /
     * 2 = 2 rows show on each side of the centre.
     */
    private static final int SHOW_COUNT = 5;
    private static final int COLOR_SELECTED = 0xFF2F7CF6;
    private static final int COLOR_NORMAL = 0xFF999999;

    private List<String> mDataList = new ArrayList<>();
    /**
     * Index of the centred item; setSelected and the drag loops keep it inside the list.
     */
    private int mSelected;
    //拖动偏移，向下为正
    private float mMoveLen;
    /**
     * Y of the previous touch event, so each MOVE adds only the distance since the last event.
     */
    private float mLastY;
    /**
     * mSelected as it was at ACTION_DOWN; at release it decides whether the listener is called.
     */
    private int mDownSelected;
    /**
     * Stays zero until the first layout, and while it is zero drawing and touch handling are
     * skipped.
     */
    private float mItemHeight;

    private Paint mPaint;
    private Paint mLinePaint;
    private ValueAnimator mAnimator;
    private OnSelectListener mListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(0xFFE5E5E5);
        // The stroke width is one density unit, so the divider lines are one dp thick.
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    public void setDataList(List<String> list) {
        // A null list becomes an empty one; any other list is kept by reference. The selection
        // goes back to the first item.
        mDataList = list == null ? new ArrayList<String>() : list;
        mSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    public void setSelected(int index) {
        // Out-of-range indexes are ignored and the current selection stays; right after
        // setDataList that means item 0.
        if (index >= 0 && index < mDataList.size()) {
            mSelected = index;
            mMoveLen = 0;
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, a view 250 px tall gives items 50 px tall.
        mItemHeight = h / (float) SHOW_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItemHeight <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mLinePaint);
        // Runs from -3 to 3. One extra item beyond each visible side is drawn so that rows sliding
        // in during a drag already show.
        for (int i = -SHOW_COUNT / 2 - 1; i <= SHOW_COUNT / 2 + 1; i++) {
            int index = mSelected + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float y = centerY + i * mItemHeight + mMoveLen;
            //离中心越远字越小越淡
            float scale = Math.max(0f, 1f - Math.abs(y - centerY) / (mItemHeight * (SHOW_COUNT / 2 + 1)));
            // Text height runs from 50% of the item height at the centre down to 35% at scale 0.
            mPaint.setTextSize(mItemHeight * (0.35f + 0.15f * scale));
            // Only the centred item is highlighted, and only while the drag offset stays under
            // half an item.
            mPaint.setColor(i == 0 && Math.abs(mMoveLen) < mItemHeight / 2 ? COLOR_SELECTED : COLOR_NORMAL);
            // Alpha goes from 255 at the centre down to 80 at the edge.
            mPaint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(mDataList.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty or not yet measured wheel leaves the event to default handling.
        if (mDataList.isEmpty() || mItemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any snap-back still running, so the drag continues from the
                // current offset.
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                mLastY = event.getY();
                mDownSelected = mSelected;
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastY;
                mLastY = event.getY();
                // Each time the offset passes half an item downwards, the selection moves up one
                // and a full item height is taken off the offset. For example, with an item height
                // of 50 and an offset of 30, the selection drops by one and the offset becomes
                // -20.
                while (mMoveLen > mItemHeight / 2 && mSelected > 0) {
                    mSelected--;
                    mMoveLen -= mItemHeight;
                }
                while (mMoveLen < -mItemHeight / 2 && mSelected < mDataList.size() - 1) {
                    mSelected++;
                    mMoveLen += mItemHeight;
                }
                //到头后不再继续拖动
                mMoveLen = Math.max(-mItemHeight / 2, Math.min(mItemHeight / 2, mMoveLen));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                backToCenter();
                break;
        }
        return true;
    }

    //松手后回到整项位置，选中项变化时回调
    private void backToCenter() {
        // Animates the offset from its current value to 0 over 150 ms; mSelected was already
        // updated during the drag.
        mAnimator = ValueAnimator.ofFloat(mMoveLen, 0);
        mAnimator.setDuration(150);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mMoveLen = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
        // The listener fires at release, not when the animation ends. It fires only if the index
        // differs from the one at touch-down, so dragging back to the same item stays silent.
        if (mSelected != mDownSelected && mListener != null) {
            mListener.onSelect(this, mDataList.get(mSelected));
        }
    }

    public interface OnSelectListener {
        void onSelect(View view, String selected);
    }
}
