/*
 * Paints highlight rectangles in a year grid for each selected range that has both ends set, using
 * the MaterialCalendar's date selector and style. For each such range, start and end years are
 * turned into adapter positions counted from the constraints' start year. The grid rows between
 * them are then walked, and each laid-out row gets a rectangle that runs from the start cell's
 * center on the first row to the end cell's center on the last row.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;

import java.util.Calendar;
import java.util.Iterator;

// Draws the range highlight behind the selected years in the year grid
public final class MaterialCalendarItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Two scratch calendars are reused on every draw pass instead of being allocated per range.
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
        // Only a YearAdapter inside a GridLayoutManager is decorated; anything else draws nothing.
        if ((recyclerView.getAdapter() instanceof YearAdapter) && (recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            YearAdapter adapter = (YearAdapter) recyclerView.getAdapter();
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            Iterator it = this.calendar.getDateSelector().getSelectedRanges().iterator();
            while (it.hasNext()) {
                Pair next = (Pair) it.next();
                Object startMillis = next.first;
                Object endMillis = next.second;
                // A range with either end still null, such as a selection in progress, is skipped.
                if (startMillis != null && endMillis != null) {
                    this.startCalendar.setTimeInMillis(((Long) startMillis).longValue());
                    this.endCalendar.setTimeInMillis(((Long) endMillis).longValue());
                    // Field 1 is Calendar.YEAR, so the position is the year offset. For example,
                    // with constraints starting in 2000, a selection in 2005 maps to position 5.
                    int startYear = this.startCalendar.get(1) - adapter.calendar.calendarConstraints.start.year;
                    int endYear = this.endCalendar.get(1) - adapter.calendar.calendarConstraints.start.year;
                    View startView = gridLayoutManager.findViewByPosition(startYear);
                    View endView = gridLayoutManager.findViewByPosition(endYear);
                    int spanCount = gridLayoutManager.getSpanCount();
                    // With 3 spans, positions 5 and 7 give rows 1 and 2, so rows 1 and 2 are
                    // painted.
                    int startRow = startYear / spanCount;
                    int endRow = endYear / spanCount;
                    for (int row = startRow; row <= endRow; row++) {
                        // The first cell of each row supplies the row's vertical bounds.
                        View rowStartView = gridLayoutManager.findViewByPosition(gridLayoutManager.getSpanCount() * row);
                        // Rows that are not currently laid out return null and are left unpainted.
                        if (rowStartView != null) {
                            int top = rowStartView.getTop() + this.calendar.calendarStyle.year.insets.top;
                            int bottom = rowStartView.getBottom() - this.calendar.calendarStyle.year.insets.bottom;
                            // Only the first row starts at the start cell's horizontal center;
                            // later rows start at 0. If the start cell is off-screen, the first
                            // row also starts at 0.
                            int left = row == startRow && startView != null ? startView.getLeft() + (startView.getWidth() / 2) : 0;
                            if (row == endRow && endView != null) {
                                // Despite its name, width holds the right edge. It is the end
                                // cell's center on the last row, or the full grid width on other
                                // rows or when the end cell is not laid out.
                                width = (endView.getWidth() / 2) + endView.getLeft();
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
