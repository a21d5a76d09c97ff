/*
 * Adds a Person to a notification builder by calling the builder's addPerson directly.
 */
package unnamed;

import android.app.Notification;
import android.app.Person;

public final class NotificationHelper {
    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }
}
