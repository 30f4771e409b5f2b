/*
 * A validation handler that never accepts input and exposes no values; its state is a single int
 * that starts at 0 and allows one advance step.
 */
package unnamed;

import java.util.Vector;

public class EmptyValidationHandler implements ValidationHandler {

    public static final short ZERO = 0;
    /**
     * One shared empty result, returned by getSelected for every state.
     */
    public static final Vector EMPTY = new Vector(ZERO);
    public EmptyValidationHandler() {}
    @Override
    public Object advance(ValidationState state, int[] values, ParseContext context) {
        // From 0, one advance stores ~0, which is -1, and ends hasNext; a later advance from a
        // negative state stores -2.
        if (values[ZERO] < ZERO) {
            values[ZERO] = -2;
            return null;
        }
        values[ZERO] = ~ZERO;
        return null;
    }
    @Override
    public boolean accept(ParseContext context) throws ValidationException {
        return false;
    }
    @Override
    public int[] createState() {
        return new int[]{ZERO};
    }
    @Override
    public Vector getSelected(int[] values) {
        return EMPTY;
    }
    @Override
    public int[] getValues(int[] values) {
        return null;
    }
    @Override
    public String getName(int name) {
        return null;
    }
    @Override
    public boolean hasNext(int[] values) {
        return values[ZERO] >= ZERO;
    }
    @Override
    public boolean isActive() {
        return false;
    }
}
