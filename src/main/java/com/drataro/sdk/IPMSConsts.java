/*
 * Shared constants that SDK classes pick up by implementing this interface, so a class such as
 * APIManager can write CODE_SUCCESS or PREF_LAST_API_TIME without qualification. The values cover
 * push intent actions and permissions, internal broadcast actions, preference keys,
 * device-certification states, MQTT service actions, API result codes, API endpoint names, inbox
 * and popup layout option keys, and integer view-type tags. Interface fields are implicitly public
 * static final, and String or primitive values like these are compile-time constants inlined into
 * callers, so changing one needs the callers rebuilt.
 */
package com.drataro.sdk;

/**
 * PMS SDK constants.
 */
public interface IPMSConsts {

    /**
     * 1000 * 60 * 30 = 1,800,000 ms. APIManager treats a reply as an expired session when the
     * stored last-API time plus this value is earlier than now.
     */
    long EXPIRE_RETAINED_TIME = 1000 * 60 * 30L; // Session Expire time: 30 Minutes

    /**
     * Key for the push registration token.
     */
    String KEY_GCM_TOKEN = "registration_id";
    /**
     * Standard Android C2DM/GCM intent action names and the Google Services Framework package;
     * they must match the platform's values exactly.
     */
    String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    String ACTION_REGISTER = "com.google.android.c2dm.intent.REGISTER";
    String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    String GSF_PACKAGE = "com.google.android.gsf";

    /**
     * Broadcast action strings used inside the SDK; a sender and its receiver must use the same
     * value.
     */
    String RECEIVER_PUSH = "com.drataro.sdk.push";
    String RECEIVER_CLOSE_INBOX = "com.drataro.sdk.closeinbox";
    String RECEIVER_NOTIFICATION = "com.drataro.sdk.notification";
    String RECEIVER_REQUERY = "com.drataro.sdk.requery";

    String URL_GOOGLE_CLIENT = "https://www.google.com/accounts/ClientLogin";
    String URL_GOOGLE_SENDER = "https://android.apis.google.com/c2dm/send";

    /**
     * Permission that push senders must hold.
     */
    String RECEIVE_PERMISSION = "com.google.android.c2dm.permission.SEND";
    String ACTION_BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED";
    String ACTION_USER_PRESENT = "android.intent.action.USER_PRESENT";
    String ACTION_ACTION_PACKAGE_RESTARTED = "android.intent.action.ACTION_PACKAGE_RESTARTED";

    /**
     * One-letter payload keys keep messages short. KEY_DATA "d" is also the single form field
     * APIManager posts, and KEY_API_DEFAULT has the same value.
     */
    String KEY_MSG_TYPE = "t";
    String KEY_MSG_ID = "i"; // MSG ID
    String KEY_DATA = "d"; // DATA
    String KEY_MSG = "message"; // GCM MESSAGE

    String TYPE_PREV = "P";
    String TYPE_NEXT = "N";

    String NO_TOKEN = "noToken";

    /**
     * String flags kept in preferences. APIManager logs API calls only when PREF_API_LOG_FLAG
     * equals FLAG_Y, so "N", any other value or no value turns logging off. FLAG_N and TYPE_NEXT
     * are both "N".
     */
    String FLAG_Y = "Y";
    String FLAG_N = "N";


    String KEY_GCM_PROJECT_ID = "gcm_project_id";
    String KEY_SENDER = "sender";
    String KEY_SOUND = "sound";

    String PMS_VERSION = "2.1";

    /**
     * Every API reply JSON must carry "code" and "msg". APIManager reads both with getString, so a
     * reply that lacks either one fails parsing.
     */
    String KEY_API_CODE = "code";
    String KEY_API_MSG = "msg";
    String KEY_API_DEFAULT = "d";
    /**
     * Preference key names. Renaming one leaves values already stored under the old name unread.
     * APIManager reads and writes these through Prefs as strings.
     */
    String PREF_MAX_USER_MSG_ID = "max_user_msg_id";
    String PREF_NOTI_FLAG = "noti_flag";
    String PREF_MSG_FLAG = "msg_flag";
    String PREF_VIBE_FLAG = "vibe_flag";
    String PREF_RING_FLAG = "ring_flag";
    String PREF_NOTI_SOUND = "noti_sound";
    String PREF_MKT_FLAG = "mkt_flag";
    String PREF_ALLOWED_FLAG = "allowed_flag";
    String PREF_FIRST_TIME = "pref_first_time";
    String PREF_SECOND_TIME = "pref_second_time";
    String PREF_YESTERDAY = "pref_yesterday";
    String PREF_ONEDAY_LOG = "pref_oneday_log";
    String PREF_READ_LIST = "read_list";
    String PREF_CLICK_LIST = "click_list";
    String PREF_ENC_KEY = "pref_enc_key";
    String PREF_CUST_ID = "cust_id";
    String PREF_LOGINED_CUST_ID = "logined_cust_id";
    String PREF_LOGINED_STATE = "logined_state";
    String PREF_APP_USER_ID = "pref_app_user_id";
    /**
     * Field names inside the wrapper that APIManager.encrypt builds: the inner ciphertext goes
     * under "data" and the user id under KEY_APP_USER_ID.
     */
    String KEY_ENC_PARAM = "data";
    /**
     * Key for deviceCert.m traffic, in both directions. It is also the outer layer of every other
     * request.
     */
    String DEFAULT_ENC_KEY = "ENC_KEY_16_CHARS";
    String PREF_API_LOG_FLAG = "api_log_flag";
    String PREF_PRIVATE_LOG_FLAG = "private_log_flag";
    String PREF_PRIVATE_PROTOCOL = "private_protocol";
    String PREF_ALERT_FLAG = "alert_flag";
    String PREF_NOTI_RES_ID = "noti_res_id";
    String PREF_NOTI_CONTENT_RES_ID = "noti_content_res_id";
    String PREF_NOTI_TITLE_RES_ID = "noti_title_res_id";
    String PREF_NOTIORPOPUP_SETTING = "notiorpopup_setting";
    String PREF_PRIVATE_FLAG = "private_flag";
    String PREF_DEVICECERT_STATUS = "pref_devicecert_status";
    /**
     * Holds epoch milliseconds as a decimal string. APIManager writes it after each reply that
     * passes the session check and parses it with Long.parseLong.
     */
    String PREF_LAST_API_TIME = "pref_last_api_time";
    String PREF_API_SERVER_CHECK = "pref_api_server_check";
    String PREF_MQTT_SERVER_CHECK = "pref_mqtt_server_check";
    String PREF_MQTT_FLAG = "mqtt_flag";
    String PREF_APP_KEY_CHECK = "pref_app_key_check";
    String PREF_APP_KEY = "pref_app_key";
    String PREF_SERVER_URL = "pref_server_url";
    String PREF_IS_CUST_NOTI = "is_cust_noti";
    String PREF_ISPOPUP_ACTIVITY = "ispopup_activity";
    String PREF_NOTI_RECEIVER = "noti_receiver";
    String PREF_MQTT_SERVER_TCP_URL = "pref_mqtt_server_tcp_url";
    String PREF_MQTT_SERVER_SSL_URL = "pref_mqtt_server_ssl_url";
    String PREF_NOTI_ICON = "noti_icon";
    String PREF_LARGE_NOTI_ICON = "noti_large_icon";
    String PREF_SSL_SIGN_KEY = "ssl_sign_key";
    String PREF_SSL_SIGN_PASS = "ssl_sign_pass";
    String PREF_SCREEN_WAKEUP_FLAG = "screen_wakeup_flag";

    /* device cert status */
    String DEVICECERT_PENDING = "devicecert_pending";
    String DEVICECERT_PROGRESS = "devicecert_progress";
    /**
     * Only this state lets APIManager send a non-certification request straight away. PENDING (set
     * on an expired session), PROGRESS (set while certification runs), FAIL or no stored value
     * makes it run deviceCert first.
     */
    String DEVICECERT_COMPLETE = "devicecert_complete";
    String DEVICECERT_FAIL = "devicecert_fail";

    String PREF_FILE_NAME = "pref_pms";
    String POPUP_ACTIVITY = "popup_activity";
    String POPUP_BACKGROUND_RES_ID = "popup_background_res_id";
    String POPUP_BACKGROUND_COLOR = "popup_background_color";
    String PREF_PUSH_POPUP_ACTIVITY = "pref_push_popup_activity";
    String PREF_INBOX_ACTIVITY = "pref_inbox_activity";
    String PREF_PUSH_POPUP_SHOWING_TIME = "pref_push_popup_showing_time";

    /**
     * Intent action names for starting, stopping and reconnecting the MQTT connection.
     */
    String ACTION_START = "MQTT.START";
    String ACTION_STOP = "MQTT.STOP";
    String ACTION_FORCE_START = "MQTT.FORCE_START";

    String ACTION_RECONNECT = "MQTT.RECONNECT";
    String ACTION_CHANGERECONNECT = "MQTT.CHANGERECONNECT";


    /**
     * Result codes passed to APICallback. APIManager raises some of them itself: 902 when there is
     * no network or Volley fails, 903 on an empty reply, 904 when the URL is empty, 905 when the
     * params are empty, 901 when the user id or key is missing, and 105 on an idle timeout.
     */
    String CODE_SUCCESS = "000";
    String CODE_NULL_PARAM = "100";
    String CODE_WRONG_SIZE_PARAM = "101";
    String CODE_WRONG_PARAM = "102";
    String CODE_DECRPYT_FAIL = "103";
    String CODE_PARSING_JSON_ERROR = "104";
    /**
     * Whether it comes from the local expiry check or from the server, APIManager resets
     * certification to pending on this code and resends the request after a successful deviceCert.
     */
    String CODE_WRONG_SESSION = "105";
    String CODE_ENCRYPT_ERROR = "106";
    String CODE_API_INVALID = "109";
    String CODE_INNER_ERROR = "200";
    String CODE_EXTRA_ERROR = "201";
    String CODE_SESSION_EXPIRED = "901";
    String CODE_CONNECTION_ERROR = "902";
    String CODE_NOT_RESPONSE = "903";
    String CODE_URL_IS_NULL = "904";
    String CODE_PARAMS_IS_NULL = "905";

    String API_SERVER_URL = "http://203.0.113.10:8092/msg-api/";
    /**
     * Endpoint names are appended to the base URL from PMSUtil.getServerUrl. deviceCert.m is
     * encrypted with the default key and skips the session-expiry check.
     */
    String API_DEVICE_CERT = "deviceCert.m";
    /**
     * Calls to this endpoint neither wait for certification nor write an API log entry.
     */
    String API_COLLECT_LOG = "collectLog.m";

    String RECEIVER_CHANGE_POPUP = "receiver_popup_change";

    String KEY_NOT_POPUP = "a";
    String KEY_APP = "app";
    String KEY_NOTI_TITLE = "notiTitle";
    String KEY_NOTI_IMG = "notiImg";
    String KEY_NOTI_MSG = "notiMsg";

    String PROTOCOL_TCP = "T";
    String PROTOCOL_SSL = "S";

    String DEFAULT_PUSH_POPUP_ACTIVITY = "com.drataro.sdk.push.PushPopupActivity";

    /* api */
    String API_GET_MSGKIND_PMS = "getMsgKind.m";
    /**
     * Every endpoint ends in ".m". APIManager drops the last two characters when it names a log
     * entry.
     */
    String API_LOGIN_PMS = "loginPms.m";
    String API_LOGOUT_PMS = "logoutPms.m";
    String API_CLICK_MSG = "clickMsg.m";
    String API_NEW_MSG = "newMsg.m";
    String API_READ_MSG = "readMsg.m";
    String API_SET_MSGKIND_PMS = "setMsgKind.m";
    String API_SET_CONFIG = "setConfig.m";
    String API_GET_FLAG = "getFlag.m";
    String API_GET_SIGNKEY = "getSignKey.m";


    /* inbox layout id */
    String XML_TEXT_BUTTON_TAG_NAME = "xml_text_button_tag_name";
    /**
     * Option keys for the inbox layout: which XML tags and layout resources the text and rich
     * message variants use.
     */
    String XML_LAYOUT_TEXT_RES_ID = "layout_text_res_id";
    String XML_RICH_BUTTON_TAG_NAME = "xml_rich_button_tag_name";
    String XML_LAYOUT_RICH_RES_ID = "layout_rich_res_id";

    /* bottom layout option */
    String BOTTOM_TEXT_BTN_COUNT = "bottom_text_btn_count";
    /**
     * Option keys for the inbox bottom bar: button counts, resources, labels, states, listeners,
     * text styling and background.
     */
    String BOTTOM_RICH_BTN_COUNT = "bottom_rich_btn_count";
    String BOTTOM_BTN_RES_ID = "bottom_btn_res_id";
    String BOTTOM_BTN_TEXT_NAME = "bottom_btn_text_name";
    String BOTTOM_BTN_TEXT_STATE = "bottom_btn_text_state";
    String BOTTOM_BTN_TEXT_CLICKLISTENER = "bottom_btn_text_clickListener";
    String BOTTOM_BTN_RICH_CLICKLISTENER = "bottom_btn_rich_clickListener";
    String BOTTOM_BTN_TEXT_SIZE = "bottom_btn_text_size";
    String BOTTOM_BTN_TEXT_COLOR = "bottom_btn_text_color";
    String BOTTOM_BACKGROUND_RES_ID = "bottom_Background_res_id";
    String BOTTOM_BACKGROUND_COLOR = "bottom_Background_color";

    /* title text option */
    String TOP_TITLE_RES_ID = "top_title_res_id";
    /**
     * Option keys for the title bar's text and background.
     */
    String TOP_TITLE_TEXT_COLOR = "top_text_color";
    String TOP_TITLE_SIZE = "top_text_size";
    String TOP_BACKGROUND_RES_ID = "top_background_res_id";
    String TOP_BACKGROUND_COLOR = "top_background_color";

    /* content option */
    String CONTENT_TEXT_COLOR = "content_text_color";
    /**
     * Option keys for the message content's text and background.
     */
    String CONTENT_TEXT_SIZE = "content_text_size";
    String CONTENT_BACKGROUND_RES_ID = "content_background_res_id";
    String CONTENT_BACKGROUND_COLOR = "content_background_color";

    String XML_AND_DEFAULT_FLAG = "xml_and_default_flag";

    /* button type */
    String XML_TEXT_BUTTON_TYPE = "xml_text_button_type";
    String XML_RICH_BUTTON_TYPE = "xml_rich_button_type";

    /**
     * Integer tags for view kinds. They are listed out of numeric order; only their values matter,
     * so each must stay distinct.
     */
    int LINEARLAYOUT = 2;
    int TEXTVIEW = 1;
    int WEBVIEW = 3;
    int PROGRESSBAR = 4;
    int IMAGEVIEW = 5;
    int BUTTON_VIEW = 6;
    int IMAGE_BUTTON = 7;
    int RELATIVELAYOUT = 8;

    /**
     * Fully qualified class name held as a string, so renaming or moving that class does not
     * update it.
     */
    String GCMRECIVER_PATH = "com.drataro.sdk.push.gcm.GCMReceiver";

    String TOP_TITLE_TYEP = "top_title_type";
    String TOP_LAYOUT_FLAG = "top_layout_flag";
    String TOP_TITLE_TEXT = "text";
    String TOP_TITLE_IMAGE = "image";
    String TOP_TITLE_TEXT_DATA = "top_title_text_data";

    /* color option */
    String KEY_TITLE_COLOR = "tC";
    /**
     * Short keys for title and content colours and the colour flag.
     */
    String KEY_CONTENT_COLOR = "cC";
    String KEY_COLOR_FLAG = "cF";
    /**
     * Default text sizes for body text and titles.
     */
    int TEXT_DEFAULT_SIZE = 15;
    int TITLE_TEXT_DEFAULT_SIZE = 25;

    /**
     * Key for the app user id in the request wrapper built by APIManager.encrypt.
     */
    String KEY_APP_USER_ID = "id";
}
