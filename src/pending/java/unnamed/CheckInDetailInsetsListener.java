/*
 * Callback with two roles. As an Observable source it forwards the fragment and the two ints to
 * CheckInDetailFragment.subscribeCalendarLog. As an insets listener it treats target as margin
 * params and adds the two ints to the left and right inset edges. The caller must match target to
 * the role, because each method casts it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.search.SearchView;
import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;
import androidx.core.graphics.Insets;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import androidx.core.view.WindowInsetsCompat;

public final class CheckInDetailInsetsListener implements ObservableOnSubscribe, InsetsListener {
    public final Object target;

    public final int proto;

    public final int source;

    public CheckInDetailInsetsListener(int proto, int source, Object target) {
        this.target = target;
        this.proto = proto;
        this.source = source;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        CheckInDetailFragment.subscribeCalendarLog((CheckInDetailFragment) this.target, this.proto, this.source, emitter);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.target;
        int searchViewConstant = SearchView.ԣ;
        Insets edges = insets.impl.getEdgeSizes(647);
        // Each margin is recomputed from its base value on every call, so calls do not accumulate.
        // For example, proto 16 with a left edge of 24 gives leftMargin 40.
        marginLayoutParams.leftMargin = this.proto + edges.left;
        marginLayoutParams.rightMargin = this.source + edges.right;
        return insets;
    }
}
