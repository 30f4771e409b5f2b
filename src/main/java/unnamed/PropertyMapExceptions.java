package unnamed;

import android.view.inspector.InspectionCompanion;

/**
 * Each call returns a new instance of the platform exception.
 */
public final class PropertyMapExceptions {

    /**
     * Creates the exception thrown when a property map is used before mapping it.
     */
    public static InspectionCompanion.UninitializedPropertyMapException createUninitializedException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }
}
