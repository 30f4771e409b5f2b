package com.drataro.sdk.common.util;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 날짜를 출력하는 메소드에서는 getTimeZone을 수행하는 부분에
 * Asia/Seoul을 직접 입력함.
 *
 */
public class DateUtil {
	/**
	 * The kk field runs 1–24, so midnight prints as hour "24", not "00". getNowTime and diffOfTime
	 * rewrite the leading two digits because of this.
	 */
	public static final String DEFAULT_FORMAT = "yyyyMMddkkmmss";
	public static final String DATE_FORMAT = "yyyyMMdd";
	public static final String TIME_FORMAT = "kkmmss";

	/**
	 * @Method Name : getNowDate
	 * @Method 설명 : 현재 날자 조회
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getNowDate() {
		SimpleDateFormat sdf = new SimpleDateFormat();
		sdf.applyPattern(DEFAULT_FORMAT);
		sdf.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));

		return sdf.format((new Date()).getTime());
	}
	
	/**
     * @Method Name : getNowDateMo
     * @Method 설명 : 현재 날자 조회 yyyyMMdd
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String getNowDateMo() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern(DATE_FORMAT);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));

        return sdf.format((new Date()).getTime());
    }
    
    /**
     * @Method Name : getNowTime
     * @Method 설명 : 현재 시간 조회
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String getNowTime() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern(TIME_FORMAT);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));

        return getTimeChange(sdf.format((new Date()).getTime()), "24", "00");
    }
    
    
    /**
     * @Method Name : getYesterdayDate
     * @Method 설명 : 어제날짜를 조회
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String getYesterdayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern(DATE_FORMAT);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        
        long lCurTime = (new Date()).getTime();
    	// Subtracts a fixed 86,400,000 ms (24 hours) from now and formats the result in Seoul
    	// time.
    	return sdf.format(new Date(lCurTime + (-1 * 1000 * 60 * 60 * 24)));
    }
    
    /**
     * @Method Name : getTomorrowDate
     * @Method 설명 : 매개변수의 날짜로 부터 익일날자를 조회
     * @param date
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTomorrowDate(String date) {
        // This formatter uses the device's default time zone, not Asia/Seoul.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

        Date torDate = null;
        try {
            torDate = sdf.parse(date);
        } catch (ParseException e) {
            CLog.e(e.getMessage());
        }
        long lCurTime = 0;
        // If parsing fails, lCurTime stays 0, so the result is the day after the epoch in the
        // default zone.
        if (torDate != null) {
        	lCurTime = torDate.getTime();
        }
    	
    	// 1000*60*60*24 = 86,400,000, which still fits in an int.
    	return sdf.format(new Date(lCurTime + (1000 * 60 * 60 * 24)));
    }
    
    /**
     * @Method Name : getCompareDate
     * @Method 설명 : time1, time2 값이 현재 시간사이에 데이터면 true 리턴.
     * @param time1
     * @param time2
     * @return
     */
    @SuppressLint("SimpleDateFormat")
	public static Boolean getCompareDate(String time1, String time2) {
		DateFormat dateFormat = new SimpleDateFormat(DEFAULT_FORMAT);
		Date nowDate = null;
		Date startDate = null;
		Date endDate = null;

		Boolean isBetween = false;

		try {
			nowDate = dateFormat.parse(getNowDate());
			// Today's Seoul date plus a six-digit kkmmss time gives a full DEFAULT_FORMAT string.
			// Both bounds and "now" go through the same formatter, so they compare as wall-clock
			// digits.
			startDate = dateFormat.parse(getNowDateMo()+time1);
			endDate = dateFormat.parse(getNowDateMo()+time2);

			Boolean afterStart = nowDate.after(startDate);
			Boolean afterEnd = nowDate.after(endDate);

			// True only when time1 < now <= time2 on today's date. If time1 is later than time2,
			// the range crosses midnight and the result is always false.
			if (afterStart && !afterEnd)
				isBetween = true;
			else
				isBetween = false;
		} catch (ParseException e) {
			CLog.e(e.getMessage());
			isBetween = false;
		}
		return isBetween;
	}

    /**
     * @Method Name : diffOfDate
     * @Method 설명 : 두개의 날짜 차이를 return
     * @param begin
     * @param end
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static long diffOfDate(String begin, String end)
    {
    	long diff = 0;
    	try {
        	SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
    		Date beginDate = formatter.parse(begin);
    		Date endDate = formatter.parse(end);

    		// Integer division truncates toward zero. Dates ten days apart give 10, an end before
    		// the begin gives a negative count, and a parse failure returns 0.
    		diff = (endDate.getTime() - beginDate.getTime()  ) / (1000 * 60 * 60 * 24);
    	} catch (Exception e) {
    	    CLog.e(e.getMessage());
    	}
    	return diff;
	}
    
    /**
     * @Method Name : diffOfTime
     * @Method 설명 : 두시간의 차이를 return
     * @param begin
     * @param end
     * @return
     */
    @SuppressLint("SimpleDateFormat")
	public static long diffOfTime(String begin, String end, String date)
    {
    	long diff = 0;
    	try {
    		SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_FORMAT);
    		// date is a yyyyMMdd prefix; begin and end are kkmmss. With begin "090000" and end
    		// "103000" the result is 5400 seconds.
    		Date beginDate = formatter.parse(date + getTimeChange(begin, "00", "24"));
    		Date endDate = formatter.parse(date + getTimeChange(end, "00", "24"));
    		
    		diff = (endDate.getTime() - beginDate.getTime());
    	} catch (Exception e) {
    	    CLog.e(e.getMessage());
    	}
		// Milliseconds are turned into whole seconds. Any failure returns 0.
		return diff / 1000;
	}
    
    /**
     * Time 값의 앞자리가 before이면 after로 대치.
     * @param time
     * @return
     */
    private static String getTimeChange(String time, String before, String after) {
    	// Only a match at index 0 counts, so "1224" is left alone. substring(2) assumes before is
    	// two characters long. A null time throws NullPointerException.
    	int rTime = time.indexOf(before);
		if (rTime != -1 && rTime == 0) {
			String tmp = time.substring(2);
			time = after + tmp;
		}

    	return time;
    }
    
    /**
     * 
     * @Method Name : isDateAfter
     * @Method 설명 : 이전 날짜와 비교하려는 날짜가 이후인지 비교
     * @param before
     * @param last
     * @return
     * @throws Exception
     */
    @SuppressLint("SimpleDateFormat")
	public static boolean isDateAfter(String before, String last) throws Exception {
		boolean result = false;
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
	    SimpleDateFormat format2 = new SimpleDateFormat(DATE_FORMAT);
	    boolean after = false;
	    try {
	    	Date beforeDate = format.parse(before);
		    Date lastDate = format2.parse(last);
		    
		    // Strictly after, so equal dates return false. Parse errors are rethrown wrapped in a
		    // plain Exception.
		    after = lastDate.after(beforeDate);
	    } catch (Exception e) {
	    	throw new Exception("error " + e);
	    }
	    
	    if (after) {
	    	result = true;
	    }
	    
		return result;
    }
    
    /**
     * 
     * @Method Name : isTimeAfter
     * @Method 설명 : 이전 시간과 비교하려는 시간이 이후인지 비교
     * @param before
     * @param last
     * @return
     * @throws Exception
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean isTimeAfter(String before, String last) throws Exception {
		boolean result = false;
		SimpleDateFormat format = new SimpleDateFormat(DEFAULT_FORMAT);
	    SimpleDateFormat format2 = new SimpleDateFormat(DEFAULT_FORMAT);
	    boolean after = false;
	    try {
	    	Date beforeDate = format.parse(before);
		    Date lastDate = format2.parse(last);
		    
		    after = lastDate.after(beforeDate);
	    } catch (Exception e) {
	    	throw new Exception("error " + e);
	    }
	    
	    if (after) {
	    	result = true;
	    }
	    
		return result;
    }
    
    /**
     * 날짜 형식을 Milli second형식으로 변환
     *
     * @param date
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static long changeDateToMilliSecond(String date) {
    	long result = 0;

        if (date != null && !date.trim().equals("")) {
            // Only 14-character yyyyMMddkkmmss strings are parsed, in the default zone. Null,
            // blank, other lengths or a parse failure all return 0.
            if (date.length() == 14) {
            	try {
        			SimpleDateFormat format = new SimpleDateFormat(DEFAULT_FORMAT);
        			result = format.parse(date).getTime();
        		} catch (ParseException e) {
        		    CLog.e(e.getMessage());
        		}
            }
        }
        
        return result;
    }
    
    
    /**
     * 
     * @Method Name : convertDate
     * @Method 설명 : 날짜 형식을 변경
     * @param date
     * @param inputFromat
     * @param outputFormat
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String convertDate(String date, String inputFromat, String outputFormat) {
    	String result = null;
        SimpleDateFormat originalFormat = new SimpleDateFormat(inputFromat);
        SimpleDateFormat newFormat = new SimpleDateFormat(outputFormat);
        Date original;
		try {
			// Returns null on a ParseException. An invalid pattern string makes the
			// SimpleDateFormat constructor throw IllegalArgumentException, which is not caught
			// here.
			original = originalFormat.parse(date);
			result = newFormat.format(original);
		} catch (ParseException e) {
		    CLog.e(e.getMessage());
		}
        
        return result;
    }
    
    
    /**
     * 
     * @Method Name : convertDate
     * @Method 설명 : Calendar형식을 사용하는 날짜형식 변경
     * @param c
     * @param outputFormat
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String convertDate(Calendar c, String outputFormat) {
    	String result = null;
    	
    	try {
    		SimpleDateFormat newFormat = new SimpleDateFormat(outputFormat);
    		result = newFormat.format(c.getTime());
    	} catch (Exception e) {
    	    CLog.e(e.getMessage());
    	}
        
        return result;
    }
    
    /**
     * 
     * @Method Name : convertChatDate
     * @Method 설명 : chat 화면의 날짜표시 형식 변경
     * @param timeString
     * @return
     */
    public static String convertChatDate(String timeString)
    {
        String result = "";
        
        try {
        	// Compares only the yyyyMMdd part with today in Seoul. Today shows as "aa hh:mm"
        	// (AM/PM, 12-hour); other days show the full date. Input shorter than 8 characters
        	// returns "".
        	if (timeString.substring(0, 8).equals(getNowDate().substring(0, 8))) {
    			result = DateUtil.convertDate(timeString, DEFAULT_FORMAT, "aa hh:mm");
    		} else {
    			result = DateUtil.convertDate(timeString, DEFAULT_FORMAT, "yyyy년 MM월 dd일");
    		}
		} catch (StringIndexOutOfBoundsException e) {
		    // ignore
		}
        
        return result;	
    }
    
}
