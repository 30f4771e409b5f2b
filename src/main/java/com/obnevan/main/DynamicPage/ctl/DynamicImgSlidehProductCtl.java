package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.main.DynamicVo.DynamicBannerVo;

/**
 * Description : 동적 컨텐츠 - Controller
 */
public class DynamicImgSlidehProductCtl {
	
	// 생성자로 전달받을 객체
	private Context mContext = null;
	
	//생성자로 전달받을 View 객체 
	private View mView = null;
	private ICallbackToFrag mICallbackToFrag = null; 
	
	/**
	 * Null until asLayoutCreate runs. Init dereferences it.
	 */
	public DynamicImgSlidehProductRLayout mLayout = null;

	/**
	 * 생성자
	 * @param context
	 * @param view
	 */
	public DynamicImgSlidehProductCtl( Context context, View view, ICallbackToFrag iCallack){
		mContext = context;
		mView = view;
		mICallbackToFrag = iCallack;
	}
	
	/**
	 * Layout 생성
	 * @return
	 */
	public RelativeLayout asLayoutCreate() {
		// Both callback forms pass through. OnClick(View) comes from slide icons, whose tag holds
		// their url. OnClick(String) comes from the title image and carries the banner url.
		mLayout = new DynamicImgSlidehProductRLayout( mContext, mView, 
				 														new DynamicImgSlidehProductRLayout.ICallbackToCont() {
												@Override
												public void OnClick(View v) {
													mICallbackToFrag.OnClick(v);															
												}

												@Override
												public void OnClick(String linkUrl) {
													mICallbackToFrag.OnClick(linkUrl);
														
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
		public abstract void OnClick(String linkUrl);
	}
}
