/*
 * Creates DynamicCategoryBannerRLayout and forwards its taps, together with a title string, to a
 * fragment-level listener. init and setImg delegate to that layout, so asLayoutCreate must run
 * first.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.main.DynamicVo.DynamicBannerVo;

public class DynamicCategoryBannerCtl {
	
	private Context mContext;
	private ICallbackToFrag mICallbackToFrag;
	private View mView;
	
	private DynamicCategoryBannerRLayout mLayout;
	
	public DynamicCategoryBannerCtl(Context context,View v,ICallbackToFrag listener) {
		mContext = null;
		mView = null;
		mICallbackToFrag = null;
		mLayout = null;
		
		mContext = context;
		mView = v;
		mICallbackToFrag = listener;
	}
	
	public RelativeLayout asLayoutCreate(){
		mLayout = new DynamicCategoryBannerRLayout(mContext,mView,new DynamicCategoryBannerRLayout.ICallbackToCont() {
			
			@Override
			public void OnClick(View v,String title) {
				mICallbackToFrag.OnClick(v,title);
			}
		});
		
		return mLayout;
	}
	
	/**
	 * Unlike the other banner controllers, this callback also receives a title string captured
	 * when the banner was filled.
	 */
	public interface ICallbackToFrag{
		
		public void OnClick(View v,String title);
		
	}
	
	public void init(DynamicBannerVo vo){
		mLayout.init(vo);
	}
	
	/**
	 * Of bnnrVo only the title is used; the image and the link come from the separate arguments.
	 */
	public void setImg(String imgurl,String linkurl,DynamicBannerVo bnnrVo){
		mLayout.setImg(imgurl, linkurl,bnnrVo);
	}

}
