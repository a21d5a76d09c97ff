package unnamed;

import com.jalnezo.comm.widget.global.activity.SortMultipleAppActivity;

import java.util.Comparator;

/**
 * Kind 8: orders the apps of SortMultipleAppActivity as its "apps" extra lists them, so the sort
 * screen starts from the widget's current order; apps the list does not name go last.
 */
public final class MultiTypeComparator implements Comparator<Object> {
    public final byte kind;
    public final Object target;

    public MultiTypeComparator(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int compare(Object first, Object second) {
        SortMultipleAppActivity activity = (SortMultipleAppActivity) target;
        return Integer.compare(position(activity, (SortMultipleAppActivity.AppItem) first),
                position(activity, (SortMultipleAppActivity.AppItem) second));
    }

    private static int position(SortMultipleAppActivity activity, SortMultipleAppActivity.AppItem item) {
        int index = activity.initialPackages.indexOf(item.packageName);
        return index < 0 ? Integer.MAX_VALUE : index;
    }
}
