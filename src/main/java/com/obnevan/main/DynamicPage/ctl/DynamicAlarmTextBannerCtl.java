/*
 * Creates an alarm text banner layout and relays item taps from it to a fragment-level listener.
 * asLayoutCreate must run before Init, because Init forwards to the layout field that
 * asLayoutCreate fills.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.main.DynamicVo.DynamicAlarmTextVo;

public class DynamicAlarmTextBannerCtl {
	
	private Context mContext;
	private ICallbackToFrag mICallbackToFrag;
	private View mView;
	
	public DynamicAlarmTextBannerRLayout mLayout;
	
	public DynamicAlarmTextBannerCtl(Context context,View v,ICallbackToFrag listener){
		mContext = null;
		mICallbackToFrag = null;
		mView = null;
		mLayout = null;
		
		mICallbackToFrag = listener;
		mContext = context;
		mView = v;
		
	}
	
	/**
	 * Each call builds a fresh layout and replaces mLayout; taps are forwarded unchanged to the
	 * listener given at construction.
	 */
	public RelativeLayout asLayoutCreate(){
		mLayout =  new DynamicAlarmTextBannerRLayout(mContext,mView,new DynamicAlarmTextBannerRLayout.ICallbackToFrag() {
			
			@Override
			public void OnClick(View v) {
				mICallbackToFrag.OnClick(v);
			}
		});
		return mLayout;
	}
	
	public void Init(DynamicAlarmTextVo bannerVo){
		mLayout.Init(bannerVo);
	}
	
public interface ICallbackToFrag{
		
		public void OnClick(View v);
		
	}

}
