/*
 * Reads the usingExtractorStream flag from the extras map under the object's lock; a missing or
 * non-Boolean value counts as false.
 */
package app.media;

import java.util.HashMap;
import java.util.Map;

public final class PlayerSettings {
    public final Map<String, Object> extras = new HashMap<>();

    public final synchronized boolean isUsingExtractorStream() {
        Object obj = this.extras.get("usingExtractorStream");
        if (!(obj instanceof Boolean)) {
            return false;
        }
        return ((Boolean) obj).booleanValue();
    }
}
