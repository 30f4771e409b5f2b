package unnamed;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Both conversions must return non-null results.
 */
public interface Bundleable {
    @NonNullReturn
    HashMap<String, Object> toHashMap();

    @NonNullReturn
    Bundle toBundle();

}
