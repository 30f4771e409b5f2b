/*
 * Wraps a DynamicSpinnerRLayout and passes its three spinner callbacks, unchanged, to the
 * ICallbackToFrag given at construction. asLayoutCreate must run before init, because init
 * forwards to the layout that asLayoutCreate creates and stores.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.obnevan.main.DynamicVo.DynamicHeaderBannerVo;

public class DynamicSpinnerCtl {
	private Context 					mContext;
	private ICallbackToFrag 			mICallbackToFrag = null;
	private View						mView = null;
	private DynamicSpinnerRLayout       mLayout = null;
	public DynamicSpinnerCtl()
	{

	}
	/**
	 * Stores the context, view and callback that asLayoutCreate later hands to the layout.
	 */
	public DynamicSpinnerCtl(Context c,View v, ICallbackToFrag cb) {
		mContext = c;
		mICallbackToFrag = cb;
		mView	 = v;
	}
	public RelativeLayout asLayoutCreate()
	{
    	// Each call builds a new layout and replaces mLayout, so init reaches only the most recent
    	// one.
    	mLayout = new DynamicSpinnerRLayout(mContext, mView, new DynamicSpinnerRLayout.ICallbackToFrag(){

			@Override
			public void OnClick(View v) {
				mICallbackToFrag.OnClick(v);
			}
			
			@Override
			public void OnUpdatelowDispTrtySeq(String sq)
			{
				mICallbackToFrag.OnUpdatelowDispTrtySeq(sq);
			}

			@Override
			public void OnUpDateContents(DynamicBannerVo vo, int i) {
				mICallbackToFrag.OnUpDateContents(vo,i);
			}
			
    	});
        return mLayout;
		
	}
	
	public void init(DynamicHeaderBannerVo vo, int pos)
	{
		mLayout.init(vo,pos);
	}
	public interface ICallbackToFrag {
		void OnClick(View v);
		void OnUpdatelowDispTrtySeq(String str);
		void OnUpDateContents(DynamicBannerVo vo, int i);
	} 

}
