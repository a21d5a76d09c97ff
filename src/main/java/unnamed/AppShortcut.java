/*
 * Carries one quick-start action across a Parcel. writeToParcel and the private constructor handle
 * the five fields in the same order: id, code, iconRes, label, appName. Adding or reordering a
 * field therefore means changing both.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A built-in quick-start action (e.g. WeChat scan, Alipay pay code): code picks what
 * DeviceUtils.launchApp opens, appName is the app it needs.
 */
public final class AppShortcut extends BaseParcelable {

    public int id;
    public int code;
    /**
     * An Android resource id for the action's icon.
     */
    public int iconRes;
    public String label;
    public String appName;

    public AppShortcut() {
    }

    private AppShortcut(Parcel in) {
        id = in.readInt();
        code = in.readInt();
        iconRes = in.readInt();
        label = in.readString();
        appName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(code);
        dest.writeInt(iconRes);
        dest.writeString(label);
        dest.writeString(appName);
    }

    /**
     * Android uses this to rebuild shortcuts from a Parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<AppShortcut> CREATOR = new Parcelable.Creator<AppShortcut>() {
        @Override
        public AppShortcut createFromParcel(Parcel in) {
            return new AppShortcut(in);
        }

        @Override
        public AppShortcut[] newArray(int size) {
            return new AppShortcut[size];
        }
    };
}
