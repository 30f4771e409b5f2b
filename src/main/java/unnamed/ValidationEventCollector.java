package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Validation event handler that collects every event it receives
 * and returns them as an array.
 */
public class ValidationEventCollector implements ValidationEventHandler {

    /**
     * Holds every event in arrival order, including those that end validation.
     */
    public final List<ValidationEvent> events = new ArrayList<>();


    public static void check(boolean b, String resId) {
        if (!b) {
            // InternalError is an Error, so catch (Exception) blocks do not catch it.
            throw new InternalError(resId);
        }
    }

    /**
     * <p>Capture a ValidationEvent in a java.util.List.</p>
     *
     * <p>Result are based on the event's severity:</p>
     *
     * <ul>
     *   <li>0, 1 - return true</li>
     *   <li>2 - return false</li>
     *   <li>any other value - throws {@link InternalError}</li>
     * </ul>
     *
     * @param event The ValidationEvent captured
     *
     * @return true to continue, false to terminate the validation operation
     */
    @Override
    public boolean handleEvent(final ValidationEvent event) {
        // The event is stored before its severity is checked, so even an unrecognised severity is
        // recorded before the error is thrown.
        events.add(event);

        boolean retval = true;

        switch(event.getSeverity()) {
        case 0:
        case 1:
            break;
        case 2:
            retval = false;
            break;
        default:
            check(false, MessageFormatter.format("ValidationEventCollector.UnrecognizedSeverity", event.getSeverity()));
            break;
        }

        return retval;
    }

    /**
     * Returns an array view of the current ValidationEvent
     * data captured.
     *
     * @return Array view of the current ValidationEvent
     *         List, empty if there are no events
     */
    public ValidationEvent[] getEvents() {
        // Returns a new array. Changing it does not affect the collected list.
        return events.toArray(new ValidationEvent[events.size()]);
    }

    /**
     * Returns true if ValidationEvents have been collected.
     */
    public boolean hasEvents() {
        return !events.isEmpty();
    }

    /**
     * Clears the collected events so the instance can be reused.
     */
    public void clearEvents () {
       events.clear();
    }
}
