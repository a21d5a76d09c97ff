/*
 * Saved-state provider whose kind byte picks how the owner produces its bundle: 0 means a
 * ComponentActivity, 1 a FragmentActivity, 2 an androidx.fragment.app.u518, and any other value a
 * SavedStateHandle. The owner must match its kind's type, or the cast in saveState throws
 * ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateSource implements SavedStateRegistry.SavedStateProvider {
    public final byte kind;
    public final Object owner;

    public SavedStateSource(byte kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Bundle saveState() {
        switch(kind) {
            case 0: return ComponentActivity.ͷ((ComponentActivity) owner);
            case 1: return FragmentActivity.Ϣ((FragmentActivity) owner);
            case 2: return ((androidx.fragment.app.u518) owner).ԫ();
            default: return SavedStateHandle.Ͱ((SavedStateHandle) owner);
        }
    }
}
