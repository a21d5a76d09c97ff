package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;

import java.util.Calendar;
import java.util.Iterator;

// Draws the range highlight behind the selected years in the year grid
public final class MaterialCalendarItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Reused on every draw so that drawing allocates no calendars per frame.
     */
    public final Calendar startCalendar = CalendarFactory.create(null);
    public final Calendar endCalendar = CalendarFactory.create(null);
    public final MaterialCalendar calendar;

    public MaterialCalendarItemDecoration(MaterialCalendar materialCalendar) {
        this.calendar = materialCalendar;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int width;
        // Draws only for a year grid. Other adapters or layout managers get no highlight.
        if ((recyclerView.getAdapter() instanceof YearAdapter) && (recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            YearAdapter adapter = (YearAdapter) recyclerView.getAdapter();
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            Iterator it = this.calendar.getDateSelector().getSelectedRanges().iterator();
            while (it.hasNext()) {
                SelectionRange next = (SelectionRange) it.next();
                Object t = next.start;
                Object t2 = next.end;
                // Ranges that lack a start or an end are skipped.
                if (t != null && t2 != null) {
                    this.startCalendar.setTimeInMillis(((Long) t).longValue());
                    this.endCalendar.setTimeInMillis(((Long) t2).longValue());
                    // The adapter position is the year offset from the constraint start. With a
                    // start year of 2020, a selection in 2023 maps to position 3.
                    int year = this.startCalendar.get(1) - adapter.calendar.calendarConstraints.start.year;
                    int year2 = this.endCalendar.get(1) - adapter.calendar.calendarConstraints.start.year;
                    View findViewByPosition = gridLayoutManager.findViewByPosition(year);
                    View findViewByPosition2 = gridLayoutManager.findViewByPosition(year2);
                    int spanCount = gridLayoutManager.getSpanCount();
                    // Row index of the cell. With 3 spans, position 7 is in row 2.
                    int i = year / spanCount;
                    int i2 = year2 / spanCount;
                    for (int i3 = i; i3 <= i2; i3++) {
                        // The first cell of each row supplies the top and bottom. Rows that are
                        // not laid out return null and draw nothing.
                        View findViewByPosition3 = gridLayoutManager.findViewByPosition(gridLayoutManager.getSpanCount() * i3);
                        if (findViewByPosition3 != null) {
                            int top = findViewByPosition3.getTop() + this.calendar.calendarStyle.year.insets.top;
                            int bottom = findViewByPosition3.getBottom() - this.calendar.calendarStyle.year.insets.bottom;
                            // The first row starts at the centre of the start cell and later rows
                            // start at 0. The last row ends at the centre of the end cell and
                            // other rows end at the full width. If the start or end cell is not
                            // laid out, the band runs to that edge.
                            int left = i3 == i && findViewByPosition != null ? findViewByPosition.getLeft() + (findViewByPosition.getWidth() / 2) : 0;
                            if (i3 == i2 && findViewByPosition2 != null) {
                                width = (findViewByPosition2.getWidth() / 2) + findViewByPosition2.getLeft();
                            } else {
                                width = recyclerView.getWidth();
                            }
                            canvas.drawRect(left, top, width, bottom, this.calendar.calendarStyle.rangeFill);
                        }
                    }
                }
            }
        }
    }
}
