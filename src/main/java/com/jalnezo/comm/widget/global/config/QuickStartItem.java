/*
 * A parcelable item with a label, route, position and kind. writeToParcel and CREATOR must move
 * the fields in the same order (kind, position, label, route); changing only one side scrambles
 * every field that is read back.
 */
package com.jalnezo.comm.widget.global.config;

import android.os.Parcel;
import android.os.Parcelable;

public class QuickStartItem implements Parcelable {
    public String label;
    public String route;
    public int position;

    public int kind;

    public QuickStartItem() {

    }

    public QuickStartItem(String label, String route, int position) {
        this.label = label;
        this.route = route;
        this.position = position;
    }

    /**
     * Leaves every field at its default and never reads its int argument. CREATOR uses it and then
     * sets all four fields itself.
     */
    public QuickStartItem(int ignored) {

    }

    /**
     * 继续实现 Parcelable 接口
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(kind);
        dest.writeInt(position);
        dest.writeString(label);
        dest.writeString(route);
    }

    public static final Parcelable.Creator<QuickStartItem> CREATOR = new Parcelable.Creator<>() {
        @Override
        public QuickStartItem createFromParcel(Parcel in) {
            QuickStartItem item = new QuickStartItem(0);
            item.kind = in.readInt();
            item.position = in.readInt();
            item.label = in.readString();
            item.route = in.readString();
            return item;
        }

        @Override
        public QuickStartItem[] newArray(int size) {
            return new QuickStartItem[size];
        }
    };

}
