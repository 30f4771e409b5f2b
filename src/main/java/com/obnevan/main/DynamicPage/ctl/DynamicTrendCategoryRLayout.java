/*
 * Wraps the inflated category title row in a RelativeLayout and gives that row to a
 * DynamicTrendCategoryHeader, which does the label work. Each header callback is passed to the
 * fragment's TCallbackToFrag unchanged. init and changePage each rebuild the header and then
 * register a fresh forwarding callback. That registration also reports the first entry's code to
 * the fragment.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.main.DynamicVo.DynamicTrendBannerVo;
import com.obnevan.main.DynamicVo.DynamicTrendHeaderBannerVo;

public class DynamicTrendCategoryRLayout extends RelativeLayout {
	
	private Context mContext;
	
	private TCallbackToFrag mICallbackToFrag = null;
	
	/**
	 * Public so that owners can reach the header directly; it is created once in the constructor
	 * and stays for the layout's lifetime.
	 */
	public DynamicTrendCategoryHeader header = null;

	private View mView = null;

	public interface TCallbackToFrag {
		public void OnClick(View v) ;
		public void OnClick(View v, DynamicTrendBannerVo vo) ;
		public void OnNetCheck(View v, DynamicTrendBannerVo vo, int pos) ;
		public void OnGldClick(View v, DynamicTrendBannerVo vo) ;
		public void OnUpdatelowDispTrtySeq(String str);
	}
	
	/**
	 * Inflates the title row with no parent, gives it to a new header and adds it as this layout's
	 * child.
	 */
	public DynamicTrendCategoryRLayout(Context context, View mainView, TCallbackToFrag iCallbackToFrag) {
		super(context);
		
		mContext = context;
		mICallbackToFrag = iCallbackToFrag;
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = (RelativeLayout) inflater.inflate(R.layout.layout_main_tab_dynamic_trend_category_title_row, null);
		
		header  = new DynamicTrendCategoryHeader(mContext, mView);
		addView(mView);
	}
	
	
	/**
	 * Loads the data before registering the callback, so with() sees the stored list and reports
	 * its first code right away.
	 */
	public void init(DynamicTrendHeaderBannerVo bannr, int tabidx) {
		header.initPage(bannr, tabidx);
		header.with(new DynamicTrendCategoryHeader.TCallbackToCtl() {
		
			@Override
			public void OnClick(View v) {
				 mICallbackToFrag.OnClick(v);
			}
			
			@Override
			public void OnClick(View v, DynamicTrendBannerVo vo) {
				mICallbackToFrag.OnClick(v, vo);
			}
			
			@Override
			public void OnNetCheck(View v, DynamicTrendBannerVo vo, int pos) {
				mICallbackToFrag.OnNetCheck(v, vo, pos);
			}
			
			@Override
			public void OnGldClick(View v, DynamicTrendBannerVo vo) {
				mICallbackToFrag.OnGldClick(v,  vo);
			}

			@Override
			public void OnUpdatelowDispTrtySeq(String str) {
				mICallbackToFrag.OnUpdatelowDispTrtySeq(str);
			}
			
		});
	}
	

	/**
	 * Requires init first, since the header rebuilds from the list stored there; the new
	 * forwarding callback replaces the previous one and reports the first code again.
	 */
	public void changePage(int tabidx) {
		header.changePage(tabidx);
		header.with(new DynamicTrendCategoryHeader.TCallbackToCtl() {
			
			@Override
			public void OnClick(View v) {
				mICallbackToFrag.OnClick(v);
			}
			
			@Override
			public void OnClick(View v, DynamicTrendBannerVo vo) {
				 mICallbackToFrag.OnClick(v, vo);
			}

			@Override
			public void OnNetCheck(View v, DynamicTrendBannerVo vo, int pos) {
				 mICallbackToFrag.OnNetCheck(v, vo, pos);
			}

			@Override
			public void OnGldClick(View v, DynamicTrendBannerVo vo) {
				mICallbackToFrag.OnGldClick(v, vo);
			}

			@Override
			public void OnUpdatelowDispTrtySeq(String str) {
				mICallbackToFrag.OnUpdatelowDispTrtySeq(str);
			}
		});
		
	}
	

	/**
	 * Forwards to the header, which highlights the tapped label and reports vo through OnClick or
	 * OnGldClick depending on i.
	 */
	public void doNetStart(boolean setCat, View v, DynamicTrendBannerVo vo, int i) {
		header.doNetStart(setCat, v, vo, i);	
	}	
}
