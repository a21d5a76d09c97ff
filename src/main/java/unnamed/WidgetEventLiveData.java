/*
 * A single process-wide MutableLiveData of Event, reached through getInstance; observers receive
 * the latest action string with its int value.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * 进程内的小部件事件（如 WIDGET_ADDED_LOCAL_ACTION、WIDGET_DELETED_LOCAL_ACTION），界面可观察它刷新。
 */
public final class WidgetEventLiveData extends MutableLiveData<WidgetEventLiveData.Event> {

    /**
     * Created eagerly when the class loads, so every caller gets the same instance without
     * locking.
     */
    private static final WidgetEventLiveData INSTANCE = new WidgetEventLiveData();

    public static WidgetEventLiveData getInstance() {
        return INSTANCE;
    }

    public static final class Event {
        public final String action;
        public final int value;

        public Event(String action, int value) {
            this.action = action;
            this.value = value;
        }
    }
}
