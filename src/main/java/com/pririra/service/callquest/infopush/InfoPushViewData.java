package com.pririra.service.callquest.infopush;

import android.annotation.SuppressLint;

public class InfoPushViewData 
{
    // 인스턴스
    @SuppressLint("StaticFieldLeak")
    public static InfoPushView instance;                 // 인스턴스


    // 서비스를 해제한다
    public synchronized static void release() 
    {
        // 상세정보 표시 화면이 있는 경우
        if (instance != null) {
            // 표시를 중단한다
            instance.dismiss();
        }

        // 인스턴스를 설정한다
        setInstance(null);
    }


    // 인스턴스를 반환한다
    public synchronized static InfoPushView getInstance() 
    {
        return instance;
    }


    // 인스턴스를 설정한다
    public synchronized static void setInstance(InfoPushView param) 
    {
        instance = param;
    }
}
