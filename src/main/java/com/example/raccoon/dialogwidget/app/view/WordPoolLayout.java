/*
 * Lays word items out left to right, wrapping onto new rows of fixed height itemHeight, with the
 * measured height capped at maxLines rows. readAttributes reads the item layout, text view id,
 * spacing and initial words from XML, measures one inflated item to get itemHeight, then
 * populateWords inflates one child per word. onMeasure and onLayout share the same wrapping rules,
 * so the line count used for height matches the rows children are placed in. itemLayoutRes and
 * textViewId must be set before populateWords runs.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import java.util.Set;

import unnamed.WidgetClickListener;

/**
 * 容器，展示词条池
 */
public class WordPoolLayout extends ViewGroup {

    /**
     * Fallback for both spacings when the XML attributes are absent.
     */
    public final static int defaultGap = 0;

    public int itemLayoutRes;
    public int itemHeight;
    public int textViewId;
    public String[] words = {};
    /**
     * Words shown as selected; setWords keeps this set while readAttributes clears it.
     */
    public Set<String> selectedWords = null;
    public int maxLines = 3;
    public int horizontalSpacing;
    public int verticalSpacing;

    public WordPoolLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    public WordPoolLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public WordPoolLayout(Context context) {
        super(context);
        readAttributes(null);
    }

    public interface OnWordClickListener {
        void onWordClick(String word);
    }

    public OnWordClickListener wordClickListener;

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // 开始布局
        int start = getPaddingStart();
        int end = getPaddingEnd();
        // Right limit for a child's right edge; maxWidth is the usable width between the paddings.
        int reserveW = getMeasuredWidth() - end;
        int maxWidth = getMeasuredWidth() - start - end;
        int count = getChildCount();

        int x = start, y = getPaddingTop();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            int w = childView.getMeasuredWidth();
            // An item wider than the whole row is stretched to exactly the row width and takes a
            // row of its own; the next item starts on the following row.
            if (w > maxWidth) {
                // 独占一排
                if (x == start) {
                    childView.layout(start, y, reserveW, y + itemHeight);
                    y += itemHeight + verticalSpacing;
                } else {
                    // 另起一行
                    y += itemHeight + verticalSpacing;
                    childView.layout(start, y, reserveW, y + itemHeight);
                    y += itemHeight + verticalSpacing;
                }
                x = start;
                continue;
            }

            // Wraps when the item would cross the right padding; it then starts a new row at the
            // left edge.
            if (x + w > reserveW) {
                y += itemHeight + verticalSpacing;
                childView.layout(start, y, start + w, y + itemHeight);
                x = start + w + horizontalSpacing;
            } else {
                childView.layout(x, y, x + w, y + itemHeight);
                x += w + horizontalSpacing;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();

        int start = getPaddingStart();
        int end = getPaddingEnd();
        int reserveW = width - end;
        int maxWidth = width - start - end;
        int x = start;
        // Counts rows the same way onLayout fills them; an empty layout still measures as one row.
        int lines = 1;
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            // Children beyond the words array are neither measured nor counted.
            if (i >= words.length) {
                break;
            }

            // 测量即可
            childView.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), 0);
            int w = childView.getMeasuredWidth();
            if (w > maxWidth) {
                // 独占一排
                if (x == start) {
                    lines++;
                } else {
                    // 另起一行
                    lines += 2;
                }
                x = start;
            } else if (x + w > reserveW) {
                x = start + w + horizontalSpacing;
                lines++;
            } else {
                x += w + horizontalSpacing;
            }

            if (lines > maxLines) {
                lines = maxLines;
                break;
            }
        }

        // Height is rows times itemHeight plus spacing between rows plus both paddings; the
        // parent's height spec is ignored, while the width spec size is taken as given.
        int heightSize = itemHeight * lines + (Math.max(0, lines - 1) * verticalSpacing) + getPaddingTop();
        setMeasuredDimension(width, heightSize + getPaddingBottom());
    }

    public void setOnWordClickListener(OnWordClickListener wordClickListener) {
        this.wordClickListener = wordClickListener;
    }

    public void setWords(String... words) {
        // Replaces the words but keeps the current selection.
        populateWords(selectedWords, words);
    }

    /**
     * Indexes are positions in R.styleable.WordPoolLayout. The split attribute is a regex, defaulting
     * to a full-width comma.
     */
    public final void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.WordPoolLayout);
            itemLayoutRes = a.getResourceId(2, 0);
            textViewId = a.getResourceId(5, 0);
            maxLines = a.getInt(6, 3);
            horizontalSpacing = (int) a.getDimension(3, defaultGap);
            verticalSpacing = (int) a.getDimension(4, defaultGap);
            String splitRegex = a.getString(1);
            String words = a.getString(0);
            if (words != null) {
                if (splitRegex == null) {
                    splitRegex = "，";
                }
                // Without the words attribute the field keeps its previous value, an empty array
                // on first construction.
                this.words = words.split(splitRegex);
            }
            a.recycle();
        }
        // 提前计算好item高度
        if (itemLayoutRes != 0) {
            // The dummy is inflated with this as parent so its layout params apply, but it is not
            // attached; itemHeight stays 0 if no item layout is given.
            View dummy = LayoutInflater.from(getContext())
                    .inflate(itemLayoutRes, this, false);
            dummy.measure(0, 0);
            itemHeight = dummy.getMeasuredHeight();
        }
        populateWords(null, words);
    }

    public final void populateWords(Set<String> selectedWords, String... words) {
        this.words = words;
        this.selectedWords = selectedWords;
        // Any previous items are discarded; with null words the layout stays empty.
        removeAllViews();

        if (words == null) {
            return;
        }

        for (String word : words) {
            View view = LayoutInflater.from(getContext())
                    .inflate(itemLayoutRes, this, false);
            // The item layout must contain a view with textViewId, otherwise setSelected throws on
            // null.
            TextView textView = view.findViewById(textViewId);
            // Duplicate words each get their own item, and all copies are selected when the word
            // is in the set.
            textView.setSelected(this.selectedWords != null && this.selectedWords.contains(word));
            textView.setText(word);
            addView(view);
            // Each item gets a WidgetClickListener bound to this layout and its own word.
            view.setOnClickListener(new WidgetClickListener(this, word, (byte) 18));
        }

        // Requests a new measure and layout because the child count changed.
        requestLayout();
        postInvalidate();
    }

}
