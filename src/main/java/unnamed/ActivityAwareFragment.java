/*
 * Declares the contract for a fragment-style host whose getActivity returns the concrete activity
 * type A without casting; startActivity and startActivityForResult are re-declared from
 * ActivityHost alongside arguments, attachment state and runtime permission requests.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

// Fragment-like host exposing its activity, arguments and permission requests.
public interface ActivityAwareFragment<A extends Activity> extends ActivityHost {

    A getActivity();

    Bundle getArguments();

    boolean isAdded();

    boolean isRemoving();

    void requestPermissions(String[] permissions, int requestCode);

    void setArguments(Bundle bundle);

    @Override
    void startActivity(Intent intent);

    @Override
    void startActivityForResult(Intent intent, int requestCode);
}
