package com.dalsatec.core.widget.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A multi-line EditText with the number of each text line drawn in a gutter on its left. A line
 * that wraps keeps one number, on its first row.
 */
public class LineNumberEdittext extends AppCompatEditText {

    public final Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineNumberEdittext(Context context) {
        super(context);
        init();
    }

    public LineNumberEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineNumberEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        numberPaint.setTextSize(getTextSize() * 0.8f);
        numberPaint.setColor(0xFF9E9E9E);
        numberPaint.setTextAlign(Paint.Align.RIGHT);
    }

    /**
     * Room for three digits and a gap.
     */
    private int gutterWidth() {
        return (int) (numberPaint.measureText("000") + numberPaint.getTextSize());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int gutter = gutterWidth();
        if (getPaddingLeft() < gutter) {
            setPadding(gutter, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getLayout() != null) {
            CharSequence text = getText();
            float x = getPaddingLeft() - numberPaint.getTextSize() / 2;
            int number = 1;
            for (int row = 0; row < getLineCount(); row++) {
                int start = getLayout().getLineStart(row);
                // A row starts a new text line when it is the first row or follows a line break.
                if (row == 0 || (text != null && start > 0 && text.charAt(start - 1) == '\n')) {
                    float y = getLayout().getLineBaseline(row) + getTotalPaddingTop();
                    canvas.drawText(String.valueOf(number++), x, y, numberPaint);
                }
            }
        }
        super.onDraw(canvas);
    }
}
