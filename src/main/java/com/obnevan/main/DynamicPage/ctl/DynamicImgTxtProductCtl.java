package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.main.DynamicVo.DynamicBannerVo;

/**
 * Controller for the image-and-text product row. Clicks reach the fragment together with the item
 * name string.
 */
public class DynamicImgTxtProductCtl {
	
	// 생성자로 전달받을 객체
	private Context mContext = null;
	
	//생성자로 전달받을 View 객체 
	private View mView = null;
	private ICallbackToFrag mICallbackToFrag = null; 
	private int resId = 0;
	
	/**
	 * Null until asLayoutCreate runs. Init and initGLD both dereference it.
	 */
	public DynamicImgTxtProductRLayout mLayout = null;

	/**
	 * 생성자
	 * @param context
	 * @param view
	 * @param resourceId
	 * @param iCallack
	 */
	public DynamicImgTxtProductCtl( Context context, View view, int resourceId, ICallbackToFrag iCallack){
		mContext = context;
		mView = view;
		mICallbackToFrag = iCallack;
		// Kept for asLayoutCreate, which passes it to the layout together with the layout id given
		// there.
		resId = resourceId;
	
	}
	
	/**
	 * Layout 생성
	 * @param nLayoutId
	 * @return
	 */
	public RelativeLayout asLayoutCreate(int nLayoutId) {
		mLayout = new DynamicImgTxtProductRLayout( mContext, mView, resId, nLayoutId,
												 		new DynamicImgTxtProductRLayout.ICallbackToCont() {
												@Override
												public void OnClick(View v, String slitmNm) {
													mICallbackToFrag.OnClick(v, slitmNm);															
												}
											});
		return mLayout;
	}
	
	/**
	 * 초기 화면 invalidate
	 * @param bannerVo
	 */
	public void Init(DynamicBannerVo bannerVo) {
		mLayout.Init(bannerVo);
	}
	
	/**
	 * 초기 화면 GLD 초기화
	 * @param bannerVo
	 */
	public void initGLD(DynamicBannerVo bannerVo) {
		mLayout.initGLD(bannerVo);
	}
	
	/** 
	 * View, View의 자식객체에서 발생한 이벤트를 override하기 위한 Inteface 
	 *
	 */
	public interface ICallbackToFrag{
		public abstract void OnClick(View v, String slitmNm);
	}
}
