package com.obnevan.main.mobilelive.validate;

import com.obnevan.main.mobilelive.vo.MLBroadcastItemVO;
import com.obnevan.main.mobilelive.vo.MLViewPagerActivityVO;

import java.util.ArrayList;
import java.util.Locale;

public class MobileLiveValidateHelper {
    /** Hidden string: decoding returns what it is given. */
    public static String IiIIIiIiiIi(String s) {
        return s;
    }

    public static final boolean isTargetBroadcastAvailable(
            MLViewPagerActivityVO viewPagerActivityVO,
            ArrayList<MLBroadcastItemVO> broadcastItemList
    ){
        // A null or empty list is never available. Otherwise the list is available when no
        // BF_MT_NO is selected, or when some item has the same BF_MT_NO. An item with a null
        // BF_MT_NO just doesn't match.
        return
                broadcastItemList != null && broadcastItemList.size() != 0
                        &&(
                        // 2. broadcast list 에 현재 선택한 방송이 있는 경우
                        // 2-1. BF_MT_NO 로 확인

                        // 3-1. BF_MT_NO 가 없는 경우
                        viewPagerActivityVO.getCurrentBfmtNo() == null
                                || viewPagerActivityVO.getCurrentBfmtNo().isEmpty()
                                ||
                                // 3-2. BF_MT_NO 가 있는 경우 리스트에서 확인
                                broadcastItemList.stream().filter(broadcastItem ->
                                        viewPagerActivityVO.getCurrentBfmtNo().equals(broadcastItem.getBfmtNo())
                                ).findAny().isPresent()
                );
    }

    /**
     * True only for negative indices. Indices at or past the list end return false.
     */
    public static final boolean isTargetPageNotAvailable(int targetIndex){
        return targetIndex < 0 ;
    }

    /**
     * A null list counts as empty, which always means a refresh. Both the VO's broadcast list and
     * every item's BF_MT_NO must be non-null. A null current BF_MT_NO never matches.
     */
    public static final boolean needRefreshBroadcastList(
            MLViewPagerActivityVO viewPagerActivityVO,
            ArrayList<MLBroadcastItemVO> broadcastItemList
    ){
        if(broadcastItemList == null){
            broadcastItemList = new ArrayList<>();
        }

        // 1. 기존상태와 왕복 리스트 개수가 다른 경우
        return viewPagerActivityVO.getBroadcastList().size() != broadcastItemList.size()
        // 2. currentTargetBroadcast 가 왕복 리스트에서 사라졌을 경우
        || broadcastItemList.stream().filter(broadcastItem ->
                broadcastItem.getBfmtNo().equals(viewPagerActivityVO.getCurrentBfmtNo())
        ).findAny().isPresent() == false;
    }

    /**
     * A null or empty list always gives true. Items must have a non-null BF_MT_NO.
     */
    public static final boolean isBfmtNoNotFoundFromBroadcastList(
            MLViewPagerActivityVO viewPagerActivityVO,
            ArrayList<MLBroadcastItemVO> broadcastItemList
    ){
        if(broadcastItemList == null){
            broadcastItemList = new ArrayList<>();
        }

        // currentTargetBroadcast 가 왕복 리스트에서 사라졌을 경우
        return broadcastItemList.stream().filter(broadcastItem ->
                broadcastItem.getBfmtNo().equals(viewPagerActivityVO.getCurrentBfmtNo())
        ).findAny().isPresent() == false;
    }

    /**
     * A case-insensitive substring test, so "<SCRIPT" is caught, and "<a" also catches "<abbr". The
     * message must be non-null.
     */
    public static final boolean isNotAllowedChatting(String message){
        String[] htmlTagArray =
                {"<form", "<iframe", "<meta",
                        "<script", "<a", "<font", "<br"
                };

        // The bound 7 equals the array length and must change when a tag is added.
        for(int i = 0 ; i < 7 ; i++){
            if(message.toLowerCase(Locale.ROOT).indexOf(htmlTagArray[i])>-1){
                return true;
            }
        }
        return false;
    }

    /** Hidden-string lookup: gives back what it is given. */
    public static String IiiiIiIIIiI(String s) {
        return s;
    }
}
