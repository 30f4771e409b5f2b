package com.tms.sdk.bean;

import android.database.Cursor;

/** One API call kept for the collectLog upload. */
public class Logs {
    public String date;
    public String time;
    public String logFlag;
    public String api;
    public String param;
    public String result;
    /** The text of a private (P) log row. */
    public String privateLog;

    public Logs() {
    }

    /** A row of TMSDB.selectLog. */
    public Logs(Cursor c) {
        date = c.getString(c.getColumnIndexOrThrow("date"));
        time = c.getString(c.getColumnIndexOrThrow("time"));
        logFlag = c.getString(c.getColumnIndexOrThrow("log_flag"));
        api = c.getString(c.getColumnIndexOrThrow("api"));
        param = c.getString(c.getColumnIndexOrThrow("param"));
        result = c.getString(c.getColumnIndexOrThrow("result"));
        privateLog = param;
    }
}
