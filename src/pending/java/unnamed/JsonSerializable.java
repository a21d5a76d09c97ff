/*
 * Gives subclasses a toString that writes the instance as JSON through a lenient writer,
 * rethrowing IOException as AssertionError because writing to a StringWriter does not raise one.
 */
package unnamed;

import com.google.gson.internal.bind.TypeAdapters;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonSerializable {

  @Override
  public final String toString() {
    try {
      StringWriter out = new StringWriter();
      JsonWriter writer = new JsonWriter(out);
      writer.lenient = true;
      TypeAdapters.JSON_ELEMENT.write(writer, this);
      return out.toString();
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }
}
