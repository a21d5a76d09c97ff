/*
 * Sets image tint properties on one view of a RemoteViews by naming the ImageView setter that the
 * widget host calls by reflection.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;

/**
 * Image tint setters of RemoteViews, available from Android 12 (API 31).
 */
@RequiresApi(31)
public final class ViewTintHelper {

    public static void setBlendMode(RemoteViews views, int viewId, BlendMode blendMode) {
        views.setBlendMode(viewId, "setImageTintBlendMode", blendMode);
    }

    public static void setTintList(RemoteViews views, int viewId, ColorStateList tint) {
        views.setColorStateList(viewId, "setImageTintList", tint);
    }
}
