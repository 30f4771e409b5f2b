package com.pririra.service.callquest.infopush;

/** Told when the info-push service is to stop. */
public interface IPPServiceListener {
    void onStopService();
}
