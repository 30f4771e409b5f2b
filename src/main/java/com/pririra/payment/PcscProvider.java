package com.pririra.payment;

import android.nfc.tech.IsoDep;

import java.io.IOException;

/** Sends command APDUs to the card held over NFC (IsoDep) and returns its answers. */
public class PcscProvider {

    private IsoDep isoDep;

    /** Sets the connected card. */
    public void c(IsoDep isoDep) {
        this.isoDep = isoDep;
    }

    public byte[] transceive(byte[] command) throws IOException {
        if (isoDep == null) throw new IOException("no card");
        return isoDep.transceive(command);
    }
}
