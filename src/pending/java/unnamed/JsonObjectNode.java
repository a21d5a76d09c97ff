package unnamed;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.JsonNull;
import com.google.gson.JsonElement;

public final class JsonObjectNode extends JsonElement {
   public final LinkedTreeMap<String, JsonElement> members = new LinkedTreeMap<>();

   @Override
   public boolean equals(Object other) {
      // Equality and hashCode depend only on the members map.
      return other == this || other instanceof JsonObjectNode && ((JsonObjectNode) other).members.equals(members);
   }

   @Override
   public int hashCode() {
      return members.hashCode();
   }

   /**
    * A null value is stored as JsonNull.INSTANCE, so members never holds null. An existing key
    * is replaced.
    */
   public void add(String key, JsonElement value) {
      if (value == null) {
         value = JsonNull.INSTANCE;
      }
      members.put(key, value);
   }
}
