package com.tms.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tms.sdk.bean.Logs;
import com.tms.sdk.bean.Msg;

import java.util.ArrayList;
import java.util.List;

/** The TMS SDK's local store: the inbox messages with their read marks, and the API log. */
public class TMSDB extends SQLiteOpenHelper {
    private static TMSDB instance;

    private TMSDB(Context context) {
        super(context, "tms.db", null, 1);
    }

    public static synchronized TMSDB getInstance(Context context) {
        if (instance == null) {
            instance = new TMSDB(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE msg (id INTEGER PRIMARY KEY AUTOINCREMENT, user_msg_id TEXT, msg_id TEXT UNIQUE,"
                + " msg_grp_cd TEXT, push_title TEXT, push_msg TEXT, push_img TEXT, app_link TEXT, reg_date TEXT,"
                + " read_yn TEXT DEFAULT 'N', del_yn TEXT DEFAULT 'N', expire_date TEXT)");
        db.execSQL("CREATE TABLE logs (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, time TEXT, log_flag TEXT,"
                + " api TEXT, param TEXT, result TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores a message; one whose message id is known replaces the stored one. */
    public void insertMsg(Msg msg) {
        ContentValues v = new ContentValues();
        v.put("user_msg_id", msg.userMsgId);
        v.put("msg_id", msg.msgId);
        v.put("msg_grp_cd", msg.msgGrpCd);
        v.put("push_title", msg.pushTitle);
        v.put("push_msg", msg.pushMsg);
        v.put("push_img", msg.pushImg);
        v.put("app_link", msg.appLink);
        v.put("reg_date", msg.regDate);
        v.put("read_yn", msg.readYn == null ? "N" : msg.readYn);
        v.put("del_yn", msg.delYn == null ? "N" : msg.delYn);
        v.put("expire_date", msg.expireDate);
        getWritableDatabase().insertWithOnConflict("msg", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Whether a push with this message id was received already. */
    public boolean isDuplicateMsgForPushReceiver(String msgId) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM msg WHERE msg_id = ?", new String[]{msgId})) {
            return c.moveToFirst();
        }
    }

    public List<Msg> selectMsgList() {
        List<Msg> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM msg WHERE del_yn = 'N' ORDER BY id DESC", null)) {
            while (c.moveToNext()) {
                Msg m = new Msg();
                m.id = c.getString(c.getColumnIndexOrThrow("id"));
                m.userMsgId = c.getString(c.getColumnIndexOrThrow("user_msg_id"));
                m.msgId = c.getString(c.getColumnIndexOrThrow("msg_id"));
                m.msgGrpCd = c.getString(c.getColumnIndexOrThrow("msg_grp_cd"));
                m.pushTitle = c.getString(c.getColumnIndexOrThrow("push_title"));
                m.pushMsg = c.getString(c.getColumnIndexOrThrow("push_msg"));
                m.pushImg = c.getString(c.getColumnIndexOrThrow("push_img"));
                m.appLink = c.getString(c.getColumnIndexOrThrow("app_link"));
                m.regDate = c.getString(c.getColumnIndexOrThrow("reg_date"));
                m.readYn = c.getString(c.getColumnIndexOrThrow("read_yn"));
                m.delYn = c.getString(c.getColumnIndexOrThrow("del_yn"));
                m.expireDate = c.getString(c.getColumnIndexOrThrow("expire_date"));
                list.add(m);
            }
        }
        return list;
    }

    public void updateReadMsgWhereMsgId(String msgId) {
        getWritableDatabase().execSQL("UPDATE msg SET read_yn = 'Y' WHERE msg_id = ?", new Object[]{msgId});
    }

    public int selectNewMsgCnt() {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM msg WHERE read_yn = 'N' AND del_yn = 'N'", null)) {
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

    /** The log rows of a day (yyyyMMdd) with the flag (A api, P private), oldest first. */
    public Cursor selectLog(String logFlag, String date) {
        return getReadableDatabase().rawQuery("SELECT * FROM logs WHERE log_flag = ? AND date = ? ORDER BY id",
                new String[]{logFlag, date});
    }

    public void deleteLog(String date) {
        getWritableDatabase().delete("logs", "date <= ?", new String[]{date});
    }

    public void deleteAll() {
        getWritableDatabase().delete("msg", null, null);
    }
}
