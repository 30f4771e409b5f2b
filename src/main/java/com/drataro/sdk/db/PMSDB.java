package com.drataro.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.drataro.sdk.bean.Logs;
import com.drataro.sdk.bean.PushMsg;
import com.drataro.sdk.common.util.Prefs;

/**
 * The PMS SDK's local store: the messages of the inbox (from NewMsg and received pushes) with
 * their read marks, and the API log that collectLog uploads.
 */
public class PMSDB extends SQLiteOpenHelper {
    static final String DB_NAME = "pms.db";
    static final String PREF_NEW_MSG_CNT = "new_msg_cnt";
    private static PMSDB instance;
    private final Context context;

    private PMSDB(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    public static synchronized PMSDB getInstance(Context context) {
        if (instance == null) {
            instance = new PMSDB(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE msg (user_msg_id TEXT PRIMARY KEY, msg_id TEXT, msg_grp_cd TEXT, title TEXT,"
                + " msg TEXT, img TEXT, data TEXT, reg_date TEXT, read_yn TEXT DEFAULT 'N')");
        db.execSQL("CREATE TABLE logs (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, time TEXT, log_flag TEXT,"
                + " api TEXT, param TEXT, result TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores a message; one with a known user message id replaces the stored one. */
    public void insertMsg(String userMsgId, String msgId, String msgGrpCd, String title, String msg, String img,
                          String data, String regDate, String readYn) {
        ContentValues v = new ContentValues();
        v.put("user_msg_id", userMsgId);
        v.put("msg_id", msgId);
        v.put("msg_grp_cd", msgGrpCd);
        v.put("title", title);
        v.put("msg", msg);
        v.put("img", img);
        v.put("data", data);
        v.put("reg_date", regDate);
        v.put("read_yn", readYn == null ? "N" : readYn);
        getWritableDatabase().insertWithOnConflict("msg", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Stores a received push, keyed by its message id. */
    public void insertPushMsg(PushMsg pushMsg) {
        insertMsg(pushMsg.msgId, pushMsg.msgId, pushMsg.msgGrpCd, pushMsg.notiTitle, pushMsg.notiMsg, pushMsg.notiImg,
                pushMsg.data, pushMsg.time, "N");
    }

    /** Marks read the messages of a group whose user message ids lie from first to last. */
    public void updateReadMsg(String msgGrpCd, String firstUserMsgId, String lastUserMsgId) {
        getWritableDatabase().execSQL("UPDATE msg SET read_yn = 'Y' WHERE msg_grp_cd = ? AND CAST(user_msg_id AS INTEGER)"
                        + " BETWEEN CAST(? AS INTEGER) AND CAST(? AS INTEGER)",
                new Object[]{msgGrpCd, firstUserMsgId, lastUserMsgId});
    }

    public void updateReadMsgWhereMsgId(String msgId) {
        getWritableDatabase().execSQL("UPDATE msg SET read_yn = 'Y' WHERE msg_id = ?", new Object[]{msgId});
    }

    public void updateReadMsgWhereUserMsgId(String userMsgId) {
        getWritableDatabase().execSQL("UPDATE msg SET read_yn = 'Y' WHERE user_msg_id = ?", new Object[]{userMsgId});
    }

    /** Counts the unread messages again and keeps the count for the badge. */
    public int updateNewMsgCnt() {
        int count = selectNewMsgCnt();
        new Prefs(context).putInt(PREF_NEW_MSG_CNT, count);
        return count;
    }

    public int selectNewMsgCnt() {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM msg WHERE read_yn = 'N'", null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public int selectMsgCnt() {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM msg", null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public void insertLog(Logs logs) {
        ContentValues v = new ContentValues();
        v.put("date", logs.date);
        v.put("time", logs.time);
        v.put("log_flag", logs.logFlag);
        v.put("api", logs.api);
        v.put("param", logs.param);
        v.put("result", logs.result);
        getWritableDatabase().insert("logs", null, v);
    }

    /** The API log rows of a day (yyyyMMdd), oldest first. */
    public Cursor selectLog(String logFlag, String date) {
        return getReadableDatabase().rawQuery("SELECT date, time, api, param, result FROM logs WHERE log_flag = ? AND date = ?"
                + " ORDER BY id", new String[]{logFlag, date});
    }

    public void deleteLog(String date) {
        getWritableDatabase().delete("logs", "date <= ?", new String[]{date});
    }

    /** Drops every stored message, as a change of user does. */
    public void deleteAll() {
        getWritableDatabase().delete("msg", null, null);
        updateNewMsgCnt();
    }
}
