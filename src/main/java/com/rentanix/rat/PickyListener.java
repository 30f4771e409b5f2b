package com.rentanix.rat;

/** The answer of a Picky recommendation request. */
public interface PickyListener {
    /** The recommended products arrived (the answer's "data"); Picky keeps them for displayProduct. */
    void onReceive(String data);

    void onFailedToReceive();
}
