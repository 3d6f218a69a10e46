/*
 * Holds a group of config entries made through newEntry in a fixed order; the cache entry gets a
 * concurrent map, and the last entry is filled with placement request retry values.
 */
package ads.content;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RetryConfig extends ConfigGroup {
    /**
     * Unmodifiable, so any put on this shared map throws UnsupportedOperationException.
     */
    public static final Map EMPTY = Collections.unmodifiableMap(new HashMap());
    public final ConfigEntry defaults;
    public final ConfigEntry cache;
    public final ConfigEntry retry;
    public final ConfigEntry timeouts;
    public RetryConfig() {
        newEntry();
        defaults = newEntry();
        cache = newEntry();
        // Replacing the cache values with a ConcurrentHashMap allows concurrent reads and writes
        // on that entry.
        cache.values = new ConcurrentHashMap();
        retry = newEntry();
        timeouts = newEntry();
        ConfigEntry placementRequest = newEntry();
        HashMap placementRequestConfig = new HashMap();
        placementRequestConfig.put("placement_request_content_retry_timeout", -1);
        // The list mixes Long and Double values, so readers must handle each element as a Number.
        placementRequestConfig.put("placement_request_content_retry_backoff", Arrays.asList(new Number[]{0L, 500L, 10000L, 2.0}));
        placementRequest.values = placementRequestConfig;
    }
}
