/*
 * Lifecycle observer that forwards each state change, together with the owner, the event and the
 * stored activity, to a static ComponentActivity method chosen by kind.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ComponentActivityObserver implements LifecycleEventObserver {
   public final byte kind;
   public final ComponentActivity activity;

   public ComponentActivityObserver(ComponentActivity activity, byte kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      byte kind = this.kind;
      ComponentActivity activity = this.activity;
      // kind 0 goes to ͳ; every other value, negative ones included, goes to Ͷ.
      switch(kind) {
         case 0:
            ComponentActivity.ͳ(activity, owner, event);
            return;
         default:
            ComponentActivity.Ͷ(activity, owner, event);
            return;
      }
   }
}
