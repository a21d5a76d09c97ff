/*
 * Resolves every badge property once, in the constructor, into currentState. For each property it
 * takes the value from the overriding SavedState when that is set. Otherwise it uses the styled
 * attribute at a fixed index, and failing that a default resource or constant. An optional <badge>
 * XML resource named by overridingState.resId supplies the attributes and style for that lookup.
 * Unset overrides are marked by null boxed fields, 0 resource ids or the NOT_SET sentinel,
 * depending on the field. SavedState is the Parcelable carrier for both the overrides and the
 * result, and its parcel write and read must list fields in the same order.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Xml;

import com.chenying.huawei.dialogwidget.R;

import java.io.IOException;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;

public final class BadgeState {

  /**
   * Used as defStyleRes when no XML resource is given or the <badge> element has no style
   * attribute.
   */
  private static final int DEFAULT_STYLE = R.style.Widget_MaterialComponents_Badge;
  /**
   * Written to currentState.number when neither the override nor attribute 24 gives one; it is
   * distinct from the NOT_SET value -2 used in SavedState.
   */
  private static final int BADGE_NUMBER_NONE = -1;

  /**
   * Read from attribute 5 in pixels, -1 when the style does not set it; badgeHeight at attribute
   * 15 uses the same -1 default.
   */
  public final float badgeWidth;
  public final int horizontalEdgeOffset;
  public final int textHorizontalEdgeOffset;
  public final float badgeHeight;
  public final float cornerRadius;
  public final float cornerRadiusWithText;
  public final float verticalOffset;
  public final int gravityMode;

  public final float verticalOffsetWithText;

  /**
   * Not final, and read from attribute 2 with default 0, unlike the per-state count fields, which
   * come only from the override.
   */
  public int maxCharacterCount;

  /**
   * Built fresh in the constructor from overridingState plus the styled attributes; it is a
   * separate object from overridingState.
   */
  public final SavedState currentState;
  /**
   * The same object the caller passed in, or a new default SavedState when null was passed; the
   * constructor only reads it.
   */
  public final SavedState overridingState;

  public BadgeState(Context context, SavedState overridingState) {
    if (overridingState == null) {
      overridingState = new SavedState();
    }

    this.overridingState = overridingState;

    AttributeSet attrs = null;
    XmlResourceParser xmlParser = null;
    int defStyleRes = 0;
    // A resId of 0 skips the XML step, so attrs stays null and only the theme and styles feed the
    // lookup.
    if (overridingState.resId != 0) {
        final XmlPullParser parser;
        try {
          parser = xmlParser = context.getResources().getXml(overridingState.resId);
          int type;
          // Skips every parser event before the first element; reaching END_DOCUMENT first means
          // the resource has no element, and it is rejected below.
          do {
            type = parser.next();
          } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);

          if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
          }
          if (!TextUtils.equals(parser.getName(), TAG_BADGE)) {
            throw new XmlPullParserException("Must have a <" + TAG_BADGE + "> start tag");
          }
        } catch (XmlPullParserException | IOException e) {
          if (xmlParser != null) {
            xmlParser.close();
          }
          Resources.NotFoundException notFoundException = new Resources.NotFoundException("Can't load badge resource ID #0x" + Integer.toHexString(overridingState.resId));
          notFoundException.initCause(e);
          throw notFoundException;
        }
        // These attributes read from the still-open parser, which is why it is closed only after
        // the typed array is recycled.
        attrs = Xml.asAttributeSet(parser);
        defStyleRes = attrs.getStyleAttribute();
    }
    if (defStyleRes == 0) {
      defStyleRes = DEFAULT_STYLE;
    }

    // Values come from the XML attributes first, then the style in the theme's badgeStyle
    // attribute, then defStyleRes; the returned array must be recycled once all reads are done.
    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context, attrs, BadgeAttrs.ATTRS, R.attr.badgeStyle, defStyleRes);
    // Resources
    Resources res = context.getResources();
    badgeWidth = a.getDimensionPixelSize(5, -1);
    horizontalEdgeOffset = context.getResources().getDimensionPixelSize(R.dimen.mtrl_badge_horizontal_edge_offset);
    textHorizontalEdgeOffset = context.getResources().getDimensionPixelSize(R.dimen.mtrl_badge_text_horizontal_edge_offset);

    badgeHeight = a.getDimensionPixelSize(15, -1);
    // Corner radius and vertical offset fall back to m3_badge_size when the style leaves them
    // unset, and their with-text variants fall back to m3_badge_with_text_size.
    cornerRadius = a.getDimension(13, res.getDimension(R.dimen.m3_badge_size));
    cornerRadiusWithText = a.getDimension(18, res.getDimension(R.dimen.m3_badge_with_text_size));
    verticalOffset = a.getDimension(4, res.getDimension(R.dimen.m3_badge_size));
    verticalOffsetWithText = a.getDimension(14, res.getDimension(R.dimen.m3_badge_with_text_size));
    gravityMode = a.getInt(25, 1);
    maxCharacterCount = a.getInt(2, 0);

    // States
    currentState = new SavedState();
    // Only an override of exactly NOT_SET (-2) becomes 255; any other value, including the 0 left
    // by SavedState(int), is copied as is.
    currentState.maxAlpha =
        overridingState.maxAlpha == SavedState.NOT_SET ? 255 : overridingState.maxAlpha;
    // Example: an override number of -2 with no attribute 24 gives -1, while an override of 3
    // gives 3 regardless of the style.
    if (overridingState.number != SavedState.NOT_SET) {
        currentState.number = overridingState.number;
    } else {
      if (a.hasValue(24)) {
          currentState.number = a.getInt(24, 0);
      } else {
          currentState.number = BADGE_NUMBER_NONE;
      }
    }

    // text stays null when neither the override nor attribute 8 provides one.
    if (overridingState.text != null) {
      currentState.text = overridingState.text;
    } else if (a.hasValue(8)) {
        currentState.text = a.getString(8);
    }
    currentState.contentDescription = overridingState.contentDescription;
    // A null number description is replaced with the numberless badge string from resources.
    currentState.numberContentDescription = overridingState.numberContentDescription == null ? context.getString(R.string.mtrl_badge_numberless_content_description) : overridingState.numberContentDescription;
    // For these plain int resource ids, 0 means not set and selects the default plural or string
    // resource.
    currentState.contentDescriptionQuantityStrsRes = overridingState.contentDescriptionQuantityStrsRes == 0 ? R.plurals.mtrl_badge_content_description : overridingState.contentDescriptionQuantityStrsRes;
    currentState.exceedMaxContentDescriptionRes = overridingState.exceedMaxContentDescriptionRes == 0 ? R.string.mtrl_exceed_max_badge_number_content_description : overridingState.exceedMaxContentDescriptionRes;
    // Only an explicit Boolean.FALSE turns autoVisible off; null and TRUE both give true.
    currentState.autoVisible = overridingState.autoVisible == null || overridingState.autoVisible;
    // Attribute 22 is read with NOT_SET as its default, so the value stays -2 when neither source
    // gives one.
    currentState.horizontalOffsetValue = overridingState.horizontalOffsetValue == SavedState.NOT_SET ? a.getInt(22, SavedState.NOT_SET) : overridingState.horizontalOffsetValue;
    currentState.verticalOffsetValue = overridingState.verticalOffsetValue == SavedState.NOT_SET ? a.getInt(23, SavedState.NOT_SET) : overridingState.verticalOffsetValue;

    // For the boxed fields from here on, null means not overridden, and the attribute at the given
    // index, or its default, is used.
    currentState.shapeAppearanceResId = overridingState.shapeAppearanceResId == null ? a.getResourceId(6, R.style.ShapeAppearance_M3_Sys_Shape_Corner_Full) : overridingState.shapeAppearanceResId;
    currentState.shapeAppearanceOverlayResId = overridingState.shapeAppearanceOverlayResId == null ? a.getResourceId(7, 0) : overridingState.shapeAppearanceOverlayResId;
    currentState.badgeRadiusResId = overridingState.badgeRadiusResId == null ? a.getResourceId(16, R.style.ShapeAppearance_M3_Sys_Shape_Corner_Full) : overridingState.badgeRadiusResId;
    currentState.badgeTextAppearanceResId = overridingState.badgeTextAppearanceResId == null ? a.getResourceId(17, 0) : overridingState.badgeTextAppearanceResId;
    // The color state list from attribute 1 is reduced to its default color, so state-dependent
    // colors are not kept.
    currentState.backgroundColor = overridingState.backgroundColor == null ? MaterialResources.getColorStateList(context, a, 1).getDefaultColor() : overridingState.backgroundColor;
    currentState.textAppearanceResId = overridingState.textAppearanceResId == null ? a.getResourceId(9, R.style.TextAppearance_MaterialComponents_Badge) : overridingState.textAppearanceResId;

    // Text color order: the override, then attribute 10, then the text color (index 3) of the
    // resolved text appearance, which may itself have come from the override.
    if (overridingState.badgeTextColor != null) {
        currentState.badgeTextColor = overridingState.badgeTextColor;
    } else {
      if (a.hasValue(10)) {
          currentState.badgeTextColor = MaterialResources.getColorStateList(context, a, 10).getDefaultColor();
      } else {
        // Only the text color of the text appearance is kept; the other attributes are read and dropped.
        TypedArray textAppearanceAttributes = context.obtainStyledAttributes(currentState.textAppearanceResId, TextAppearanceAttrs.TEXT_STYLE_ATTRS);
        textAppearanceAttributes.getDimension(0, 0.0f);

        ColorStateList textColor = MaterialResources.getColorStateList(context, textAppearanceAttributes, 3);
        MaterialResources.getColorStateList(context, textAppearanceAttributes, 4);
        MaterialResources.getColorStateList(context, textAppearanceAttributes, 5);

        textAppearanceAttributes.getInt(2, 0);
        textAppearanceAttributes.getInt(1, 1);

        final int ellipsizeIndex =
            textAppearanceAttributes.hasValue(12)
                ? 12
                : 10;
        textAppearanceAttributes.getResourceId(ellipsizeIndex, 0);
        textAppearanceAttributes.getString(ellipsizeIndex);
        textAppearanceAttributes.getBoolean(14, false);

        MaterialResources.getColorStateList(context, textAppearanceAttributes, 6);
        textAppearanceAttributes.getFloat(7, 0.0f);
        textAppearanceAttributes.getFloat(8, 0.0f);
        textAppearanceAttributes.getFloat(9, 0.0f);
        textAppearanceAttributes.recycle();

        TypedArray textSizeAttributes = context.obtainStyledAttributes(currentState.textAppearanceResId, BadgeAttrs.TEXT_ATTRS);
        textSizeAttributes.hasValue(0);
        textSizeAttributes.getFloat(0, 0.0f);

        final int fontFamilyIndex =
            textSizeAttributes.hasValue(3)
                ? 3
                : 1;
        textSizeAttributes.getString(fontFamilyIndex);
        textSizeAttributes.recycle();

        currentState.badgeTextColor = textColor.getDefaultColor();
      }
    }

    currentState.gravity = overridingState.gravity == null ? a.getInt(3, 8388661) : overridingState.gravity;
    // Paddings are whole pixels, falling back to the long-text horizontal padding and the
    // with-text vertical padding dimensions.
    currentState.horizontalPadding = overridingState.horizontalPadding == null ? a.getDimensionPixelSize(12, res.getDimensionPixelSize(R.dimen.mtrl_badge_long_text_horizontal_padding)) : overridingState.horizontalPadding;
    currentState.verticalPadding = overridingState.verticalPadding == null ? a.getDimensionPixelSize(11, res.getDimensionPixelSize(R.dimen.m3_badge_with_text_vertical_padding)) : overridingState.verticalPadding;

    currentState.horizontalOffset = overridingState.horizontalOffset == null ? a.getDimensionPixelOffset(19, 0) : overridingState.horizontalOffset;
    currentState.verticalOffset = overridingState.verticalOffset == null ? a.getDimensionPixelOffset(26, 0) : overridingState.verticalOffset;
    // With-text offsets default to the plain offsets just resolved, so these lines must follow
    // them. For example, a horizontalOffset of 4 px with no attribute 20 gives a
    // horizontalOffsetWithText of 4 px.
    currentState.horizontalOffsetWithText = overridingState.horizontalOffsetWithText == null ? a.getDimensionPixelOffset(20, currentState.horizontalOffset) : overridingState.horizontalOffsetWithText;
    currentState.verticalOffsetWithText = overridingState.verticalOffsetWithText == null ? a.getDimensionPixelOffset(27, currentState.verticalOffset) : overridingState.verticalOffsetWithText;
    currentState.additionalHorizontalOffset = overridingState.additionalHorizontalOffset == null ? a.getDimensionPixelOffset(21, 0) : overridingState.additionalHorizontalOffset;
    // The character count limits come only from the override, with null becoming 0; no attribute
    // is read for them.
    currentState.maxCharacterCountValue = overridingState.maxCharacterCountValue == null ? 0 : overridingState.maxCharacterCountValue;
    currentState.minCharacterCountValue = overridingState.minCharacterCountValue == null ? 0 : overridingState.minCharacterCountValue;
    // isVisible defaults to attribute 0, false when unset.
    currentState.isVisible = overridingState.isVisible == null ? a.getBoolean(0, false) : overridingState.isVisible;
    a.recycle();
    if (xmlParser != null) {
      xmlParser.close();
    }

    // Without an override, the locale is the default for formatting at construction time.
    currentState.locale = overridingState.locale == null ? Locale.getDefault(Locale.Category.FORMAT) : overridingState.locale;
  }

  static final String TAG_BADGE = "badge";

  /**
   * Mutable, parcelable set of badge properties, used both as the caller's overrides and as the
   * resolved currentState.
   */
  public static final class SavedState implements Parcelable {
    /**
     * Marks an unset int property and differs from BADGE_NUMBER_NONE (-1).
     */
    private static final int NOT_SET = -2;

    public Integer alphaValue;
    /**
     * Id of an optional <badge> XML resource; 0 means none.
     */
    public int resId;

    public Integer backgroundColor;

    public Integer badgeTextColor;

    public Integer textAppearanceResId;

    public Integer shapeAppearanceResId;

    public Integer shapeAppearanceOverlayResId;

    public Integer badgeRadiusResId;

    public Integer badgeTextAppearanceResId;

    public int maxAlpha;

    public String text;

    public int number;

    public int horizontalOffsetValue;

    public int verticalOffsetValue;
    public CharSequence contentDescription;
    public CharSequence numberContentDescription;
    public int contentDescriptionQuantityStrsRes;
    public int exceedMaxContentDescriptionRes;

    public Integer gravity;

    public Integer horizontalPadding;

    public Integer verticalPadding;

    public Integer horizontalOffset;

    public Integer verticalOffset;

    public Integer horizontalOffsetWithText;

    public Integer verticalOffsetWithText;

    public Integer additionalHorizontalOffset;

    public Integer maxCharacterCountValue;
    public Integer minCharacterCountValue;

    public Locale locale;

    public Boolean isVisible;

    public Boolean autoVisible;

    /**
     * Marks number and the two offset values as NOT_SET, alpha as 255 and autoVisible as true;
     * every other boxed field starts null, meaning not overridden.
     */
    public SavedState() {
      maxAlpha = 255;
      number = NOT_SET;
      horizontalOffsetValue = NOT_SET;
      verticalOffsetValue = NOT_SET;
      autoVisible = Boolean.TRUE;
    }

    // Leaves every field at its zero value.
    public SavedState(int unused) {}

    @Override
    public final int describeContents() {
      return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
      // Fields are written in a fixed order that createFromParcel reads back one to one, so adding
      // or moving a field needs the same change there. Boxed fields use writeSerializable so that
      // null survives the round trip.
      dest.writeInt(resId);
      dest.writeSerializable(backgroundColor);
      dest.writeSerializable(badgeTextColor);
      dest.writeSerializable(textAppearanceResId);
      dest.writeSerializable(shapeAppearanceResId);
      dest.writeSerializable(shapeAppearanceOverlayResId);
      dest.writeSerializable(badgeRadiusResId);
      dest.writeSerializable(badgeTextAppearanceResId);
      dest.writeInt(maxAlpha);
      dest.writeString(text);
      dest.writeInt(number);
      dest.writeInt(horizontalOffsetValue);
      dest.writeInt(verticalOffsetValue);
      // Descriptions are written as plain strings, so any spans are lost and they read back as
      // String.
      dest.writeString(contentDescription != null ? contentDescription.toString() : null);
      dest.writeString(numberContentDescription != null ? numberContentDescription.toString() : null);
      dest.writeInt(contentDescriptionQuantityStrsRes);
      dest.writeInt(exceedMaxContentDescriptionRes);
      dest.writeSerializable(gravity);
      dest.writeSerializable(horizontalPadding);
      dest.writeSerializable(verticalPadding);
      dest.writeSerializable(horizontalOffset);
      dest.writeSerializable(verticalOffset);
      dest.writeSerializable(horizontalOffsetWithText);
      dest.writeSerializable(verticalOffsetWithText);
      dest.writeSerializable(additionalHorizontalOffset);
      dest.writeSerializable(maxCharacterCountValue);
      dest.writeSerializable(minCharacterCountValue);
      dest.writeSerializable(autoVisible);
      dest.writeSerializable(locale);
      dest.writeSerializable(isVisible);
      dest.writeSerializable(alphaValue);
    }

    public static final Creator<SavedState> CREATOR =
        new Creator<SavedState>() {
          @Override
          public final SavedState createFromParcel(Parcel in) {
            // Starts from the zero-valued state and sets the same defaults as the no-argument
            // constructor before every field is read back in write order.
            SavedState state = new SavedState(0);
            state.maxAlpha = 255;
            state.number = NOT_SET;
            state.horizontalOffsetValue = NOT_SET;
            state.verticalOffsetValue = NOT_SET;
            state.autoVisible = Boolean.TRUE;
            state.resId = in.readInt();
            state.backgroundColor = (Integer) in.readSerializable();
            state.badgeTextColor = (Integer) in.readSerializable();
            state.textAppearanceResId = (Integer) in.readSerializable();
            state.shapeAppearanceResId = (Integer) in.readSerializable();
            state.shapeAppearanceOverlayResId = (Integer) in.readSerializable();
            state.badgeRadiusResId = (Integer) in.readSerializable();
            state.badgeTextAppearanceResId = (Integer) in.readSerializable();
            state.maxAlpha = in.readInt();
            state.text = in.readString();
            state.number = in.readInt();
            state.horizontalOffsetValue = in.readInt();
            state.verticalOffsetValue = in.readInt();
            state.contentDescription = in.readString();
            state.numberContentDescription = in.readString();
            state.contentDescriptionQuantityStrsRes = in.readInt();
            state.exceedMaxContentDescriptionRes = in.readInt();
            state.gravity = (Integer) in.readSerializable();
            state.horizontalPadding = (Integer) in.readSerializable();
            state.verticalPadding = (Integer) in.readSerializable();
            state.horizontalOffset = (Integer) in.readSerializable();
            state.verticalOffset = (Integer) in.readSerializable();
            state.horizontalOffsetWithText = (Integer) in.readSerializable();
            state.verticalOffsetWithText = (Integer) in.readSerializable();
            state.additionalHorizontalOffset = (Integer) in.readSerializable();
            state.maxCharacterCountValue = (Integer) in.readSerializable();
            state.minCharacterCountValue = (Integer) in.readSerializable();
            state.autoVisible = (Boolean) in.readSerializable();
            state.locale = (Locale) in.readSerializable();
            state.isVisible = (Boolean) in.readSerializable();
            state.alphaValue = (Integer) in.readSerializable();
            return state;
          }

          @Override
          public final SavedState[] newArray(int size) {
            return new SavedState[size];
          }
        };
  }
}
