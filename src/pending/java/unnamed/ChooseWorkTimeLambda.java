/*
 * Kotlin one-argument function shared by two time pickers, with the parameter order of the
 * constructor selecting which one. The picked value must arrive as a Long; a null or non-Long
 * argument fails on the cast or unboxing before any handler runs. Mode 0 forwards to onStartPicked
 * and any other mode to onEndPicked, each getting the store, the feature and the time.
 */
package unnamed;

import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature;

import kotlin.jvm.functions.Function1;

public final class ChooseWorkTimeLambda implements Function1 {
    public final JsonStore callback;
    public final CommChooseWorkTimeFeature feature;
    public final byte kind;

    /**
     * Feature first, store second sets mode 1, which goes to onEndPicked.
     */
    public ChooseWorkTimeLambda(CommChooseWorkTimeFeature commChooseWorkTimeFeature, JsonStore jsonStore) {
        kind = (byte) 1;
        this.feature = commChooseWorkTimeFeature;
        this.callback = jsonStore;
    }

    /**
     * Store first, feature second sets mode 0, which goes to onStartPicked.
     */
    public ChooseWorkTimeLambda(JsonStore jsonStore, CommChooseWorkTimeFeature commChooseWorkTimeFeature) {
        kind = (byte) 0;
        this.callback = jsonStore;
        this.feature = commChooseWorkTimeFeature;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        JsonStore jsonStore = this.callback;
        CommChooseWorkTimeFeature commChooseWorkTimeFeature = this.feature;
        long longValue = ((Long) obj).longValue();
        switch (b) {
            case 0:
                return CommChooseWorkTimeFeature.onStartPicked(jsonStore, commChooseWorkTimeFeature, longValue);
            // Any mode other than 0 lands here, not only 1.
            default:
                return CommChooseWorkTimeFeature.onEndPicked(jsonStore, commChooseWorkTimeFeature, longValue);
        }
    }
}
