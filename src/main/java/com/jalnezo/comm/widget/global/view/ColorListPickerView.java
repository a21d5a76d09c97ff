/*
 * Shows a horizontal list of round color swatches and reports the tapped color as an int. Each
 * constructor calls initView, which inflates the layout and installs an adapter that draws every
 * ColorItem as a circle. loadColors stores the listener, fills the shared ColorPalette.colors list
 * if it is empty and hands one ColorItem per hex string to the adapter. A tap parses that item's
 * hex string and forwards it to the listener.
 */
package com.jalnezo.comm.widget.global.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.databinding.CommViewFeatureItemColorBinding;
import com.jalnezo.comm.widget.global.databinding.ViewColorListPickerBinding;

import java.util.ArrayList;

import unnamed.AppContextHolder;
import unnamed.ColorItem;
import unnamed.ColorPalette;
import unnamed.DimensionUtils;
import unnamed.ItemBindingAdapter;
import unnamed.SpaceItemDecoration;
import unnamed.ViewBinding;

public class ColorListPickerView extends LinearLayout {
    public static final int NO_SELECTION = 0;
    public ItemBindingAdapter adapter;
    public OnColorSelectListener listener;
    /**
     * Swatch diameter: 48dp converted to pixels using the application context. It sets both the
     * drawable size and the corner radius.
     */
    public final int swatchSize = DimensionUtils.dpToPx(AppContextHolder.getContext(), 48.0F);


    public ColorListPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ColorListPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ColorListPickerView(Context context) {
        super(context);
        initView();
    }

    public void setCurrentColor(int color) {
    }

    public final void initView() {
        // Inflating with this view as the parent attaches the layout directly to this
        // LinearLayout.
        ViewColorListPickerBinding binding = ViewColorListPickerBinding.inflate(LayoutInflater.from(getContext()), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(DimensionUtils.dpToPx(getContext(), 4.0F)));
        adapter = new ItemBindingAdapter<Object, CommViewFeatureItemColorBinding>(getContext()) {
            @Override
            public final void assign(final int position, CommViewFeatureItemColorBinding binding, Object item) {
                CommViewFeatureItemColorBinding itemBinding = binding;
                ColorItem colorItem = (ColorItem) item;

                GradientDrawable shape = new GradientDrawable();
                // parseColor accepts #RRGGBB or #AARRGGBB and throws on a malformed string. For
                // example, "#616161" becomes 0xFF616161.
                int color = Color.parseColor(colorItem.color);
                shape.setColor(color);
                shape.setSize(swatchSize, swatchSize);
                // A corner radius of the full size, which is at least half of each side, makes the
                // rectangle draw as a circle.
                shape.setCornerRadius(swatchSize);
                // White gets a 1px black stroke at 0x33 alpha (about 20%) so it stays visible on a
                // light background. Every other color is stroked in its own color.
                shape.setStroke(1, color == Color.WHITE ? 0x33000000 : color);

                itemBinding.bg.setImageDrawable(shape);
                // Color.WHITE is opaque 0xFFFFFFFF, so "#ffffff" matches but a translucent white
                // such as "#80ffffff" does not.
                if (color == Color.WHITE) {
                    // fg gets a faint black tint (0x0D alpha, about 5%) on white and a white tint
                    // on every other color.
                    itemBinding.fg.setColorFilter(0x0D000000);
                } else {
                    itemBinding.fg.setColorFilter(Color.WHITE);
                }
            }
        };
        adapter.setOnBaseItemClickListener(this::onItemSelect);
        binding.recyclerView.setAdapter(adapter);
    }

    private void onItemSelect(Object o, View view, int position) {
        ColorItem item = (ColorItem) o;
        int color = Color.parseColor(item.color);
        // listener is null until loadColors has been called, so taps before that are ignored.
        if (listener != null) listener.onColorSelected(color);
    }

    public final void loadColors(OnColorSelectListener listener) {
        this.listener = listener;
        final ArrayList<ColorItem> list = new ArrayList<>();
        final ArrayList<String> colorList = ColorPalette.colors;
        // ColorPalette.colors is a static list shared by every picker. It is filled only while
        // empty, so the defaults are built once and reused, and any entries other code adds show
        // up here. The default order is white, dark grey, black, then shades of eight hues.
        if (colorList.size() == 0) {
            colorList.add("#ffffff");
            colorList.add("#616161");
            colorList.add("#000000");
            colorList.addAll(ColorPalette.getShades("red"));
            colorList.addAll(ColorPalette.getShades("orange"));
            colorList.addAll(ColorPalette.getShades("teal"));
            colorList.addAll(ColorPalette.getShades("blue"));
            colorList.addAll(ColorPalette.getShades("purple"));
            colorList.addAll(ColorPalette.getShades("brown"));
            colorList.addAll(ColorPalette.getShades("blue_grey"));
            colorList.addAll(ColorPalette.getShades("grey"));
        }
        for (String c : colorList) {
            ColorItem item = new ColorItem();
            item.color = c;
            list.add(item);
        }
        adapter.initList(list);
    }

    public interface OnColorSelectListener {
        void onColorSelected(int color);
    }
}
