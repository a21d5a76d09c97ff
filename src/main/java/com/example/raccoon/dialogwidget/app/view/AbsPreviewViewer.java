/*
 * A tile shows one of three things: a placeholder, a live View built by a subclass, or a Bitmap
 * frozen from that view. loadPreview submits a PreviewLoadRunnable to WidgetPreviewLoader.
 * onHidden swaps the live view for a bitmap, taken from the cache under cacheKey or freshly
 * snapshotted and then cached. The flags prepared, liveAllowed, visible and hasContent gate these
 * steps and are shared with the loader task, which receives this viewer. inflateLayout must run
 * before any method that touches the placeholder or the two containers. use2x1 selects which
 * container is active.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import java.util.concurrent.Future;

import unnamed.PreviewItem;
import unnamed.PreviewLoadRunnable;
import unnamed.TaskRunner;

/**
 * 桌面统一预览视图。新增组件只需提供数据和创建&quot;干净&quot;预览 View，
 * 生命周期/快照/降级/2×1 适配全部由基类处理。
 */
public abstract class AbsPreviewViewer extends RelativeLayout implements PreviewItem {

    public static final int UNSET;

    static {
        UNSET = 0;
    }


    public View placeholder;
    public ViewGroup previewContainer;
    public ViewGroup previewContainer2x1;


    public boolean visible;
    /**
     * True only while a live view is shown: showView sets it, while showBitmap, reset and a failed
     * snapshot clear it. loadPreview and onShown skip loading while it is set.
     */
    public boolean hasContent;
    public Future<?> loadTask;
    /**
     * Must be true for onShown and loadPreview to do anything; only reset clears it here.
     */
    public boolean prepared;
    /**
     * Volatile because it is passed to a background load task; loadPreview reads it once into a
     * local so the key it checks is the key it submits.
     */
    public volatile String cacheKey = null;

    public boolean liveAllowed = true;

    /**
     * A single shared instance, so removeCallbacks followed by post keeps at most one copy queued.
     */
    public final Runnable snapshotRunnable = new TaskRunner((byte) 1, this);

    public abstract String buildCacheKey(int width, int height);

    public abstract boolean hasData();

    public abstract void clearData();

    public abstract View createPreviewView(int width, int height);

    public abstract boolean isScrollable();
    public abstract boolean isLargeSize();


    public boolean use2x1;

    public AbsPreviewViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbsPreviewViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsPreviewViewer(Context context) {
        super(context);
    }

    //region 布局尺寸

    /**
     * 尺寸变化后重新投递快照任务。
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Without data there is nothing to snapshot, so a resize alone does not queue work.
        if (hasData()) {
            removeCallbacks(snapshotRunnable);
            post(snapshotRunnable);
        }
    }

    //endregion

    //region 公开生命周期接口

    /** 设置是否允许加载 live 预览；为 false 时绝不创建 live View。 */
    @Override
    public void setLiveAllowed(boolean allowed) {
        this.liveAllowed = allowed;
        // Disallowing live mode only clears visible; it neither cancels a running load nor removes
        // a live view already shown.
        if (!allowed) {
            visible = false;
        }
    }

    @Override
    public final void scheduleSnapshot() {
        // A snapshot is queued only while the placeholder is visible, that is, while neither a
        // live view nor a bitmap is shown.
        if (hasData() && placeholder.getVisibility() == VISIBLE) {
            removeCallbacks(snapshotRunnable);
            post(snapshotRunnable);
        }
    }

    @Override
    public final void onShown() {
        if (!prepared || !liveAllowed) return;
        visible = true;
        if (!hasContent && cacheKey != null && hasData()) {
            Future<?> task = loadTask;
            // A new load starts only when no task exists or the previous one has finished, so
            // repeated onShown calls do not stack loads.
            if (task == null || task.isDone()) {
                loadPreview();
            }
        }
    }

    @Override
    public final void onHidden() {
        visible = false;
        cancelPending();
        // With no live view there is nothing to freeze; a bitmap or the placeholder simply stays.
        if (!hasContent) return;
        Bitmap cached = cacheKey != null
                ? WidgetPreviewLoader.getCached(cacheKey) : null;
        boolean activeUse2x1 = use2x1;
        // A cached bitmap for the current key is preferred over taking a new snapshot.
        if (cached != null) {
            showBitmap(cached, activeUse2x1);
            return;
        }
        // Snapshot the live view only once this viewer has been measured
        ViewGroup container = activeUse2x1 ? previewContainer2x1 : previewContainer;
        View liveView = container.getChildCount() > 0
                ? container.getChildAt(0) : null;
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // A zero measured size means the viewer was never laid out, so no snapshot is attempted.
        if (liveView != null && w > 0 && h > 0) {
            Bitmap bitmap = WidgetPreviewLoader.snapshot(liveView, w, h);
            if (bitmap != null) {
                if (cacheKey != null) {
                    WidgetPreviewLoader.put(cacheKey, bitmap);
                }
                showBitmap(bitmap, use2x1);
                return;
            }
        }
        // Falling back to the placeholder drops the live view, so the next onShown can load it
        // again.
        hasContent = false;
        clearContainers();
        placeholder.setVisibility(VISIBLE);
    }

    //endregion

    //region 视图切换

    public final void showBitmap(Bitmap bitmap, boolean is2x1) {
        // Clearing hasContent lets a later onShown rebuild the live view over this bitmap.
        hasContent = false;
        placeholder.setVisibility(GONE);
        clearContainers();
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(bitmap);
        addToContainer(imageView, is2x1);
    }
    public final void showView(View view, boolean is2x1) {
        hasContent = true;
        placeholder.setVisibility(GONE);
        clearContainers();
        addToContainer(view, is2x1);
    }





    public final void addToContainer(View view, boolean is2x1) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (is2x1) {
            previewContainer2x1.addView(view, params);
        } else {
            previewContainer.addView(view, params);
        }
    }

    public void onLiveStateChanged(boolean allowed) {
    }

    //endregion

    //region 预览生命周期方法

    public final void cancelPending() {
        if (loadTask != null) {
            // cancel(false) does not interrupt a task that is already running; it only drops the
            // reference and prevents a queued start.
            loadTask.cancel(false);
            loadTask = null;
        }
        WidgetPreviewLoader.cancelSnapshots(this);
    }

    //endregion

    //region 重置

    public final void reset() {
        // Pending snapshot and load work are stopped before the data is cleared, then every flag
        // returns to its initial state and the placeholder is shown again.
        removeCallbacks(snapshotRunnable);
        cancelPending();
        clearData();
        cacheKey = null;
        visible = false;
        hasContent = false;
        prepared = false;
        clearContainers();
        placeholder.setVisibility(VISIBLE);
    }

    public final void clearContainers() {
        previewContainer.removeAllViews();
        previewContainer2x1.removeAllViews();
    }

    //endregion

    //region 内部辅助

    public final void loadPreview() {
        String key = cacheKey;
        if (!hasData() || key == null) return;
        if (hasContent || !prepared || !liveAllowed) return;
        // Cancels any earlier task so at most one load for this viewer is outstanding.
        cancelPending();
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        boolean activeUse2x1 = use2x1;
        // The task gets the measured size and the 2×1 choice as they are now; a later resize
        // reaches it only through a new load.
        loadTask = WidgetPreviewLoader.submit(
                new PreviewLoadRunnable(this, key, w, h, activeUse2x1, false));
    }

    public final void inflateLayout(int layoutId) {
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        previewContainer   = (ViewGroup) findViewById(R.id.wrap_widget_preview);
        previewContainer2x1 = (ViewGroup) findViewById(R.id.wrap_widget_preview_2x1);
        placeholder        = findViewById(R.id.placeholder);
    }

    //endregion

}
