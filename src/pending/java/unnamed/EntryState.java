/*
 * Parcelable snapshot of a FragmentRecord that holds its UUID, the position from its info, its
 * argument bundle and a view-state bundle. The snapshot is built either from a live record, which
 * saves the fragment into a fresh bundle, or read back from a Parcel through CREATOR.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

public final class EntryState implements Parcelable {
    public static final Parcelable.Creator<EntryState> CREATOR = new Parcelable.Creator<EntryState>() {
        @Override // android.os.Parcelable.Creator
        public final EntryState createFromParcel(Parcel parcel) {
            return new EntryState(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final EntryState[] newArray(int size) {
            return new EntryState[size];
        }
    };
    public final Bundle args;
    public final int position;
    public final UUID uuid;
    public final Bundle viewState;

    public EntryState(FragmentRecord fragmentRecord) {
        this.uuid = fragmentRecord.uuid;
        this.position = fragmentRecord.info.position;
        this.args = fragmentRecord.args;
        this.viewState = new Bundle();
        // performSave fills the new bundle during construction, so the snapshot reflects the
        // fragment as it was when this constructor ran.
        fragmentRecord.fragment.performSave(this.viewState);
    }

    public EntryState(Parcel parcel) {
        // Fields are read in exactly the order writeToParcel writes them: UUID string, position,
        // args, then view state. Changing the order on either side breaks restoring.
        this.uuid = UUID.fromString(parcel.readString());
        this.position = parcel.readInt();
        // Both bundles are read with this class's loader, so the classes stored inside them can be
        // resolved.
        this.args = parcel.readBundle(EntryState.class.getClassLoader());
        this.viewState = parcel.readBundle(EntryState.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.uuid.toString());
        parcel.writeInt(this.position);
        parcel.writeBundle(this.args);
        parcel.writeBundle(this.viewState);
    }
}
