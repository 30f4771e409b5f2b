/*
 * Creates a DynamicShortCutBannerRLayout, stores it in mLayout and passes each banner to it
 * through init, forwarding clicks from the layout to the caller's ICallbackToFrag. asLayoutCreate
 * must run before init, which dereferences mLayout.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.main.DynamicVo.DynamicShortCutBannerVo;

public class DynamicShortCutBannerCtl {

	private Context mContext;

	private ICallbackToFrag mICallbackToFrag = null;
	public DynamicShortCutBannerRLayout mLayout = null;
	private View mView = null;

	public DynamicShortCutBannerCtl(Context context, View tappedView,
			ICallbackToFrag mICallbackToFrag) {
		mContext = context;
		this.mICallbackToFrag = mICallbackToFrag;
		mView = tappedView;
	}

	/**
	 * Each call builds a new layout and replaces mLayout.
	 */
	public RelativeLayout asLayoutCreate() {
		mLayout = new DynamicShortCutBannerRLayout(mContext, mView,
				new DynamicShortCutBannerRLayout.ICallbackToFrag() {
					@Override
					public void OnClick(View tappedView) {
						mICallbackToFrag.OnClick(tappedView);
					}
				});

		return mLayout;
	}

	public void init(DynamicShortCutBannerVo bannerVo) {
		mLayout.init(bannerVo);
	}

	public interface ICallbackToFrag {
		public void OnClick(View tappedView);
	}

}
