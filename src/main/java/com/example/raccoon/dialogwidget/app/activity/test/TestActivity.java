/*
 * Runs a debug screen of buttons. Each button gets a TestActivityClickListener built from the
 * activity and that button's index in the array. The public static handlers take the activity and
 * the clicked view. They open other screens, show dialogs, or write device and app data into outTv
 * through out(), such as shortcuts, display metrics, theme colours, a protobuf word file and the
 * GL version. Failures in the file, asset and preview handlers are also written there as text.
 */
package com.example.raccoon.dialogwidget.app.activity.test;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chenying.huawei.dialogwidget.R;
import com.dalsatec.core.BaseApplication;
import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetChooseActivity;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.databinding.ActivityTestBinding;
import com.jalnezo.comm.widget.global.activity.flipclock.FlipClockActivity;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.extend.HowIdiomWordHelper;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.proto.PbData;
import com.jalnezo.widget.clock.flipclock.FlipClockWidget;
import com.jalnezo.widget.mihoyo.activity.MihoyoWebActivity;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.jalnezo.widget.time.CardTimeWidget;
import com.nlf.calendar.Lunar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;

import unnamed.AlphaConverter;
import unnamed.AppPickerDialog;
import unnamed.ClickDispatcher;
import unnamed.ColorPickerDialog;
import unnamed.IdiomWord;
import unnamed.TestActivityClickListener;
import unnamed.WidgetMeta;

/**
 * 调试页（发现页长按 logo 进入），结果输出到 outTv。
 */
public class TestActivity extends BaseAppActivity<ActivityTestBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb.toolbar.setNavigationOnClickListener(v -> finish());
        // A button's array position is its listener's byte index, so inserting or reordering a
        // button shifts the index of every later one. The 21 entries, 0 to 20, fit in a byte.
        View[] buttons = {vb.outTv, vb.lunar, vb.flipClock, vb.flipClockToBitmap, vb.shortcutList, vb.shortcutList2,
                vb.displayInfoOut, vb.hotWordJson2pb, vb.volumeUp, vb.hotWordPb2obj, vb.widgetList, vb.clearGlideCache,
                vb.countdownTest, vb.toast, vb.colorPicker, vb.mdColorPicker, vb.pickApps, vb.volumeDown, vb.egl,
                vb.mihoyoCommunity, vb.lyrics};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setOnClickListener(new TestActivityClickListener(this, (byte) i));
        }
    }

    /**
     * Replaces the output rather than appending, so each handler shows only its own result.
     */
    private void out(String text) {
        vb.outTv.setText(text);
    }

    public static void onOutTvClick(TestActivity activity, View view) {
        // Copies whatever out() last wrote, or the initial outTv text if nothing was written yet.
        AlphaConverter.copyToClipboard(activity, activity.vb.outTv.getText().toString());
        ToastUtils.showResource(R.string.copied);
    }

    public static void onLunarClick(TestActivity activity, View view) {
        activity.out(Lunar.fromDate(new Date()).toFullString());
    }

    public static void onFlipClockClick(TestActivity activity, View view) {
        activity.startActivity(new Intent(activity, FlipClockActivity.class));
    }

    /**
     * 把翻页时钟的预览画成图片显示出来。
     */
    public static void onFlipClockToBitmapClick(TestActivity activity, View view) {
        try {
            View preview = AppWidgetCenter.get().getItemPreviewView(activity.getWidgetContext(), FlipClockWidget.class, false);
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // A detached view has no parent to size it, so it is measured exactly at screen width
            // by half that height, for example 1080×540 on a 1080-px-wide screen.
            preview.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.widthPixels / 2, View.MeasureSpec.EXACTLY));
            // Layout must follow measure so the children have positions before draw.
            preview.layout(0, 0, preview.getMeasuredWidth(), preview.getMeasuredHeight());
            // createBitmap throws on a zero measured size, and the catch below turns that into
            // text in outTv.
            Bitmap bitmap = Bitmap.createBitmap(preview.getMeasuredWidth(), preview.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            preview.draw(new Canvas(bitmap));
            ImageView imageView = new ImageView(activity);
            imageView.setImageBitmap(bitmap);
            new CommAlertDialog(activity, false).setContentView(imageView)
                    .setFirstBtn(R.string.close, new ClickDispatcher((byte) 12)).show();
        } catch (Exception e) {
            activity.out(e.toString());
        }
    }

    public static void onImageDialogCloseClick(CommAlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onShortcutListClick(TestActivity activity, View view) {
        activity.startActivity(new Intent(activity, TestShortcutActivity.class));
    }

    /**
     * 本应用发布的快捷方式（动态和固定）。
     */
    public static void onShortcutList2Click(TestActivity activity, View view) {
        ShortcutManager manager = activity.getSystemService(ShortcutManager.class);
        StringBuilder builder = new StringBuilder();
        // A shortcut that is both dynamic and pinned appears in both lists and is printed twice.
        ArrayList<ShortcutInfo> shortcuts = new ArrayList<>(manager.getDynamicShortcuts());
        shortcuts.addAll(manager.getPinnedShortcuts());
        for (ShortcutInfo info : shortcuts) {
            builder.append(info.getId()).append(' ').append(info.getShortLabel()).append('\n');
        }
        activity.out(builder.toString());
    }

    public static void onDisplayInfoOutClick(TestActivity activity, View view) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        activity.out("width=" + metrics.widthPixels + "\nheight=" + metrics.heightPixels
                + "\ndensity=" + metrics.density + "\ndensityDpi=" + metrics.densityDpi);
    }

    /**
     * 把词库里的成语写成 pb 文件（与内置的 pb_iw_data 同格式）。
     */
    public static void onHotWordJson2pbClick(TestActivity activity, View view) {
        PbData.IdiomWordCollection.Builder collection = PbData.IdiomWordCollection.newBuilder();
        for (IdiomWord word : HowIdiomWordHelper.Companion.getAllWords()) {
            // Each field goes through nonNull because protobuf string setters throw
            // NullPointerException on null.
            collection.addWords(PbData.IdiomWord.newBuilder()
                    .setWord(nonNull(word.word)).setPinyin(nonNull(word.pinyin))
                    .setExplanation(nonNull(word.explanation)).setDerivation(nonNull(word.derivation))
                    .setExample(nonNull(word.example)).setOpposite(nonNull(word.opposite))
                    .setSimilar(nonNull(word.similar)).setWordsex(nonNull(word.wordsex)));
        }
        // Written to the app's cache directory, replacing any earlier file of that name.
        File file = new File(activity.getCacheDir(), "pb_iw_data");
        // try-with-resources closes the stream even when writeTo fails, and the error text then
        // replaces the output.
        try (FileOutputStream stream = new FileOutputStream(file)) {
            collection.build().writeTo(stream);
            // getWordsCount on the builder counts the words added in the loop above.
            activity.out(file.getAbsolutePath() + "\nwords=" + collection.getWordsCount());
        } catch (IOException e) {
            activity.out(e.toString());
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * 读出内置的 pb_iw_data。
     */
    public static void onHotWordPb2objClick(TestActivity activity, View view) {
        // Read from the APK assets. A missing asset raises IOException, and a protobuf parse error
        // is an IOException subclass too, so both end up in outTv.
        try (InputStream stream = activity.getAssets().open("pb_iw_data")) {
            PbData.IdiomWordCollection collection = PbData.IdiomWordCollection.parseFrom(stream);
            activity.out("words=" + collection.getWordsCount()
                    + (collection.getWordsCount() > 0 ? "\n" + collection.getWords(0) : ""));
        } catch (IOException e) {
            activity.out(e.toString());
        }
    }

    public static void onVolumeUpClick(TestActivity activity, View view) {
        adjustVolume(activity, AudioManager.ADJUST_RAISE);
    }

    public static void onVolumeDownClick(TestActivity activity, View view) {
        adjustVolume(activity, AudioManager.ADJUST_LOWER);
    }

    private static void adjustVolume(Context context, int direction) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Moves the media stream one step and shows the system volume panel.
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_SHOW_UI);
    }

    public static void onWidgetChooseClick(TestActivity activity, View view) {
        activity.startActivity(new Intent(activity, WidgetChooseActivity.class));
    }

    public static void onClearGlideCacheClick(TestActivity activity, View view) {
        Context context = activity.getApplicationContext();
        // Glide requires clearMemory on the main thread and clearDiskCache off it, hence the
        // split. The toast appears before disk clearing finishes, and the background task holds
        // only the application context.
        Glide.get(context).clearMemory();
        BaseApplication.postBackground(() -> Glide.get(context).clearDiskCache());
        ToastUtils.show("clear glide cache");
    }

    /**
     * 打开倒计时小部件的设计页。
     */
    public static void onCountdownTestClick(TestActivity activity, View view) {
        // The WidgetMeta annotation must be kept at run time for getAnnotation to find it.
        activity.startActivity(new Intent(activity, WidgetDesignActivity.class)
                .putExtra("_widgetId", CardTimeWidget.class.getAnnotation(WidgetMeta.class).widgetId()));
    }

    public static void onToastClick(TestActivity activity, View view) {
        ToastUtils.show("toast " + System.currentTimeMillis());
    }

    public static void onColorPickerClick(TestActivity activity, View view) {
        // Prints eight hex digits with alpha first, so opaque red shows as #FFFF0000.
        new ColorPickerDialog(activity, color -> activity.out(String.format("#%08X", color))).show();
    }

    /**
     * Material 主题里的几个颜色。
     */
    public static void onMdColorPickerClick(TestActivity activity, View view) {
        int[] attrs = {com.google.android.material.R.attr.colorPrimary, com.google.android.material.R.attr.colorSecondary,
                com.google.android.material.R.attr.colorSurface, com.google.android.material.R.attr.colorOnSurface};
        StringBuilder builder = new StringBuilder();
        for (int attr : attrs) {
            // getResourceEntryName gives the attribute's name, such as colorPrimary, next to its
            // colour value.
            builder.append(activity.getResources().getResourceEntryName(attr)).append(' ')
                    .append(String.format("#%08X", activity.getAttrColor(attr))).append('\n');
        }
        activity.out(builder.toString());
    }

    public static void onPickAppsClick(TestActivity activity, View view) {
        AppPickerDialog dialog = new AppPickerDialog();
        dialog.listener = new ClickDispatcher((byte) 0);
        dialog.show(activity.getSupportFragmentManager(), "pick_apps");
    }

    public static void onAppsPicked(AppPickerDialog dialog, ArrayList apps) {
        // getActivity is null once the dialog is detached, and instanceof is then false, so
        // nothing is written. The dialog is dismissed either way.
        if (dialog.getActivity() instanceof TestActivity) {
            ((TestActivity) dialog.getActivity()).out(String.valueOf(apps));
        }
        dialog.dismiss();
    }

    public static void onEglClick(TestActivity activity, View view) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // getGlEsVersion renders the packed version as major.minor, for example 3.2.
        activity.out("GLES " + manager.getDeviceConfigurationInfo().getGlEsVersion());
    }

    public static void onMihoyoCommunityClick(TestActivity activity, View view) {
        activity.startActivity(new Intent(activity, MihoyoWebActivity.class));
    }

    public static void onLyricsClick(TestActivity activity, View view) {
        activity.startActivity(new Intent(activity, LyricsActivity.class));
    }
}
