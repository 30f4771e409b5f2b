/*
 * Defines named response and error codes as public static String fields whose values are decoded
 * when the class initializes, plus one predicate that tells whether a registration response code
 * counts as success. Because the values come from a method call, they are not compile-time
 * constants, so callers must compare them with equals and cannot use them as switch case labels.
 * successServiceRegistration compares its argument against ten decoded literals of its own rather
 * than against these fields.
 */
package com.pririra.launcher.data;

import app.pririra.support.StringDecoder;

public class LauncherErrorCode {


    /**
     * Every field is initialized by StringDecoder.decode during static initialization, so an
     * exception inside decode would fail initialization of the whole class rather than of a single
     * code.
     */
    public static final String ERROR_PARAM_NOT_FOUND_RX_MDN = StringDecoder.decode("");
    public static final String ERROR_PARAM_INVALID_RX_MDN = StringDecoder.decode("");
    public static final String ERROR_PARAM_NOT_FOUND_SERVICE_NUM = StringDecoder.decode("");
    public static final String ERROR_PARAM_INVALID_SERVICE_NUM = StringDecoder.decode("");
    public static final String ERROR_PARAM_NOT_FOUND_MENT_CODE = StringDecoder.decode("");
    public static final String ERROR_PARAM_INVALID_MENT_CODE = StringDecoder.decode("");
    public static final String ERROR_PARAM_INVALID_PLATFORM_TYPE = StringDecoder.decode("");
    public static final String ERROR_PARAM_INVALID_COMMAND_TYPE = StringDecoder.decode("");
    public static final String ERROR_PARAM_INVALID_INVOKE_METHID = StringDecoder.decode("");
    public static final String ERROR_PARAM_INVALID_PNS_TOKEN = StringDecoder.decode("");
    public static final String ERROR_NOT_FOUND_CLIENT_ID = StringDecoder.decode("");
    public static final String ERROR_NOT_FOUND_SERVICE_NODE = StringDecoder.decode("");
    public static final String ERROR_NOT_PROVIDE_SERVICE_NODE = StringDecoder.decode("");
    public static final String ERROR_NOT_FOUND_MENT_CODE = StringDecoder.decode("");
    public static final String ERROR_NOT_FOUND_MENT_CODE_FOR_WAP = StringDecoder.decode("");
    public static final String ERROR_NOT_FOUND_MENT_CODE_FOR_APP = StringDecoder.decode("");
    public static final String ERROR_NOT_FOUND_MENT_CODE_FOR_VTS = StringDecoder.decode("");
    public static final String ERROR_NOT_FOUND_DOWNLOAD_HISTORY = StringDecoder.decode("");
    public static final String ERROR_NOT_PROVIDE_DEVICE = StringDecoder.decode("");
    public static final String ERROR_NOT_FOUND_USER = StringDecoder.decode("");
    public static final String ERROR_NOT_REGISTRATION_NEW_USER = StringDecoder.decode("");
    public static final String ERROR_NOT_REGISTRATION_UPDATE_USER = StringDecoder.decode("");
    public static final String ERROR_NOT_FOUND_LAUNCHER = StringDecoder.decode("");
    public static final String ERROR_NOT_FOUND_SERVICE = StringDecoder.decode("");
    public static final String ERROR_NOT_PROVIDE_SERVICE = StringDecoder.decode("");
    public static final String ERROR_NOT_FOUND_USER_LAUNCHER = StringDecoder.decode("");
    public static final String ERROR_INVALID_LAUNCHER = StringDecoder.decode("");
    public static final String ERROR_INVALID_USER_INFO = StringDecoder.decode("");
    public static final String SDK_ERROR_NEED_GCM_REREGISTRATION = StringDecoder.decode("");
    public static final String SDK_ERROR_IGNORE_GCM_REREGISTRATION = StringDecoder.decode("");
    public static final String SDK_ERROR_IGNORE_ACKNOWLEDGE = StringDecoder.decode("");
    public static final String ERROR_NOT_FOUND_PAYLOAD_VERSION = StringDecoder.decode("");
    public static final String ERROR_INVALID_PAYLOAD_VERSION = StringDecoder.decode("");
    public static final String ERROR_INVALID_PAYLOAD_DATA = StringDecoder.decode("");
    public static final String ERROR_INVALID_PAYLOAD_DEST = StringDecoder.decode("");
    public static final String ERROR_INVALID_SERVICE = StringDecoder.decode("");
    public static final String ERROR_BAD_COMMAND = StringDecoder.decode("");
    public static final String ERROR_INVALID_SERVICE_TARGET = StringDecoder.decode("");
    public static final String ERROR_SERVICE_FAIL = StringDecoder.decode("");
    public static final String ERROR_NETWORK = StringDecoder.decode("");
    public static final String ERROR_BAD_PARAM = StringDecoder.decode("");
    public static final String ERROR_USER_FULL = StringDecoder.decode("");
    public static final String ERROR_CONNECTION_FAIL = StringDecoder.decode("");
    public static final String ERROR_REGISTRATION_ONLY = StringDecoder.decode("");
    public static final String ERROR_ACK_FAIL = StringDecoder.decode("");
    public static final String ERROR_DELETE_FAIL = StringDecoder.decode("");
    public static final String ERROR_VALID_CHECK_FAIL = StringDecoder.decode("");

    /**
     * Like the fields above, these are plain final references; code built from response text may
     * be a different String object, so only equals is a reliable comparison.
     */
    public static final String ERROR_NOT_FOUND_APP = StringDecoder.decode("");
    public static final String ERROR_INVALID_DEVICE_INFO = StringDecoder.decode("");
    public static final String ERROR_NOT_FOUND_CONFIG = StringDecoder.decode("");
    public static final String ERROR_GOOGLE_REGISTRATION_ERROR = StringDecoder.decode("");
    public static final String ERROR_NO_EXIST_SENDER_ID = StringDecoder.decode("");

    public static final String ERROR_UNKNOWN = StringDecoder.decode("");

    public static final String ERROR_ROOTING_DEVICE = StringDecoder.decode("");
    public static final String ERROR_NOT_EXIST_AGREEMENT_DATA = StringDecoder.decode("");
    public static final String ERROR_INVALID_SIGNING_KEY = StringDecoder.decode("");
    public static final String ERROR_NONE = StringDecoder.decode("");

    /**
     * Returns true at the first of ten decoded literals equal to rspCode, and false if none match.
     * For example, a code matching the fourth literal returns after four decodes. The order of
     * checks changes only how many decodes run, not the result. equals is called on the decoded
     * value, so rspCode itself is never dereferenced. Changing one of the named fields does not
     * change what this method accepts.
     */
    public static boolean successServiceRegistration(String rspCode) {
        if (StringDecoder.decode("").equals(rspCode)) {
            return true;
        }

        if (StringDecoder.decode("").equals(rspCode)) {
            return true;
        }

        if (StringDecoder.decode("").equals(rspCode)) {
            return true;
        }

        if (StringDecoder.decode("").equals(rspCode)) {
            return true;
        }

        if (StringDecoder.decode("").equals(rspCode)) {
            return true;
        }

        if (StringDecoder.decode("").equals(rspCode)) {
            return true;
        }

        if (StringDecoder.decode("").equals(rspCode)) {
            return true;
        }

        if (StringDecoder.decode("").equals(rspCode)) {
            return true;
        }

        if (StringDecoder.decode("").equals(rspCode)) {
            return true;
        }

        if (StringDecoder.decode("").equals(rspCode)) {
            return true;
        }

        return false;
    }
}
