/*
 * Thin controller that creates a DynamicSlideBannerRLayout and relays its banner taps, with their
 * URL and title, to the caller's own callback. asLayoutCreate must run before init, because init
 * uses the stored layout without a null check. init then starts the auto-slide at once.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.main.DynamicVo.DynamicSlideBannerVo;

public class DynamicSlideBannerCtl {
	
	private Context mContext = null;
	private ICallbackToFrag mICallbackToFrag = null;
	private View mView = null;
	
	private DynamicSlideBannerRLayout mLayout = null;
	
	public DynamicSlideBannerCtl(){
		
	}

	public DynamicSlideBannerCtl(Context context, View v, ICallbackToFrag i) {
		mContext = context;
		mICallbackToFrag = i;	
		mView = v;
	}

	
	public RelativeLayout asLayoutCreate(){			
		mLayout = new DynamicSlideBannerRLayout(mContext, mView, new DynamicSlideBannerRLayout.ICallbackToFrag() {

			@Override
			public void OnClick(String URL, String TITLE) {
				mICallbackToFrag.OnClick(URL, TITLE);
			}
		});
		return mLayout;		
	}
	
	public void init(DynamicSlideBannerVo vo){
		mLayout.init(vo);		
		mLayout.startAnimation();
	}
	
	public void startAnimation(){		
		// The guard makes a call before asLayoutCreate do nothing.
		if(mLayout != null){
			mLayout.startAnimation();
		}
	}
	
	public interface ICallbackToFrag {
		public void OnClick(String URL, String TITLE);
		
	}
	


}
