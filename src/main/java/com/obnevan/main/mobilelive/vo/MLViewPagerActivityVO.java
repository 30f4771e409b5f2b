/*
 * Holds the state of a screen that pages through broadcasts: the current broadcast number and
 * preview day taken from an Intent, the query string and request URL built from them, the fetched
 * broadcast list and the picture-in-picture request code. The Intent constructor records the
 * number, builds the query string and clears the mute flag. Mute and volume are static, so all
 * instances share one value.
 */
package com.obnevan.main.mobilelive.vo;

import android.content.Intent;
import android.text.TextUtils;

import com.obnevan.common.lib.Log;

import java.util.ArrayList;

public class MLViewPagerActivityVO {
    /** Hidden string: decoding returns what it is given. */
    public static String decodeString(String s) {
        return s;
    }

    private String currentBfmtNo;
    private String currentChannelNo;
    private String broadcastInfoQueryString;
    private static boolean isMute;
    private static float currentVolume;
    private int pipRequestCode;
    private ArrayList<MLBroadcastItemVO> broadcastList;
    private String broadcastListRequestUrl;
    private String targetUrl;
    private String preview;

    public MLViewPagerActivityVO() {

    }

    public MLViewPagerActivityVO(Intent intent) {
        if (intent.getStringExtra("bfmtNo") != null) {
            currentBfmtNo = intent.getStringExtra("bfmtNo");
        }
        setBroadcastInfoQueryString(intent);
        // Resets mute each time this state is built from an Intent. The saved volume is left as it
        // was, because setMute stores volume only when muting.
        setMute(false, 0);
    }

    /**
     * Recomputes currentBfmtNo and preview from the Intent; with no bfmtNo extra, the query string
     * becomes empty and preview keeps its old value. For bfmtNo 123 and previewDay 20161124, the
     * result is ?bfmtNo=123&previewDay=20161124. An empty bfmtNo gives an empty string.
     */
    public  void setBroadcastInfoQueryString(Intent intent){
        if (intent.getStringExtra("bfmtNo") != null) {
            String bfmtNo = intent.getStringExtra("bfmtNo");
            setCurrentBfmtNo(bfmtNo);
            preview = intent.getStringExtra("previewDay");
            String previewDay = preview;
            String pfmtNoAndPreviewDayQueryString = "";
            if (!TextUtils.isEmpty(bfmtNo)) {
                pfmtNoAndPreviewDayQueryString = getBfmtNoAndPreViewQueryString(bfmtNo, previewDay);
            }
            broadcastInfoQueryString = pfmtNoAndPreviewDayQueryString;


        } else {
            broadcastInfoQueryString = "";
        }
    }

    private String getBfmtNoAndPreViewQueryString(String bfmtNo, String previewDay){

        StringBuilder sb = new StringBuilder();
        sb.append("?").append("bfmtNo")
                .append("=").append(bfmtNo);
        if(!TextUtils.isEmpty(previewDay)) {
            sb.append("&").append("previewDay")
                    .append("=").append(previewDay);
        }
        return sb.toString();
    }

    public String getCurrentBfmtNo() {
        return currentBfmtNo;
    }

    public void setCurrentBfmtNo(String bfmtNo) {
        this.currentBfmtNo = bfmtNo;
    }

    public String getCurrentChannelNo() {
        return currentChannelNo;
    }

    public void setCurrentChannelNo(String channelNo) {
        currentChannelNo = channelNo;
    }

    public String getBroadcastInfoQueryString() {
        return broadcastInfoQueryString;
    }

    public static float getCurrentVolume() {
        return currentVolume;
    }

    public static boolean isMute() {
        return isMute;
    }

    public static void setCurrentVolume(float volume) {
		MLViewPagerActivityVO.currentVolume = volume;
    }

    /**
     * Volume is stored only when muting, so unmuting keeps the last saved level for later
     * restoring.
     */
    public static void setMute(boolean mute, float volume) {
		MLViewPagerActivityVO.isMute = mute;
        if (mute)
            MLViewPagerActivityVO.setCurrentVolume(volume);
    }

    public int getPipRequestCode() {
        return pipRequestCode;
    }

    public void setPipRequestCode(int requestCode) {
        pipRequestCode = requestCode;
    }

    public ArrayList<MLBroadcastItemVO> getBroadcastList() {
        return broadcastList;
    }

    /**
     * Returns the index of the first item whose number matches the current one: B in the list A,
     * B, C gives 1. With no list or no current number, it falls back to page 0. A number that is
     * absent from the list gives -1, which callers must not use as an index.
     */
    public int findTargetPage() {
        if (broadcastList == null || currentBfmtNo == null || currentBfmtNo.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < broadcastList.size(); i++) {
            if (currentBfmtNo.equals(broadcastList.get(i).getBfmtNo())) {
                return i;
            }
        }
        return -1;
    }

    public void setBroadcastList(ArrayList<MLBroadcastItemVO> broadcastList) {
        this.broadcastList = broadcastList;
    }

    /**
     * Relative request path for the swipe list. previewDay is appended only when preview, as last
     * read from the Intent, is non-empty.
     */
    public String getBroadcastListRequestUrl() {
        String broadcastRequestUrl = "api/hf/dp/v1/api/mlb-swipe-bnft?bfmtNo=" + getCurrentBfmtNo();
        Log.d("preview(bridge) -> " + preview);
        if(!TextUtils.isEmpty(preview)) {
            broadcastRequestUrl += "&" + "previewDay" + "=" + preview;
        }
        return broadcastRequestUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getPreview() {
        return preview;
    }

    /** Hidden-string lookup: gives back what it is given. */
    public static String iIiIiiiIiIi(String s) {
        return s;
    }
}
