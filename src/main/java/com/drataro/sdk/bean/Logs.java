package com.drataro.sdk.bean;

/** One API call kept for the collectLog upload. */
public class Logs {
    public String date;
    public String time;
    public String logFlag;
    public String api;
    public String param;
    public String result;
}
