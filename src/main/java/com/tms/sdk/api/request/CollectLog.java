/*
 * Uploads stored device logs for each day from a given start date up to today to collectLog.m and,
 * on success, deletes those days locally. getParam reads API logs (flag A) and private logs (flag
 * P) per day through mDB.selectLog, keeping each kind only when its DataKeyUtil flag is Y, and
 * nests them by date under apiLogs and privateLogs. request sends that body and, on result 000,
 * runs requiredResultProc before forwarding to the caller's callback.
 */
package com.tms.sdk.api.request;

import android.content.Context;
import android.database.Cursor;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.bean.Logs;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.DateUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectLog extends BaseRequest {
    public CollectLog(Context context) { super(context); }

    public void request(final String yesterday, final APIManager.APICallback callback) {
        try {
            JSONObject params = getParam(yesterday);

            // getParam returns null when no row was read or JSON building failed; the request is
            // then skipped and the callback is never invoked.
            if(params == null) return;

            mApiManager.call("collectLog.m", params, new APIManager.APICallback() {
                @Override
                public void response(String resultCode, JSONObject obj) {
                    if ("000".equals(resultCode)) {
                        requiredResultProc(obj);
                    }
                    if(callback != null){
                        callback.response(resultCode, obj);
                    }
                }
            });
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public JSONObject getParam(final String paramYesterday) {
        try {
            String lastHours = "";
            String yesterday = "";

            String hours = "";

            long ProcessTime = 0;

            String temPrivateLog = "";

            long diffOfDay = 0;
            Boolean isLog =false;

            HashMap<String, Long> ProcessTimesHashMap = new HashMap<String, Long>();
            JSONObject Parent_Json = new JSONObject();
            JSONObject Private_Json;

            StringBuilder sb =null;
            StringBuilder MaxProcessTimeSb = null;

            yesterday = paramYesterday;

            String today = DateUtil.getNowDateMo();
            diffOfDay = DateUtil.diffOfDate(paramYesterday, today);

            // Two passes over the same date range: m 0 gathers A rows as time, api, param and
            // result objects, m 1 condenses P rows into one object per day.
            for (int m = 0; m < 2; m++) {

                Private_Json = new JSONObject();
                JSONObject Log_flag = new JSONObject();
                JSONObject LogJsonObj_name = new JSONObject();
                JSONArray LogJsonArray = new JSONArray();

                sb = new StringBuilder(1024);
                MaxProcessTimeSb = new StringBuilder(1024);
                String hours_temp = "000000";
                String lastTime_temp = "-1";
                String lastHour_temp = "00";
                Cursor cursor = null;
                int cursor_count = 0;
                // One iteration per day counted by DateUtil.diffOfDate; yesterday advances by
                // getTomorrowDate after each day and is reset to the start date after each pass.
                for (int loop = 0; loop < diffOfDay; loop++) {
                    // Grouping state restarts each day; lastHour_temp 00 and lastTime_temp -1 mean
                    // no earlier row, so a first row in hour 00 joins that group without recording
                    // a gap.
                    cursor_count = 0;
                    sb.setLength(0);
                    MaxProcessTimeSb.setLength(0);
                    hours_temp = "000000";
                    lastTime_temp = "-1";
                    lastHour_temp = "00";
                    ProcessTimesHashMap.clear();

                    if (m == 0) {
                        cursor = this.mDB.selectLog("A", yesterday);
                    } else if (m == 1) {
                        cursor = this.mDB.selectLog("P", yesterday);
                    }

                    Logs log;
                    while (cursor.moveToNext()) {
                        isLog = true;
                        log = new Logs(cursor);

                        if ("A".equals(log.logFlag)) {
                            if ("Y".equals(DataKeyUtil.getDBKey(this.mContext, "api_log_flag"))) {
                                Log_flag.put("time", log.time);
                                Log_flag.put("api", log.api);
                                Log_flag.put("param", log.param);
                                Log_flag.put("result", log.result);
                                LogJsonArray.put(Log_flag);
                                // A fresh object is needed because the array keeps a reference to
                                // the one just put.
                                Log_flag = new JSONObject();
                            }
                        } else if ("P".equals(log.logFlag)) {
                            if ("Y".equals(DataKeyUtil.getDBKey(this.mContext, "private_log_flag"))) {
                                hours = log.time;
                                // Rows are grouped by hour, the first two characters of log.time;
                                // ProcessTime is the gap DateUtil.diffOfTime gives from the
                                // previous row's time to this one.
                                lastHours = hours.substring(0, 2);
                                ProcessTime = DateUtil.diffOfTime(hours_temp, hours,yesterday);
                                if (lastHours.equals(lastHour_temp)) {
                                    sb.append(log.privateLog);
                                    // Within an hour, the gap is credited to the previous row's
                                    // privateLog value, keeping the largest gap seen for that
                                    // value.
                                    if (!lastTime_temp.equals("-1")){
                                        setHashMapDate(ProcessTimesHashMap, ProcessTime, lastTime_temp);
                                    }

                                } else {

                                    // Hour changed: the previous hour is stored as the last 10
                                    // characters of its concatenated privateLog values, e.g.
                                    // ABCDEFGHIJKL becomes CDEFGHIJKL, and the value with the
                                    // longest gap in that hour is appended to the S list.
                                    if (sb.toString().length() >= 10) {
                                        temPrivateLog = sb.toString().substring(sb.length() - 10,sb.length());
                                    } else {
                                        temPrivateLog = sb.toString();
                                    }

                                    setHashMapDate(ProcessTimesHashMap, ProcessTime, lastTime_temp);

                                    Private_Json.put(lastHour_temp, temPrivateLog);

                                    sb.delete(0, sb.length());
                                    sb.append(log.privateLog);

                                    MaxProcessTimeSb.append(getMaxTime(ProcessTimesHashMap) + "|");
                                    ProcessTimesHashMap.clear();

                                }

                                // When cursor_count, counting rows handled in this branch, reaches
                                // the cursor's row count minus one, the open hour is flushed the
                                // same way and S is written with its trailing bar cut, e.g. a|b|
                                // becomes a|b.
                                if (cursor.getCount() - 1 == cursor_count) {
                                    if (sb.toString().length() >= 10) {
                                        temPrivateLog = sb.toString().substring(sb.length() - 10,sb.length());
                                    } else {
                                        temPrivateLog = sb.toString();
                                    }
                                    MaxProcessTimeSb.append(getMaxTime(ProcessTimesHashMap) + "|");

                                    Private_Json.put(lastHour_temp, temPrivateLog);
                                    Private_Json.put("S", MaxProcessTimeSb.toString().substring(0,MaxProcessTimeSb.length()-1));
                                }

                                lastTime_temp = log.privateLog;
                                hours_temp = hours;
                                lastHour_temp = lastHours;
                                cursor_count++;
                            }
                        }
                    }
                    cursor.close();
                    // Each day's result is keyed by its date string; Private_Json is replaced so
                    // the next day starts empty.
                    if (m == 0) {
                        LogJsonObj_name.put(yesterday, LogJsonArray);
                        yesterday = DateUtil.getTomorrowDate(yesterday);

                    } else if (m == 1) {
                        LogJsonObj_name.put(yesterday, Private_Json);
                        Private_Json = new JSONObject();
                        yesterday = DateUtil.getTomorrowDate(yesterday);
                    }
                }

                Parent_Json.put(m == 0 ? "apiLogs" : "privateLogs", LogJsonObj_name);
                yesterday = paramYesterday;
            }

            // isLog turns true for any row read, even when both collection flags are off and
            // nothing was added.
            if (isLog == false) return null;
            return Parent_Json;
        }catch(JSONException e){
                e.printStackTrace();
        }
        return null;
    }

    // returns the key with the largest value (the last one on ties)
    private String getMaxTime(HashMap<String,Long> map){

        // The running maximum starts at 0, so an empty map yields an empty key and negative values
        // are never chosen; {a=5, b=9} yields b.
        String OriginalKey = "";
        long OriginalValue = 0;
        String tempKey = "";
        long tempValue = 0;

        for(String key : map.keySet()){
            tempKey=key;
            tempValue = Long.valueOf(map.get(key)).longValue();

            if(OriginalValue <= tempValue){
                OriginalKey = tempKey;
                OriginalValue = tempValue;
            }
        }
        return OriginalKey;
    }
    /**
     * Keeps the larger time per key: with {k=30}, calling with 20 leaves 30, while 45 replaces it.
     */
    private void setHashMapDate(HashMap<String,Long> map, long proTime, String saveKey){
        if(map.containsKey(saveKey)){
            long tempProcessTime = Long.valueOf(map.get(saveKey)).longValue();
            if(proTime < tempProcessTime) proTime = tempProcessTime;
        }
        map.put(saveKey,proTime);
    }

    /**
     * Deletes each day of logs from the stored yesterday key up to today, then sets yesterday to
     * today and oneday_log to Y; the start date is read from storage, not from the argument given
     * to request.
     */
    private boolean requiredResultProc(JSONObject resultJson) {
        try {
            String yesterday = DataKeyUtil.getDBKey(mContext, "yesterday");
            long diffTime = DateUtil.diffOfDate(yesterday, DateUtil.getNowDateMo());

            for (int i = 0; i < diffTime; i++) {
                this.mDB.deleteLog(yesterday);
                yesterday = DateUtil.getTomorrowDate(yesterday);
            }
            DataKeyUtil.setDBKey(mContext, "yesterday", DateUtil.getNowDateMo());
            DataKeyUtil.setDBKey(mContext, "oneday_log", "Y");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
