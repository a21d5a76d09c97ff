package unnamed;

import android.os.Bundle;

/**
 * Receives the result arguments of a picker dialog (the date picker's result Bundle).
 */
public interface ArgsReceiver {
    void onReceiveArgs(Bundle args);
}
