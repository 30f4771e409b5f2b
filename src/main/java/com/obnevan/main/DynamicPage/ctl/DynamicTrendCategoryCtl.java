/*
 * Creates a DynamicTrendCategoryRLayout and relays its five callbacks, unchanged, to the
 * TCallbackToFrag given at construction. Init, changePage and doNetStart each forward to the
 * layout that asLayoutCreate stores, so that method must run first. getMoreItem calls the fragment
 * directly instead of the layout and passes false to OnScrollable.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.main.DynamicVo.DynamicTrendBannerVo;
import com.obnevan.main.DynamicVo.DynamicTrendHeaderBannerVo;

public class DynamicTrendCategoryCtl {
	private Context 					mContext = null;
	private TCallbackToFrag 			mICallbackToFrag = null;
	private View						mView = null;
	private DynamicTrendCategoryRLayout   mLayout = null;

	
	public DynamicTrendCategoryCtl(Context c,View v, TCallbackToFrag cb) 
	{
		mContext = c;
		mView = v;
		mICallbackToFrag = cb;
	}
	public RelativeLayout asLayoutCreate()
	{
		// Each of the five overrides passes its arguments through without change, and each OnClick
		// overload maps to the matching fragment overload.
		mLayout = new DynamicTrendCategoryRLayout(mContext,mView, new DynamicTrendCategoryRLayout.TCallbackToFrag(){

			@Override
			public void OnGldClick(View v,DynamicTrendBannerVo vo) {
				mICallbackToFrag.OnGldClick(v,vo);
			}

			@Override
			public void OnClick(View v,DynamicTrendBannerVo vo) {
				mICallbackToFrag.OnClick(v,vo);
			}

			@Override
			public void OnClick(View v) {
				mICallbackToFrag.OnClick(v);				
			}
			@Override
		   	public void OnUpdatelowDispTrtySeq(String cd)
		    {
		    	mICallbackToFrag.OnUpdatelowDispTrtySeq(cd);
		    }
			
			@Override
			public void OnNetCheck(View v,DynamicTrendBannerVo vo,int i) {
			   mICallbackToFrag.OnNetCheck(v,vo,i);	
			}
			
		});
		return mLayout;		
	}
	
	public void Init(DynamicTrendHeaderBannerVo bannerVo,int tabIndex)
	{
		 mLayout.init(bannerVo,tabIndex);
		
	}
	
    public void changePage(int tabIndex) {
    	mLayout.changePage(tabIndex);
    }
	public void setCategoryColor(){
	}

    public void getMoreItem(int tabindex) {
    	// Sends false to the fragment's OnScrollable and leaves the layout untouched.
    	mICallbackToFrag.OnScrollable(false);
    }
    
    public void doNetStart(boolean netok_st,View netfail,DynamicTrendBannerVo vo,int idx)
    {
    	// Passes the network status flag, the failure view, the item and its index straight to the
    	// layout.
    	mLayout.doNetStart(netok_st,netfail,vo,idx);
    }
     

    public interface TCallbackToFrag {
    	void               OnGldClick(View v,DynamicTrendBannerVo vo);
    	void               OnClick(View v,DynamicTrendBannerVo vo);
    	void               OnClick(View v);
    	void               OnUpdatelowDispTrtySeq(String cd);
    	void               OnScrollable(boolean bscrollable);
    	void               OnNetCheck(View v, DynamicTrendBannerVo vo,int i);
    } 
}
