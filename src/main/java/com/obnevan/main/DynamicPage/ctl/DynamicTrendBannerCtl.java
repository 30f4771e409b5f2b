/*
 * Creates a DynamicTrendBannerRLayout and relays its banner click to the ICallbackToFrag given at
 * construction. setImg hands the image and link urls to that layout, so asLayoutCreate must run
 * first.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class DynamicTrendBannerCtl {
	private Context 					mContext = null;
	private ICallbackToFrag 			mICallbackToFrag = null;
	private View						mView = null;
	private DynamicTrendBannerRLayout   mLayout = null;
	
	public DynamicTrendBannerCtl(Context c,View v, ICallbackToFrag cb) 
	{
		mContext = c;
		mView = v;
		mICallbackToFrag = cb;
	}
	
	public RelativeLayout asLayoutCreate()
	{
    	mLayout = new DynamicTrendBannerRLayout(mContext,mView, new DynamicTrendBannerRLayout.ICallbackToCont(){

			@Override
			public void OnClick(View v) {
				mICallbackToFrag.OnClick(v);
			}
    	});
        return mLayout;
		
	}
	
	 public void setImg(String imgurl,String linkurl)
	 {
		 // The link url becomes the image view's tag, which can be read from the view passed to
		 // OnClick.
		 mLayout.setImg(imgurl,linkurl);
	 }

	 
	 public interface ICallbackToFrag {
	    	void	OnClick(View v);
	  }

	
}
