/*
 * A Kotlin one-argument function that stands in for many callbacks: invoke routes its argument to
 * one static method chosen by kind, passing the stored target first and the argument cast to the
 * type that method expects, and returns whatever that method returns. A kind whose target or
 * argument types do not match its case fails with ClassCastException at the cast. Kind 23 has no
 * case of its own, so it, negative values and values above 28 reach the default branch.
 */
package unnamed;

import android.content.Intent;

import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragmentAdapter;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.FavoriteFragmentAdapter;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.FavoritePinToDesktop;
import com.example.raccoon.dialogwidget.app.activity.main.floatball.MainFloatBallFragment;
import com.example.raccoon.dialogwidget.app.activity.search.SearchWidgetAdapter;
import com.jalnezo.comm.widget.global.dialogactivity.CommDatePickerDialogFragment;
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature;
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature;
import com.jalnezo.comm.widget.global.utils.FloatBallConfig;
import com.jalnezo.comm.widget.global.utils.FloatBallPanelConfig;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;
import com.jalnezo.widget.check.in.CheckInBaseWidget;
import com.jalnezo.widget.clock.MonthWidthTimeClockWidget;
import com.jalnezo.widget.interesting.DayMoneyStyle1Widget;
import com.jalnezo.widget.interesting.DayMoneyStyle2Widget;
import com.jalnezo.widget.interesting.FridayWidget;
import com.jalnezo.widget.interesting.RetirementCountdown4x2Widget;
import com.jalnezo.widget.interesting.RetirementCountdownWidget;
import com.jalnezo.widget.interesting.feature.MuYuColorFeature;
import com.jalnezo.widget.interesting.feature.RetirementConfigFeature;
import com.jalnezo.widget.interesting.touchfish.HolidayCountdownWidget;
import com.jalnezo.widget.system.panel.DynamicIslandWidget;
import com.jalnezo.widget.time.ChipTimeWidget;
import com.jalnezo.widget.time.CountDown6Widget;
import com.jalnezo.widget.time.DesktopTimeStyle9Widget;
import com.jalnezo.widget.time.LifeProgressStyle2Widget;
import com.jalnezo.widget.time.LifeProgressStyle3Widget;
import com.jalnezo.widget.time.LifeProgressWidget;
import com.jalnezo.widget.time.ListTimeBaseWidget;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 按 kind 把调用分派到各个类的静态回调, target 为回调所需的对象
 */
public final class ActionDispatcher implements Function1 {
    /**
     * Usually the instance whose callback runs; for kinds 21 and 22 it is instead a panel config
     * or an icon resource name.
     */
    public final Object target;
    /**
     * Fixes the callback, and with it the required types of target and of the argument to invoke.
     */
    public final byte kind;

    public ActionDispatcher(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        byte kind = this.kind;
        Object target = this.target;
        // Argument types by case: Intent for 0, 1, 5–8, 14, 15, 17–20, 24, 27 and 28; Float for 3,
        // 4, 16 and 25; Long for 2 and 26; Integer for 12 and the default; FloatBallConfig for 21
        // and 22; cases 9, 10, 11 and 13 each take their own type.
        switch (kind) {
            case 0: {
                // The Intent cases pass the received intent on unchanged together with the widget
                // instance.
                return CheckInBaseWidget.onDateChanged((CheckInBaseWidget) target, (Intent) p1);
            }
            case 1: {
                return ChipTimeWidget.onDateBroadcast((ChipTimeWidget) target, (Intent) p1);
            }
            case 2: {
                // Casting to Long only checks the boxed type, so an Integer passed here fails at
                // the cast instead of widening.
                return CommDatePickerDialogFragment.onTargetMillisChanged((CommDatePickerDialogFragment) target, (Long) p1);
            }
            case 3: {
                return CommFontSizeFeature.onValueSettled((CommFontSizeFeature) target, (Float) p1);
            }
            case 4: {
                return CommWgtPaddingFeature.onPaddingSettled((CommWgtPaddingFeature) target, (Float) p1);
            }
            case 5: {
                return CountDown6Widget.onDateBroadcast((CountDown6Widget) target, (Intent) p1);
            }
            case 6: {
                return DayMoneyStyle1Widget.handleDateChanged((DayMoneyStyle1Widget) target, (Intent) p1);
            }
            case 7: {
                return DayMoneyStyle2Widget.handleDateChanged((DayMoneyStyle2Widget) target, (Intent) p1);
            }
            case 8: {
                return DesktopTimeStyle9Widget.handleDateChanged((DesktopTimeStyle9Widget) target, (Intent) p1);
            }
            case 9: {
                return DiscoverFragment.onGroupsChanged((DiscoverFragment) target, (List) p1);
            }
            case 10: {
                return DiscoverFragmentAdapter.onItemClicked((DiscoverFragmentAdapter) target, (DiscoverItem) p1);
            }
            case 11: {
                return DynamicIslandWidget.onBatteryChanged((DynamicIslandWidget) target, (BatteryState) p1);
            }
            case 12: {
                // Shares its helper name with the default branch but targets a different adapter
                // class.
                return FavoriteFragmentAdapter.isBandBoundary((FavoriteFragmentAdapter) target, (Integer) p1);
            }
            case 13: {
                return FavoritePinToDesktop.onInstallResult((FavoritePinToDesktop) target, (WidgetEventLiveData.Event) p1);
            }
            case 14: {
                return FridayWidget.handleDateChanged((FridayWidget) target, (Intent) p1);
            }
            case 15: {
                return HolidayCountdownWidget.onDateChanged((HolidayCountdownWidget) target, (Intent) p1);
            }
            case 16: {
                // The target is cast to the slider's listener interface, not to the slider itself,
                // so any implementation of that interface works.
                return IconThumbSlider.notifyValueSettled((IconThumbSlider.OnValueSettledListener) target, (Float) p1);
            }
            case 17: {
                return LifeProgressStyle2Widget.handleDateChanged((LifeProgressStyle2Widget) target, (Intent) p1);
            }
            case 18: {
                return LifeProgressStyle3Widget.onDateChanged((LifeProgressStyle3Widget) target, (Intent) p1);
            }
            case 19: {
                return LifeProgressWidget.onDateChanged((LifeProgressWidget) target, (Intent) p1);
            }
            case 20: {
                return ListTimeBaseWidget.onDateChanged((ListTimeBaseWidget) target, (Intent) p1);
            }
            case 21: {
                // Cases 21 and 22 both transform a FloatBallConfig; they differ only in what the
                // target supplies.
                return MainFloatBallFragment.withPanel((FloatBallPanelConfig) target, (FloatBallConfig) p1);
            }
            case 22: {
                return MainFloatBallFragment.withIconResName((String) target, (FloatBallConfig) p1);
            }
            // The numbering skips 23.
            case 24: {
                return MonthWidthTimeClockWidget.notifyWidgetOnIntent((MonthWidthTimeClockWidget) target, (Intent) p1);
            }
            case 25: {
                return MuYuColorFeature.onAlphaSliderChanged((MuYuColorFeature) target, (Float) p1);
            }
            case 26: {
                return RetirementConfigFeature.onBirthDateChosen((RetirementConfigFeature) target, (Long) p1);
            }
            case 27: {
                return RetirementCountdown4x2Widget.onDateChanged((RetirementCountdown4x2Widget) target, (Intent) p1);
            }
            case 28: {
                return RetirementCountdownWidget.onDateChanged((RetirementCountdownWidget) target, (Intent) p1);
            }
            default: {
                // Also reached by kind 23, so that kind needs a SearchWidgetAdapter target and an
                // Integer argument.
                return SearchWidgetAdapter.isBandBoundary((SearchWidgetAdapter) target, (Integer) p1);
            }
        }
    }
}
