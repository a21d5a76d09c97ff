/*
 * RecyclerView adapter with one TextView row per year for a MaterialCalendar. Each bind shows a
 * locale-formatted year offset from a base the calendar holds, sets an accessibility description,
 * styles the row as plain, current or selected year, may wrap its foreground in a focus ring, and
 * attaches a click listener carrying that year.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.focus.FocusRingDrawable;

import java.util.Calendar;
import java.util.Locale;

public final class YearAdapter extends RecyclerView.Adapter {
    public final MaterialCalendar<?> calendar;

    public YearAdapter(MaterialCalendar<?> materialCalendar) {
        this.calendar = materialCalendar;
    }

    @Override
    public final int getItemCount() {
        return this.calendar.Ϣ.Ϥ;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        YearViewHolder yearViewHolder = (YearViewHolder) holder;
        MaterialCalendar<?> materialCalendar = this.calendar;
        // Position 0 is the base year from Ϣ.ͷ.Ϗ and each later row adds one, so position 5 shows
        // the base plus 5.
        int year = position + materialCalendar.Ϣ.ͷ.Ϗ;
        // Formatting with the default locale lets %d use that locale's digits.
        yearViewHolder.yearText.setText(String.format(Locale.getDefault(), "%d", new Object[]{year}));
        TextView textView = yearViewHolder.yearText;
        Context context = textView.getContext();
        Calendar todayCalendar = CalendarFactory.getTodayCalendar();
        // Field 1 is Calendar.YEAR; the current year gets its own content description string.
        textView.setContentDescription(todayCalendar.get(1) == year ? String.format(context.getString(R.string.mtrl_picker_navigate_to_current_year_description), new Object[]{Integer.valueOf(year)}) : String.format(context.getString(R.string.mtrl_picker_navigate_to_year_description), new Object[]{Integer.valueOf(year)}));
        CalendarStyles calendarStyles = materialCalendar.Ϧ;
        // A second today calendar, reused below as scratch for each selection timestamp read as
        // epoch milliseconds.
        Calendar yearCalendar = CalendarFactory.getTodayCalendar();
        CalendarItemStyle calendarItemStyle = calendarStyles.year;
        // Later checks win: today's style replaces the plain one, and a matching selection
        // replaces both, so a selected current year shows as selected.
        if (yearCalendar.get(1) == year) {
            calendarItemStyle = calendarStyles.todayYear;
        }
        for (Long selection : materialCalendar.Ϗ.ԟ()) {
            yearCalendar.setTimeInMillis(selection);
            if (yearCalendar.get(1) == year) {
                calendarItemStyle = calendarStyles.selectedYear;
            }
        }
        calendarItemStyle.styleItem(textView);
        // Wrapping is skipped when the foreground is already a focus ring, so a recycled view is
        // wrapped at most once.
        if (!(textView.getForeground() instanceof FocusRingDrawable)) {
            Context context2 = textView.getContext();
            Drawable foreground = textView.getForeground();
            ColorDrawable colorDrawable = FocusRingDrawable.Ϯ;
            // With the theme attribute missing or false the foreground stays unwrapped, the check
            // below fails and nothing is set.
            if (ThemeAttrs.resolveBoolean(context2.getTheme(), R.attr.focusRingsEnabled, false)) {
                foreground = new FocusRingDrawable(context2, foreground);
            }
            if (foreground instanceof FocusRingDrawable) {
                FocusRingDrawable focusRing = (FocusRingDrawable) foreground;
                FocusRingDrawable.u372 state = focusRing.ϭ;
                state.ϭ = calendarItemStyle.shape;
                state.ϩ = calendarItemStyle.insets.top;
                textView.setForeground(focusRing);
            }
        }
        // Selected only when the chosen style is exactly selectedYear, compared by reference.
        textView.setSelected(calendarItemStyle == calendarStyles.selectedYear);
        textView.setOnClickListener(new com.google.android.material.datepicker.u3ea(this, year));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The layout's root must be a TextView, or the cast fails; attachToRoot is false because
        // RecyclerView attaches the view itself.
        return new YearViewHolder((TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_year, viewGroup, false));
    }

    public static final class YearViewHolder extends RecyclerView.ViewHolder {
        public final TextView yearText;

        public YearViewHolder(TextView textView) {
            super(textView);
            this.yearText = textView;
        }
    }
}
