/*
 * Builds the shortcut-icon row as a DynamicOnAirIconRLayout and relays its click events, including
 * an OnClick overload carrying a url and a name, to the ICallbackToFrag passed at construction.
 * asLayoutCreate must be called before init, removeHandler, getHandler or getRunnable, since they
 * all go through mLayout.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.main.DynamicVo.DynamicShortCutBannerVo;

public class DynamicOnAirIconCtl {
	private Context mContext = null;
	private ICallbackToFrag mICallbackToFrag = null;
	private View mView = null;
	private DynamicOnAirIconRLayout mLayout = null;
	
	public DynamicOnAirIconCtl(){}
	public DynamicOnAirIconCtl(Context context, View view, ICallbackToFrag ICallbackToFrag) {
		mICallbackToFrag = ICallbackToFrag;
		mContext = context;
		mView = view;
	}
	
	public RelativeLayout asLayoutCreate(){
		mLayout = new DynamicOnAirIconRLayout(mContext, mView, new DynamicOnAirIconRLayout.ICallbackToFrag() {
			@Override
			public void OnClick(View v) {
				mICallbackToFrag.OnClick(v);
				
			}
			
			@Override
			public void OnClick(String url, String name) {
				mICallbackToFrag.OnClick(url, name);
			}

			@Override
			public void onClick3dLive(View v, String url) {
				mICallbackToFrag.onClick3dLive(v, url);
			}
		});
		return mLayout;
	}
	
	public void init(DynamicShortCutBannerVo shortCutBannerVo){
		mLayout.init(shortCutBannerVo);
	}
	
	public void removeHandler() {
		// Stops the layout's timed work from here: it drops queued messages with what 0 and any
		// pending post of the layout's runnable, both taken from the same handler.
		mLayout.getHandler().removeMessages(0);
		mLayout.getHandler().removeCallbacks(mLayout.getRunnable());
	}

	public Handler getHandler() {
		return mLayout.getHandler();

	}
	public interface ICallbackToFrag {
		void OnClick(View v);
		void OnClick(String url, String name); 
		void onClick3dLive(View v, String url);
	}
	
	public Runnable getRunnable() {
		return mLayout.getRunnable();
	}
}
