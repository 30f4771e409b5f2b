/*
 * Wraps the on-air banner row so a fragment can build it once and then feed it data.
 * asLayoutCreate builds a DynamicOnAirBannerCtlRLayout and returns it for adding to a parent, and
 * init, OnAir_init and the handler accessors all delegate to that layout. Clicks travel the other
 * way, from the layout through the anonymous relay to the ICallbackToFrag given at construction.
 * asLayoutCreate must run first, because every other method dereferences mLayout, which stays null
 * until then.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.common.lib.Log;
import com.obnevan.main.DynamicVo.DynamicBrodCastBannerVo;
import com.obnevan.main.DynamicVo.DynamicVodBannerVo;

public class DynamicOnAirBannerCtl {
	private Context mContext = null;
	private ICallbackToFrag mICallbackToFrag = null;
	private View mView = null;
	private DynamicOnAirBannerCtlRLayout mLayout = null;
	
	public DynamicOnAirBannerCtl(){}
	public DynamicOnAirBannerCtl(Context context, View view, ICallbackToFrag ICallbackToFrag) {
		mICallbackToFrag = ICallbackToFrag;
		mContext = context;
		mView = view;
	}
	
	public RelativeLayout asLayoutCreate(){
		mLayout = new DynamicOnAirBannerCtlRLayout(mContext, mView, new DynamicOnAirBannerCtlRLayout.ICallbackToFrag() {
			
			@Override
			public void OnClickPoint(View v) {
				mICallbackToFrag.OnClickPoint(v);
			}
			
			@Override
			public void OnclickTracking(View v, String cdNo) {
				mICallbackToFrag.OnClickTracking(v, cdNo);
			}
			@Override
			public void OnClickVod(View v) {
				mICallbackToFrag.OnClickVod(v);
				
			}
			@Override
			public void OnClick(View v) {
				mICallbackToFrag.OnClick(v);
				
			}
			@Override
			public void onClick3dLive(View v, String url) {
				Log.d("nsdone", "DynamicOnAirBannerCtl_OnClick3dLive");
				mICallbackToFrag.onClick3dLive(v, url);
				
			}
		});
		return mLayout;
	}
	
	public void init(DynamicVodBannerVo vo){
		mLayout.init(vo);
	}
	public void init(DynamicBrodCastBannerVo vo){
		mLayout.init(vo);
	}
	public void OnAir_init(DynamicVodBannerVo vo){
		mLayout.OnAir_init(vo);
	}
	
	public void removeHandler() {
		mLayout.removeHandler();
	}
	
	public Handler getHandler(){
		return mLayout.getHandler();
	}
	public interface ICallbackToFrag {
		void OnClickVod(View v);
		void OnClickPoint(View v);
		void OnClick(View v);
		void OnClickTracking(View v, String cdNo);
		void onClick3dLive(View v, String url);
		
	}
	
	public Runnable getRunnable(){
		return mLayout.getRunnable();
	}

	
	
	
}
