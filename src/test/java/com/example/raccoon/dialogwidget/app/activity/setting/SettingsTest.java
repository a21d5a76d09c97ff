/*
 * Tests the settings screen with the launcher shadows applied to the whole class. setUp turns both
 * switches off before each test, because the settings store outlives a test. One test turns the
 * switches on and reopens the screen to see them kept. The other runs with the night qualifier: it
 * turns on dark mode, picks a font colour, a background transparency and a background colour in
 * DarkSettingActivity, then places a BlockTextWidget. That widget's text colour and background
 * alpha must match the picks.
 */
package com.example.raccoon.dialogwidget.app.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;
import com.jalnezo.widget.text.BlockTextWidget;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.AlphaConverter;
import unnamed.JsonStore;

/**
 * The settings screen's switches are kept, and the night colours picked for dark mode reach a
 * widget placed while the phone is in night mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class SettingsTest {

    @BeforeClass
    public static void host() {
        // Runs once for the class, before any screen is built.
        Host.setClockToNow();
    }

    /** Both switches off, as on a first start (the settings store outlives a test). */
    @Before
    public void setUp() {
        // Written straight to the store, so each test starts from off whatever an earlier test
        // left.
        FloatBallSettings.prefs.putBoolean("enable_vibrator", false);
        FloatBallSettings.prefs.putBoolean("enable_dark_mode", false);
    }

    @Test
    public void switchesTurnedOnAreStoredAndShownOnTheNextVisit() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.vibrate_rb).performClick();
        activity.findViewById(R.id.dark_mode_rb).performClick();

        assertTrue(FloatBallSettings.prefs.getBoolean("enable_vibrator", false));
        assertTrue(FloatBallSettings.prefs.getBoolean("enable_dark_mode", false));
        // A second instance reads the switches back from the store, which shows the values were
        // kept and not just shown.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((CompoundButton) again.findViewById(R.id.vibrate_rb)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.dark_mode_rb)).isChecked());
    }

    @Test
    @Config(qualifiers = "+night")
    public void nightColoursPickedInDarkModeColourAPlacedWidget() throws InterruptedException {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.dark_mode_rb).performClick();
        DarkSettingActivity dark = Robolectric.buildActivity(DarkSettingActivity.class).setup().get();
        RecyclerView colours = dark.findViewById(R.id.font_color_picker).findViewById(R.id.recyclerView);
        // The second swatch of the palette is grey #616161.
        colours.scrollToPosition(1);
        Host.idle(2);
        colours.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The background's transparency is lowered a step, then its fourth swatch picked.
        IconThumbSlider alpha = dark.findViewById(R.id.comm_bg_alpha_seek_bar);
        // The minus button lowers the slider's progress by one step.
        alpha.findViewById(R.id.icon_thumb_slider_minus).performClick();
        RecyclerView backgrounds = dark.findViewById(R.id.bg_color_picker).findViewById(R.id.recyclerView);
        backgrounds.scrollToPosition(3);
        Host.idle(2);
        backgrounds.findViewHolderForAdapterPosition(3).itemView.performClick();

        // The widget is placed with an empty style, so its text colour and background alpha can
        // only come from the choices made above.
        View widget = Host.placeWidget(BlockTextWidget.class, new JsonStore());
        assertEquals(Color.parseColor("#616161"), ((TextView) widget.findViewById(R.id.title_tv)).getCurrentTextColor());
        // The expected alpha is worked out from the slider's current progress through
        // AlphaConverter.toAlpha, so the test does not fix a number for one step down.
        assertEquals(AlphaConverter.toAlpha(alpha.getProgress()), ((ImageView) widget.findViewById(R.id.block_bg_img)).getImageAlpha());
    }
}
