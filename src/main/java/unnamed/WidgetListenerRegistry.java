/*
 * One static listener list for the whole process; iteration tolerates concurrent changes.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class WidgetListenerRegistry extends ResourceHolder{
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
