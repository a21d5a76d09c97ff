/*
 * Click listener for one gesture row of the floating-ball fragment. It holds the fragment and that
 * row's entry, and forwards each click, with the clicked view, to the fragment's static
 * onGestureRowClick.
 */
package com.example.raccoon.dialogwidget.app.activity.main.floatball;

import android.view.View;

public final class GestureClickListener implements View.OnClickListener {

    public final MainFloatBallFragment fragment;
    public final MainFloatBallFragment.GestureEntry gestureEntry;

    @Override
    public final void onClick(View view) {
        MainFloatBallFragment.onGestureRowClick(fragment, gestureEntry, view);
    }

    public GestureClickListener(MainFloatBallFragment.GestureEntry gestureEntry, MainFloatBallFragment mainFloatBallFragment) {
        this.fragment = mainFloatBallFragment;
        this.gestureEntry = gestureEntry;
    }
}
