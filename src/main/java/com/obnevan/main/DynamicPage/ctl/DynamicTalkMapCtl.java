/*
 * Creates a DynamicTalkMapRLayout and forwards its image click to the ICallbackToFrag supplied at
 * construction. asLayoutCreate must be called before initPage, which passes the category vo to the
 * layout that call stored.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.main.DynamicVo.DynamicBannerVo;

public class DynamicTalkMapCtl 
{
	private Context 					mContext = null;
	private View						mView = null;
	private ICallbackToFrag 			mICallbackToFrag = null;
	public  DynamicTalkMapRLayout       mLayout = null;

	public DynamicTalkMapCtl(Context c,View v, ICallbackToFrag cb) 
	{
		mContext = c;
		mView = v;
		mICallbackToFrag = cb;
	}
	
	public RelativeLayout asLayoutCreate()
	{
    	  // The clicked view arrives unchanged, so its tag holds the url set by initPage.
    	  mLayout = new DynamicTalkMapRLayout(mContext,mView, new DynamicTalkMapRLayout.ICallbackToCtl(){

			@Override
			public void OnClick(View v) {
				mICallbackToFrag.OnClick(v);
			}
    		  
    	  });
          return mLayout;
		
	}
	
     public void initPage(DynamicBannerVo   Categoryvo)
     {
    	 mLayout.initPage(Categoryvo);
    	 
     }

     public interface ICallbackToFrag {
  		void 	OnClick(View v);
       } 
}
