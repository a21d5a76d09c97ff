/*
 * Exposes one shared LazyValueMap, built from LazyValueMap.Defaults.entries when the interface is
 * initialized; implementers supply their own string overrides.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface Headers {

    LazyValueMap instance = createInstance();

    static LazyValueMap createInstance() {
        var bundledDefaults = LazyValueMap.Defaults.entries;
        Map<String, List<ValueFactory>> items = LazyValueMap.Defaults.entries;
        return new LazyValueMap(items);
    }

    Map<String, String> getOverrides();
}
