/*
 * RelativeLayout that inflates a header row, wraps it in a DynamicGoodealHeader, and relays the
 * header's callbacks to the controller's ICallbackToFrag. The constructor picks the layout once,
 * from the app version and the id of the passed view, and does not keep that view afterwards. Each
 * init overload first fills the header via initPage and then registers a fresh relay with
 * header.with. doNetStart forwards retries to the same header. Every relay method passes its
 * arguments unchanged to the same-named controller callback.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.obnevan.main.DynamicVo.DynamicHeaderBannerVo;
import com.obnevan.main.DynamicVo.DynamicShortCutBannerVo;
import com.obnevan.main.MainApplication;

public class DynamicGoodealHeaderRLayout extends RelativeLayout {
	
	private ICallbackToFrag mICallbackToFrag = null;
	/**
	 * Created in the constructor around the inflated row and never reassigned, so it is non-null
	 * for every init and doNetStart call.
	 */
	public DynamicGoodealHeader header = null;
	/**
	 * Holds the inflated row, not the view passed to the constructor.
	 */
	private View mView = null;
	private Context mContext;
	
	/**
	 * 생성자를 통해 전달받은 객체
	 * @param context
	 * @param view
	 * @param callbackToFrag
	 */
	public DynamicGoodealHeaderRLayout( Context context ,
											    View view,
											    ICallbackToFrag callbackToFrag){
		super(context);
		mContext = context;
		// The cast requires the application object to be a MainApplication; it is read here only
		// for its local app version.
		MainApplication myApp = (MainApplication) mContext.getApplicationContext();
		mICallbackToFrag = callbackToFrag;

		LayoutInflater vi = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// 앱 버전 93 이상이고 GLD 헤더 전용 뷰이면 헤더만 있는 레이아웃 사용
		if(myApp.getLocalAppVer() >= 93 && view.getId() == R.id.gdlHeaderLayout) {
			mView = (RelativeLayout) vi.inflate(
					R.layout.layout_main_tab_dynamic_gdl_header_only, null);
			// Gives the inflated header-only root the gdlHeaderLayout id, matching the view that
			// selected this branch; the other branch keeps whatever id the row layout defines.
			mView.setId(R.id.gdlHeaderLayout);
		}else {
			mView = (RelativeLayout) vi.inflate(
					R.layout.layout_main_tab_dynamic_goodeal_header_row, null);
		}
		
		// The header works on the inflated row, which is then attached as this layout's only
		// child.
		header = new DynamicGoodealHeader(mContext, mView);	
		addView(mView);
	}
	

	/**
	 * 헤더에 대한 정보 파라미터로 받아서
	 * init()함수 호출 
	 * @param bannerVo
	 * @param tabIndex 
	 */
	public void init(DynamicHeaderBannerVo bannerVo, boolean editMode, int tabIndex) {

		// initPage runs before header.with, so the relay is registered only after the page has
		// been filled with the banner data.
		header.initPage(bannerVo , editMode, tabIndex);
		// A new relay object is built on every init call, and each of its methods passes its
		// arguments through unchanged.
		header.with( new DynamicGoodealHeader.ICallbackToCtl() {
														@Override
														public void OnClick(View v) {
															mICallbackToFrag.OnClick(v); // 케러셀 키워드 OR 전체 클릭
														}
														@Override
														public void OnClick(View v, DynamicBannerVo mVo) {
															mICallbackToFrag.OnClick(v, mVo); // 이전/다음 버튼 클릭
														}
														@Override
														public void OnGldSortType(String sortType) {
															mICallbackToFrag.OnGldSortType(sortType); //	추천순/가격순 클릭	
														}
														@Override
														public void OnGldClick(View v, DynamicBannerVo mVo) {
															mICallbackToFrag.OnGldClick(v, mVo);		//  수정버튼 클릭
														}
														@Override
														public void OnUpdatelowDispTrtySeq(String lowDispTrtySeq) {
															mICallbackToFrag.OnUpdatelowDispTrtySeq(lowDispTrtySeq);	// 옵션 업데이트
														}
														@Override
														public void OnMpngItemSectId(String mpngItemSectId) {
															mICallbackToFrag.OnMpngItemSectId(mpngItemSectId); // mpngItemSectId 업데이트	
														}
														@Override
														public void OnNetCheck(View networkNotiTxtRow, DynamicBannerVo bannerVo, int currentTabId) {
															mICallbackToFrag.OnNetCheck(networkNotiTxtRow, bannerVo, currentTabId);																	
														}
														@Override
														public void OnGldClick(View v, DynamicBannerVo mVo, String mpngItemSectId, String vtrSectId) {																	
															mICallbackToFrag.OnGldClick(v, mVo, mpngItemSectId, vtrSectId);
														}										
													} );
	}

	public void init(DynamicShortCutBannerVo bannerVo, boolean editMode, int tabIndex) {

		// Same sequence as the header-banner overload, fed a shortcut banner instead; the relay is
		// identical.
		header.initPage(bannerVo , editMode, tabIndex);
		header.with( new DynamicGoodealHeader.ICallbackToCtl() {
														@Override
														public void OnClick(View v) {
															mICallbackToFrag.OnClick(v); // 케러셀 키워드 OR 전체 클릭
														}
														@Override
														public void OnClick(View v, DynamicBannerVo mVo) {
															mICallbackToFrag.OnClick(v, mVo); // 이전/다음 버튼 클릭
														}
														@Override
														public void OnGldSortType(String sortType) {
															mICallbackToFrag.OnGldSortType(sortType); //	추천순/가격순 클릭
														}
														@Override
														public void OnGldClick(View v, DynamicBannerVo mVo) {
															mICallbackToFrag.OnGldClick(v, mVo);		//  수정버튼 클릭
														}
														@Override
														public void OnUpdatelowDispTrtySeq(String lowDispTrtySeq) {
															mICallbackToFrag.OnUpdatelowDispTrtySeq(lowDispTrtySeq);	// 옵션 업데이트
														}
														@Override
														public void OnMpngItemSectId(String mpngItemSectId) {
															mICallbackToFrag.OnMpngItemSectId(mpngItemSectId); // mpngItemSectId 업데이트
														}
														@Override
														public void OnNetCheck(View networkNotiTxtRow, DynamicBannerVo bannerVo, int currentTabId) {
															mICallbackToFrag.OnNetCheck(networkNotiTxtRow, bannerVo, currentTabId);
														}
														@Override
														public void OnGldClick(View v, DynamicBannerVo mVo, String mpngItemSectId, String vtrSectId) {
															mICallbackToFrag.OnGldClick(v, mVo, mpngItemSectId, vtrSectId);
														}
													} );
	}


	public void init(boolean editMode, int tabIndex) {

		// No-data overload: the header is initialized from the edit flag and tab index alone, then
		// given the same relay.
		header.initPage(editMode, tabIndex);
		header.with( new DynamicGoodealHeader.ICallbackToCtl() {
														@Override
														public void OnClick(View v) {
															mICallbackToFrag.OnClick(v); // 케러셀 키워드 OR 전체 클릭
														}
														@Override
														public void OnClick(View v, DynamicBannerVo mVo) {
															mICallbackToFrag.OnClick(v, mVo); // 이전/다음 버튼 클릭
														}
														@Override
														public void OnGldSortType(String sortType) {
															mICallbackToFrag.OnGldSortType(sortType); //	추천순/가격순 클릭	
														}
														@Override
														public void OnGldClick(View v, DynamicBannerVo mVo) {
															mICallbackToFrag.OnGldClick(v, mVo);		//  수정버튼 클릭
														}
														@Override
														public void OnUpdatelowDispTrtySeq(String lowDispTrtySeq) {
															mICallbackToFrag.OnUpdatelowDispTrtySeq(lowDispTrtySeq);	// 옵션 업데이트
														}
														@Override
														public void OnMpngItemSectId(String mpngItemSectId) {
															mICallbackToFrag.OnMpngItemSectId(mpngItemSectId); // mpngItemSectId 업데이트	
														}
														@Override
														public void OnNetCheck(View networkNotiTxtRow, DynamicBannerVo bannerVo, int currentTabId) {
															mICallbackToFrag.OnNetCheck(networkNotiTxtRow, bannerVo, currentTabId);																	
														}
														@Override
														public void OnGldClick(View v, DynamicBannerVo mVo, String mpngItemSectId, String vtrSectId) {																	
															mICallbackToFrag.OnGldClick(v, mVo, mpngItemSectId, vtrSectId);
														}										
													} );
	}


	/**
	 * 인터페이스 선언
	 */
	public interface ICallbackToFrag{
		/**
		 * Implemented by the controller's anonymous relay. Unlike the controller's own interface,
		 * it has no OnScrollable method.
		 */
		void OnClick(View v);
		void OnClick(View v, DynamicBannerVo mVo);
		void OnGldSortType(String sorttype);
		void OnGldClick(View v, DynamicBannerVo mVo);
		void OnUpdatelowDispTrtySeq(String lowDispTrtySeq);
		void OnMpngItemSectId(String mpngItemSectId);
		void OnGldClick(View v, DynamicBannerVo mVo, String mpngItemSectId, String vtrSectId);
		void OnNetCheck(View networkNotiTxtRow, DynamicBannerVo bannerVo, int currentTabId);
	}


	/**
	 * 인터페이스로 부터 주입된 네트웍 재시도 실행
	 * @param networkType
	 * @param networkNotiTxtRow
	 * @param bannerVo
	 * @param currentTabId
	 */
	public void doNetStart(boolean networkType, View networkNotiTxtRow, DynamicBannerVo bannerVo, int currentTabId) {
		// Delegates directly to the header; this layout keeps no network state of its own.
		header.doNetStart(networkType, networkNotiTxtRow, bannerVo, currentTabId);
	}
}
