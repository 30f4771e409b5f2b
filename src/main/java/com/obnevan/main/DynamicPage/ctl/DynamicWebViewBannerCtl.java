/*
 * Creates a DynamicWebViewBannerRLayout and relays both of its click callbacks, one with a View
 * and one with a string, to the fragment's ICallbackToFrag. asLayoutCreate must run before
 * setloadUrl or setloadData, which pass their string straight to that layout.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class DynamicWebViewBannerCtl {

	private Context mContext = null;
	private ICallbackToFrag mICallbackToFrag = null;
	private View mView = null;
	private DynamicWebViewBannerRLayout mLayout = null;
	
	public DynamicWebViewBannerCtl(Context context, View mainView, ICallbackToFrag iCallbackToFrag) {
		mContext = context;
		mView = mainView;
		
		mICallbackToFrag = iCallbackToFrag;
	}

	public interface ICallbackToFrag {
		public void OnClick(View v) ;
		public void OnClick(String strClick) ;
	}
	
	/**
	 * A second call replaces mLayout, so later loads only go to the newest layout.
	 */
	public RelativeLayout asLayoutCreate() {
		mLayout = new DynamicWebViewBannerRLayout(mContext, mView, new DynamicWebViewBannerRLayout.ICallbackToCont() {
			@Override
			public void OnClick(View v) {
				mICallbackToFrag.OnClick(v);
			}

			@Override
			public void OnClick(String Url) {
				mICallbackToFrag.OnClick(Url);
			}
		});
		return mLayout;
	}
	
	public void setloadUrl(String sendUrl) {
		mLayout.setloadUrl(sendUrl);
	}

	public void setloadData(String loadData) {
		mLayout.setloadData(loadData);
	}
	
}
