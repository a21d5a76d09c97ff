/*
 * Checks that StyleStore values written through one instance are read back by a new instance for
 * the same serial id and kept apart from other serial ids. A Room database allowing main-thread
 * queries is installed as WidgetDatabase.INSTANCE, and tearDown closes and clears it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A placed widget's own data (SDKWidget.store): kept per serial id in widget_store.
 */
@RunWith(RobolectricTestRunner.class)
public class StyleStoreTest {

    @After
    public void tearDown() {
        WidgetDatabase.INSTANCE.close();
        // Clearing the static field keeps a closed database from being handed to a later test.
        WidgetDatabase.INSTANCE = null;
    }

    @Test
    public void valuesOutliveTheStoreAndStayWithTheirWidget() {
        WidgetDatabase.INSTANCE = Room.databaseBuilder(RuntimeEnvironment.getApplication(), WidgetDatabase.class, "comm_widget.db")
                .allowMainThreadQueries().build();
        StyleStore store = new StyleStore(WidgetDatabase.INSTANCE.serialDao(), "w1");
        // putInt takes the value first and the key second.
        store.putInt(3, "count");
        store.putInt(4, "count");
        store.put("answer_show", true);
        store.putString("data", "{}");
        store.put("data", null);

        StyleStore again = new StyleStore(WidgetDatabase.INSTANCE.serialDao(), "w1");
        assertEquals(4, again.getInt("count", 0));
        assertTrue(again.getBoolean("answer_show", false));
        assertEquals("none", again.getString("data", "none"));
        assertEquals(0, new StyleStore(WidgetDatabase.INSTANCE.serialDao(), "w2").getInt("count", 0));
        // Three rows for w1, one each for count, answer_show and data. The second count write
        // replaced the first, and the null write kept data's row even though it now reads as the
        // default.
        assertEquals(3, WidgetDatabase.INSTANCE.serialDao().getBySerial("w1").size());
    }
}
