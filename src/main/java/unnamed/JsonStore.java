/*
 * Wraps an org.json JSONObject as a typed key-value store. put turns primitive arrays, object
 * arrays and collections into JSONArray values and stores other values as given. getTyped reads a
 * key back as a requested class, rebuilds Java arrays from JSONArray values and falls back to a
 * caller default. Both swallow JSON errors instead of throwing. The json field is public, and
 * clone and toString both go through its serialized text.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonStore {

    public JSONObject json;

    public JsonStore() {
        json = new JSONObject();

    }

    /**
     * Keeps the given object itself, so later changes made through either reference show up in
     * both.
     */
    public JsonStore(JSONObject json) {
        this.json = json;
    }

    public JsonStore(String json) {
        // A null string gives an empty object and skips parsing.
        if (json == null){
            this.json = new JSONObject();
        }else {
            try {
                this.json = new JSONObject(json);
            } catch (JSONException e) {
                // malformed input leaves the object unset
            }
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Copies by serializing to text and parsing it back, so the clone shares no nested
        // JSONObject or JSONArray with this one.
        return new JsonStore(json.toString());
    }

    @Override
    public final String toString()
    {
        return json.toString();
    }

    /**
     * Reads key with the JSONObject getter that matches a primitive class and returns the boxed
     * result. float.class also yields a Double, and any other class yields null. The getters throw
     * JSONException when the key is missing or its value can't be converted.
     */
    public final Object getPrimitive(Class<?> c, String key)
            throws JSONException {
        Object obj = null;
        if (c == int.class) {
            obj = json.getInt(key);
        } else if (c == long.class) {
            obj = json.getLong(key);
        } else if (c == float.class) {
            obj = json.getDouble(key);
        } else if (c == double.class) {
            obj = json.getDouble(key);
        } else if (c == boolean.class) {
            obj = json.getBoolean(key);
        }
        return obj;
    }

    // returns defaultValue when the key is missing, JSON null or unreadable
    public final <T> T getTyped(Object defaultValue, Class<T> c, String key) {
        // Boxed classes convert through the matching getter, so a stored 3.7 requested as
        // Integer.class comes back as 3. An exception anywhere, including one from a single array
        // element, makes the whole call return defaultValue.
        try {
            if (json != null && json.has(key)) {
                Object obj = json.get(key);
                if (!JSONObject.NULL.equals(obj)) {
                    if (c == Double.class) {
                        obj = new Double(json.getDouble(key));
                    }else         if (c == Float.class || c == float.class) {
                        obj = new Float(json.getDouble(key));
                    } else if (c == Integer.class) {
                        obj = new Integer(json.getInt(key));
                    } else if (c == Long.class) {
                        obj = new Long(json.getLong(key));
                    } else if (c == Boolean.class) {
                        obj = new Boolean(json.getBoolean(key));
                    } else if (c == int.class || c == long.class
                            || c == float.class || c == double.class
                            || c == boolean.class) {
                        // Only int, long, double and boolean reach getPrimitive, because the Float
                        // branch above already catches float.class.
                        return (T) getPrimitive(c, key);
                    } else if (obj instanceof JSONArray && c.isArray()) {
                        JSONArray list = json.getJSONArray(key);
                        // Primitive component types get a primitive array filled element by
                        // element, so [1, 2.9] requested as int[] becomes {1, 2}.
                        if (c.getComponentType() == int.class) {
                            int[] array = new int[list.length()];
                            for (int i = 0, len = list.length(); i < len; i++) {
                                array[i] = list.getInt(i);
                            }
                            return (T) array;
                        } else if (c.getComponentType() == long.class) {
                            long[] array = new long[list.length()];
                            for (int i = 0, len = list.length(); i < len; i++) {
                                array[i] = list.getLong(i);
                            }
                            return (T) array;
                        } else if (c.getComponentType() == float.class) {
                            float[] array = new float[list.length()];
                            for (int i = 0, len = list.length(); i < len; i++) {
                                array[i] = (float) list.getDouble(i);
                            }
                            return (T) array;
                        } else if (c.getComponentType() == double.class) {
                            double[] array = new double[list.length()];
                            for (int i = 0, len = list.length(); i < len; i++) {
                                array[i] = list.getDouble(i);
                            }
                            return (T) array;
                        } else if (c.getComponentType() == boolean.class) {
                            boolean[] array = new boolean[list.length()];
                            for (int i = 0, len = list.length(); i < len; i++) {
                                array[i] = list.getBoolean(i);
                            }
                            return (T) array;
                        } else {
                            Class<?> clss = c.getComponentType();
                            // Reflection creates an array of the real component type, for example
                            // String[] for String[].class. Storing an element of another type then
                            // throws ArrayStoreException, which the catch turns into the default.
                            Object[] array = (Object[])Array.newInstance(clss, list.length());
                            for (int i = 0, len = list.length(); i < len; i++) {
                                if(clss == Double.class){
                                    array[i] =list.getDouble(i);
                                }else if(clss == Float.class){
                                    array[i] =(float)list.getDouble(i);
                                }else if(clss == Integer.class){
                                    array[i] =list.getInt(i);
                                }else if(clss == Long.class){
                                    array[i] =list.getLong(i);
                                }else {
                                    // Components other than the boxed numbers take the raw JSON
                                    // value, which may be a JSONObject, a JSONArray or
                                    // JSONObject.NULL.
                                    array[i] = list.get(i);
                                }
                            }
                            return (T) array;
                        }
                    }
                    // Any other class receives the stored value unconverted. The cast is
                    // unchecked, so a type mismatch shows up only where the caller uses the
                    // result.
                    return (T) obj;
                }
            }
        } catch (Exception e) {
        }
        return (T) defaultValue;
    }

    /**
     * Stores value under key and replaces any earlier entry. A null value is ignored and leaves an
     * existing entry in place. A JSONException is swallowed, so a NaN double is dropped silently.
     */
    public final void put(String key, Object value) {
        if (json == null) {
            json = new JSONObject();

        }
        if (value != null) {
            try {
                Class<?> cls = value.getClass();
                if (cls.isArray()) {
                    if (int[].class.isAssignableFrom(cls)) {
                        JSONArray list = new JSONArray();
                        for (int item : (int[]) value) {
                            list.put(item);
                        }
                        json.put(key, list);
                    } else if (long[].class.isAssignableFrom(cls)) {
                        JSONArray list = new JSONArray();
                        for (long item : (long[]) value) {
                            list.put(item);
                        }
                        json.put(key, list);
                    } else if (float[].class.isAssignableFrom(cls)) {
                        JSONArray list = new JSONArray();
                        for (float item : (float[]) value) {
                            list.put(item);
                        }
                        json.put(key, list);
                    } else if (double[].class.isAssignableFrom(cls)) {
                        JSONArray list = new JSONArray();
                        for (double item : (double[]) value) {
                            list.put(item);
                        }
                        json.put(key, list);
                    } else if (char[].class.isAssignableFrom(cls)) {
                        JSONArray list = new JSONArray();
                        for (char item : (char[]) value) {
                            list.put(item);
                        }
                        json.put(key, list);
                    } else if (boolean[].class.isAssignableFrom(cls)) {
                        JSONArray list = new JSONArray();
                        for (boolean item : (boolean[]) value) {
                            list.put(item);
                        }
                        json.put(key, list);
                    } else {
                        JSONArray list = new JSONArray();
                        for (int i = 0, len = Array.getLength(value); i < len; i++) {
                            list.put(Array.get(value, i));
                        }
                        json.put(key, list);
                    }
                } else if (value instanceof Collection) {
                    // The JSONArray constructor copies the collection's elements in iteration
                    // order.
                    JSONArray list = new JSONArray(
                            (Collection) value);
                    json.put(key, list);
                } else {
                    json.put(key, value);
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Deletes key; if the key is absent the object is left unchanged.
     */
    public final void remove(String key)
    {
        json.remove(key);
    }

}
