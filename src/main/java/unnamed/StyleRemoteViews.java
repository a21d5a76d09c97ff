package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.SparseArray;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature;
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature;
import com.jalnezo.comm.widget.global.feature.CommSquareFeature;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 对RemoteView 进行一些功能增强
 * <p>
 * 比如 外边距、配置项的渲染
 */
public class StyleRemoteViews extends WidgetRemoteViews {

    private static final String TAG = "StyleRemoteViews";

    public static final String DEF_BG_TEAL_50_COLOR = "#e0f2f1";

    private final int UI_MODE = 32;

    public StyleRemoteViews(WidgetRenderResource resource, int mRenderMode, int innerPadding) {
        super(resource, mRenderMode, innerPadding);
    }

    public StyleRemoteViews(WidgetRenderResource resource, int innerPadding) {
        super(resource, innerPadding);
    }

    public void setBackground(int viewId, WidgetRenderResource renderResource) {
        setBackground(viewId, renderResource, false);
    }

    /**
     * renderResource.retryCount supplies both the default background color and, through
     * Color.alpha, the default alpha. square maps to a target ratio of 1.0, while -1.0 turns ratio
     * cropping off.
     */
    public void setBackground(int viewId, WidgetRenderResource renderResource, boolean square) {
        int defBgColor = renderResource.retryCount;
        setBackground(viewId, renderResource, defBgColor, Color.alpha(defBgColor), DesignDefaults.DEFAULT_RADIUS, false, square ? 1.0F : -1.0F);
    }

    public void setBackground(int viewId, WidgetRenderResource renderResource, int defBgColor, int defAlpha, int defRadius) {
        setBackground(viewId, renderResource, defBgColor, defAlpha, defRadius, false, -1.0F);
    }

    public void setBackground(int viewId, WidgetRenderResource renderResource, int defBgColor, int defAlpha, int defRadius, boolean defSquare) {
        setBackground(viewId, renderResource, defBgColor, defAlpha, defRadius, defSquare, -1.0F);
    }

    public void setBackground(int viewId, WidgetRenderResource renderResource, int defBgColor, int defAlpha, int defRadius, boolean defSquare, float defRatio) {
        setBackground(viewId, renderResource, defBgColor, defAlpha, defRadius, defSquare, defRatio, 0);
    }

    public void setBackground(int viewId, WidgetRenderResource renderResource, int defBgColor, int defAlpha, int defRadius, boolean defSquare, float defRatio, int defRes) {
        // Target width and height come from the widget size, so the decoded bitmap matches the
        // widget's footprint before any ratio or square adjustment.
        setBackground(viewId, renderResource.context, renderResource.config, renderResource.getWidgetSize().x, renderResource.getWidgetSize().y, defBgColor, defAlpha, defRadius, defSquare, defRatio, defRes, false);
    }

    public void setBackground(int viewId, WidgetRenderResource renderResource, int defBgColor, int defAlpha, int defRadius, boolean defSquare, float defRatio, int defRes, boolean override) {
        setBackground(viewId, renderResource.context, renderResource.config, renderResource.getWidgetSize().x, renderResource.getWidgetSize().y, defBgColor, defAlpha, defRadius, defSquare, defRatio, defRes, override);
    }

    public void setBackground(int viewId, Context context, JsonStore config, int width, int height, int defBgColor, int defAlpha, int defRadius, boolean defSquare, float defRatio, int defRes, boolean override) {
        String url = null;

        // The url starts as null, so a missing "bg" key leaves it empty and the defRes or
        // defBgColor fallback below is used.
        url = config.getTyped(url, String.class, "bg");

        int alpha = CommBgAlphaFeature.getAlpha(config, defAlpha);

        int radius = CommBgRadiusFeature.getRadius(config, defRadius);

        int pxRadius = DimensionUtils.dpToPx(context, radius);

        boolean isSquare = CommSquareFeature.isSquareShapeOr(config, defSquare);

        int blur = (int) config.getTyped(0, int.class, "bg_picture_blur");

        // With a ratio, the side that is too long is shortened. For example, 400x300 at ratio 1.0
        // gives 400/300 ≈ 1.33, which is not below 1, so width becomes 300 and the result is
        // 300x300. A 200x300 widget gives 0.67 < 1, so height becomes 200.
        if (defRatio > 0) {
            if ((float) width / (float) height < defRatio) {
                height = (int) ((float) width / defRatio);
            } else {
                width = (int) ((float) height * defRatio);
            }
        } else if (isSquare) {
            height = width = Math.min(width, height);
        }

        if (TextUtils.isEmpty(url)) {
            if (defRes != 0) {
                setDefDrawableRes(viewId, context, defRes, width, height, radius, override);
                setImageAlpha(viewId, alpha);
                return;
            } else {
                url = ClickDispatcher.appendInt(defBgColor, "color://");
            }
        }

        // surmiseSize is the screen area in pixels. The target is enlarged by the largest of 1.3,
        // 1.2 or 1.1 that keeps its area below the screen area. For example, on 1080x2400
        // (2,592,000 px) a 600x600 target has 600*600*1.69 = 608,400, which is below the screen
        // area, so it becomes about 780x780; the compound assignment truncates to int.
        int surmiseSize = (int) ((float) Resources.getSystem().getDisplayMetrics().widthPixels * (float) Resources.getSystem().getDisplayMetrics().heightPixels);
        if (width * height * 1.3 * 1.3 < surmiseSize) {
            width *= 1.3;
            height *= 1.3;
        } else if (width * height * 1.2 * 1.2 < surmiseSize) {
            width *= 1.2;
            height *= 1.2;
        } else if (width * height * 1.1 * 1.1 < surmiseSize) {
            width *= 1.1;
            height *= 1.1;
        }

        if (url.startsWith("file://")) {
            String file = url.substring("file://".length());
            try {
                if (!TextUtils.isEmpty(file)) {

                    file = resource.getRenderFile().getAbsolutePath() + File.separator + file;
                    ArrayList<Transformation<Bitmap>> transForm = new ArrayList<>();
                    if (blur > 0) {
                        transForm.add(new BlurTransformation(blur));
                    }
                    // Below Android S the bitmap is always cropped and rounded. On S and later it
                    // is rounded only when square, otherwise only center-cropped. RoundedCorners
                    // rejects a zero radius, so 0 is replaced by 1 px.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        transForm.add(new CenterCrop());
                        transForm.add(new RoundedCorners(pxRadius != 0 ? pxRadius : 1));
                    } else if (isSquare) {
                        transForm.add(new CenterCrop());
                        transForm.add(new RoundedCorners(pxRadius != 0 ? pxRadius : 1));
                    } else {
                        transForm.add(new CenterCrop());
                    }
                    // The override size decides the decoded dimensions. The memory cache is
                    // skipped, while the disk cache keeps both source and transformed data.
                    Bitmap bitmap = Glide.with(getContext())
                            .asBitmap()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform((Transformation<Bitmap>[]) transForm.toArray(new Transformation[0]))
                            .override(width, height)
                            .load(file)
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();

                    // Clearing the filter keeps an earlier tint on this view from colouring the
                    // bitmap.
                    setColorFilter(viewId, 0);
                    setImageViewBitmap(viewId, bitmap);
                }
            } catch (Exception e) {
                Logger.error(TAG, "error", e);
                if (defRes != 0) {
                    setDefDrawableRes(viewId, context, defRes, width, height, radius, override);
                } else {
                    setImageViewResource(viewId, ClickTracker.getRoundDrawableRes(radius));
                    setColorFilter(viewId, defBgColor | 0xff000000);
                }
            }
        } else if (!url.startsWith("assets://") && !url.startsWith("res://")) {
            // assets:// and res:// backgrounds are left untouched here
            if (url.startsWith("color://#")) {
                // A "#" form is parsed with Color.parseColor. If parsing fails, color stays
                // 0xFFFFFF, which becomes opaque white after the OR.
                String strColor = url.substring("color://".length());
                int color = 0xFFFFFF;
                try {
                    color = Color.parseColor(strColor);
                } catch (Exception e) {
                }
                setImageViewResource(viewId, ClickTracker.getRoundDrawableRes(radius));
                // OR-ing 0xff000000 forces full opacity, for example 0x80FF0000 becomes
                // 0xFFFF0000. Transparency comes only from setImageAlpha.
                setColorFilter(viewId, color | 0xff000000);
            } else if (url.startsWith("color://")) {

                String strColor = url.substring("color://".length());
                int color = Integer.parseInt(strColor);
                setImageViewResource(viewId, ClickTracker.getRoundDrawableRes(radius));
                setColorFilter(viewId, color | 0xff000000);
            } else if (url.startsWith("linearGradient://")) {
                // resId defaults to the plain rounded drawable for this radius and stays that way
                // unless a matching gradient is found.
                int resId = ClickTracker.ROUND_DRAWABLES[radius];

                String str = url.replace("linearGradient://", "");
                DialogWidgetApi apiUtils = ApiClient.instance;
                Map<String, String> params = new HashMap<>();
                if (str != null) {
                    // 先用"&"分割参数数组，获得参数字符串组。
                    String[] kvGroups = str.split("&");
                    // 依次遍历每个参数字符串组
                    for (String kv : kvGroups) {
                        // A pair without "=" gets an indexOf of -1, so substring throws. The
                        // exception is caught and logged, and that pair is skipped.
                        int indexOfEqualmark = kv.indexOf("=");
                        try {
                            String key = URLDecoder.decode(kv.substring(0, indexOfEqualmark), "UTF-8");
                            String value = URLDecoder.decode(kv.substring(indexOfEqualmark + 1), "UTF-8");
                            params.put(key, value);
                        } catch (Exception e) {
                            Logger.error("ApiUtils", "error", e);
                        }
                    }
                }
                String colors = params.get("colors");
                String angle = params.get("angle");
                // Both colors and angle are needed. The lookup key is colors_angle_radius,
                // lowercased. For example, colors=A,B&angle=90 with radius 12 looks up
                // "a,b_90_12", and an unknown key falls back to the plain rounded drawable.
                if (colors != null && angle != null) {
                    String key = String.format(Locale.ROOT, "%s_%s_%d", colors, angle, radius);
                    Integer finalId = GradientColors.colorMap.get(key.toLowerCase());
                    resId = finalId != null ? finalId : ClickTracker.ROUND_DRAWABLES[radius];
                }
                setImageViewResource(viewId, resId);
            } else if (defRes != 0) {
                setDefDrawableRes(viewId, context, defRes, width, height, radius, override);
            } else {
                setImageViewResource(viewId, ClickTracker.getRoundDrawableRes(radius));
                setColorFilter(viewId, defBgColor | 0xff000000);
            }
        }
        setImageAlpha(viewId, alpha);
    }

    /**
     * Renders a default drawable resource based on its runtime type. Bitmaps are center-cropped
     * and rounded at the target size. Colors become a tinted rounded shape. Other drawables are
     * rasterised through Glide only when override is true, and otherwise set directly as a
     * resource. If no drawable is found, the method returns without setting anything.
     */
    private void setDefDrawableRes(int viewId, Context context, int defRes, int width, int height, int radius, boolean override) {
        Drawable drawable = ClickTracker.getDrawable(context, defRes);
        if (drawable == null) {
            return;
        }
        if (drawable instanceof BitmapDrawable) {
            try {
                // Glide decodes the resource id synchronously. A failure is only logged, so the
                // view keeps its previous image.
                Bitmap bitmap = Glide.with(context)
                        .asBitmap()
                        .transform(new CenterCrop(), new RoundedCorners(Math.max(1, DimensionUtils.dpToPx(context, radius))))
                        .override(width, height)
                        .load(defRes)
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();
                setColorFilter(viewId, 0);
                setImageViewBitmap(viewId, bitmap);
            } catch (Exception e) {
                Logger.error(TAG, "error", e);
            }
        } else if (drawable instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) drawable;
            setImageViewResource(viewId, ClickTracker.getRoundDrawableRes(radius));
            // The ColorDrawable's color is applied as an opaque tint over the rounded shape, so
            // its own alpha is dropped.
            setColorFilter(viewId, colorDrawable.getColor() | 0xff000000);
        } else if (override) {
            try {
                // Math.max(0, radius) stops a negative radius from reaching dpToPx, and
                // Math.max(1, ...) keeps RoundedCorners above zero.
                Bitmap bitmap = Glide.with(context)
                        .asBitmap()
                        .transform(new CenterCrop(), new RoundedCorners(Math.max(1, DimensionUtils.dpToPx(context, Math.max(0, radius)))))
                        .override(width, height)
                        .load(defRes)
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();
                setColorFilter(viewId, 0);
                setImageViewBitmap(viewId, bitmap);
            } catch (Exception e) {
                Logger.error(TAG, "error", e);
            }
        } else {
            // The resource is set as is, with no crop or rounding, and any tint is cleared.
            setColorFilter(viewId, 0);
            setImageViewResource(viewId, defRes);
        }
    }

    public RVImageView findImageView(int viewId) {
        return findView(RVImageView.class, viewId);
    }

    public RVTextView findTextView(int viewId) {
        return findView(RVTextView.class, viewId);
    }

    /**
     * Returns the cached wrapper for viewId, or creates one reflectively through a
     * (StyleRemoteViews, int) constructor and caches it. Whichever class is requested first for an
     * id decides the cached instance; later calls with another class get that same object cast to
     * T. If construction throws, null is cached and returned for that id.
     */
    public <T extends RVView> T findView(Class<T> clazz, int viewId) {
        RVView view = mCacheRVView.get(viewId);
        if (view == null) {
            try {
                view = clazz.getConstructor(StyleRemoteViews.class, int.class).newInstance(this, viewId);
            } catch (Exception e) {
                Logger.error(TAG, "error", e);
            }
            mCacheRVView.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Keyed by view id and owned by this instance, so each id maps to a single wrapper for the
     * life of these RemoteViews.
     */
    private final SparseArray<RVView> mCacheRVView = new SparseArray<>();

    public void setTextClockTimeZone(int viewId, String timeZone) {
        // An empty or null zone falls back to the device's default time zone ID.
        setString(viewId, "setTimeZone", TextUtils.isEmpty(timeZone) ? TimeZone.getDefault().getID() : timeZone);
    }

    /**
     * Sets both TextClock formats from one pattern. The 12-hour form replaces every H with h, so
     * "HH:mm" becomes "hh:mm". Both forms are parsed as HTML, so markup such as font tags
     * survives.
     */
    public void setTextClockFormat(int viewId, String formatString) {
        setCharSequence(viewId, "setFormat24Hour", Html.fromHtml(formatString, Html.FROM_HTML_MODE_LEGACY));
        setCharSequence(viewId, "setFormat12Hour", Html.fromHtml(formatString.replaceAll("H", "h"), Html.FROM_HTML_MODE_LEGACY));
    }

    public void setGridViewNumColumns(int viewId, int numColumns) {
        setInt(viewId, "setNumColumns", numColumns);
    }

    public <T> RVView findView(int viewId) {
        return findView(RVView.class, viewId);
    }

    /**
     * Null or empty text becomes "". A style other than Typeface.NORMAL, such as BOLD or ITALIC,
     * is spanned over the whole parsed text.
     */
    public void setTextViewTextWithType(int viewId, String text, int style) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        // Newlines and spaces become <br> and &nbsp; so Html.fromHtml keeps them. "<font " is then
        // restored so its attributes still parse.
        text = text.replaceAll("\n", "<br>").replaceAll(" ", "&nbsp;").replaceAll("<font&nbsp;", "<font ");
        Spanned fromHtml = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        if (style != Typeface.NORMAL) {
            SpannableString s = new SpannableString(fromHtml);
            StyleSpan styleSpan = new StyleSpan(style);
            s.setSpan(styleSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            super.setTextViewText(viewId, s);
        } else {
            super.setTextViewText(viewId, fromHtml);
        }
    }

    /**
     * Uses the same HTML escaping as setTextViewTextWithType. bold=true spans Typeface.BOLD over
     * the entire text.
     */
    public void setTextViewTextWithBold(int viewId, String text, boolean bold) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        text = text.replaceAll("\n", "<br>").replaceAll(" ", "&nbsp;").replaceAll("<font&nbsp;", "<font ");
        Spanned fromHtml = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        if (bold) {
            SpannableString spannableString = new SpannableString(fromHtml);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(boldSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            super.setTextViewText(viewId, spannableString);
        } else {
            super.setTextViewText(viewId, fromHtml);
        }
    }

    public void setColorBackground(int viewId, JsonStore config, int defBgColor, int defAlpha, int defRadius) {
        String url = "color://" + defBgColor;

        url = config.getTyped(url, String.class, "bg");

        int alpha = CommBgAlphaFeature.getAlpha(config, defAlpha);

        int radius = CommBgRadiusFeature.getRadius(config, defRadius);

        if (url.startsWith("color://#")) {
            String strColor = url.substring("color://".length());
            int color = 0xFFFFFF;
            try {
                color = Color.parseColor(strColor);
            } catch (Exception e) {
            }
            setImageViewResource(viewId, ClickTracker.getRoundDrawableRes(radius));
            setColorFilter(viewId, color | 0xff000000);
        } else if (url.startsWith("color://")) {
            String strColor = url.substring("color://".length());
            int color = Integer.parseInt(strColor);
            setImageViewResource(viewId, ClickTracker.getRoundDrawableRes(radius));
            setColorFilter(viewId, color | 0xff000000);
        }
        setImageAlpha(viewId, alpha);
    }

    /**
     * Same as the JsonStore overload, except the default color and alpha come from
     * renderResource.retryCount.
     */
    public void setColorBackground(int viewId, WidgetRenderResource renderResource, int defRadius) {
        JsonStore config = renderResource.config;
        String url = config.getTyped("color://" + renderResource.retryCount, String.class, "bg");

        int alpha = CommBgAlphaFeature.getAlpha(config, Color.alpha(renderResource.retryCount));

        int radius = CommBgRadiusFeature.getRadius(config, defRadius);

        if (url.startsWith("color://#")) {
            String strColor = url.substring("color://".length());
            int color = 0xFFFFFF;
            try {
                color = Color.parseColor(strColor);
            } catch (Exception e) {
            }
            setImageViewResource(viewId, ClickTracker.getRoundDrawableRes(radius));
            setColorFilter(viewId, color | 0xff000000);
        } else if (url.startsWith("color://")) {
            String strColor = url.substring("color://".length());
            int color = Integer.parseInt(strColor);
            setImageViewResource(viewId, ClickTracker.getRoundDrawableRes(radius));
            setColorFilter(viewId, color | 0xff000000);
        }
        setImageAlpha(viewId, alpha);
    }

    public void setImageAlpha(int viewId, int alpha) {
        setInt(viewId, "setImageAlpha", alpha);
    }

    public void setBackgroundColor(int viewId, int color) {
        setInt(viewId, "setBackgroundColor", color);
    }

    /**
     * Sends color to the ImageView's setColorFilter. Callers pass 0 before setting a bitmap so a
     * tint from an earlier render does not carry over.
     */
    public void setColorFilter(int viewId, int color) {
        float[] hsv = new float[]{Float.parseFloat("218"), Float.parseFloat("0.59"), Float.parseFloat("0.7")};
        Color.colorToHSV(color, hsv);
        setInt(viewId, "setColorFilter", color);
    }

    public void setGravity(int viewId, int gravity) {
        setInt(viewId, "setGravity", gravity);
    }

    public void setViewPadding(int viewId, int padding) {
        setViewPadding(viewId, padding, padding, padding, padding);
    }

    /**
     * Decodes the drawable at its original size through Glide and blocks until done. If that
     * throws an ExecutionException or InterruptedException, the resource id is set directly
     * instead.
     */
    public void setImg(int viewId, int drawableId) {
        try {
            Bitmap bitmap = Glide.with(getContext())
                    .asBitmap()
                    .load(drawableId)
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
            setImageViewBitmap(viewId, bitmap);
        } catch (ExecutionException | InterruptedException e) {
            Logger.error(TAG, "error", e);
            setImageViewResource(viewId, drawableId);
        }
    }

    /**
     * Crops the drawable into a circle at 250x250 px. On failure, the plain resource is set with
     * no crop.
     */
    public void setHeadImg(int viewId, int drawableId) {
        try {
            Bitmap bitmap = Glide.with(getContext())
                    .asBitmap()
                    .load(drawableId)
                    .circleCrop()
                    .override(250, 250)
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
            setImageViewBitmap(viewId, bitmap);
        } catch (ExecutionException | InterruptedException e) {
            Logger.error(TAG, "error", e);
            setImageViewResource(viewId, drawableId);
        }
    }

    public void setImg(int viewId, String url, int defRes) {
        if (url == null) {
            setImg(viewId, defRes);
            return;
        } else if (url.startsWith("file://")) {

            String file = url.substring("file://".length());
            if (TextUtils.isEmpty(file)) {
                setImg(viewId, defRes);
                return;
            }
            file = resource.getRenderFile().getAbsolutePath() + File.separator + file;
            try {
                Bitmap bitmap = Glide.with(getContext())
                        .asBitmap()
                        .load(file)
                        .error(defRes)
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();
                setImageViewBitmap(viewId, bitmap);
            } catch (ExecutionException | InterruptedException e) {
                Logger.error(TAG, "error", e);
                setImg(viewId, defRes);
            }
        } else if (!url.startsWith("color://#") && !url.startsWith("color://")
                && !url.startsWith("assets://") && !url.startsWith("res://")) {
            setImg(viewId, defRes);
        }
    }

    /**
     * Mirrors setImg(int, String, int), but every image, including the defRes fallback, is
     * circle-cropped to 250x250.
     */
    public void setHeadImg(int viewId, String url, int defRes) {
        if (url == null) {
            setHeadImg(viewId, defRes);
            return;
        } else if (url.startsWith("file://")) {

            String file = url.substring("file://".length());
            if (TextUtils.isEmpty(file)) {
                setHeadImg(viewId, defRes);
                return;
            }
            file = resource.getRenderFile().getAbsolutePath() + File.separator + file;
            try {
                Bitmap bitmap = Glide.with(getContext())
                        .asBitmap()
                        .load(file)
                        .error(defRes)
                        .circleCrop()
                        .override(250, 250)
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();
                setImageViewBitmap(viewId, bitmap);
            } catch (ExecutionException | InterruptedException e) {
                Logger.error(TAG, "error", e);
                setHeadImg(viewId, defRes);
            }

        } else if (!url.startsWith("color://#") && !url.startsWith("color://")
                && !url.startsWith("assets://") && !url.startsWith("res://")) {
            setHeadImg(viewId, defRes);
        }
    }
}
