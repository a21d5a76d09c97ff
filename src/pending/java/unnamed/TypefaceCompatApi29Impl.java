/*
 * Builds Android Typeface objects with the platform Font, FontFamily and CustomFallbackBuilder
 * classes from three kinds of source: resource font entries, font files opened through a
 * ContentResolver, and a single resource id. The multi-font paths gather fonts into a family and
 * use findBestFont and styleDistance to take the style of the font closest to the requested bold
 * and italic flags. Fonts that fail to load are skipped, and if none load, or another exception
 * occurs, null is returned.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.util.List;

public final class TypefaceCompatApi29Impl extends BaseTypefaceImpl {
    public TypefaceCompatApi29Impl() {
        super();
    }

    @Override
    public final Typeface createFromFontInfo(
            Context context, FontProvider.FontFamilyResult familyResult,
            Resources resources, int style) {
        // The outer catch covers failures outside single font loads, such as building the family
        // or the typeface, and turns them into null.
        try {
            FontFamily.Builder family = null;
            for (FontProvider.FontEntry entry : familyResult.entries) {
                // An IOException drops only this entry, and the loop goes on with the rest.
                try {
                    Font font = new Font.Builder(resources, entry.resourceId)
                            .setWeight(entry.weight)
                            .setSlant(entry.italic ? FontStyle.FONT_SLANT_ITALIC
                                    : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(entry.ttcIndex)
                            .setFontVariationSettings(entry.variationSettings)
                            .build();
                    // The first font that loads seeds the builder, and later fonts are added to
                    // it.
                    if (family == null) {
                        family = new FontFamily.Builder(font);
                    } else {
                        family.addFont(font);
                    }
                } catch (IOException e) {
                    // Font load failed.
                }
            }
            // Null here means every entry failed or the list was empty.
            if (family == null) {
                return null;
            }
            final FontFamily fallback = family.build();
            // The family keeps every loaded font while the style follows the closest match; for
            // example, asking for BOLD from weights 400 and 700 picks 700.
            return new Typeface.CustomFallbackBuilder(fallback)
                    .setStyle(findBestFont(fallback, style).getStyle())
                    .build();
        } catch (Exception e) {
            // Font load failed.
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
            return null;
        }
    }

    @Override
    public final Typeface createFromFontFamilyFiles(
            Context context, FontFileInfo[] files, int style) {
        final ContentResolver resolver = context.getContentResolver();
        final FontFamily fallback;
        try {
            fallback = buildFontFamily(files, resolver);
            // Returns null when no file could be opened or loaded.
            if (fallback == null) {
                return null;
            }
            return new Typeface.CustomFallbackBuilder(fallback)
                    .setStyle(findBestFont(fallback, style).getStyle())
                    .build();
        } catch (Exception e) {
            // Font load failed.
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
            return null;
        }
    }

    @Override
    public final Typeface createFromFontFamilies(Context context,
                                                 List<FontFileInfo[]> fontFamilies, int style) {
        final ContentResolver resolver = context.getContentResolver();
        final FontFamily fallback;
        try {
            // The first family is the primary one; if it yields no fonts the result is null even
            // when later families would load, and an empty list makes get(0) throw, which the
            // catch also turns into null.
            fallback = buildFontFamily(fontFamilies.get(0), resolver);
            if (fallback == null) {
                return null;
            }
            final Typeface.CustomFallbackBuilder fallbackFontFamilyBuilder =
                    new Typeface.CustomFallbackBuilder(fallback);
            // The remaining families become custom fallbacks in list order, and any that yield no
            // fonts are skipped.
            for (int i = 1; i < fontFamilies.size(); ++i) {
                FontFamily family = buildFontFamily(fontFamilies.get(i), resolver);
                if (family != null) {
                    fallbackFontFamilyBuilder.addCustomFallback(family);
                }
            }
            // The style is taken only from the primary family.
            return fallbackFontFamilyBuilder
                    .setStyle(findBestFont(fallback, style).getStyle())
                    .build();
        } catch (Exception e) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
            return null;
        }
    }

    @Override
    public final Typeface createFromResourceFile(Context context, Resources resources, int id,
                                                 String path) {
        try {
            // The style comes from this single font itself rather than from a requested style.
            Font font = new Font.Builder(resources, id).build();
            FontFamily fallback = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(fallback)
                    .setStyle(font.getStyle())
                    .build();
        } catch (Exception e) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
            return null;
        }
    }

    public static FontFamily buildFontFamily(FontFileInfo[] files, ContentResolver resolver) {
        FontFamily.Builder familyBuilder = null;
        for (FontFileInfo file : files) {
            // try-with-resources closes the descriptor after each pass, including on continue or
            // an exception.
            try (ParcelFileDescriptor pfd =
                         resolver.openFileDescriptor(file.uri, "r", null)) {
                // A null descriptor skips this file without logging.
                if (pfd == null) {
                    continue;
                }
                Font font = new Font.Builder(pfd)
                        .setWeight(file.weight)
                        .setSlant(file.italic ? FontStyle.FONT_SLANT_ITALIC
                                : FontStyle.FONT_SLANT_UPRIGHT)
                        .setTtcIndex(file.ttcIndex)
                        .build();
                if (familyBuilder == null) {
                    familyBuilder = new FontFamily.Builder(font);
                } else {
                    familyBuilder.addFont(font);
                }
            } catch (IOException e) {
                // Font load failed.
                Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
                continue;
            }
        }
        // Null when no file produced a font, which includes an empty array.
        return familyBuilder == null ? null : familyBuilder.build();
    }

    public static Font findBestFont(FontFamily family, int style) {
        // BOLD maps to weight 700 and anything else to 400; ITALIC maps to the italic slant and
        // anything else to upright.
        FontStyle desiredStyle = new FontStyle((style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD
                : FontStyle.FONT_WEIGHT_NORMAL,
                (style & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC
                        : FontStyle.FONT_SLANT_UPRIGHT);
        // Starts from font 0 and replaces it only on a strictly smaller score, so ties keep the
        // earlier font; the family must hold at least one font.
        Font bestFont = family.getFont(0);
        int bestScore = styleDistance(desiredStyle, bestFont.getStyle());
        for (int i = 1; i < family.getSize(); ++i) {
            Font candidate = family.getFont(i);
            int score = styleDistance(desiredStyle, candidate.getStyle());
            if (score < bestScore) {
                bestScore = score;
                bestFont = candidate;
            }
        }
        return bestFont;
    }

    public static int styleDistance(FontStyle lhs, FontStyle rhs) {
        // Each full 100 of weight difference adds 1 (integer division, so a gap of 350 adds 3) and
        // a slant mismatch adds 2; for example, a target of 700 italic against 400 upright scores
        // 3 + 2 = 5.
        return Math.abs(lhs.getWeight() - rhs.getWeight()) / 100
                + (lhs.getSlant() == rhs.getSlant() ? 0 : 2);
    }
}
