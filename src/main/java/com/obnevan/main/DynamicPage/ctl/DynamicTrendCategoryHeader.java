/*
 * Builds a row of category labels from a list of banner entries inside an already inflated view,
 * and manages which label is highlighted. initPage stores the header data, then initBtn puts a
 * "전체" entry first if one is missing, binds tv_category_N labels by name, shows every third
 * ll_layoutN row and wires the expand toggle. A tap on a label reports its entry through
 * OnNetCheck, and doNetStart then highlights it and reports it again through OnClick or
 * OnGldClick. miDwTadId carries the highlighted index across rebuilds, and with() must set the
 * callback before any label is tapped.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnevan.R;
import com.obnevan.main.DynamicVo.DynamicTrendBannerVo;
import com.obnevan.main.DynamicVo.DynamicTrendHeaderBannerVo;

import java.util.ArrayList;

public class DynamicTrendCategoryHeader {
	
	private Context mContext = null;
	/**
	 * Tracks whether the lower category area is open; it starts false, so the first tap on
	 * iv_body_bottom opens it.
	 */
	private boolean checkView = false;
	
	private DynamicTrendHeaderBannerVo mBannrVo = null;
	
	private ArrayList <TextView> textArray;
	private ArrayList <LinearLayout> llArray;
	private ImageView iv_body_bottom;
	private ImageView iv_bottom;
	private RelativeLayout trend_cate_bottom;

	private int miTabPos = 0;
	
	// currently highlighted category index
	private int miDwTadId = 0;
	
	/**
	 * Set by with(); the label listeners and doNetStart call it directly, so with() has to run
	 * before the buttons are used.
	 */
	private TCallbackToCtl mICallbackToCtl = null;
	
	private View mView = null;

	protected interface TCallbackToCtl {
		public void OnClick(View v) ;
		public void OnClick(View v, DynamicTrendBannerVo vo) ;
		public void OnNetCheck(View v, DynamicTrendBannerVo vo, int pos) ;
		public void OnGldClick(View v, DynamicTrendBannerVo vo) ;
		public void OnUpdatelowDispTrtySeq(String str);
	}
	
	public DynamicTrendCategoryHeader(Context context, View view){
		
		mContext = context;
		mView    = view;
	}

	
	/**
	 * Rebuilds from the list stored by the last initPage(DynamicTrendHeaderBannerVo, int), so that
	 * call must come first.
	 */
	public void changePage(int tabidx) {
		miTabPos = tabidx;
		initBtn(tabidx, mBannrVo.arr);
	}

	
	/**
	 * Replaces any stored header data with a new object built from bannr's tab id, type id and
	 * list, then builds the buttons from that stored list.
	 */
	public void initPage(DynamicTrendHeaderBannerVo bannr, int tabidx) {
		miTabPos = tabidx;
		
		if(mBannrVo != null) mBannrVo = null;
		if(mBannrVo == null) {
			mBannrVo = new DynamicTrendHeaderBannerVo(bannr.tabId, bannr.typeId, bannr.arr);
		}
		initBtn(tabidx, mBannrVo.arr);
	}
	
	public void initPage(boolean something, int tabidx) {
		miTabPos = tabidx;
		initBtn(tabidx, null);
	}
	
	/**
	 * The list needs at least one element, and the layout needs a tv_category_N id for every
	 * index; otherwise the name lookup finds no view.
	 */
	private void initBtn(int TabIdx, ArrayList<DynamicTrendBannerVo> mArr) {

		if(textArray != null) textArray = null;
		textArray = new ArrayList<TextView>();
		
		if(llArray != null) llArray = null;
		llArray = new ArrayList<LinearLayout>();
		
		// Synthetic leading entry that takes its tab and type ids from the current first item and
		// has "전체" as its label.
		DynamicTrendBannerVo vo = new DynamicTrendBannerVo(mArr.get(0).tabId, mArr.get(0).typeId, "", 
				"", "", "", "", "", "", "", "", "", "", "전체", "", "", "");

		// Inserting only when the entry is absent keeps a single "전체" entry across repeated
		// rebuilds; the insert shifts every later index by one.
		if(!mArr.get(0).cdNm.equals("전체")) {
			mArr.add(0, vo);
		}
			
		iv_body_bottom = (ImageView) mView.findViewById(R.id.iv_body_bottom);
		iv_bottom = (ImageView) mView.findViewById(R.id.iv_bottom);
		trend_cate_bottom = (RelativeLayout) mView.findViewById(R.id.trend_cate_bottom);
		
		// Setting the listener again on each rebuild replaces the old one, so one toggle flips
		// checkView, the arrow drawable and trend_cate_bottom's visibility.
		iv_body_bottom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				if(checkView) {
					iv_bottom.setBackgroundResource(R.drawable.btn_more_arrow_xxx);
					trend_cate_bottom.setVisibility(View.GONE);
					checkView = false;
				}
				else {
					iv_bottom.setBackgroundResource(R.drawable.btn_more_arrow_reverse);
					trend_cate_bottom.setVisibility(View.VISIBLE);
					checkView = true;
				}
			}
		});
		
		int size = mArr.size();
		for(int i=0; i<size; i++) {
			String TextID = "tv_category_"+i;
			int resTextID = mContext.getResources().getIdentifier(TextID, "id", mContext.getPackageName());
			textArray.add((TextView)mView.findViewById(resTextID));
			
			TextView categoryStr = (TextView)mView.findViewById(resTextID);
			if(mArr != null && !mArr.get(i).cdNm.isEmpty()){
				categoryStr.setVisibility(View.VISIBLE);
				categoryStr.setText(mArr.get(i).cdNm);
			}
			
			// Rows are looked up by the index of their first item: with seven entries, i = 0, 3
			// and 6 show ll_layout0, ll_layout3 and ll_layout6.
			if(i%3 == 0) {
				
				String llID = "ll_layout"+i;
				int resllID = mContext.getResources().getIdentifier(llID, "id", mContext.getPackageName());
				llArray.add((LinearLayout)mView.findViewById(resllID));
				
				LinearLayout linearLayout = (LinearLayout) mView.findViewById(resllID);
				linearLayout.setVisibility(View.VISIBLE);
			}
			
			// TAG pos 값만 사용
			textArray.get(i).setTag(i);		
			// 온터치
			textArray.get(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					// The tag is the position in mBannrVo.arr, the same list the labels were built
					// from, so the tapped label maps to its own entry.
					int i = (Integer)v.getTag();
					if(mBannrVo != null) {
						mICallbackToCtl.OnNetCheck(v, mBannrVo.arr.get(i), 0);
					}
				}
			});
		}
		// miDwTadId still holds the previous index here, so that label is reset before TabIdx is
		// highlighted.
		btnTxTintMotion(TabIdx);
	}
	
	
	public void setBtnTxt(int TabIdx) {
		btnTxTintMotion(TabIdx);
	}
	
	/**
	 * Only acts when setCat is true: it highlights the label whose tag is on v, then reports vo
	 * through OnClick when i is 0 and through OnGldClick otherwise.
	 */
	public void doNetStart(boolean setCat, View v, DynamicTrendBannerVo vo, int i) {
		
		if(setCat) {
			int pos = (Integer)v.getTag();
			
			btnTxTintMotion(pos);
			if(i == 0) {
				mICallbackToCtl.OnClick(v, vo);	
			}
			else {
				mICallbackToCtl.OnGldClick(v, vo);	
			}
		}		
	}
	
	
	private void btnTxTintMotion(int activeTxt) {
		btnTxTintMotion(activeTxt, true);
	}

	/**
	 * Example: with miDwTadId 0 and activeTxt 2, label 0 turns black on white and label 2 white on
	 * round_all_red. Equal indexes just restyle one label, and both must be within textArray.
	 */
	private void btnTxTintMotion(int activeTxt, boolean doListenAction) {
		
		if(miDwTadId == activeTxt) {
			textArray.get(activeTxt).setTextColor(Color.WHITE);
			textArray.get(miDwTadId).setBackgroundResource(R.drawable.round_all_red);
		}else {
			textArray.get(activeTxt).setTextColor(Color.WHITE);
			textArray.get(miDwTadId).setTextColor(Color.BLACK);
			textArray.get(miDwTadId).setBackgroundColor(Color.WHITE);
			textArray.get(activeTxt).setBackgroundResource(R.drawable.round_all_red);
		}
		miDwTadId = activeTxt;
	}
	
	/**
	 * Stores the callback and, when header data is loaded, at once reports the cd of the list's
	 * first entry through OnUpdatelowDispTrtySeq.
	 */
	public void with(TCallbackToCtl iCallbackToCtl) {
		mICallbackToCtl = iCallbackToCtl;
		
		if(mBannrVo != null) {
			mICallbackToCtl.OnUpdatelowDispTrtySeq(mBannrVo.arr.get(0).cd);
		}
	}
	
}
