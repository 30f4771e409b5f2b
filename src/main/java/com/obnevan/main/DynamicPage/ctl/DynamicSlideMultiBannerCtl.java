/*
 * Controller that builds a DynamicSlideMultiBannerRLayout and relays both of its callback forms, a
 * tapped view with a title or a URL, to the caller. asLayoutCreate must come before init, which
 * uses the stored layout without a null check. Unlike the single-banner controller, init does not
 * start the auto-slide, so startAnimation must be called separately.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.main.DynamicVo.DynamicMSlideBannerVoArr;

public class DynamicSlideMultiBannerCtl {
	
	private Context mContext = null;
	private ICallbackToFrag mICallbackToFrag = null;
	private View mView = null;
	
	private DynamicSlideMultiBannerRLayout mLayout = null;
	
	public DynamicSlideMultiBannerCtl(){
		
	}

	public DynamicSlideMultiBannerCtl(Context context, View v, ICallbackToFrag i) {
		mContext = context;
		mICallbackToFrag = i;	
		mView = v;
	}

	
	public RelativeLayout asLayoutCreate(){			
		mLayout = new DynamicSlideMultiBannerRLayout(mContext, mView, new DynamicSlideMultiBannerRLayout.ICallbackToFrag() {

			@Override
			public void OnClick(View v, String title) {
				mICallbackToFrag.OnClick(v,title);
			}

			@Override
			public void OnClick(String url) {
				mICallbackToFrag.OnClick(url);
			}
		});
		return mLayout;		
	}
	
	public void init(DynamicMSlideBannerVoArr vo){
		mLayout.init(vo);		
	}
	
	public void startAnimation(){		
		if(mLayout != null){
			mLayout.startAnimation();
		}
	}
	
	public interface ICallbackToFrag {
		public void OnClick(View v, String title);
		public void OnClick(String url);

	}

}
