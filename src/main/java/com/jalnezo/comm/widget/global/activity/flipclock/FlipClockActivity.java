package com.jalnezo.comm.widget.global.activity.flipclock;

import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.core.view.GravityCompat;

import com.dalsatec.core.activity.BaseVBActivity;
import com.jalnezo.comm.widget.global.databinding.AppwidgetClockActivityFlipClockBinding;
import com.jalnezo.comm.widget.global.databinding.AppwidgetClockActivityViewMinuteBinding;
import com.jalnezo.comm.widget.global.databinding.AppwidgetClockActivityViewSecondBinding;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;

import unnamed.FlipClockSwitchListener;
import unnamed.FlipClockTouchListener;

/**
 * Full-screen flip clock. The cards are redrawn at each full second while the screen is shown; a
 * tap opens the settings drawer (24-hour clock, seconds).
 */
public class FlipClockActivity extends BaseVBActivity<AppwidgetClockActivityFlipClockBinding> {

    /**
     * Only read (the listeners read it before calling in); nothing depends on its value.
     */
    public static int DEFAULT_VALUE;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private boolean showSecond;
    private boolean hour24;
    /**
     * The cards now shown and what each one shows (see FlipClockView.createFlipBitmap).
     */
    private FlipClockView[] cards = new FlipClockView[0];
    private int[] cardTypes = new int[0];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A desk clock: the screen stays on while it is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        showSecond = FloatBallSettings.prefs.getBoolean("flip_clock_show_second", false);
        hour24 = FloatBallSettings.prefs.getBoolean("flip_clock_hour_24", true);
        vb.setting.cbShowSecond.setChecked(showSecond);
        vb.setting.cbHour24.setChecked(hour24);
        vb.setting.cbShowSecond.setOnCheckedChangeListener(new FlipClockSwitchListener(this, (byte) 0));
        vb.setting.cbHour24.setOnCheckedChangeListener(new FlipClockSwitchListener(this, (byte) 1));
        vb.flipClockWrap.setOnTouchListener(new FlipClockTouchListener(this, new PointF()));
        refreshDataType();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tick();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(tick);
    }

    public void setShowSecond(boolean showSecond) {
        this.showSecond = showSecond;
    }

    /**
     * Puts up the hour and minute cards, plus the seconds card when seconds are shown.
     */
    public void refreshDataType() {
        vb.flipClockWrap.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        int hourType = hour24 ? 3 : 2;
        if (showSecond) {
            AppwidgetClockActivityViewSecondBinding b = AppwidgetClockActivityViewSecondBinding.inflate(inflater, vb.flipClockWrap, true);
            cards = new FlipClockView[]{b.flipClockHour, b.flipClockMinute, b.image3};
            cardTypes = new int[]{hourType, 1, 0};
        } else {
            AppwidgetClockActivityViewMinuteBinding b = AppwidgetClockActivityViewMinuteBinding.inflate(inflater, vb.flipClockWrap, true);
            cards = new FlipClockView[]{b.flipClockHour, b.flipClockMinute};
            cardTypes = new int[]{hourType, 1};
        }
        tick();
    }

    public void onHour24Changed(boolean hour24) {
        this.hour24 = hour24;
        FloatBallSettings.prefs.putBoolean("flip_clock_hour_24", hour24);
        cardTypes[0] = hour24 ? 3 : 2;
        tick();
    }

    /**
     * A tap (down and up without moving past the touch slop) opens or closes the settings.
     */
    public void handleTouch(PointF downPoint, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downPoint.set(event.getX(), event.getY());
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float slop = ViewConfiguration.get(this).getScaledTouchSlop();
            if (Math.abs(event.getX() - downPoint.x) < slop && Math.abs(event.getY() - downPoint.y) < slop) {
                if (vb.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    vb.drawerLayout.closeDrawer(GravityCompat.END);
                } else {
                    vb.drawerLayout.openDrawer(GravityCompat.END);
                }
            }
        }
    }

    private void tick() {
        handler.removeCallbacks(tick);
        long now = System.currentTimeMillis();
        for (int i = 0; i < cards.length; i++) {
            cards[i].show(cardTypes[i], now);
        }
        // Next redraw right after the coming full second.
        handler.postDelayed(tick, 1000 - now % 1000);
    }
}
