/*
 * Callback that receives a Beacon together with a NumericStore and a BeaconError.
 */
package unnamed;

import com.pci.beacon.Beacon;

public interface BeaconListener2 {

    public void onBeacon(Beacon beacon, NumericStore field, BeaconError error);
    
}
