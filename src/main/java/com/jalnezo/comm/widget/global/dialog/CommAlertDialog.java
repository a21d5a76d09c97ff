/*
 * Wraps an AppCompat AlertDialog around an inflated DialogCommLayoutBinding and offers fluent
 * setters for the title, message, optional text input, content area and two buttons, each
 * returning this for chaining. Most setters also make their view VISIBLE, so setting a button's
 * text, color or style is enough to show it. Button clicks go to OnButtonClickListener with this
 * wrapper and the button, and nothing dismisses the dialog on its own: a listener has to call
 * dismiss(). The dialog starts non-cancelable and appears only when show() is called.
 */
package com.jalnezo.comm.widget.global.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.DialogCommLayoutBinding;

import unnamed.DimensionUtils;
import unnamed.AppContextHolder;

public class CommAlertDialog {

    private final AlertDialog alertDialog;
    /**
     * The binding holds every view used below; getVb exposes it for parts that have no setter.
     */
    private final DialogCommLayoutBinding vb;
    /**
     * 8dp converted to pixels once, used for the button margins in setBtnLayoutOrientation.
     */
    private final int dp8;

    public CommAlertDialog(Context context, boolean isShowInput) {
        this(context, context, isShowInput);
    }

    /**
     * theme is the context the layout is inflated with, while context, together with the chosen
     * style, builds the dialog; a null theme falls back to context. isShowInput only picks
     * CommInputDialog or CommDialog, and the input field stays hidden until showEditText(true).
     */
    public CommAlertDialog(Context context, Context theme, boolean isShowInput) {
        if (theme == null) theme = context;
        dp8 = DimensionUtils.dpToPx(context, 8.0F);
        int themeId;
        if (isShowInput)
            themeId = R.style.CommInputDialog;
        else
            themeId = R.style.CommDialog;
        vb = DialogCommLayoutBinding.inflate(LayoutInflater.from(theme));
        AlertDialog.Builder builder = new AlertDialog.Builder(context, themeId);
        builder.setView(vb.getRoot());

        alertDialog = builder.create();
        // Back presses do not cancel the dialog until setCancelable(true) is called.
        alertDialog.setCancelable(false);
        vb.txtEt.setVisibility(View.GONE);
    }

    /**
     * setTitle and setTitleText do the same thing, and both make the title view visible.
     */
    public CommAlertDialog setTitle(CharSequence title) {
        return setTitleText(title);
    }

    public CommAlertDialog setTitle(@StringRes int resId) {
        // The string is resolved through the dialog's own context, so it uses the dialog's
        // configuration.
        return setTitleText(alertDialog.getContext().getResources().getString(resId));
    }

    public CommAlertDialog setTitleText(CharSequence title) {
        vb.title.setText(title);
        vb.title.setVisibility(View.VISIBLE);
        return this;
    }

    public CommAlertDialog setTitleText(@StringRes int resId) {
        return setTitleText(alertDialog.getContext().getResources().getString(resId));
    }

    public CommAlertDialog setTitleColor(@ColorInt int color) {
        vb.title.setTextColor(color);
        return this;
    }

    /**
     * Unlike setFirstBtn, this path calls the listener without a null check, so it needs a
     * non-null listener.
     */
    public CommAlertDialog setTitleBtnOnClickEvent(OnButtonClickListener listener) {
        vb.titleBtn.setVisibility(View.VISIBLE);
        vb.titleBtn.setOnClickListener(view -> onTitleBtnOnClickEvent(listener, view));
        return this;
    }

    public CommAlertDialog setTitleBtnText(@StringRes int resId) {
        vb.titleBtn.setVisibility(View.VISIBLE);
        vb.titleBtn.setText(resId);
        return this;
    }

    public CommAlertDialog setTitleBtnText(String title) {
        vb.titleBtn.setVisibility(View.VISIBLE);
        vb.titleBtn.setText(title);
        return this;
    }

    public CommAlertDialog setMsgTextGravity(int alignment) {
        // alignment is a Gravity value such as Gravity.CENTER and is passed straight to
        // TextView.setGravity.
        vb.msg.setGravity(alignment);
        return this;
    }

    public CommAlertDialog setMsgTextColor(@ColorInt int color) {
        vb.msg.setTextColor(color);
        return this;
    }

    public CommAlertDialog setMsgSize(int unit) {
        // The value is taken as dp: setMsgSize(14) gives 14dp text, which unlike sp does not
        // follow the user's font scale.
        vb.msg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, unit);
        return this;
    }

    public CommAlertDialog setMessage(CharSequence msg) {
        return setMsgText(msg);
    }

    public CommAlertDialog setMessage(@StringRes int resId) {
        vb.msg.setVisibility(View.VISIBLE);
        // Same effect as setMsgText(int), except that the TextView resolves resId itself instead
        // of going through the dialog's resources.
        vb.msg.setText(resId);
        return this;
    }

    public CommAlertDialog setMsgText(CharSequence msg) {
        vb.msg.setVisibility(View.VISIBLE);
        vb.msg.setText(msg);
        return this;
    }

    public CommAlertDialog setMsgText(@StringRes int resId) {
        CharSequence msg = alertDialog.getContext().getResources().getString(resId);
        return setMsgText(msg);
    }

    public TextView getMsgTextView() {
        return vb.msg;
    }

    public CommAlertDialog setEditTextHint(CharSequence hint) {
        // The hint is set even while the field is hidden and shows once showEditText(true) is
        // called.
        vb.txtEt.setHint(hint);
        return this;
    }

    public CommAlertDialog showEditText(boolean show_hide) {
        // false uses GONE, so the hidden field takes no space in the layout.
        vb.txtEt.setVisibility(show_hide ? View.VISIBLE : View.GONE);
        return this;
    }

    public EditText getEditText() {
        return vb.txtEt;
    }

    /**
     * A null listener is allowed here, and a click then does nothing.
     */
    public CommAlertDialog setFirstBtn(CharSequence btnText, OnButtonClickListener listener) {
        vb.firstBtn.setVisibility(View.VISIBLE);
        vb.firstBtn.setText(btnText);
        vb.firstBtn.setOnClickListener(view -> onFirstBtnClick(listener, view));
        return this;
    }

    public CommAlertDialog setFirstBtn(@StringRes int resId, OnButtonClickListener onButtonClickListener) {
        vb.firstBtn.setVisibility(View.VISIBLE);
        vb.firstBtn.setText(resId);
        vb.firstBtn.setOnClickListener(view -> onFirstBtnClickAlt(onButtonClickListener, view));
        return this;
    }

    /**
     * Replaces only the click handler, leaving text and style as they were; it needs a non-null
     * listener.
     */
    public CommAlertDialog setFirstBtnOnClickEvent(OnButtonClickListener onButtonClickListener) {
        vb.firstBtn.setVisibility(View.VISIBLE);
        vb.firstBtn.setOnClickListener(view -> onFirstBtnOnClickEvent(onButtonClickListener, view));
        return this;
    }

    public CommAlertDialog setFirstBtnStyle(BtnStyle btnStyle) {
        vb.firstBtn.setVisibility(View.VISIBLE);
        setBtnStyle(vb.firstBtn, btnStyle);
        return this;
    }

    public CommAlertDialog setFirstBtnText(@StringRes int resId) {
        vb.firstBtn.setVisibility(View.VISIBLE);
        vb.firstBtn.setText(resId);
        return this;
    }

    public CommAlertDialog setFirstBtnText(CharSequence text) {
        vb.firstBtn.setVisibility(View.VISIBLE);
        vb.firstBtn.setText(text);
        return this;
    }

    public CommAlertDialog setFirstBtnTextColor(@ColorInt int color) {
        vb.firstBtn.setVisibility(View.VISIBLE);
        vb.firstBtn.setTextColor(color);
        return this;
    }

    public CommAlertDialog setFirstBtnTextSize(int unit) {
        vb.firstBtn.setVisibility(View.VISIBLE);
        // Size is in dp, as in setMsgSize.
        vb.firstBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, unit);
        return this;
    }

    /**
     * Mirrors setFirstBtn for the second button, including the null-tolerant listener.
     */
    public CommAlertDialog setSecondlyBtn(CharSequence btnText, OnButtonClickListener onButtonClickListener) {
        vb.secondlyBtn.setVisibility(View.VISIBLE);
        vb.secondlyBtn.setText(btnText);
        vb.secondlyBtn.setOnClickListener(view -> onSecondlyBtnClick(onButtonClickListener, view));
        return this;
    }

    public CommAlertDialog setSecondlyBtn(@StringRes int resId, OnButtonClickListener onButtonClickListener) {
        vb.secondlyBtn.setVisibility(View.VISIBLE);
        vb.secondlyBtn.setText(resId);
        vb.secondlyBtn.setOnClickListener(view -> onSecondlyBtnClickAlt(onButtonClickListener, view));
        return this;
    }

    /**
     * Needs a non-null listener, as setFirstBtnOnClickEvent does.
     */
    public CommAlertDialog setSecondlyBtnOnClickEvent(OnButtonClickListener onButtonClickListener) {
        vb.secondlyBtn.setVisibility(View.VISIBLE);
        vb.secondlyBtn.setOnClickListener(view -> onSecondlyBtnOnClickEvent(onButtonClickListener, view));
        return this;
    }

    public CommAlertDialog setSecondlyBtnStyle(BtnStyle btnStyle) {
        vb.secondlyBtn.setVisibility(View.VISIBLE);
        setBtnStyle(vb.secondlyBtn, btnStyle);
        return this;
    }

    public CommAlertDialog setSecondlyBtnText(@StringRes int resId) {
        vb.secondlyBtn.setVisibility(View.VISIBLE);
        vb.secondlyBtn.setText(resId);
        return this;
    }

    public CommAlertDialog setSecondlyBtnText(CharSequence text) {
        vb.secondlyBtn.setVisibility(View.VISIBLE);
        vb.secondlyBtn.setText(text);
        return this;
    }

    public CommAlertDialog setSecondlyBtnColor(@ColorInt int color) {
        vb.secondlyBtn.setVisibility(View.VISIBLE);
        vb.secondlyBtn.setTextColor(color);
        return this;
    }

    public CommAlertDialog setSecondlyBtnTextSize(int unit) {
        vb.secondlyBtn.setVisibility(View.VISIBLE);
        vb.secondlyBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, unit);
        return this;
    }

    /**
     * Both buttons must sit in a LinearLayout, since their layout params are cast to
     * LinearLayout.LayoutParams. HORIZONTAL gives each button 8dp on its inner side, so the gap
     * between them is 16dp; otherwise both stretch to full width with 8dp side margins and 8dp
     * above the second button.
     */
    public CommAlertDialog setBtnLayoutOrientation(int orientation) {
        vb.btnLayout.setOrientation(orientation);

        LinearLayout.LayoutParams firstBtnParams = (LinearLayout.LayoutParams) vb.firstBtn.getLayoutParams();
        LinearLayout.LayoutParams secondlyBtnParams = (LinearLayout.LayoutParams) vb.secondlyBtn.getLayoutParams();
        if (orientation == LinearLayout.HORIZONTAL) {
            firstBtnParams.setMargins(0, 0, dp8, 0);
            secondlyBtnParams.setMargins(dp8, 0, 0, 0);
        } else {
            firstBtnParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            secondlyBtnParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            firstBtnParams.setMargins(dp8, 0, dp8, 0);
            secondlyBtnParams.setMargins(dp8, dp8, dp8, 0);
        }
        return this;
    }

    /**
     * Receives the wrapper, so a handler can read getEditText() or call dismiss(), plus the
     * binding's button.
     */
    public interface OnButtonClickListener {
        void onClick(CommAlertDialog dialog, View btn);
    }

    public CommAlertDialog dismiss() {
        alertDialog.dismiss();
        return this;
    }

    public boolean isShowing() {
        return alertDialog.isShowing();
    }

    public CommAlertDialog show() {
        alertDialog.show();
        return this;
    }

    public CommAlertDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        alertDialog.setOnDismissListener(listener);
        return this;
    }

    public CommAlertDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        alertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public CommAlertDialog setCancelable(boolean cancelable) {
        alertDialog.setCancelable(cancelable);
        return this;
    }

    public CommAlertDialog setContentView(View contentView) {
        return setView(contentView);
    }

    /**
     * Clears contentLayout before adding, so each call replaces the previous content view instead
     * of stacking it; the view must not already have a parent.
     */
    public CommAlertDialog setView(View contentView) {
        vb.contentLayout.removeAllViews();
        vb.contentLayout.addView(contentView);
        return this;
    }

    public DialogCommLayoutBinding getVb() {
        return vb;
    }

    /**
     * STROKE and DELETE take their text color from the application context through
     * AppContextHolder, not from the dialog's theme; TRANSPARENT replaces the background drawable
     * with a plain transparent color.
     */
    private void setBtnStyle(Button btn, BtnStyle btnStyle) {
        switch (btnStyle) {
            case STROKE: {
                btn.setBackgroundResource(R.drawable.selector_comm_dialog_stroke_btn_bg);
                btn.setTextColor(AppContextHolder.getContext().getColor(R.color.colorAccent));
                break;
            }
            case SOLID: {
                btn.setBackgroundResource(R.drawable.selector_comm_dialog_solid_btn_bg);
                btn.setTextColor(Color.WHITE);
                break;
            }
            case DELETE: {
                btn.setBackgroundResource(R.drawable.selector_comm_dialog_delete_btn_bg);
                btn.setTextColor(AppContextHolder.getContext().getColor(R.color.colorDanger));
                break;
            }
            case TRANSPARENT: {
                btn.setBackgroundColor(Color.TRANSPARENT);
                btn.setTextColor(Color.BLACK);
                break;
            }
        }
    }

    public enum BtnStyle {
        STROKE,
        SOLID,
        TRANSPARENT,
        DELETE,
    }

    /**
     * Each handler ignores the clicked view argument and passes the binding's button; the
     * null-checked variants serve the setters that accept an optional listener.
     */
    private void onTitleBtnOnClickEvent(OnButtonClickListener onButtonClickListener, View view) {
        onButtonClickListener.onClick(this, vb.titleBtn);
    }

    private void onSecondlyBtnClick(OnButtonClickListener onButtonClickListener, View view) {
        if (onButtonClickListener != null) onButtonClickListener.onClick(this, vb.secondlyBtn);
    }

    private void onSecondlyBtnClickAlt(OnButtonClickListener onButtonClickListener, View view) {
        if (onButtonClickListener != null) onButtonClickListener.onClick(this, vb.secondlyBtn);
    }

    private void onSecondlyBtnOnClickEvent(OnButtonClickListener onButtonClickListener, View view) {
        onButtonClickListener.onClick(this, vb.secondlyBtn);
    }

    private void onFirstBtnOnClickEvent(OnButtonClickListener onButtonClickListener, View view) {
        onButtonClickListener.onClick(this, vb.firstBtn);
    }

    private void onFirstBtnClick(OnButtonClickListener onButtonClickListener, View view) {
        if (onButtonClickListener != null) onButtonClickListener.onClick(this, vb.firstBtn);
    }

    private void onFirstBtnClickAlt(OnButtonClickListener onButtonClickListener, View view) {
        if (onButtonClickListener != null) onButtonClickListener.onClick(this, vb.firstBtn);
    }

}
