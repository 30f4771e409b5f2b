package com.pririra.launcher;

public class PririraConstants {

    /** The SDK server; the obnevan.server setting points it at this machine. */
    public static final String PRIRIRA_PRODUCTION_SERVER = System.getProperty("obnevan.server", "http://127.0.0.1:18765");

    /** Path of the service configuration on that server; the app id goes in the query. */
    public static final String CONFIG_PATH = "/pririra/config";
}
