/*
 * Holds a parsed response whose respData carries the list of broadcast items offered for swiping;
 * Gson fills both levels from the mapped JSON names.
 */
package com.obnevan.main.mobilelive.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obnevan.common.network.vo.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;

public class MLSwipeInfoVO extends BaseVO {
    @SerializedName("respData")    public SwipeListData respData;

    public class SwipeListData implements Serializable {
        @Expose @SerializedName("swpbfmtInf")
        public ArrayList<MLBroadcastItemVO> mlSwipeItemList;

        public  ArrayList<MLBroadcastItemVO> getMlSwipeItemList(){ return mlSwipeItemList; }
    }
}
