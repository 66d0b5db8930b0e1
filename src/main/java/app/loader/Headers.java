/*
 * Supplies HTTP header maps. NONE always returns an empty map, and DEFAULT is whatever a
 * LazyHeaders.Builder builds with no entries added.
 */
package app.loader;

import java.util.Collections;
import java.util.Map;

public interface Headers {
    @Deprecated
    Headers NONE = new Headers() {
        @Override
        public Map<String, String> getHeaders() {
            return Collections.emptyMap();
        }
    };

    Headers DEFAULT = new LazyHeaders.Builder().build();

    Map<String, String> getHeaders();
}
