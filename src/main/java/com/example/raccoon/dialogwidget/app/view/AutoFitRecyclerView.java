/*
 * A grid RecyclerView derives its span count from the measured width and the columnWidth
 * attribute, then pads itself horizontally. initLayout doubles the attribute value, and onMeasure
 * doubles the resulting column count. For example, a 90px attribute gives columnWidth 180; at a
 * width of 1080 that yields 6 columns and 12 spans.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoFitRecyclerView extends RecyclerView {
    public GridLayoutManager layoutManager;
    /**
     * A value of -1, or any value that is not positive, disables the span and padding logic in
     * onMeasure.
     */
    public int columnWidth = -1;

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public AutoFitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    public AutoFitRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context, attrs);
    }

    public AutoFitRecyclerView(Context context) {
        super(context);
        initLayout(context, null);
    }


    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        if (columnWidth > 0) {
            // 根据列宽计算原始列数，然后乘以 2
            int oldCount = Math.max(1, getMeasuredWidth() / columnWidth);
            int newCount = oldCount * 2;

            if (layoutManager.getSpanCount() != newCount) {
                layoutManager.setSpanCount(newCount);
            }

            int w = (getMeasuredWidth() - columnWidth * newCount) / 2;
            // Any side padding below 20dp is dropped to 0.
            if (w < TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,getContext().getResources().getDisplayMetrics())){
                w = 0;
            }
            setPadding(w, 0, w, 0);
        }

    }

    public final void initLayout(Context context, AttributeSet attrs) {


        if (attrs != null) {
            int[] attrsArray = new int[] {
                    android.R.attr.columnWidth
            };
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            // A missing attribute reads as -1 and becomes -2, which is still not positive, so
            // onMeasure skips resizing.
            columnWidth = array.getDimensionPixelSize(0, -1) * 2;
            array.recycle();
        }

        // Starts with 1 span until the first measure with a positive columnWidth sets the real
        // count.
        layoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(layoutManager);
    }
}
