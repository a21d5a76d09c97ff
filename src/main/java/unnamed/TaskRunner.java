package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.view.View;
import android.view.ViewParent;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverPreviewIdleUpgrader;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.FavoritePinToDesktop;
import com.example.raccoon.dialogwidget.app.appunion.AppUnionImpressionTracker;
import com.example.raccoon.dialogwidget.app.floatwindow.FloatBallGestureHandler;
import com.example.raccoon.dialogwidget.app.view.AbsPreviewViewer;
import com.example.raccoon.dialogwidget.app.view.WidgetPreviewLoader;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.launchdarkly.eventsource.ReadyState;
import com.jalnezo.comm.widget.global.extend.PictureSelectorUCropEngine;
import com.jalnezo.comm.widget.global.feature.AbsCommPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommBluetoothPermissionFeature;
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommOverlayPermissionFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture1Feature;
import com.jalnezo.comm.widget.global.feature.CommVideoFeature;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.RunningWidgetData;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.widget.calendar.feature.CalendarPermissionFeature;
import com.jalnezo.widget.picture.feature.ChooseGifFeature;
import com.jalnezo.widget.picture.feature.ImageFeature;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One Runnable for many deferred jobs, chosen by type. Target must be the class its case casts to,
 * or run throws ClassCastException. Any type outside 0 to 28 falls to the default case.
 */
public final class TaskRunner implements Runnable {
   public final byte type;
   public final Object target;
   public TaskRunner(byte type, Object target) { this.type = type; this.target = target; }

   @Override
   public void run() {
      switch (type) {
         case 0:
            AbsCommPictureFeature.onPermissionGranted((AbsCommPictureFeature) target);
            break;
         case 1:
            AbsPreviewViewer v = (AbsPreviewViewer) target;
            // Bail out until there is data and the view has been measured, so no cache key is
            // built from a zero size.
            if (!v.hasData()) return;
            int w = v.getMeasuredWidth(), h = v.getMeasuredHeight();
            if (w <= 0 || h <= 0) return;
            String key = v.buildCacheKey(w, h);
            v.prepared = v.isScrollable();
            boolean idle = false;
            // Live preview needs both a scrollable view and liveAllowed; otherwise visible ends up
            // false.
            if (v.prepared && v.liveAllowed) {
               ViewParent parent = v.getParent();
               while (parent != null && !(parent instanceof RecyclerView)) {
                  parent = parent.getParent();
               }
               // live preview only when the nearest enclosing RecyclerView is not scrolling
               idle = parent == null || ((RecyclerView) parent).getScrollState() == 0;
            }
            v.visible = idle;
            // Same key with a load still running, or a hidden placeholder (content already shown),
            // means nothing to reload. At most it calls onShown once content is missing.
            if (key.equals(v.cacheKey) && ((v.loadTask != null && !v.loadTask.isDone()) || v.placeholder.getVisibility() != View.VISIBLE)) {
               if (v.visible && !v.hasContent) v.onShown();
               return;
            }
            // Pending work is cancelled before the key and flags are reset for the new size.
            v.cancelPending();
            v.cacheKey = key;
            v.hasContent = false;
            v.use2x1 = v.isLargeSize();
            v.onLiveStateChanged(v.use2x1);
            // A cache hit shows the bitmap at once. A miss clears the containers, shows the
            // placeholder and submits a load for this key.
            android.graphics.Bitmap cached = WidgetPreviewLoader.getCached(key);
            if (cached != null) {
               v.showBitmap(cached, v.use2x1);
               if (v.visible) v.loadPreview();
            } else {
               v.clearContainers();
               v.placeholder.setVisibility(View.VISIBLE);
               v.loadTask = WidgetPreviewLoader.submit(new PreviewLoadTask(v, key, w, h, v.use2x1, true));
            }
            break;
         case 2:
            AnimationLoop animationHandler = ((AnimationLoop) target).frameHost.outer;
            long frameTime = SystemClock.uptimeMillis();
            ArrayList<AnimationLoop.FrameListener> callbacks = animationHandler.callbacks;
            // Delays are compared with this second clock read, while doFrame gets frameTime.
            long currentTime = SystemClock.uptimeMillis();
            // size() is read on every pass, and null slots are skipped. Removed listeners leave
            // nulls that are only compacted below when cleanupPending is set.
            for (int i = 0; i < callbacks.size(); ++i) {
               AnimationLoop.FrameListener callback = callbacks.get(i);
               if (callback == null) {
                  continue;
               }
               SimpleArrayMap<AnimationLoop.FrameListener, Long> delayedCallbacks = animationHandler.delayedCallbacks;
               Long delay = delayedCallbacks.get(callback);
               // A delayed listener is skipped until its time has passed. Its entry is then
               // dropped, so it runs on every later frame.
               if (delay != null) {
                  if (delay < currentTime) {
                     delayedCallbacks.remove(callback);
                  } else {
                     continue;
                  }
               }
               callback.doFrame(frameTime);
            }
            if (animationHandler.cleanupPending) {
               // Walks backwards so removing a slot does not shift the indices still to be
               // checked.
               for (int i = callbacks.size() - 1; i >= 0; --i) {
                  if (callbacks.get(i) == null) {
                     callbacks.remove(i);
                  }
               }
               // The duration-scale listener is unregistered only on API 33+, and only once no
               // listeners remain.
               if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                  AnimationLoop.ScaleObserver observer = animationHandler.durationObserver;
                  ValueAnimator.unregisterDurationScaleChangeListener(observer.observer);
                  observer.observer = null;
               }
               animationHandler.cleanupPending = false;
            }
            // The next frame is posted only while listeners remain, so an empty list ends the
            // loop.
            if (callbacks.size() > 0) {
               animationHandler.choreographerProvider.choreographer.postFrameCallback(new FrameCallbackWrapper((byte) 0, animationHandler.runner));
            }
            break;
         case 3:
            App ctx = ((App) target);
            App singleton = App.instance;
            List<WidgetMapping> allData = WidgetDatabase.INSTANCE.widgetDao().getAllWidgets();
            // An empty table yields an empty id array.
            int[] widgetIds = new int[allData.size()];
            for (int i = 0; i < allData.size(); ++i) {
               widgetIds[i] = allData.get(i).widgetId;
            }
            ctx.reportTool.reportDesktopWidgetIds(widgetIds);
            break;
         case 4:
            AppUnionImpressionTracker.runCheckVisibility((AppUnionImpressionTracker) target);
            break;
         case 5:
            AppWidgetCenter.deleteFile((File) target);
            break;
         case 6:
            AppWidgetCenter.releaseDesignWidget((RunningWidgetData) target);
            break;
         case 7:
            PendingAction.perform((PendingAction) target);
            break;
         case 8:
            CalendarPermissionFeature.onPermissionGranted((CalendarPermissionFeature) target);
            break;
         case 9:
            ((CarouselLayoutManager) target).ϫ();
            break;
         case 10:
            ChooseGifFeature.onPermissionGrantedPicture((ChooseGifFeature) target);
            break;
         case 11:
            ((EndIconController) target).animateEndIcon(true);
            break;
         case 12:
            BaseFragmentHelper outer = ((CommBgPictureFeature.AnonymousClass2) target).outer;
            outer.basePictureSelectorModel()
                    .setCropEngine(new PictureSelectorUCropEngine())
                    .forResult(new PictureResultListener(outer.getContext(), 1000, new File(DeviceUtils.getPicturesDir(), ConfigProvider.newFileName()), new SelectionCallback((byte) 5, outer)));
            break;
         case 13:
            ((CommBluetoothPermissionFeature) target).notifyStyle();
            break;
         case 14:
            CommHeadPictureFeature contextResource = ((CommHeadPictureFeature) target);
            UCrop.Options options = new UCrop.Options();
            // Square crop with dragging turned off; cases 16 and 17 set the same options.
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
            File dir = new File(outer1.getSuperFragment().widget.getWidgetFilesDir(), "video");
            // Creates the video directory before the selector opens, and that directory is handed
            // to the result callback.
            if (!dir.exists()) {
               dir.mkdirs();
            }
            outer1.baseVideoSelectorModel().forResult(new SelectionCallback((byte) 9, dir));
            break;
         case 19:
            ComponentActivity.Ͳ(((ComponentActivity) target));
            break;
         case 20:
            ComponentDialog.Ͱ(((ComponentDialog) target));
            break;
         case 21:
            DiscoverPreviewIdleUpgrader.upgradeRunnable(((DiscoverPreviewIdleUpgrader) target));
            break;
         case 22:
            TapDetector tapDetector = (TapDetector) target;
            boolean showing = tapDetector.view.isPopupShowing();
            // The handler runs before lastPopupShowing is updated, so it can still read the
            // previous state.
            tapDetector.onPopupChanged(showing);
            tapDetector.lastPopupShowing = showing;
            break;
         case 23:
            com.launchdarkly.eventsource.u370 eventSource = (com.launchdarkly.eventsource.u370) target;
            AtomicLong lastEventId = new AtomicLong();
            int backoffResetCount = 0;
            try {
               for (;;) {
                  // The loop ends only on interrupt or a SHUTDOWN state. Otherwise it runs again
                  // straight after Ϗ returns.
                  if (Thread.currentThread().isInterrupted() || eventSource.ϭ.get() == ReadyState.SHUTDOWN) {
                     break;
                  }
                  // The first pass skips Ϳ. Later passes give it the count and the last event id,
                  // and keep its result.
                  if (backoffResetCount == 0) {
                     ++backoffResetCount;
                  } else {
                     backoffResetCount = eventSource.Ϳ(backoffResetCount, lastEventId.get());
                  }
                  eventSource.Ϗ(lastEventId);

               }
            } catch (RejectedExecutionException e) {
               eventSource.ϯ = null;
               eventSource.ͷ.ϩ("Rejected execution exception ignored: {}", e);
            }
            break;
         case 24:
            FavoritePinToDesktop.onPinTimeout((FavoritePinToDesktop) target);
            break;
         case 25:
            FloatBallGestureHandler.runSingleClick((FloatBallGestureHandler) target);
            break;
         case 26:
            androidx.emoji2.text.u3e4.u372 request = (androidx.emoji2.text.u3e4.u372) target;
            // A null callback means nobody is waiting, so the font is not fetched at all.
            synchronized (request.Ͳ) {
               if (request.Ϳ == null) return;
            }
            final Throwable throwable;
            try {
               FontInfo fontInfo = request.Ͳ();
               int resultCode = fontInfo.resultCode;
               if (resultCode == 2) {
                  synchronized (request.Ͳ) {
                  }
               }
               // Any nonzero result code fails here and reaches the error callback.
               if (resultCode != 0) {
                  throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
               }
               final androidx.emoji2.text.u3e6 createdRepo;
               // Every trace section is closed in a finally, so a throw at any step leaves them
               // balanced. The TraceSections.begin section is closed by the Trace.endSection just
               // below.
               Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
               try {
                  TraceSections.begin("TypefaceCompat.createFromFontInfo");
                  Typeface typeface;
                  try {
                     typeface = TypefaceFactory.impl.createTypeface(request.Ͱ, new FontInfo[] {fontInfo}, 0);
                  } finally {
                     Trace.endSection();
                  }
                  MappedByteBuffer buffer = BufferMapper.map(request.Ͱ, fontInfo.source);
                  // A null buffer or typeface fails the whole load.
                  if (buffer == null || typeface == null) {
                     throw new RuntimeException("Unable to open file.");
                  }
                  Trace.beginSection("EmojiCompat.MetadataRepo.create");
                  try {
                     createdRepo = new androidx.emoji2.text.u3e6(typeface, MetadataReader.read(buffer));
                  } finally {
                     Trace.endSection();
                  }
               } finally {
                  Trace.endSection();
               }
               // The callback is read again under the lock, because it may have been cleared while
               // loading.
               synchronized (request.Ͳ) {
                  androidx.emoji2.text.u37f.u3e8 loadCallback = request.Ϳ;
                  if (loadCallback != null) {
                     loadCallback.ͱ(createdRepo);
                  }
               }
               // ͱ runs after delivery on both the success and the failure path.
               request.ͱ();
            } catch (Throwable t) {
               throwable = t;
               synchronized (request.Ͳ) {
                  androidx.emoji2.text.u37f.u3e8 loadCallback = request.Ϳ;
                  if (loadCallback != null) {
                     loadCallback.Ͱ(throwable);
                  }
               }
               request.ͱ();
            }
            break;
         case 27:
            FullyDrawnReporter.Ͱ(((FullyDrawnReporter) target));
            break;
         case 28:
            IconThumbSlider.runValueSettled((IconThumbSlider) target);
            break;
         default:
            ImageFeature.onPermissionGrantedPicture((ImageFeature) target);
            break;
      }
   }
}
