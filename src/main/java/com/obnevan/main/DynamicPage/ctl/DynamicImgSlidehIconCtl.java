package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.main.DynamicVo.DynamicBannerVo;

/**
 * Description : 동적 컨텐츠 - Controller
 */
public class DynamicImgSlidehIconCtl {
	
	// 생성자로 전달받을 객체
	private Context mContext = null;
	
	//생성자로 전달받을 View 객체 
	private View mView = null;
	private ICallbackToFrag mICallbackToFrag = null; 
	
	/**
	 * Public, and null until asLayoutCreate runs. Init dereferences it, so asLayoutCreate must run
	 * first.
	 */
	public DynamicImgSlidehIconRLayout mLayout = null;

	/**
	 * 생성자
	 * @param context
	 * @param view
	 */
	public DynamicImgSlidehIconCtl( Context context, View view, ICallbackToFrag iCallack){
		mContext = context;
		mView = view;
		mICallbackToFrag = iCallack;
	}
	
	/**
	 * Layout 생성
	 * @return
	 */
	public RelativeLayout asLayoutCreate() {
		// Builds a new layout on each call and passes the view on unchanged. Clicks go to the
		// fragment callback as they are.
		mLayout = new DynamicImgSlidehIconRLayout( mContext, mView, 
				 														new DynamicImgSlidehIconRLayout.ICallbackToCont() {
												@Override
												public void OnClick(View v) {
													mICallbackToFrag.OnClick(v);															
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
	 * View, View의 자식객체에서 발생한 이벤트를 override하기 위한 Inteface 
	 *
	 */
	public interface ICallbackToFrag{
		public abstract void OnClick(View v);
	}
}
