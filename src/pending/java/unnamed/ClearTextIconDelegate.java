/*
 * Drives a clear-text end icon. The icon is shown only while the edit text or the icon has focus
 * and there is text, or ripple.endIconDrawable is set. It animates in with a scale from 0.8 and a
 * fade-in played together, and animates out with a fade alone. onStart must build both animators
 * before init or setEndIconActivated reaches animateEndIcon, which uses them without null checks.
 * One shared focus listener serves both views.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.chenying.huawei.dialogwidget.R;

public final class ClearTextIconDelegate extends EndIconBehavior {
    
    public final TimeInterpolator emphasizedInterpolator;
    
    public final int fadeDuration;
    
    public final TimeInterpolator linearInterpolator;
    public final int scaleDuration;
    
    public AnimatorSet showAnimator;
    
    public EditText editText;
    public ValueAnimator hideAnimator;
    
    public final SharedActionClickListener clearTextOnClickListener = new SharedActionClickListener((byte) 16, ClearTextIconDelegate.this);
    
    public final FocusChangeHandler focusChangeListener = new FocusChangeHandler((byte) 0, ClearTextIconDelegate.this);
    
    public ClearTextIconDelegate(com.google.android.material.textfield.u370 layout) {
        super(layout);
        // Both durations read motionDurationShort3 and differ only in the number passed with it:
        // 100 for the fade and 150 for the scale.
        fadeDuration = MotionDurations.resolveDuration(
                layout.getContext(), R.attr.motionDurationShort3, 100);
        scaleDuration = MotionDurations.resolveDuration(
                layout.getContext(), R.attr.motionDurationShort3, 150);
        linearInterpolator =
                MotionEasingUtils.resolveInterpolator(
                        layout.getContext(),
                        R.attr.motionEasingLinearInterpolator,
                        MotionEasing.LINEAR);
        emphasizedInterpolator =
                MotionEasingUtils.resolveInterpolator(
                        layout.getContext(),
                        R.attr.motionEasingEmphasizedInterpolator,
                        MotionEasing.EMPHASIZED);
    }
    
    @Override
    public final void init() {
        // Skips the initial animation when ripple.endIconDrawable is set. Otherwise the icon
        // animates to match the current focus and text state.
        if (ripple.endIconDrawable != null) {
            return;
        }
        animateEndIcon(shouldShowEndIcon());
    }
    
    @Override
    public final int getIconContentDescriptionResId() {
        return R.string.clear_text_end_icon_content_description;
    }
    
    @Override
    public final int getIconDrawableResId() {
        return R.drawable.mtrl_ic_cancel;
    }
    
    @Override
    public final View.OnFocusChangeListener getEditTextFocusListener() {
        return focusChangeListener;
    }
    
    @Override
    public final View.OnClickListener getIconClickListener() {
        return clearTextOnClickListener;
    }
    
    @Override
    public final View.OnFocusChangeListener getIconFocusListener() {
        return focusChangeListener;
    }
    
    @Override
    public final void setEditText(EditText text) {
        editText = text;
        // Sets visibility at once, without animation; shouldShowEndIcon is false until an edit
        // text is set.
        mInfo.setEndIconVisible(shouldShowEndIcon());
    }
    
    @Override
    public final void setEndIconActivated(boolean flag) {
        if (ripple.endIconDrawable == null) {
            return;
        }
        animateEndIcon(flag);
    }
    
    @Override
    public final void onStart() {
        // The show set pairs a 0.8-to-1 scale on the emphasized curve over scaleDuration with a
        // 0-to-1 fade on the linear curve over fadeDuration.
        ValueAnimator scaleAnimator =
                ValueAnimator.ofFloat(0.8F, 1.0F);
        scaleAnimator.setInterpolator(emphasizedInterpolator);
        scaleAnimator.setDuration(scaleDuration);
        scaleAnimator.addUpdateListener(
                new AlphaOrScaleUpdateListener(ClearTextIconDelegate.this, (byte) 1));
        ValueAnimator fadeAnimator =
                ValueAnimator.ofFloat(0.0F, 1.0F);
        fadeAnimator.setInterpolator(linearInterpolator);
        fadeAnimator.setDuration(fadeDuration);
        fadeAnimator.addUpdateListener(
                new AlphaOrScaleUpdateListener(ClearTextIconDelegate.this, (byte) 0));
        showAnimator = new AnimatorSet();
        showAnimator.playTogether(
                new Animator[]{scaleAnimator, fadeAnimator});
        showAnimator.addListener(
                new EndIconAnimatorListener(ClearTextIconDelegate.this, (byte) 0));
        // The fadeAnimator variable is reused for the hide animation, a 1-to-0 fade with no scale.
        fadeAnimator =
                ValueAnimator.ofFloat(1.0F, 0.0F);
        fadeAnimator.setInterpolator(linearInterpolator);
        fadeAnimator.setDuration(fadeDuration);
        fadeAnimator.addUpdateListener(
                new AlphaOrScaleUpdateListener(ClearTextIconDelegate.this, (byte) 0));
        hideAnimator = fadeAnimator;
        fadeAnimator.addListener(
                new EndIconAnimatorListener(ClearTextIconDelegate.this, (byte) 1));
    }
    
    @Override
    public final void onStop() {
        if (editText != null) {
            // The task runs later on the edit text's UI thread, not inside onStop.
            editText.post(new TaskRunner((byte) 11, ClearTextIconDelegate.this));
        }
    }
    
    public final void animateEndIcon(boolean show) {
        // jump straight to the final state when the icon is already in the requested state
        boolean checked = ripple.isEndIconChecked() == show;
        // A show request while the show set is running does nothing. A hide request always
        // restarts the fade-out.
        if (show && !showAnimator.isRunning()) {
            // The opposite animator is cancelled first so only one drives the icon. For example,
            // show true with the icon already checked cancels the fade-out, starts the show set
            // and ends it at once at its final values.
            hideAnimator.cancel();
            showAnimator.start();
            if (checked) {
                showAnimator.end();
            }
        } else if (!show) {
            showAnimator.cancel();
            hideAnimator.start();
            if (checked) {
                hideAnimator.end();
            }
        }
    }
    
    public final boolean shouldShowEndIcon() {
        // Requires all three: an edit text, focus on it or on the icon, and either non-empty text
        // or ripple.endIconDrawable set. Focused but empty with no drawable gives false.
        return editText != null
                && (editText.hasFocus() || endIconView.hasFocus())
                && (editText.getText().length() > 0 || ripple.endIconDrawable != null);
    }
}
