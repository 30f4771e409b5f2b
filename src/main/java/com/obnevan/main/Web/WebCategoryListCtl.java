/*
 * Turns a raw string array into category rows for WebCategoryListFrg and forwards the URL of a
 * tapped row to the activity through ICallbackToAct. asFragCreate must run before setList, because
 * setList hands rows only to the fragment that asFragCreate created and drops them when there is
 * none.
 */
package com.obnevan.main.Web;

import android.content.Context;

import com.obnevan.common.lib.CommonControl;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;

import java.util.ArrayList;

public class WebCategoryListCtl extends CommonControl                                    {
    private String url;
    protected WebCategoryListFrg mFragmet = null;

    private String TAG = "WEBCONTROLLER#############>>>>>>>";

    /***********************************************************************************************
     *      Life Cycle
     **********************************************************************************************/

    protected WebCategoryListCtl(Context context, ICallbackToAct mICallbackToAct) {
        super(context);

        this.mICallbackToAct = mICallbackToAct;
    }

    protected PFragment asFragCreate() {
        // A tapped row passes its url on to the activity; a row whose entry had no http part
        // passes null.
        mFragmet = WebCategoryListFrg.with(new WebCategoryListFrg.CallbacktoCnt() {
            @Override
            public void onClick(WebCategoryListVo vo) {
                mICallbackToAct.setURL(vo.url);

            }
        });

        pActivity = mFragmet.getActivity();

        return pOnCreate(mFragmet);
    }

    protected void setList(String[] list) {
        try {
            Log.i("DUER", "list  " + list.length);
            String firstRow = list[0];

            ArrayList<WebCategoryListVo> al = new ArrayList<>();
            for (String temp : list) {
                WebCategoryListVo vo = new WebCategoryListVo();
                Log.i("DUER", "temp  " + temp);//첫번째 값이 그룹명과 동일해야 bold처리

                String[] temps = temp.split("http(?=s?://)", 2);

                vo.word = temps[0];
                if(temps.length > 1) {
                    vo.url = "http" + temps[1];
                }

                if (firstRow.equals(vo.word)) {
                    vo.isbold = true;
                }

                al.add(vo);
            }
            // The first entry is used only for the bold comparison and is not shown as a row; an
            // empty or null array fails before this point, the catch swallows it, and the fragment
            // keeps its old list.
            al.remove(0);

            if (mFragmet != null) {
                mFragmet.setList(al);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***********************************************************************************************
     *      interface
     **********************************************************************************************/

    /**
     * 액티비티쪽으로 콜백해주기위한 인터페이스
     */
    private ICallbackToAct mICallbackToAct;

    public interface ICallbackToAct {
        void setURL(String url);
    }

}
