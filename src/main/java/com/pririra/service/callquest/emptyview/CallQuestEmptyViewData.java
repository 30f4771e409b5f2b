package com.pririra.service.callquest.emptyview;

import android.annotation.SuppressLint;

public class CallQuestEmptyViewData {

	@SuppressLint("StaticFieldLeak")
    public static CallQuestEmptyView instance;
	
	// 저장되어 있는 빈 뷰 인스턴스를 가져온다.
    public synchronized static CallQuestEmptyView getInstance()
    {
        return instance;
    }
    
    // 현재 화면에서 비주얼링 화면을 해제하고 저장되어 있던 데이터를 null로 만들어 초기화한다
    public synchronized static void dismissInstance()
    {
        if(instance != null)
            instance.dismiss();
        setInstance(null);
    }
    
    public synchronized static void setInstance(CallQuestEmptyView obj)
    {
        instance = obj;
    }
}
