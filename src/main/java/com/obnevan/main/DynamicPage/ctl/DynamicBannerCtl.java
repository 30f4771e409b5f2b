/*
 * Builds a single-image banner layout and passes image taps through to a fragment-level listener.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class DynamicBannerCtl {


	private Context mContext;
	private ICallbackToFrag mICallbackToFrag;
	private View mView;
	
	private DynamicBannerRLayout mLayout;
	
	public DynamicBannerCtl(Context context,View v,ICallbackToFrag listener) {
		mContext = null;
		mView = null;
		mICallbackToFrag = null;
		mLayout = null;
		
		mContext = context;
		mView = v;
		mICallbackToFrag = listener;
	}
	
	/**
	 * Replaces mLayout on each call; the adapter callback only forwards the clicked view.
	 */
	public RelativeLayout asLayoutCreate(){
		mLayout = new DynamicBannerRLayout(mContext,mView,new DynamicBannerRLayout.ICallbackToCont() {
			
			@Override
			public void OnClick(View v) {
				mICallbackToFrag.OnClick(v);
			}
		});
		
		return mLayout;
	}
	
	public interface ICallbackToFrag{
		
		public void OnClick(View v);
		
	}
	
	/**
	 * Requires asLayoutCreate first; the link ends up as the image view's tag, which the listener
	 * can read from the clicked view.
	 */
	public void setImg(String imgurl,String linkurl){
		mLayout.setImg(imgurl, linkurl);
	}

}
