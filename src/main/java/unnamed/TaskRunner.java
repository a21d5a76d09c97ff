/*
 * Runs one deferred job on a target object, picked by the type byte: refreshing a preview viewer's
 * bitmap, reporting the stored widget ids, running a pending action, asking a permission feature
 * to restyle, or opening a picture or video selector. Each picture case sets a crop engine and
 * passes a PictureResultListener a size value and a freshly named file. Its completion goes to a
 * SelectionCallback tagged with its own type byte. The preview case reads and writes many viewer
 * fields and does nothing until the viewer has data and a positive measured size.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.view.AbsPreviewViewer;
import com.example.raccoon.dialogwidget.app.view.WidgetPreviewLoader;
import com.jalnezo.comm.widget.global.extend.PictureSelectorUCropEngine;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommBluetoothPermissionFeature;
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommOverlayPermissionFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture1Feature;
import com.jalnezo.comm.widget.global.feature.CommVideoFeature;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

/**
 * One Runnable for many deferred jobs, chosen by type. Target must be the class its case casts to,
 * or run throws ClassCastException. A type the app does not build does nothing.
 */
public final class TaskRunner implements Runnable {
   public final byte type;
   public final Object target;
   public TaskRunner(byte type, Object target) { this.type = type; this.target = target; }

   @Override
   public void run() {
      switch (type) {
         case 1:
            AbsPreviewViewer v = (AbsPreviewViewer) target;
            if (!v.hasData()) return;
            int w = v.getMeasuredWidth(), h = v.getMeasuredHeight();
            if (w <= 0 || h <= 0) return;
            // The key is built from the measured width and height, so a resize yields a new key
            // and forces a reload.
            String key = v.buildCacheKey(w, h);
            v.prepared = v.isScrollable();
            // Stays false unless the viewer is scrollable and liveAllowed, so such viewers are
            // never marked visible.
            boolean idle = false;
            if (v.prepared && v.liveAllowed) {
               // Walks up the ancestors until it finds a RecyclerView or runs out; having none
               // counts as idle.
               ViewParent parent = v.getParent();
               while (parent != null && !(parent instanceof RecyclerView)) {
                  parent = parent.getParent();
               }
               // live preview only when the nearest enclosing RecyclerView is not scrolling
               idle = parent == null || ((RecyclerView) parent).getScrollState() == 0;
            }
            v.visible = idle;
            // With an unchanged key, a load that is still running or a hidden placeholder means no
            // reload; it only calls onShown when the viewer became visible and has no content yet.
            if (key.equals(v.cacheKey) && ((v.loadTask != null && !v.loadTask.isDone()) || v.placeholder.getVisibility() != View.VISIBLE)) {
               if (v.visible && !v.hasContent) v.onShown();
               return;
            }
            // Pending work is cancelled before cacheKey and hasContent are reset for the new key.
            v.cancelPending();
            v.cacheKey = key;
            v.hasContent = false;
            v.use2x1 = v.isLargeSize();
            v.onLiveStateChanged(v.use2x1);
            // A cache hit shows the bitmap at once and only starts the live load when visible. A
            // miss clears the containers, shows the placeholder and keeps the submitted future in
            // loadTask, which the unchanged-key check above inspects.
            android.graphics.Bitmap cached = WidgetPreviewLoader.getCached(key);
            if (cached != null) {
               v.showBitmap(cached, v.use2x1);
               if (v.visible) v.loadPreview();
            } else {
               v.clearContainers();
               v.placeholder.setVisibility(View.VISIBLE);
               v.loadTask = WidgetPreviewLoader.submit(new PreviewLoadRunnable(v, key, w, h, v.use2x1, true));
            }
            break;
         case 3:
            App ctx = ((App) target);
            App singleton = App.instance;
            // Copies the widgetId of each stored mapping, in list order; an empty table reports an
            // empty array.
            List<WidgetMapping> allData = WidgetDatabase.INSTANCE.mappingDao().getAll();
            int[] widgetIds = new int[allData.size()];
            for (int i = 0; i < allData.size(); ++i) {
               widgetIds[i] = allData.get(i).widgetId;
            }
            ctx.reportTool.reportDesktopWidgetIds(widgetIds);
            break;
         case 7:
            PendingAction.perform((PendingAction) target);
            break;
         case 12:
            BaseFragmentHelper outer = (CommBgPictureFeature) target;
            // Default crop engine, size value 1000, new file in the pictures directory, callback
            // type 5.
            outer.basePictureSelectorModel()
                    .setCropEngine(new PictureSelectorUCropEngine())
                    .forResult(new PictureResultListener(outer.getContext(), 1000, new File(DeviceUtils.getPicturesDir(), ConfigProvider.newFileName()), new SelectionCallback((byte) 5, outer)));
            break;
         case 13:
            ((CommBluetoothPermissionFeature) target).notifyStyle();
            break;
         case 14:
            CommHeadPictureFeature contextResource = ((CommHeadPictureFeature) target);
            // Square crop with dragging turned off. Size value 255, file under the head directory,
            // callback type 6.
            UCrop.Options options = new UCrop.Options();
            options.withAspectRatio(1, 1);
            options.isDragCropImages(false);
            contextResource.basePictureSelectorModel()
                    .setCropEngine(new PictureSelectorUCropEngine(options))
                    .forResult(new PictureResultListener(contextResource.getContext(), 255, new File(contextResource.getHeadDirPath(), ConfigProvider.newFileName()), new SelectionCallback((byte) 6, contextResource)));
            break;
         case 15:
            ((CommOverlayPermissionFeature) target).notifyStyle();
            break;
         case 16:
            CommTemplateHeadPicture0Feature contextFile = ((CommTemplateHeadPicture0Feature) target);
            // Same square crop as case 14, but size value 250, file in the widget directory and
            // callback type 7; case 17 differs only in using callback type 8.
            UCrop.Options options0 = new UCrop.Options();
            options0.withAspectRatio(1, 1);
            options0.isDragCropImages(false);
            contextFile.basePictureSelectorModel().setCropEngine(new PictureSelectorUCropEngine(options0)).forResult(new PictureResultListener(contextFile.getContext(), 250, new File(contextFile.getWidgetFileDir(), ConfigProvider.newFileName()), new SelectionCallback((byte) 7,
                    contextFile)));
            break;
         case 17:
            CommTemplateHeadPicture1Feature contextFile2 = ((CommTemplateHeadPicture1Feature) target);
            UCrop.Options options1 = new UCrop.Options();
            options1.withAspectRatio(1, 1);
            options1.isDragCropImages(false);
            contextFile2.basePictureSelectorModel().setCropEngine(new PictureSelectorUCropEngine(options1)).forResult(new PictureResultListener(contextFile2.getContext(), 250, new File(contextFile2.getWidgetFileDir(), ConfigProvider.newFileName()), new SelectionCallback((byte) 8,
                    contextFile2)));
            break;
         case 18:
            CommVideoFeature outer1 = ((CommVideoFeature) target);
            // The video subfolder of this design's directory, created with any missing parents.
            // Its callback gets the directory rather than the feature.
            File dir = new File(DeviceUtils.getWidgetDesignDir(outer1.getSuperFragment().serialId), "video");
            if (!dir.exists()) {
               dir.mkdirs();
            }
            outer1.baseVideoSelectorModel().forResult(new SelectionCallback((byte) 9, dir));
            break;
      }
   }
}
