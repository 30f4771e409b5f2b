package com.pririra.util;

import android.content.Context;

import com.pririra.network.LauncherFeedbackHandler;
import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.service.callquest.CallQuestPayloadData;
import com.pririra.service.visualars.textview.TVPayloadData;
import com.pririra.service.visualars.webview.WVPayloadData;

import app.pririra.support.StringDecoder;

public class FeedbackUtil {

    // ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━
    // 1) 피드백 카운트
    // ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━

    /**
     * CallQuest 피드백 카운트 전송
     *
     * @param context     Context
     * @param reqData     요청 데이터
     * @param payloadData 컨텐츠 정보
     */
    public static void sendCallQuestFeedback(Context context, RequestFeedbackData reqData, CallQuestPayloadData payloadData) {
        if (context == null || payloadData == null || reqData == null) return;
        LauncherFeedbackHandler handler = new LauncherFeedbackHandler(context, reqData);
        handler.sendCallQuestFeedback(payloadData);
    }

    /**
     * TextView 피드백 카운트 전송
     *
     * @param context     Context
     * @param reqData     요청 데이터
     * @param payloadData 컨텐츠 정보
     */
    public static void sendTextViewFeedback(Context context, RequestFeedbackData reqData, TVPayloadData payloadData) {
        if (context == null || payloadData == null || reqData == null) return;
        LauncherFeedbackHandler handler = new LauncherFeedbackHandler(context, reqData);
        handler.sendTextViewFeedback(payloadData);
    }

    /**
     * WebView 피드백 카운트 전송
     *
     * @param context     Context
     * @param reqData     요청 데이터
     * @param payloadData 컨텐츠 정보
     */
    public static void sendWebViewFeedback(Context context, RequestFeedbackData reqData, WVPayloadData payloadData) {
        if (context == null || payloadData == null || reqData == null) return;
        LauncherFeedbackHandler handler = new LauncherFeedbackHandler(context, reqData);
        handler.sendWebViewFeedback(payloadData);
    }

    // ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━
    // 2) 콘텐츠 신고(Report)
    // ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━

    /**
     * CallQuest 콘텐츠 신고
     *
     * @param context     Context
     * @param idx         콘텐츠 IDX (필수)
     * @param title       콘텐츠 제목 (옵션)
     * @param payloadData 컨텐츠 정보
     */
    public static void sendCallQuestReport(Context context, String idx, String title, CallQuestPayloadData payloadData) {
        sendCallQuestFeedbackFull(context, idx, title, null, payloadData, -1);
    }

    /**
     * CallQuest 콘텐츠 신고 (사유 지정)
     *
     * @param context     Context
     * @param idx         콘텐츠 IDX (필수)
     * @param title       콘텐츠 제목 (옵션)
     * @param memoReason  비고/사유
     * @param payloadData 컨텐츠 정보
     */
    public static void sendCallQuestReportWithReason(Context context, String idx, String title, String memoReason, CallQuestPayloadData payloadData) {
        sendCallQuestFeedbackFull(context, idx, title, memoReason, payloadData, -1);
    }

    /**
     * TextView 콘텐츠 신고
     *
     * @param context     Context
     * @param idx         콘텐츠 IDX (필수)
     * @param title       콘텐츠 제목 (옵션)
     * @param payloadData 컨텐츠 정보
     */
    public static void sendTextViewReport(Context context, String idx, String title, TVPayloadData payloadData) {
        if (context == null || payloadData == null || StringUtil.isEmpty(idx)) return;
        RequestFeedbackData reqData = new RequestFeedbackData(context);
        reqData.setMemo(StringDecoder.decode(""));
        reqData.setIdx(idx);
        reqData.setTitle(title);
        LauncherFeedbackHandler handler = new LauncherFeedbackHandler(context, reqData);
        handler.sendTextViewFeedback(payloadData);
    }

    /**
     * WebView 콘텐츠 신고
     *
     * @param context     Context
     * @param idx         콘텐츠 IDX (필수)
     * @param title       콘텐츠 제목 (옵션)
     * @param payloadData 컨텐츠 정보
     */
    public static void sendWebViewReport(Context context, String idx, String title, WVPayloadData payloadData) {
        if (context == null || payloadData == null || StringUtil.isEmpty(idx)) return;
        RequestFeedbackData reqData = new RequestFeedbackData(context);
        reqData.setMemo(StringDecoder.decode(""));
        reqData.setIdx(idx);
        reqData.setTitle(title);
        LauncherFeedbackHandler handler = new LauncherFeedbackHandler(context, reqData);
        handler.sendWebViewFeedback(payloadData);
    }

    // ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━
    // 3) 오류 피드백
    // ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━

    /**
     * 오류 피드백 전송
     *
     * @param context    Context
     * @param idx        IDX (필수)
     * @param title      제목 (필수)
     * @param memoReason 비고/사유
     */
    public static void sendErrorFeedback(Context context, String idx, String title, String memoReason) {
        if (context == null || StringUtil.isEmpty(idx) || StringUtil.isEmpty(title)) return;
        String memo = StringUtil.isEmpty(memoReason) ? StringDecoder.decode("") : memoReason;
        RequestFeedbackData reqData = new RequestFeedbackData(context);
        reqData.setIdx(idx);
        reqData.setMemo(memo);
        reqData.setTitle(title);
        LauncherFeedbackHandler handler = new LauncherFeedbackHandler(context, reqData);
        handler.sendEmptyFeedback();
    }

    // ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━
    // 4) 전체 파라미터 지정 오버로드 (특수 케이스용)
    // ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━

    /** 피드백 카운트 전체 파라미터 전송 (feedCd 직접 지정, 음수면 미지정) */
    public static void sendCallQuestFeedbackFull(Context context, String idx, String title, String memoReason, CallQuestPayloadData payloadData, int feedCd) {
        if (context == null || payloadData == null || StringUtil.isEmpty(idx)) return;
        String memo = StringUtil.isEmpty(memoReason) ? StringDecoder.decode("") : memoReason;
        RequestFeedbackData reqData = new RequestFeedbackData(context);
        reqData.setMemo(memo);
        reqData.setIdx(idx);
        reqData.setTitle(title);
        if (feedCd >= 0) reqData.setFeedCd(feedCd);
        LauncherFeedbackHandler handler = new LauncherFeedbackHandler(context, reqData);
        handler.sendCallQuestFeedback(payloadData);
    }
}
