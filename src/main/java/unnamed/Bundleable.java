/*
 * Contract for objects that can export themselves as a non-null HashMap and a non-null Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public interface Bundleable {
    @NonNull
    HashMap<String, Object> toHashMap();

    @NonNull
    Bundle toBundle();

}
