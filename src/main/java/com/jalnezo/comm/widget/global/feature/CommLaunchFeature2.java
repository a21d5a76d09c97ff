package com.jalnezo.comm.widget.global.feature;

/**
 * Launch action of the third tap area; ClockWeatherWidget2 reads the stored command under the same
 * key.
 */
public class CommLaunchFeature2 extends AbsCommLaunchFeature {

    @Override
    public final String getStyleKey() {
        return "launch_app_pkg_2";
    }
}
