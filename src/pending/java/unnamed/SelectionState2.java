/*
 * Declares a parcelable selection of type S that exposes Long ids and Long pairs, a label, title
 * and anchor view, plus count, presence and clear operations.
 */
package unnamed;

import android.os.Parcelable;
import android.view.View;

import java.util.Collection;
import androidx.core.util.Pair;

public interface SelectionState2<S> extends Parcelable {

    S getSelection();
    View getAnchorView();

    String getLabel();
    String getTitle();

    Collection<Long> getIds();
    Collection<Pair<Long, Long>> getRanges();

    int getCount();
    boolean hasSelection();
    void clear();
}
