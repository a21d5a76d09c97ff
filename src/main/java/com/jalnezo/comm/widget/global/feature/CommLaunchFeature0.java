/*
 * Launch feature bound to the "launch_0" style key; readLaunchStyle reads that key without an
 * instance.
 */
package com.jalnezo.comm.widget.global.feature;

import unnamed.JsonStore;

public class CommLaunchFeature0 extends AbsCommLaunchFeature {

    @Override
    public final String getStyleKey() {
        // Must stay equal to the key in readLaunchStyle, or the static read and the feature would
        // use different entries.
        return "launch_0";
    }

    public CommLaunchFeature0() {
        super();
    }

    public CommLaunchFeature0(String title) {
        super();
        this.title = title;
    }
    /**
     * Gives null when "launch_0" is unset, going by the first argument passed.
     */
    public static String readLaunchStyle(JsonStore store) {
        return store.getTyped(null,String.class, "launch_0");
    }
}
