/*
 * Abstract base for the program's Parcelable types; it adds no members.
 */
package unnamed;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
}
