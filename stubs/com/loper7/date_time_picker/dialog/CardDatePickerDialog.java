// Stand-in for com.loper7.date_time_picker.dialog.CardDatePickerDialog of loper7's DateTimePicker
// library (JitPack only, no registry here serves it): a dialog around DateTimePicker that hands
// the chosen time, in milliseconds, to the setOnChoose listener.
package com.loper7.date_time_picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loper7.date_time_picker.DateTimePicker;
import com.nlf.calendar.Lunar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CardDatePickerDialog extends Dialog {
    private final DateTimePicker picker;
    private final TextView focusDateInfo;
    private final boolean lunar;

    private CardDatePickerDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setVisibility(builder.title == null ? View.GONE : View.VISIBLE);
        root.addView(title);

        lunar = builder.chooseDateModel == 1;
        focusDateInfo = new TextView(context);
        focusDateInfo.setVisibility(builder.showFocusDateInfo ? View.VISIBLE : View.GONE);
        root.addView(focusDateInfo);

        picker = new DateTimePicker(context);
        if (builder.displayType != null) {
            picker.setDisplayType(builder.displayType);
        }
        picker.setDefaultMillisecond(builder.defaultTime);
        picker.setOnDateTimeChangedListener(millisecond -> {
            showFocusDateInfo();
            return Unit.INSTANCE;
        });
        root.addView(picker);
        showFocusDateInfo();

        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button(context, "取消", v -> dismiss()));
        if (builder.showBackNow) {
            buttons.addView(button(context, "现在", v -> {
                picker.setDefaultMillisecond(System.currentTimeMillis());
                showFocusDateInfo();
            }));
        }
        buttons.addView(button(context, builder.chooseText, v -> {
            if (builder.onChoose != null) {
                builder.onChoose.invoke(picker.getMillisecond());
            }
            dismiss();
        }));
        root.addView(buttons);
        setContentView(root);
    }

    private static Button button(Context context, String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(listener);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    /** The chosen day with its weekday; in lunar mode its lunar date as well. */
    private void showFocusDateInfo() {
        Date date = new Date(picker.getMillisecond());
        String text = new SimpleDateFormat("yyyy年M月d日 EEEE", Locale.CHINA).format(date);
        if (lunar) {
            Lunar day = Lunar.fromDate(date);
            text += "  农历" + day.getMonthInChinese() + "月" + day.getDayInChinese();
        }
        focusDateInfo.setText(text);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private int chooseDateModel;
        private int[] displayType;
        private boolean showBackNow = true;
        private boolean showFocusDateInfo = true;
        private long defaultTime = System.currentTimeMillis();
        private String chooseText = "确定";
        private Function1<? super Long, Unit> onChoose;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** 1 shows the lunar date of the chosen day beside it. */
        public Builder setChooseDateModel(int model) {
            this.chooseDateModel = model;
            return this;
        }

        /** The columns to show: 0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second. */
        public Builder setDisplayType(int... types) {
            this.displayType = types;
            return this;
        }

        /** Whether a button sets the picker back to the current time. */
        public Builder showBackNow(boolean show) {
            this.showBackNow = show;
            return this;
        }

        public Builder showFocusDateInfo(boolean show) {
            this.showFocusDateInfo = show;
            return this;
        }

        public Builder setDefaultTime(long millisecond) {
            this.defaultTime = millisecond;
            return this;
        }

        /** text labels the confirm button; listener gets the chosen time in milliseconds. */
        public Builder setOnChoose(String text, Function1<? super Long, Unit> listener) {
            this.chooseText = text;
            this.onChoose = listener;
            return this;
        }

        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(this);
        }
    }
}
