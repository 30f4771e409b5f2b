/*
 * Creates DynamicBigBannerRLayout and forwards its image taps to a fragment-level listener. setImg
 * and init both delegate to that layout, so asLayoutCreate must be called first.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.main.DynamicVo.DynamicBannerVo;

public class DynamicBigBannerCtl {
	private Context mContext;
	private ICallbackToFrag mICallbackToFrag;
	private View mView;
	
	private DynamicBigBannerRLayout mLayout;
	
	public DynamicBigBannerCtl(Context context,View v,ICallbackToFrag listener) {
		mContext = null;
		mView = null;
		mICallbackToFrag = null;
		mLayout = null;
		
		mContext = context;
		mView = v;
		mICallbackToFrag = listener;
	}
	
	public RelativeLayout asLayoutCreate(){
		mLayout = new DynamicBigBannerRLayout(mContext,mView,new DynamicBigBannerRLayout.ICallbackToCont() {
			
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
	 * setImg tags the image with a link string, while init tags it with the whole DynamicBannerVo,
	 * so the tag type the listener sees depends on which of the two was used.
	 */
	public void setImg(String imgurl,String linkurl){
		mLayout.setImg(imgurl, linkurl);
	}
	
	public void init (DynamicBannerVo vo){
		mLayout.init(vo);
	}
}
