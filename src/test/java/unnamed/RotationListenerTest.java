/*
 * Checks that display rotations reported through RaccoonComm's listener update
 * RotationManager.rotation and its callbacks only while RotationManager.watching is true. The test
 * changes the default display's rotation through Robolectric's shadow and idles the main looper so
 * the change is delivered. RotationManager's static state is reset after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.view.Display;
import android.view.Surface;

import com.jalnezo.jni.RaccoonComm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A display rotation reaches RotationManager (and its callbacks) only while it is watching. */
@RunWith(RobolectricTestRunner.class)
public class RotationListenerTest {
    @After
    public void tearDown() {
        // These fields are static, so without this reset the watching flag, rotation and callbacks
        // would carry over into the next test.
        RotationManager.watching = false;
        RotationManager.rotation = 0;
        RotationManager.callbacks.clear();
    }

    private static void rotate(Display display, int rotation) {
        shadowOf(display).setRotation(rotation);
        // Idling the main looper runs the pending display-change callbacks, so the asserts see the
        // new rotation.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rotationIsStoredWhileWatchingOnly() {
        RaccoonComm.init(RuntimeEnvironment.getApplication());
        Display display = RuntimeEnvironment.getApplication().getSystemService(DisplayManager.class)
                .getDisplay(Display.DEFAULT_DISPLAY);
        List<Integer> told = new ArrayList<>();
        RotationManager.callbacks.add(told::add);
        RotationManager.watching = true;
        // The value returned when the listener is registered becomes the starting rotation.
        RotationManager.rotation =
                RaccoonComm.listenerDevicesRotation(new RotationListener(RotationManager.INSTANCE));

        rotate(display, Surface.ROTATION_90);
        assertEquals(Surface.ROTATION_90, RotationManager.rotation);
        assertEquals(List.of(Surface.ROTATION_90), told);

        RotationManager.watching = false;
        rotate(display, Surface.ROTATION_180);
        // With watching off, the turn to 180 is dropped: the stored value stays 90 and no second
        // callback arrives.
        assertEquals(Surface.ROTATION_90, RotationManager.rotation);
        assertEquals(1, told.size());
    }
}
