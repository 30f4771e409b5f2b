/*
 * Creates the shortcut banner layout and relays its single click callback to the fragment's
 * ICallbackToFrag. asLayoutCreate must run before Init, since Init goes to the layout it creates.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.main.DynamicVo.DynamicBannerVo;

public class DynamicTrendShortCutBannerCtl {
	
	private Context mContext = null;
	private ICallbackToFrag mICallbackToFrag = null;
	private View mView = null;
	private DynamicTrendShortCutBannerRLayout mLayout = null;
	
	public DynamicTrendShortCutBannerCtl(Context context, View mainView, ICallbackToFrag iCallbackToFrag) {
		mContext = context;
		mView = mainView;
		
		mICallbackToFrag = iCallbackToFrag;
	}
	
	public interface ICallbackToFrag {
		public void OnClick(View v);
	}
	
	/**
	 * Each call builds a new layout and replaces mLayout, so Init only reaches the latest one.
	 */
	public RelativeLayout asLayoutCreate() {
		mLayout = new DynamicTrendShortCutBannerRLayout(mContext, mView, new DynamicTrendShortCutBannerRLayout.ICallbackToCont() {
			@Override
			public void OnClick(View v) {
				mICallbackToFrag.OnClick(v);
			}
	
		});
		return mLayout;
	}
	
	public void Init(DynamicBannerVo shortCutBnnrVo) {
        mLayout.Init(shortCutBnnrVo);
	}
}
