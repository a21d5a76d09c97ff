/*
 * Runs the design screen for one home-screen widget. It reads the widget's identity from the
 * intent and prepares the application-scoped view model. It then places the widget's design
 * fragment under the tag "design" and sizes the preview container to the widget. An export panel
 * can pin the preview to a chosen pixel size, draw it into a bitmap and save the image to the
 * external cache. Each layout reload (configuration change, new intent) must be followed by
 * re-binding toolbar listeners and widget data. sessionId and pendingTask let stale async work be
 * dropped after a new intent or destroy.
 */
package com.example.raccoon.dialogwidget.app.activity.design;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.utils.ReportTool;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignBinding;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignPopupMenuBinding;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignViewExportBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureDialogPreviewBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.RunningWidgetData;
import com.jalnezo.comm.widget.sdk.utils.PreviewAspect;
import com.jalnezo.comm.widget.sdk.utils.WidgetUtils;
import com.tencent.mmkv.MMKV;
import com.dalsatec.core.BaseApplication;
import com.dalsatec.core.utils.ToastUtils;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.Future;

import unnamed.AccountHolder;
import unnamed.ActivityListener;
import unnamed.AlphaConverter;
import unnamed.AppContextHolder;
import unnamed.AppInitializer;
import unnamed.BitmapUtils;
import unnamed.DelayedScrollRunnable;
import unnamed.DesignActionClickListener;
import unnamed.DesignDefaults;
import unnamed.DefaultDesignFragment;
import unnamed.DesignObserver;
import unnamed.DesignSettleListener;
import unnamed.CloseClickListener;
import unnamed.DismissListener;
import unnamed.PopupDismissListener;
import unnamed.DispatchTask;
import unnamed.ExpandClickListener;
import unnamed.BlurBitmapRunnable;
import unnamed.ExportOptionListener;
import unnamed.HideViewOnLongClick;
import unnamed.JsonStore;
import unnamed.Logger;
import unnamed.PreviewFitRunnable;
import unnamed.SizeSettleListener;
import unnamed.SliderChangeListener;
import unnamed.SliderLabelUpdater;
import unnamed.TransparencyUtils;
import unnamed.WidgetClickListener;
import unnamed.WidgetDesignClickListener;
import unnamed.WidgetInfo;
import unnamed.WidthClickListener;
import unnamed.DimensionUtils;
import unnamed.MultiActionHandler;

public class WidgetDesignActivity extends BaseAppActivity<ActivityDesignBinding>{
    public static final int ZERO_CODE = 0;
    /**
     * Used to report favorites and the result of the purchase tip.
     */
    public final ReportTool reportTool = new ReportTool();

    /**
     * Latest launching intent; onNewIntent replaces it, and loadWidget and bindWidgetData read
     * their extras from it.
     */
    public Intent intent;
    /**
     * 系统分配的 widget id
     */
    public int systemWidgetId;

    /**
     * Filled by the visible fragment before the layout is reloaded and handed to each new fragment
     * through setCustomState; cleared on a new intent so another widget never receives this
     * widget's state.
     */
    public final Bundle customState = new Bundle();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted 80 ms after a configuration change and removed on destroy and new intent, so it never
     * runs against a discarded layout.
     */
    public final DispatchTask refreshTask = new DispatchTask((byte) 17, this);

    public Future<?> pendingTask;       // track async operations
    /**
     * Incremented in onDestroy and onNewIntent; setPreviewView drops any view delivered with an
     * older value.
     */
    public int sessionId;               // invalidate stale async results

    /**
     * Application-scoped so the design fragment sees the same instance.
     */
    public CommDesignViewModel viewModel = null;
    /**
     * True while the export panel is open; together with a positive previewSize it makes
     * applyFixedSize pin the preview.
     */
    public boolean exportShown = false;
    /**
     * Remembered between panel openings: exportImage writes it and showExportPanel checks the
     * matching radio button from it.
     */
    public Bitmap.CompressFormat exportFormat = Bitmap.CompressFormat.JPEG;
    /**
     * Set by applyPreviewSize (it then shares the panel's Point object) and by
     * applyInitialPreviewSize; exportImage uses it as the bitmap size.
     */
    public Point previewSize = null;
    public boolean onItemView = false;
    /**
     * Zero means no DPI override; a nonzero value makes showExportPanel build dpiContext. This,
     * onItemView and dpiContext are reset together in resetExportState and onNewIntent.
     */
    public int dpiValue = 0;

    public Context dpiContext = null;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // save current fragment state before reload
        var oldFragment = (DefaultDesignFragment) getSupportFragmentManager().findFragmentByTag("design");
        // Only a visible fragment writes its state, so a hidden one leaves customState as it was.
        if (oldFragment != null && oldFragment.isVisible()) {
            oldFragment.onCustomSaveState(customState);
        }

        // save export size before recreate
        Point currentPreviewSize = exportShown && previewSize != null && previewSize.x > 0 ? new Point(previewSize) : null;

        // Inflates a fresh binding, so vb now points at new views without listeners and an empty
        // export wrapper; every step below re-binds against it.
        loadVB();
        invalidateOptionsMenu();
        bindToolbarButtons();          // re-bind back / more buttons in the new layout
        // Replaces the design fragment, which picks up the customState saved above.
        bindWidgetData(viewModel.data.getValue());

        // restore export panel with current size
        if (currentPreviewSize != null && vb.wrapExport.getVisibility() != View.VISIBLE) {
            // The saved size has x > 0, so the panel applies it at once instead of fitting after
            // layout.
            showExportPanel(currentPreviewSize);
        }

        // Login / purchase tips visibility is based on Fragment.needLoginTips().
        updateLoginTips();
        // Removing before posting leaves a single pending run even when configuration changes
        // arrive back to back.
        mainHandler.removeCallbacks(refreshTask);
        mainHandler.postDelayed(refreshTask, 80);
    }

    /**
     * Shows the export panel; a preview size of 0 x 0 fits the preview to the panel after layout.
     */
    public final void showExportPanel(Point currentPreviewSize) {
        // Set first so that applyFixedSize, called later through applyPreviewSize and
        // resetExportState, sees the panel as open.
        exportShown = true;
        var panelBinding = ActivityDesignViewExportBinding.inflate(getLayoutInflater());
        vb.wrapExport.addView(panelBinding.getRoot());
        vb.wrapExport.setVisibility(View.VISIBLE);

        panelBinding.expandBtn.setOnClickListener(new ExpandClickListener((byte) 4, panelBinding));
        // Runs the expand toggle once as soon as the panel appears.
        panelBinding.expandBtn.performClick();
        panelBinding.exportSaveImg.setOnClickListener(new WidgetClickListener(this, panelBinding, (byte) 16));
        if (exportFormat.equals(Bitmap.CompressFormat.PNG)) {
            panelBinding.groupFileFormat.check(R.id.rb_file_format_png);
        } else {
            panelBinding.groupFileFormat.check(R.id.rb_file_format_jpg);
        }
        panelBinding.groupFileFormat.setOnCheckedChangeListener(new ExportOptionListener(this, (byte) 0));
        panelBinding.clearSaveImg.setOnClickListener(new DesignActionClickListener(this, (byte) 0));
        panelBinding.closeExport.setOnClickListener(new DesignActionClickListener(this, (byte) 1));
        if (!onItemView) {
            panelBinding.groupViewType.check(R.id.rbOnDesign);
        } else {
            panelBinding.groupViewType.check(R.id.rbOnItem);
        }
        panelBinding.groupViewType.setOnCheckedChangeListener(new ExportOptionListener(this, (byte) 1));

        // A nonzero remembered DPI rebuilds dpiContext and applies the value to it; zero leaves
        // dpiContext null.
        panelBinding.seekbarDpi.setProgress(dpiValue);
        if (dpiValue != 0) {
            dpiContext = createContext();
            BaseAppActivity.applyDpi(getContext(), dpiContext, dpiValue);
        }
        panelBinding.seekbarDpi.setOnValueSettledListener(new DesignSettleListener(this, (byte) 0));
        panelBinding.seekbarDpi.addOnValueChangeListener(new SliderLabelUpdater(panelBinding, (byte) 0));
        // The change listener reacts only to later changes, so the label is seeded from the
        // current progress here.
        panelBinding.dpiSliderNumTv.setText(String.valueOf(panelBinding.seekbarDpi.getProgress()));

        JsonStore style = viewModel.style.getValue();
        // A missing style falls back to an empty JsonStore, so getRadius still yields
        // DesignDefaults.DEFAULT_RADIUS.
        int radius = CommBgRadiusFeature.getRadius(style == null ? new JsonStore() : style, DesignDefaults.DEFAULT_RADIUS);
        // Radius label and slider start from the style's radius.
        panelBinding.seekbarRadius.setProgress(radius);
        panelBinding.radiusSliderNumTv.setText(String.valueOf(radius));
        panelBinding.seekbarRadius.addOnValueChangeListener(new SliderLabelUpdater(panelBinding, (byte) 1));
        panelBinding.seekbarRadius.setOnValueSettledListener(new DesignSettleListener(this, (byte) 1));

        // Shared by the width buttons, both settle listeners and applyPreviewSize; after
        // applyPreviewSize it is the same object as previewSize.
        Point exportSize = new Point();
        // One-element array so both slider change listeners can read and write one mutable flag.
        boolean[] sliderSyncing = {false};
        // The 2000 px limit matches the clamp in squareSize and the limit passed to
        // PreviewAspect.fitToWidth.
        panelBinding.seekbarWidth.setMax(2000);
        panelBinding.seekbarHeight.setMax(2000);
        panelBinding.width1600px.setOnClickListener(new WidthClickListener(this, panelBinding, exportSize, (byte) 0));
        panelBinding.width1000px.setOnClickListener(new WidthClickListener(this, panelBinding, exportSize, (byte) 1));
        panelBinding.width440px.setOnClickListener(new WidthClickListener(this, panelBinding, exportSize, (byte) 2));
        // A positive width, as when restoring after a configuration change, is applied directly.
        // The 0 x 0 point from the menu defers fitting 500 ms to PreviewFitRunnable, once the
        // preview has been laid out.
        if (currentPreviewSize.x > 0) {
            applyPreviewSize(panelBinding, exportSize, new PreviewAspect.Size(currentPreviewSize.x, currentPreviewSize.y));
        } else {
            BaseApplication.postMainDelayed(new PreviewFitRunnable(this, panelBinding, exportSize, (byte) 7), 500L);
        }
        panelBinding.seekbarWidth.setOnValueSettledListener(new SizeSettleListener(this, panelBinding, exportSize, (byte) 0));
        panelBinding.seekbarWidth.addOnValueChangeListener(new SliderChangeListener(this, panelBinding, sliderSyncing, (byte) 0));
        panelBinding.seekbarHeight.setOnValueSettledListener(new SizeSettleListener(this, panelBinding, exportSize, (byte) 1));
        panelBinding.seekbarHeight.addOnValueChangeListener(new SliderChangeListener(this, panelBinding, sliderSyncing, (byte) 1));
    }

    /**
     * Square preview size, clamped to 1..2000 px.
     */
    public static PreviewAspect.Size squareSize(int width) {
        // Example: 0 gives 1 x 1, 440 gives 440 x 440 and 2500 gives 2000 x 2000.
        int clampedWidth = Math.max(1, Math.min(width, 2000));
        return new PreviewAspect.Size(clampedWidth, clampedWidth);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.setup(this, true);

        Logger.i("WidgetDesignActivity", "widget design activity onCreate");

        intent = getIntent();
        // -1 when the extra is absent; it is only shown in the hidden debug text.
        systemWidgetId = getIntent().getIntExtra("_system_widget_id", -1);

        // Use application-scoped ViewModel to safely share with fragment's activityViewModels()
        viewModel = getApplicationScopeViewModel(CommDesignViewModel.class);
        loadWidget();

        viewModel.data.observe(this, new DesignObserver(this, (byte) 0));
        viewModel.style.observe(this, new DesignObserver(this, (byte) 1));

        // Observe login state changes to update UI
        var accountHolder = getApplicationScopeViewModel(AccountHolder.class);
        accountHolder.accountInfo.observe(this, new DesignObserver(this, (byte) 2));

        // The layout from onCreate also needs its back, dark-mode tip and menu listeners.
        bindToolbarButtons();
    }

    @Override
    public final void onDestroy() {
        mainHandler.removeCallbacks(refreshTask);
        if (pendingTask != null) {
            // cancel(false) does not interrupt a task already running, so the sessionId bump below
            // is what keeps its result off the screen.
            pendingTask.cancel(false);
            pendingTask = null;
        }
        sessionId++; // invalidate any in-flight async results
        super.onDestroy();
        AppWidgetCenter.get().cleatCreateWidgetCache();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.i("WidgetDesignActivity", "onNewIntent");
        // Replaced before loadWidget so that the new extras are read.
        this.intent = intent;
        mainHandler.removeCallbacks(refreshTask);

        if (pendingTask != null) {
            pendingTask.cancel(false);
            pendingTask = null;
        }
        sessionId++;
        AppWidgetCenter.get().cleatCreateWidgetCache();
        customState.clear();

        // Reset export panel state
        exportShown = false;
        // previewSize is kept, but with exportShown false applyFixedSize ignores it.
        onItemView = false;
        dpiValue = 0;
        dpiContext = null;

        // inflate fresh layout
        loadVB();
        // The fresh layout gets its toolbar listeners before the new widget loads.
        invalidateOptionsMenu();
        bindToolbarButtons();
        loadWidget();
    }

    /**
     * A serial id takes precedence over the integer widget id; with neither extra present nothing
     * is prepared and the screen stays as it is.
     */
    public final void loadWidget() {
        var data = intent.getStringExtra("_widget_serial_id");
        if (!TextUtils.isEmpty(data)) {
            var exists = viewModel.prepareDesign(data);
            Logger.i("WidgetDesignActivity", "loadWidget widgetSerialId=" + data + ", exists=" + exists);
            // An unknown serial id shows a toast and closes the task.
            if (!exists) {
                toast(R.string.widget_no_exist);
                finishAndRemoveTask();
            }
            return;
        }

        int widgetId = intent.getIntExtra("_widgetId", -1);
        if (widgetId != -1) {
            var exists = viewModel.prepareDesign(widgetId);
            Logger.i("WidgetDesignActivity", "loadWidget widgetId=" + widgetId + ", exists=" + exists);
            // An unknown integer id does not close the screen directly; it shows a dialog whose
            // dismissal is handled by DismissListener.
            if (!exists) {
                new CommAlertDialog(getActivity(), false)
                        .setMsgText(R.string.version_is_too_low_tip)
                        .setFirstBtnText(R.string.close)
                        .setFirstBtnOnClickEvent(new CloseClickListener())
                        .setSecondlyBtnText(R.string.check_update)
                        .setOnDismissListener(new DismissListener((byte) 13, this)).show();
            }
        }
    }

    /**
     * Remove the export panel and its state so the preview returns to its normal size.
     */
    public final void resetExportState() {
        vb.wrapExport.removeAllViews();
        vb.wrapExport.setVisibility(View.GONE);
        exportShown = false;
        onItemView = false;
        dpiValue = 0;
        dpiContext = null;

        var data = viewModel.data.getValue();
        // exportShown was just cleared, so applyFixedSize returns false here and any non-null data
        // posts a recomputation of the natural preview size after layout.
        if (data != null && !applyFixedSize()) {
            vb.wrapWrapWidgetPreview.post(new DelayedScrollRunnable(this, data, (byte) 20));
        }
        viewModel.updateDesignUI();
    }

    /**
     * Show the widget's title and actions and load its design fragment.
     */
    public final void bindWidgetData(CommDesignViewModel.Data data) {
        // Null data only shows a placeholder title; no fragment is loaded and the tips are not
        // updated.
        if (data == null) {
            vb.titleTv.setText("--");
            return;
        }
        vb.titleTv.setText(data.widgetInfo.widgetName);
        vb.widgetId.setText(String.format(Locale.getDefault(), "id=%s\nsys_wgt_id=%d\nwgtName=%s\nserial_id=%s\ncache_dir=%s",
                data.widget.getConfigure().widgetId(), systemWidgetId, data.widgetInfo.clazz.getSimpleName(),
                data.widget.getWidgetSerialId(), data.widget.getWidgetCacheDir().getName()));
        // The debug text starts hidden.
        vb.widgetId.setVisibility(View.GONE);
        vb.widgetId.setOnLongClickListener(new HideViewOnLongClick());

        vb.vipMark.setVisibility(data.widgetInfo.needVip ? View.VISIBLE : View.GONE);

        vb.wrapMenuActionBtn.setVisibility(View.VISIBLE);
        // The favorite state picks both the button label and the listener mode, save or
        // add-to-favorite.
        if (data.isAlreadyFavorite) {
            vb.menuActionBtn.setText(R.string.save);
            vb.wrapMenuActionBtn.setOnClickListener(new WidgetDesignClickListener(this, data, (byte) 0));
        } else {
            vb.menuActionBtn.setText(R.string.add_to_favorite);
            vb.wrapMenuActionBtn.setOnClickListener(new WidgetDesignClickListener(this, data, (byte) 1));
        }

        // Any failure while copying extras or creating the fragment logs, closes the task and
        // shows a load-failure toast.
        try {
            var extra = new JsonStore();
            var bundle = intent.getExtras();
            if (bundle != null) {
                // Every intent extra is copied, and the fragment receives them as one JSON string
                // under "_extra".
                for (var key : bundle.keySet()) {
                    extra.put(key, bundle.get(key));
                }
            }
            Logger.i("WidgetDesignActivity", "extra json=" + extra);

            var fragmentClass = data.widget.getDesignClass();
            var args = new Bundle();
            args.putString("_widget_serial_id", data.widgetSerialId);
            args.putString("_extra", extra.json.toString());

            // Class.newInstance needs an accessible no-argument constructor; its exceptions land
            // in the catch below.
            DefaultDesignFragment fragment = fragmentClass.newInstance();
            fragment.setArguments(args);
            fragment.setCustomState(customState);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The tag "design" is what onConfigurationChanged and updateLoginTips use to find this
            // fragment.
            transaction.replace(R.id.wrap_design, fragment, "design");
            transaction.commit();

        } catch (Exception e) {
            Logger.w("WidgetDesignActivity", e.getMessage());
            Logger.e("WidgetDesignActivity", "error", e);
            finishAndRemoveTask();
            toast(getString(R.string.widget_load_fail));
        }

        // While exporting, the preview keeps the export size; otherwise its natural size is
        // computed once the container has a width.
        if (!applyFixedSize()) {
            // Wait until the preview container has been laid out.
            vb.wrapWrapWidgetPreview.post(new DelayedScrollRunnable(this, data, (byte) 20));
        }

        updateLoginTips();
    }

    public final void updateLoginTips() {
        var accountHolder = getApplicationScopeViewModel(AccountHolder.class);
        var login = accountHolder.accountInfo.getValue();
        var fragment = (DefaultDesignFragment) getSupportFragmentManager().findFragmentByTag("design");
        // With no fragment, or one that needs no login tips, only the purchase tip is considered.
        // showPurchaseTips only ever makes the layout visible, so when no tip is due the layout
        // keeps its current visibility.
        if (fragment == null || !fragment.needLoginTips()) {
            showPurchaseTips();
            return;
        }

        // A logged-out user sees the login tip without a close button; a logged-in user falls
        // through to the purchase tip.
        vb.loginTipsLayout.setVisibility(login == null ? View.VISIBLE : View.GONE);

        if (login == null) {
            vb.tipsIconImg.setImageResource(R.drawable.ic_info_accent);
            vb.tipsIconImg.setImageTintList(ColorStateList.valueOf(Color.parseColor("#008577")));
            vb.tipLayoutCloseImg.setVisibility(View.GONE);
            vb.loginGo.setOnClickListener(new DesignActionClickListener(this, (byte) 2));
        } else {
            // Already logged in — show purchase upsell
            showPurchaseTips();
        }
    }

    /**
     * Returns true only when it pinned the preview. Example: panel open with previewSize 1000 x
     * 500 sets 1000 x 500 layout params and returns true; panel closed returns false and changes
     * nothing.
     */
    public final boolean applyFixedSize() {
        // While the export panel is open, keep the preview at the chosen export size.
        if (!exportShown || previewSize == null || previewSize.x <= 0) {
            return false;
        }
        vb.wrapWidgetPreview.setLayoutParams(new LinearLayout.LayoutParams(previewSize.x, previewSize.y));
        return true;
    }

    public final void applyPreviewSize(ActivityDesignViewExportBinding binding, Point point, PreviewAspect.Size size) {
        // The point is changed in place and then becomes previewSize, so later set calls on the
        // panel's point also change previewSize.
        point.set(size.getWidth(), size.getHeight());
        binding.seekbarWidth.setProgress(size.getWidth());
        binding.seekbarHeight.setProgress(size.getHeight());
        binding.widthSliderNumTv.setText(String.valueOf(size.getWidth()));
        binding.heightSliderNumTv.setText(String.valueOf(size.getHeight()));
        previewSize = point;
        vb.wrapWidgetPreview.setLayoutParams(new LinearLayout.LayoutParams(point.x, point.y));
        // Asks for the widget to be redrawn at the new size; viewModel data must be non-null here.
        AppWidgetCenter.get().notifyWidget(viewModel.data.getValue().widgetSerialId);
    }

    /**
     * isSave true saves, redraws the widget and shows a toast; false marks the result as
     * "add_to_fav" and reports the widget id. Both paths set RESULT_OK with the serial id before
     * finishing.
     */
    public final void saveOrFavorite(CommDesignViewModel.Data data, boolean isSave) {
        viewModel.saveOrFavorite();
        Intent result = new Intent();
        result.putExtra("_widget_serial_id", data.widgetSerialId);
        if (!isSave) {
            result.putExtra("_type", "add_to_fav");
        }
        setResult(RESULT_OK, result);
        if (isSave) {
            AppWidgetCenter.get().notifyWidget(data.widgetSerialId);
            toast(R.string.save_success);
        } else {
            reportTool.reportFavoriteWidgetId(data.widgetInfo.widgetId);
        }
        finishAndRemoveTask();
    }

    public final void applyInitialPreviewSize(CommDesignViewModel.Data data) {
        if (applyFixedSize()) {
            // Export panel fixed width is preserved
        } else {
            int containerWidth = vb.wrapWrapWidgetPreview.getWidth();
            // Before layout the container width is 0 and nothing is sized; the next posted call
            // retries.
            if (containerWidth <= 0) return;

            var context = AppContextHolder.getContext();
            var info = data.widgetInfo;
            Point size;
            // On a platform below the widget's minSdk the preview is a 158 dp square.
            if (Build.VERSION.SDK_INT < info.minSdk) {
                // System too old → use 158dp as preview
                int dp = DimensionUtils.dpToPx(context, 158f);
                size = new Point(dp, dp);
            } else {
                size = WidgetUtils.getWidgetSize(info, context);
            }

            // Scales down keeping the ratio: 900 x 450 in a 600 px container gives scale 0.667 and
            // 600 x 300; the height never drops below 1.
            if (size.x > containerWidth) {
                float scale = (float) containerWidth / size.x;
                size.x = containerWidth;
                size.y = Math.max(1, Math.round(size.y * scale));
            }

            previewSize = size;
            vb.wrapWidgetPreview.setLayoutParams(new LinearLayout.LayoutParams(previewSize.x, previewSize.y));
            // The design UI refreshes after previewSize has its new value.
            viewModel.updateDesignUI();
        }
    }

    /**
     * Preview size for the given width that keeps the widget's aspect ratio,
     * or a square one when the widget info is missing or unusable.
     */
    public final PreviewAspect.Size fitPreviewSize(int availableWidth) {
        CommDesignViewModel.Data data = viewModel.data.getValue();
        WidgetInfo info = data == null ? null : data.widgetInfo;
        if (info == null) {
            return squareSize(availableWidth);
        }
        try {
            return PreviewAspect.fitToWidth(info.designWidth, info.designHeight, availableWidth, 2000);
        } catch (IllegalArgumentException ignored) {
            return squareSize(availableWidth);
        }
    }

    public final void setPreviewView(int sessionId, View view) {
        // Example: a view built under session 3 arrives after onNewIntent raised the session to 4
        // and is dropped; it is also dropped once the activity is finishing or destroyed.
        if (sessionId != this.sessionId || isDestroyed() || isFinishing()) {
            return;
        }
        // Only one child is kept, which exportImage reads as getChildAt(0).
        vb.wrapWidgetPreview.removeAllViews();
        vb.wrapWidgetPreview.addView(view);
    }

    /**
     * Must run after every loadVB, since the new binding's buttons have no listeners.
     */
    public final void bindToolbarButtons() {
        vb.backBtn.setOnClickListener(new DesignActionClickListener(this, (byte) 3));
        vb.darkModeTipChip.setVisibility(DesignDefaults.isDarkMode()
                ? View.VISIBLE : View.GONE);
        vb.darkModeTipChip.setOnClickListener(new DesignActionClickListener(this, (byte) 4));
        // The dark-mode chip's visibility is recomputed on every bind.
        vb.menuMoreBtn.setOnClickListener(new DesignActionClickListener(this, (byte) 5));
    }

    public final void hideDarkModeTip() {
        vb.darkModeTipChip.setVisibility(View.GONE);
    }

    public final void closePurchaseTips() {
        reportTool.bootPurchaseResult(false);
        // showPurchaseTips reads this stored time as the last prompt time when asking whether the
        // tip is due.
        long now = System.currentTimeMillis();
        FloatBallSettings.prefs.putLong("boot_user_purchase_time", now);
        vb.loginTipsLayout.setVisibility(View.GONE);
    }

    /**
     * Draw the current preview into a bitmap and save it in the chosen format.
     */
    public final void exportImage(ActivityDesignViewExportBinding binding) {
        // Stored in the field so the next panel opening checks the same format.
        exportFormat = binding.rbFileFormatPng.isChecked() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        boolean clearTransparent = binding.cbClearTransparent.isChecked();
        Bitmap.CompressFormat format = exportFormat;
        boolean roundCorners = binding.cbCorner38px.isChecked();
        // previewSize must be set with positive sides; Bitmap.createBitmap rejects zero sizes.
        Point size = previewSize;
        Bitmap bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the current preview child onto a bitmap of previewSize.
        vb.wrapWidgetPreview.getChildAt(0).draw(canvas);
        if (clearTransparent) {
            bitmap = TransparencyUtils.clearTransparent(bitmap);
        }
        // With rounded corners, the bitmap goes to a background runnable and the plain save below
        // is skipped.
        if (roundCorners) {
            BaseApplication.postBackground(new BlurBitmapRunnable(this, bitmap, format, (byte) 0));
            return;
        }
        saveAndShowImage(bitmap, format, viewModel.data.getValue().widgetData);
    }

    public final void fitPreviewToWidth(ActivityDesignViewExportBinding binding, Point point) {
        int width = vb.wrapWidgetPreview.getWidth();
        // Before layout the width is 0, so 440 px is used; a laid-out 1080 px preview fits to
        // 1080.
        applyPreviewSize(binding, point, fitPreviewSize(width <= 0 ? 440 : width));
    }

    public final void saveAndShowImage(Bitmap bitmap, Bitmap.CompressFormat format, RunningWidgetData widgetData) {
        WidgetInfo info = widgetData.widgetInfo;
        // Drops the first 19 characters of the package name and turns dots into underscores.
        String packagePart = info.clazz.getPackage().getName().substring(19).replaceAll("\\.", "_");
        // Example: a class named Clock with widget id 5 exported as PNG gives
        // appwidget_<part>_img_clock_5_preview.png with spaces removed, so a later export of the
        // same widget and format overwrites it.
        String fileName = String.format(Locale.getDefault(), "appwidget_%s_img_%s_%d_preview.%s",
                packagePart, info.clazz.getSimpleName().toLowerCase(), info.widgetId,
                format.name().toLowerCase(Locale.ROOT)).replace(" ", "");
        File file = new File(getContext().getExternalCacheDir() + "/" + fileName);
        Logger.d("output " + file.getAbsolutePath());
        // The toast appears only when saveBitmap returns non-null; the preview dialog below opens
        // either way.
        if (BitmapUtils.saveBitmap(bitmap, file, format) != null) {
            ToastUtils.show("\u4fdd\u5b58\u6210\u529f  " + file.getAbsolutePath());
        }

        var previewBinding = CommViewFeatureBgPictureDialogPreviewBinding.inflate(LayoutInflater.from(getContext()));
        Activity context = getContext();
        // The dialog loads the saved file itself, so it shows what was written to disk.
        Glide.with(context).load(file)
                .placeholder(R.drawable.ic_tab_background).into(previewBinding.img);
        new CommAlertDialog(getContext(), false).setView(previewBinding.getRoot())
                .setFirstBtn(R.string.close, new CloseClickListener())
                .setSecondlyBtn(R.string.share, new MultiActionHandler(this, file, (byte) 13)).show();
    }

    public final void showPurchaseTips() {
        MMKV prefs = FloatBallSettings.prefs;
        // Missing keys read as 0; the decision itself is left to AlphaConverter.isPurchaseTipDue.
        long installTime = prefs.getLong("all_install_time", 0L);
        long bootPurchasePromptTime = prefs.getLong("boot_user_purchase_time", 0L);
        var accountHolder = getApplicationScopeViewModel(AccountHolder.class);
        long purchaseTime = accountHolder.getExpiryTime();
        boolean showBootPurchaseTip = AlphaConverter.isPurchaseTipDue(
                System.currentTimeMillis(), installTime, bootPurchasePromptTime, purchaseTime);
        if (showBootPurchaseTip) {
            // Only this branch touches visibility; a tip that is not due leaves the layout as it
            // was.
            vb.loginTipsLayout.setVisibility(View.VISIBLE);
            vb.tipsIconImg.setImageResource(R.drawable.ic_forever_vip_insignia);
            vb.tipsIconImg.setImageTintList(null);
            vb.featureTitleTv.setText(R.string.boot_user_purchase_tips_1);
            vb.tipLayoutCloseImg.setVisibility(View.VISIBLE);
            vb.loginGo.setText(R.string.go_to_see_see);
            vb.loginGo.setOnClickListener(new DesignActionClickListener(this, (byte) 6));
            vb.tipLayoutCloseImg.setOnClickListener(new DesignActionClickListener(this, (byte) 7));
        }
    }

    public final void showMenuPopup() {
        var popupWindow = new PopupWindow(getContext());
        var popupBinding = ActivityDesignPopupMenuBinding.inflate(LayoutInflater.from(getActivity()));
        popupBinding.parentLayout.setOnClickListener(new ExpandClickListener((byte) 3, popupWindow));
        popupBinding.rest.setOnClickListener(new WidgetClickListener(this, popupWindow, (byte) 17));
        popupBinding.exportImage.setOnClickListener(v -> {
            popupWindow.dismiss();
            // Opening the panel twice would add a second panel, so a visible wrapper is left
            // alone.
            if (vb.wrapExport.getVisibility() != View.VISIBLE) {
                // A 0 x 0 point tells showExportPanel to fit the preview after layout.
                showExportPanel(new Point());
            }
        });
        popupWindow.setContentView(popupBinding.getRoot());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        // A transparent background plus outside-touchable and focusable lets a tap outside close
        // the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.ActivityPopupMenuStyle);

        // Adjust the window background when the popup menu is visible.
        int duration = 330;
        // Animates from 1.0 to 0.5 over 330 ms; ActivityListener receives each value, and the
        // dismiss listener gets the same animator.
        var dimAnim = ValueAnimator.ofFloat(1.0f, 0.5f);
        dimAnim.setDuration(duration);
        dimAnim.addUpdateListener(new ActivityListener(this, (byte) 0));
        dimAnim.start();
        popupWindow.setOnDismissListener(new PopupDismissListener(this, dimAnim));
        // Drops down from the more button, shifted 80 px horizontally.
        popupWindow.showAsDropDown(vb.menuMoreBtn, 80, 0, 0);
    }


}
