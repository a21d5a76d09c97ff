package unnamed;

import com.example.raccoon.dialogwidget.app.activity.main.floatball.MainFloatBallFragment;
import com.jalnezo.comm.widget.global.utils.FloatBallConfig;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Selector 0 expects a FloatBallConfig argument. A mismatched argument throws
 * ClassCastException.
 */
public final class FloatBallConfigFunction implements Function1 {
    // Picks which function is applied to the list
    public final byte selector;
    public final ArrayList list;

    public FloatBallConfigFunction(ArrayList list, byte selector) {
        this.selector = selector;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte b = this.selector;
        ArrayList arrayList = this.list;
        // The branch works on the list given at construction.
        switch (b) {
            case 0:
            default:
                return MainFloatBallFragment.addFloatBallConfig(arrayList, (FloatBallConfig) obj);
        }
    }
}
