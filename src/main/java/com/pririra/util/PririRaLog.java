/*
 * Gates Android logcat output on two static flags and keeps an optional in-memory text buffer. The
 * debug, info and error methods pass debugEnabled to their matching If variants, which skip null
 * messages and write only when the given flag or traceEnabled is true. appendLog creates the
 * buffer lazily, getLog reads it and clearLog drops it, all under the class lock; the flag setters
 * also lock, but the flag reads in the logging methods do not.
 */
package com.pririra.util;

import android.util.Log;

import app.pririra.support.StringDecoder;

public final class PririRaLog {
    public static StringBuffer logBuffer;
    public static final String TAG=StringDecoder.decode("");
    public static boolean debugEnabled=false;
    public static boolean traceEnabled=false;
    public static String defaultTag="";

        public static synchronized void clearLog(){
		logBuffer= null;
		
	}
        
    public static void debug(String t, String m){
        debugIf(debugEnabled, t, m);
    }
    
    public static void debugIf(boolean doDebug, String t, String m){
        if(m == null)
            return;
        // Because traceEnabled is checked here too, trace mode turns on output even when the
        // caller passes false.
        if(doDebug||traceEnabled)
            Log.d(t, m);
    }

    public static synchronized void setDebugEnabled(boolean enabled){
        debugEnabled = enabled;
    }
    
    public static void errorIf(boolean doDebug, String t, String m){
        if(m == null)
            return;
        if(doDebug||traceEnabled)
            Log.e(t, m);
    }

    public static String getLog() {
         synchronized(PririRaLog.class) {
             if (logBuffer != null)
                return logBuffer.toString();
        }
      // This gives null rather than an empty string until appendLog has run, and again after
      // clearLog.
      return null;
    }                       
    
    public static void info(String t, String m){
        infoIf(debugEnabled, t, m);
    }

    public static void logException(Exception e){
        if(e == null)
            return;
        // Stack traces print only when either flag is on, and they never go into the buffer.
        if(debugEnabled || traceEnabled){
            e.printStackTrace( );
        }    
    }
	
    public static synchronized void appendLog(String s) {
          if (logBuffer == null)
              logBuffer = new StringBuffer(StringDecoder.decode(""));
        logBuffer.append(s);
    }
    
    public static synchronized void setTraceEnabled(boolean enabled){
        traceEnabled = enabled;
    }
     
    public static void error(String t, String m){
        errorIf(debugEnabled, t, m);
    }

    public static void infoIf(boolean doDebug, String t, String m){
        if(m == null)
            return;
        if(doDebug||traceEnabled)
            Log.i(t, m);
    }
    
}
