/*
 * Controller that builds a DynamicGoodealHeaderRLayout and relays each event the layout reports to
 * the fragment-side ICallbackToFrag. Init and network-retry calls are forwarded the other way,
 * down to the layout. Events flow upward from the layout through the anonymous relay to
 * mICallbackToFrag, and commands flow downward from the controller to mLayout. Callers must call
 * asLayoutCreate before any Init or doNetStart, because those calls go through mLayout, which
 * stays null until then.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.obnevan.main.DynamicVo.DynamicHeaderBannerVo;
import com.obnevan.main.DynamicVo.DynamicShortCutBannerVo;

public class DynamicGoodealHeaderCtl {

	// 생성자로 전달받을 객체
	private Context mContext = null;

	private ICallbackToFrag mICallbackToFrag = null;

	// 메인 레이아웃으로 전달받을 View 객체 
	private View mView = null;
	/**
	 * Set only by asLayoutCreate. Every Init overload and doNetStart dereferences it, so they
	 * throw NullPointerException if called before the layout is created.
	 */
	private DynamicGoodealHeaderRLayout mLayout = null;

	/**
	 * 생성자
	 * @param context
	 * @param view
	 * @param callbackToFrag
	 */
	public DynamicGoodealHeaderCtl(Context context,
			 						  View view, ICallbackToFrag callbackToFrag){
		mContext = context;
		mView = view;
		mICallbackToFrag = callbackToFrag;
	}
	
	/**
	 * Layout 생성
	 */
	public RelativeLayout asLayoutCreate() {
		// Each call builds a new layout and replaces mLayout, so later Init calls reach only the
		// most recent one. The relay maps each layout callback one-to-one onto the same-named
		// fragment callback, passing arguments unchanged.
		mLayout = new DynamicGoodealHeaderRLayout( mContext,
												 mView,
												 new DynamicGoodealHeaderRLayout.ICallbackToFrag() {
																@Override
																public void OnClick(View v) {
																	mICallbackToFrag.OnClick(v);
																}
																@Override
																public void OnClick(View v, DynamicBannerVo mVo) {
																	mICallbackToFrag.OnClick(v, mVo);																	
																}
																@Override
																public void OnGldSortType(String sortType) {
																	mICallbackToFrag.OnGldSortType(sortType);		
																}
																@Override
																public void OnGldClick(View v, DynamicBannerVo mVo) {
																	mICallbackToFrag.OnGldClick(v, mVo);
																}
																@Override
																public void OnUpdatelowDispTrtySeq(String lowDispTrtySeq) {
																	mICallbackToFrag.OnUpdatelowDispTrtySeq(lowDispTrtySeq);
																}
																@Override
																public void OnMpngItemSectId(String mpngItemSectId) {
																	mICallbackToFrag.OnMpngItemSectId(mpngItemSectId);	
																}
																@Override
																public void OnNetCheck(View networkNotiTxtRow, DynamicBannerVo bannerVo, int currentTabId) {
																	mICallbackToFrag.OnNetCheck(networkNotiTxtRow, bannerVo, currentTabId);		
																}
																@Override
																public void OnGldClick(View v, DynamicBannerVo mVo, String mpngItemSectId, String vtrSectId) {
																	mICallbackToFrag.OnGldClick(v, mVo, mpngItemSectId, vtrSectId);
																}


					});

		return mLayout;
	}
	
	/**
	 * 초기 화면 invalidate
	 * @param bannerVo
	 */
	public void Init( DynamicHeaderBannerVo bannerVo , boolean editMode, int tabIndex) {
		mLayout.init(bannerVo, editMode, tabIndex);
	}

	/**
	 * The overloads differ only in the banner type handed to the layout, and each needs
	 * asLayoutCreate to have run first.
	 */
	public void Init(DynamicShortCutBannerVo bannerVo, boolean editMode, int tabIndex) {
		mLayout.init(bannerVo, editMode, tabIndex);
	}

	public void Init( boolean editMode, int tabIndex) {
		mLayout.init(editMode, tabIndex);
	}

	/**
	 * 인터페이스 정의 
	 * - View 혹은 view의 자식 객체에서 발생한 이벤트를 Frag에서 listener를 구현하기 위한
	 *   메소드 선언
	 */
	public interface ICallbackToFrag{
		void OnClick(View v);
		void OnClick(View v, DynamicBannerVo mVo);
		void OnGldSortType(String sortType);
		void OnGldClick(View v, DynamicBannerVo mVo);
		void OnUpdatelowDispTrtySeq(String lowDispTrtySeq);
		void OnMpngItemSectId(String mpngItemSectId);
		void OnGldClick(View v, DynamicBannerVo mVo, String mpngItemSectId, String vtrSectId);
		/**
		 * OnScrollable has no counterpart in the layout's callback interface, so the relay in
		 * asLayoutCreate never calls it; only getMoreItem below emits it.
		 */
		void OnScrollable(boolean scrollable);
		void OnNetCheck(View networkNotiTxtRow, DynamicBannerVo bannerVo, int currentTabId);
	}

	public void getMoreItem(int currentTabId) {
		// Always reports false to the fragment; currentTabId does not change the result.
		mICallbackToFrag.OnScrollable(false);
	}

	/**
	 * 네트웍 체크 다시 시도하고자 할때 컨트롤로부터 주입하는 메소드
	 * @param networkType
	 * @param networkNotiTxtRow
	 * @param bannerVo
	 * @param currentTabId
	 */
	public void doNetStart(boolean networkType, View networkNotiTxtRow, DynamicBannerVo bannerVo, int currentTabId) {
		// Passes the retry arguments unchanged through the layout to its header object.
		mLayout.doNetStart(networkType, networkNotiTxtRow, bannerVo, currentTabId);
	}
}
