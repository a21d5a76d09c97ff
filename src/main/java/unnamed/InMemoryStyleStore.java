package unnamed;

import java.util.Map;

/**
 * StyleStore kept in a map instead of widget_store: design previews and list-item renders use it,
 * so nothing they write reaches the placed widget's data.
 */
public class InMemoryStyleStore extends StyleStore {
    public final Map<String, String> values;

    public InMemoryStyleStore(Map<String, String> values) {
        super(null, null);
        this.values = values;
    }

    @Override
    protected String read(String key) {
        return values.get(key);
    }

    @Override
    protected void write(String key, String value) {
        values.put(key, value);
    }
}
