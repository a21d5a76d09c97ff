package com.jalnezo.comm.widget.global.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.OnIndexSelectedListener;

/**
 * A vertical index of group letters beside a list. Touching or dragging over it picks the letter
 * under the finger, draws it highlighted and reports its index and text.
 */
public class SideBar extends View {

    private String[] letters = new String[0];
    private int selected = -1;
    private OnIndexSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDataResource(String[] letters) {
        this.letters = letters;
        selected = -1;
        invalidate();
    }

    public void setOnStrSelectCallBack(OnIndexSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        float rowHeight = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            // The picked letter is drawn in the accent blue, the rest in grey.
            paint.setColor(i == selected ? 0xFF1E88E5 : 0xFF757575);
            float y = rowHeight * i + rowHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = -1;
            invalidate();
            return true;
        }
        int index = (int) (event.getY() / getHeight() * letters.length);
        index = Math.max(0, Math.min(letters.length - 1, index));
        // Each letter is reported once while the finger stays on it.
        if (index != selected) {
            selected = index;
            invalidate();
            if (listener != null) {
                listener.scrollToGroup(index, letters[index]);
            }
        }
        return true;
    }
}
