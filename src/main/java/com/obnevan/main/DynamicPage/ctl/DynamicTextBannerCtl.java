/*
 * Builds a DynamicTextBannerRLayout and passes each text-item click, with its title, on to the
 * ICallbackToFrag given at construction. Init forwards the banner data to that layout, so
 * asLayoutCreate must run first.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.main.DynamicVo.DynamicAlarmTextVo;

public class DynamicTextBannerCtl {
	private Context 					mContext = null;
	private ICallbackToFrag 			mICallbackToFrag = null;
	private View						mView = null;
	public  DynamicTextBannerRLayout    mLayout = null;
	
	public DynamicTextBannerCtl(Context c,View v, ICallbackToFrag cb) 
	{
		mICallbackToFrag = cb;
		mContext = c;
		mView = v;
	}

	public RelativeLayout asLayoutCreate()
	{
    	// Each call creates a new layout that replaces mLayout.
    	mLayout = new DynamicTextBannerRLayout(mContext,mView, new DynamicTextBannerRLayout.ICallbackToFrag(){

			@Override
			public void OnClick(View v,String title) {
				mICallbackToFrag.OnClick(v,title);
			}
    	});
        return mLayout;
		
	}
	
	public void Init(DynamicAlarmTextVo bannerVo)
	{ 
		mLayout.Init(bannerVo);
		
	}
	
	public interface ICallbackToFrag {
		void OnClick(View v,String title);
	}

}
