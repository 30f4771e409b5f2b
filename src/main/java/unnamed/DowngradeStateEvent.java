/*
 * An Event of type PCI_DOWNGRADE_STATE whose data map carries one PciDowngrade.StateType under the
 * key state_type, read back by getStateType.
 */
package unnamed;

import java.util.HashMap;

public class DowngradeStateEvent extends Event
{
    public static final String STATE_TYPE_KEY = "state_type";
    
    public DowngradeStateEvent(final PciDowngrade.StateType stateType) {
        // The anonymous HashMap subclass fills itself in an instance initializer that captures
        // stateType.
        super(EventType.PCI_DOWNGRADE_STATE, new HashMap<String, Object>() {
            {
                this.put("state_type", stateType);
            }
        });
    }
    
    public PciDowngrade.StateType getStateType() {
        return (PciDowngrade.StateType)this.getData().get("state_type");
    }
}
