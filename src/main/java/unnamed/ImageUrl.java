/*
 * Identifies one icon to load by the app's package name and an optional icon pack package. equals
 * and hashCode use both fields, so ObjectKey(model) in ImageUrlLoaderFactory keeps an app's own
 * icon apart from each pack's icon.
 */
package unnamed;

import java.util.Objects;

/**
 * Glide model for an installed app's icon, optionally taken from an icon pack; loaded by
 * ImageUrlLoaderFactory.
 */
public final class ImageUrl {

    public final String packageName;
    /**
     * Null when the app's own icon is wanted; the fetcher treats an empty string the same way.
     */
    public final String iconPackPackage;

    public ImageUrl(String packageName) {
        this(packageName, null);
    }

    public ImageUrl(String packageName, String iconPackPackage) {
        this.packageName = packageName;
        this.iconPackPackage = iconPackPackage;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageUrl)) {
            return false;
        }
        ImageUrl other = (ImageUrl) o;
        // Objects.equals lets either field be null, e.g. new ImageUrl("a") equals new
        // ImageUrl("a", null).
        return Objects.equals(packageName, other.packageName) && Objects.equals(iconPackPackage, other.iconPackPackage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, iconPackPackage);
    }

    @Override
    public String toString() {
        return "ImageUrl{" + packageName + ", " + iconPackPackage + "}";
    }
}
