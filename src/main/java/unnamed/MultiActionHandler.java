/*
 * Bundles several callbacks in one class: the type byte picks the branch that runs, and the first
 * and second fields carry the two objects that branch casts and uses. As a dialog button listener
 * it dismisses a dialog. For types 2 and 10 it also returns a chosen package or time zone id to
 * the calling activity, while types 12 and 13 run a confirm action or share a file. As an
 * Observable source it copies or re-encodes picked media or, by default, loads an app icon and
 * derives a colour list from it, then emits once and completes. The success listener refreshes the
 * purchase screen, and the item listener forwards a pick to the settings orientation handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.SettingsActivity;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import com.bumptech.glide.Glide;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalnezo.comm.widget.global.activity.MusicAppActivity;
import com.jalnezo.comm.widget.global.activity.TimeZoneData;
import com.jalnezo.comm.widget.global.activity.TimeZoneListActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.quick.start.feature.QuickAppLaunchAppFeature;
import com.dalsatec.core.activity.BaseActivity;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class MultiActionHandler implements CommAlertDialog.OnButtonClickListener, ObservableOnSubscribe, OnSuccessListener, ItemClickCallback {
    /**
     * Picks the branch in each callback and must match the classes of first and second, since
     * every branch casts them directly and a mismatch throws ClassCastException.
     */
    public final byte type;
    /**
     * Primary payload, cast per branch to an activity, dialog, feature or listener.
     */
    public final Object first;
    /**
     * Secondary payload, cast per branch to a list entry, context, file, media list or package
     * name.
     */
    public final Object second;

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        // Only the types listed here are built as button listeners.
        switch (type) {
            // Returns the music app picked in MusicAppActivity to whoever started it for a result.
            case 2: {
                Activity activity = (MusicAppActivity) first;
                MusicAppActivity.AppEntry entry = (MusicAppActivity.AppEntry) second;
                Set<String> packages = MusicAppActivity.hiddenPackages;
                // The dialog is dismissed before the activity finishes, and the chosen package goes
                // back in the "pkg" extra.
                dialog.dismiss();
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("pkg", entry.packageName.toString()));
                // The result is set before finishing, because Android only delivers a result that
                // is set before the activity finishes.
                activity.finishAndRemoveTask();
                return;
            }
            // Same flow as type 2, but for a time zone pick, with the item's id as the result.
            case 10: {
                Activity activity = (TimeZoneListActivity) first;
                TimeZoneData.TimeZoneItem item = (TimeZoneData.TimeZoneItem) second;
                dialog.dismiss();
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("TIMEZONE_ID", item.id));
                activity.finishAndRemoveTask();
                return;
            }
            // Built by the two-argument constructor. The dialog closed here is the one stored in
            // first, not the dialog passed to this method.
            case 12: {
                Context context = (Context) second;
                CommAlertDialog ownDialog = (CommAlertDialog) first;
                ConfirmActions.perform(context);
                ownDialog.dismiss();
                return;
            }
            // Shares a file from the design screen by handing its absolute path and the activity's
            // context to LogExporter, then closes the dialog.
            case 13: {
                BaseActivity activity = (WidgetDesignActivity) first;
                File file = (File) second;
                LogExporter.shareFile(activity.getContext(), file.getAbsolutePath());
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Ignores type, so any instance used as an item listener must hold a SettingsActivity and a
     * String array, and item must be a String or the cast throws.
     */
    @Override
    public void onItemClick(Object item, View view, int position) {
        // Every type is taken as the orientation choice in settings.
        switch (type) {
            default:
                SettingsActivity.onOrientationSelected((SettingsActivity) first, (String[]) second, view, (String) item, position);
                return;
        }
    }

    /**
     * Also ignores type: first must be a PurchaseActivity for any instance registered here, and
     * the activity's view model is asked to refresh with true.
     */
    @Override
    public void onSuccess(Object value) {
        PurchaseActivity activity = (PurchaseActivity) first;
        ConsumeOwnedPurchaseResult result = (ConsumeOwnedPurchaseResult) value;
        int requestCode = PurchaseActivity.DEFAULT_INDEX;
        Logger.d("\u901a\u77e5\u534e\u4e3a\u8ba2\u5355\u6838\u9500\u5b8c\u6210");
        activity.viewModel.refresh(true);
    }

    /**
     * Exceptions thrown here, such as an unknown package name or a failed image load, end the
     * Observable with an error instead of a value.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) throws PackageManager.NameNotFoundException, IOException, InterruptedException, ExecutionException {
        switch (type) {
            // Copies each picked media file from its real path to the target file's path, then
            // emits the same list.
            case 3: {
                GifSaveResultListener target = (GifSaveResultListener) first;
                ArrayList<LocalMedia> mediaList = (ArrayList<LocalMedia>) second;
                Iterator<LocalMedia> it = mediaList.iterator();
                while (it.hasNext()) {
                    LocalMedia media = it.next();
                    FileUtils.copyFile(media.getRealPath(), target.target.getAbsolutePath());
                }
                emitter.onNext(mediaList);
                emitter.onComplete();
                break;
            }
            case 4: {
                PictureResultListener target = (PictureResultListener) first;
                ArrayList<LocalMedia> mediaList = (ArrayList<LocalMedia>) second;
                File file = target.target;
                for (LocalMedia localMedia : mediaList) {
                    // get() blocks until the bitmap is decoded. Integer.MIN_VALUE is Glide's
                    // SIZE_ORIGINAL. The bitmap is saved as PNG into target.
                    BitmapUtils.saveBitmap(Glide.with(target.context).asBitmap()
                            .load(localMedia.getCutPath()).override(target.maxSize, target.maxSize).submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get(), file, Bitmap.CompressFormat.PNG);
                    // The media's compress path now names the saved PNG and the media is flagged
                    // as compressed. The cropped source is deleted afterwards, once its content
                    // has been written to target.
                    localMedia.setCompressPath(file.getAbsolutePath());
                    localMedia.setCompressed(true);
                    new File(localMedia.getCutPath()).delete();
                }
                emitter.onNext(mediaList);
                emitter.onComplete();
                break;
            }
            // Builds icon info for the package name in second. getApplicationIcon throws
            // NameNotFoundException for a package that is not installed.
            default:
                QuickAppLaunchAppFeature quickAppLaunchAppFeature = (QuickAppLaunchAppFeature) first;
                String packageName = (String) second;
                QuickAppLaunchAppFeature.AppIconInfo appIconInfo = quickAppLaunchAppFeature.new AppIconInfo();
                Drawable applicationIcon = quickAppLaunchAppFeature.getContext().getPackageManager().getApplicationIcon(packageName);
                appIconInfo.icon = applicationIcon;
                PackageManager packageManager = quickAppLaunchAppFeature.getContext().getPackageManager();
                packageManager.getPackageInfo(packageName, 1).applicationInfo.loadLabel(packageManager).toString();
                // Colours are only derived from bitmap icons. Other drawables, such as adaptive or
                // vector icons, are emitted without this method filling colors.
                if (applicationIcon instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) applicationIcon).getBitmap();
                    // Palette supplies the six named swatches that are appended after the
                    // quantized colours.
                    Palette.Builder builder = new Palette.Builder(bitmap);
                    Palette palette = builder.generate();
                    appIconInfo.colors = new ArrayList<Integer>();
                    ColorQuantizer quantizer = new ColorQuantizer(bitmap);
                    int width = quantizer.width;
                    int height = quantizer.height;
                    // An icon with fewer pixels than the six colours requested stops here. For
                    // example, a 2x2 icon gives 4 < 6, so the error is logged and the method
                    // returns without calling the emitter at all.
                    if (width * height < 6) {
                        DebugLog.error(PurchaseDialogHandler.wrapTwoInts("Image({", width, "}x{", height, "}) too small to be quantized"));
                        return;
                    }
                    // Every bound is shifted right by shift. The maximum of dimension 1 is shifted
                    // inline in the cell constructor below.
                    int max1 = quantizer.maxOf(1);
                    int shift = quantizer.shift;
                    int min1 = quantizer.minOf(1) >> shift;
                    int max2 = quantizer.maxOf(2) >> shift;
                    int min2 = quantizer.minOf(2) >> shift;
                    int max3 = quantizer.maxOf(3) >> shift;
                    int min3 = quantizer.minOf(3) >> shift;
                    // The root cell spans the whole shifted range, with 1 << shift as the step and
                    // the full pixel count as its population, which later shares are divided by.
                    ColorQuantizer.QuantizeCell rootCell = new ColorQuantizer.QuantizeCell(min1, max1 >> shift, min2, max2, min3, max3, 1 << shift, quantizer.pixelCount);
                    PriorityQueue cellQueue = new PriorityQueue(6);
                    cellQueue.offer(rootCell);
                    // Splitting runs in two phases: density 0.75 of the six colours, cut to 4 cells
                    // by pixel count, then 2 more cuts by CellComparator.
                    int firstSplits = (int) (6.0d * quantizer.density);
                    ColorQuantizer.splitCells(firstSplits, cellQueue);
                    // Cells move into a queue ordered by CellComparator for the second phase. The
                    // first queue is cleared so it can collect the final cells.
                    PriorityQueue sortedQueue = new PriorityQueue(6, new ColorQuantizer.CellComparator());
                    sortedQueue.addAll(cellQueue);
                    cellQueue.clear();
                    ColorQuantizer.splitCells(7 - firstSplits, sortedQueue);
                    cellQueue.addAll(sortedQueue);
                    sortedQueue.clear();
                    // Entries here follow ColorEntry's natural order. Copying the queue into an
                    // ArrayList below keeps the heap's internal array order, not a fully sorted
                    // one.
                    PriorityQueue resultQueue = new PriorityQueue(6);
                    while (!cellQueue.isEmpty()) {
                        ColorQuantizer.QuantizeCell cell = (ColorQuantizer.QuantizeCell) cellQueue.poll();
                        // Each cell's share of the whole image. A cell of 40 pixels out of 1000
                        // gives 0.04, which is below 0.05, so that cell is dropped.
                        double d = (double) cell.population / rootCell.population;
                        if (d < 0.05d) {
                            continue;
                        }
                        resultQueue.offer(new ColorQuantizer.ColorEntry(d, cell.getColor()));
                    }
                    Iterator colorIterator = new ArrayList(resultQueue).iterator();
                    while (colorIterator.hasNext()) {
                        appIconInfo.colors.add(Integer.valueOf(((ColorQuantizer.ColorEntry) colorIterator.next()).color));
                    }
                    // Six swatches follow in a fixed order, and 0 is added for any target the
                    // palette did not find.
                    appIconInfo.colors.add(Integer.valueOf(palette.getColorForTarget(Target.VIBRANT, 0)));
                    appIconInfo.colors.add(Integer.valueOf(palette.getColorForTarget(Target.DARK_VIBRANT, 0)));
                    appIconInfo.colors.add(Integer.valueOf(palette.getColorForTarget(Target.LIGHT_VIBRANT, 0)));
                    appIconInfo.colors.add(Integer.valueOf(palette.getColorForTarget(Target.MUTED, 0)));
                    appIconInfo.colors.add(Integer.valueOf(palette.getColorForTarget(Target.DARK_MUTED, 0)));
                    appIconInfo.colors.add(Integer.valueOf(palette.getColorForTarget(Target.LIGHT_MUTED, 0)));
                }
                // Reached for bitmap and non-bitmap icons alike, so consumers get the icon with or
                // without colours.
                emitter.onNext(appIconInfo);
                emitter.onComplete();
                return;
        }
    }

    /**
     * General form: the caller must pair type with payloads of the classes that branch casts to.
     */
    public MultiActionHandler(Object first, Object second, byte type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Type 12 form. The arguments are swapped into the fields, so first holds the dialog and
     * second the context.
     */
    public MultiActionHandler(Context context, CommAlertDialog dialog) {
        this.type = (byte) 12;
        this.second = context;
        this.first = dialog;
    }
}
