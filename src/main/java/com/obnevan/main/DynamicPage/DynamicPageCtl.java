/*
 * Turns tab events from the dynamic page fragment into server requests, and server responses into
 * banner items and adapter notifications. getFrag caches one DynamicFrg per tab key, and every
 * fragment gets callbackToFrag. Each event builds a GET URL from the tab's template entry, banner
 * values and paging indices, then sends it through SmartNetWork. Most responses pass through
 * doResponse, which picks a banner builder by tab type code and fills the shared mitems list, and
 * then an ICallbackToAdapter method is called. Call with() and asFragCreate (through getFrag)
 * before any request, because the builders and the adapter callback are dereferenced without null
 * checks.
 */
package com.obnevan.main.DynamicPage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.data.ApplicationData;
import com.obnevan.common.lib.CommonControl;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.common.network.SmartNetWork;
import com.obnevan.main.DynamicTabVo.DynamicTabVo;
import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.obnevan.main.DynamicVo.DynamicCommonVo;
import com.obnevan.main.DynamicVo.DynamicTrendBannerVo;
import com.obnevan.main.DynamicVo.depth.DynamicDepth;
import com.obnevan.main.DynamicVo.home.display_zone_listVo;
import com.obnevan.main.DynamicVo.trend.DynamicTrendDepth;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.system.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.cyviro.tracker.CyviRo;

import org.json.JSONObject;

// Adapter <--> Control

public class DynamicPageCtl extends CommonControl {

	/**
	 * The context is kept by CommonControl as pCon. openWeb casts it to Activity, so it must be an
	 * Activity for web navigation to work.
	 */
	public DynamicPageCtl(Context context) {
		super(context);
	}

	/**
	 * Holds the fragment most recently created or looked up; getFrag and asFragCreate both
	 * overwrite it.
	 */
	public PFragment mDynamicFrag = null; // 비지니스 로직 호출 동적페이지 프래그먼트 어댑터
	
	private String TAG = "DUER";
	/**
	 * One list shared by every fragment this control creates: asFragCreate clears it and hands it
	 * to the new fragment, doResponse refills it through mCtlBnnr, and getItem returns it.
	 */
	private ArrayList<DynamicCommonVo> mitems = new ArrayList<>();  // 배너 생성 객체 어래이
	/**
	 * Passed together with mitems to doJsonData and asItemCreate on every response; no method here
	 * clears it.
	 */
	private ArrayList<display_zone_listVo> mAarrlistVo = new ArrayList<>();  // 연결 되는 규경 통신 데이터 배열
	/**
	 * Set by getFrag just before asFragCreate reads it, so it reflects the last tab looked up, not
	 * necessarily the tab whose response is being handled.
	 */
	private String mTabId = null;
	/**
	 * Position of the last tab passed to getFrag, given to the next fragment created.
	 */
	private int miPos = 0;
	
	/**
	 * Stays null until with() is called; any event or response that reaches the adapter before
	 * then throws NullPointerException.
	 */
	private ICallbackToAdapter mICallbackToAdapter = null;
	/**
	 * Handed to getDepthHome when a response belongs to the TYPE_2DEPTH tab code.
	 */
	private DynamicDepth mDepthResObject = null; // 2 Depth 홈
	/**
	 * Handed to getTypeTrend when a response belongs to the TYPE_TREND tab code.
	 */
	private DynamicTrendDepth mDepthTrendResObject = null; // 핫트랜드 인기검색어
	/**
	 * Image URL returned by doJsonData and fed straight into asItemCreate for the same response.
	 */
	private String mstrImgUrl = null;
	/**
	 * Passed to asItemCreate; it starts at 0 and no method here changes it.
	 */
	private int micurrentTab = 0;
	
	/**
	 * Created lazily in asFragCreate; doResponse calls it for every response type.
	 */
	private DynamicCreateBnnr mCreateBnnr = null; //  배너 생성
	/**
	 * Created lazily in asFragCreate; every URL builder below calls it, so a request made before
	 * any fragment is created throws NullPointerException.
	 */
	private DynamicCtlBnnr mCtlBnnr = null; // 배너별 연결 비지니스 로직 연결

	/**
	 * Creates the builders once, empties the shared item list, then builds a DynamicFrg wired to
	 * callbackToFrag and stamped with the tab id and position that getFrag stored.
	 */
	public PFragment asFragCreate(){ // 프래그먼트 생성

		if(mCreateBnnr == null)
			mCreateBnnr = new DynamicCreateBnnr(); // 배너 생성 시 필요한 객체 
		if(mCtlBnnr == null)
			mCtlBnnr = new DynamicCtlBnnr(pCon); // 배너 별 연결된 통신에 대한 주소 생성
		
		// Clearing happens before the new fragment receives the list, so fragments already holding
		// the same list see it empty until the next response refills it.
		mitems.clear();

		mDynamicFrag = DynamicFrg.with(callbackToFrag); //  동적 페이지 프래그먼트 생성
		((DynamicFrg) mDynamicFrag).setItems(mitems);
		((DynamicFrg) mDynamicFrag).setTabId(mTabId);
		((DynamicFrg) mDynamicFrag).setPos(miPos);

		// getFrag caches the value returned by CommonControl.pOnCreate, not the bare DynamicFrg.
		return pOnCreate(mDynamicFrag);
	}
	  
	/**
	 * Takes the same path as a fragment's own refresh with currentTab 0, which ends in
	 * getSrvData(pos) and a full reload.
	 */
	public void refreshTabmenu(int pos){
		callbackToFrag.OnRefreshData(pos, 0);
	}

	/**
	 * Returns the live shared list, so changes made by later responses show through it.
	 */
	public ArrayList<DynamicCommonVo> getItem(){
		return mitems;
	}

	/**
	 * Registers the adapter side; call this before any fragment event or network response can
	 * arrive.
	 */
	public void with(ICallbackToAdapter mICallbackToAdapter){
		this.mICallbackToAdapter = mICallbackToAdapter;
	}


	// 다이나믹 하게 호출 되는 프래그먼트
	public PFragment getFrag(HashMap<String, PFragment> fragmentHashMap, int position){

		// The tab list comes from the ApplicationData singleton; a position outside template_list
		// throws ArrayIndexOutOfBoundsException.
		DynamicTabVo TabItems = ApplicationData.getInstance().getMainTabListInfo();

		mTabId = TabItems.template_list[position].dispTrtyNmCd;  // 동적 페이지에 대한 구분 값 가져옴 dispTrtyNmCd 
		miPos = position;  //  페이지에 대한 성격 고유값
		
		// Cache key is the tab type code followed by the position, e.g. code "X" at position 3
		// gives "X3".
		String fragData = mTabId + Integer.toString(miPos);

		// On a cache hit no fragment is built, but mTabId and miPos have already been updated to
		// this tab.
		mDynamicFrag = fragmentHashMap.get(fragData);
		if(mDynamicFrag == null) {
			mDynamicFrag = asFragCreate();
			fragmentHashMap.put(fragData, mDynamicFrag);
		}

		return mDynamicFrag;
	}


	// 프래그먼트 콜백 함수
	private DynamicFrg.ICallbackEvent callbackToFrag = new DynamicFrg.ICallbackEvent() {

		// Event sink handed to every DynamicFrg; each method either forwards to the adapter
		// directly or starts one of the request methods below.
		public void getData(){
		}

		// 웹 호출
		public void openWeb(String url){

			// A null or empty url opens nothing.
			if(StringUtil.isEmpty(url)) return;

			String uriUrl;	//붙여서 나갈 url. 매개변수로 넘어온 url이 URL주소인지 체크해서, 아니면 main주소를 붙여서 나간다.
			// Any url starting with "http" is used as is. Everything else is treated as a
			// path, so "/x" becomes URL_MAIN_ADDRESS + "/x".
			if(url.startsWith("http") == true){
				//여기 들어왔다는건 애초에 web url 주소로 넘어왔다는 뜻임.
				uriUrl = url;
			}
			else{
				//여기 들어왔다는건 애초에 dynamic 페이지에서 넘어온 주소값이라는뜻. main 주소 붙여야 함.
				uriUrl = StaticParameter.URL_MAIN_ADDRESS + url;
			}

			// Debug builds show the final URL as a toast before navigating.
			if (StaticParameter.DEBUG) {
				Toast.makeText(pCon, uriUrl, Toast.LENGTH_SHORT).show();
			}


			// WebActivity reads the address from the StaticParameter.URL extra; request code 1 is
			// what the host activity's onActivityResult will receive.
			Intent intent = new Intent(pCon, WebActivity.class);
			intent.putExtra(StaticParameter.URL, uriUrl);
			Log.i(TAG, " ==== Main에서 들어옴 웹실행 ==== ");
			((Activity)pCon).startActivityForResult(intent, 1);
			((Activity)pCon).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		}

		// 조회코너 로그인 
		public void getUserInfo(int pos) {
					   
	        // Looks up the type code of tab pos and asks the adapter to check its item count; no
	        // request is made.
	        Log.d(StaticParameter.HTTPCONNECTION, "-------------getUserInfo pos: " + pos);					   
 			
			DynamicTabVo TabItems = ApplicationData.getInstance().getMainTabListInfo();
 
			String TabId = TabItems.template_list[pos].dispTrtyNmCd;

			mICallbackToAdapter.OnUpdateItemSizeCheck(TabId, pos);
		}
		 
		// 쇼핑라이브 리프레쉬 
		public void OnRefreshData(int pos, int currentTab) {						   
            // currentTab is only logged; getSrvData reloads the tab and, because it calls
            // doResponse with refresh true, the adapter is told through OnUpdateContents.
            Log.d(StaticParameter.HTTPCONNECTION, "-------------OnRefreshData pos: " + pos + " currentTab: " + currentTab);
			getSrvData(pos);
		}

		// MYTEM 에디션 이동 
		public void OnRefreshMytem(int pos) {
						   
			// Same full reload as OnRefreshData.
			Log.d(StaticParameter.HTTPCONNECTION, "-------------OnRefreshMytem pos: " + pos);
			getSrvData(pos);
		}

		
		// 상품뷰로 이동
		public void OnMovePager() {
            
			// Finds the first tab whose type code equals TYPE_GOOD and asks the adapter to page to
			// it.
			DynamicTabVo items = ApplicationData.getInstance().getMainTabListInfo();
 			
			int tabMax = items.template_list.length;			
			int i;
		  
			for(i = 0; i < tabMax; i++){
			    if(items.template_list[i].dispTrtyNmCd.equals(StaticParameter.TYPE_GOOD)){
			    	break;  //  상품형 구분 코드 임
			    }
			}
		  
			// With no match the loop ends at i == tabMax, so the adapter gets an index one past
			// the last tab, e.g. 5 for a list of 5 tabs.
			mICallbackToAdapter.OnMovePager(i);
		}
 
		
		// 행사뷰로 이동
		public void OnMovePager(String title) {
						   
			// Same search as above but by exact, case-sensitive match of the tab's display name
			// against title; no match also yields tabMax.
			DynamicTabVo items = ApplicationData.getInstance().getMainTabListInfo();

			int tabMax = items.template_list.length;			
			int i;
		  
			for(i = 0; i < tabMax; i++){
			    if(items.template_list[i].dispTrtyNm.equals(title)){  //  이벤트형
			    	break;
			    }
			}
		  
			mICallbackToAdapter.OnMovePager(i);
		}

		
		// 2DEPTH 더보기 
		public void OnGetMoreItemDepth(int pos) {
						   
            // Forwards to the adapter only; no request is sent.
            Log.d(StaticParameter.HTTPCONNECTION, "-------------OnGetMoreItemDepth pos: " + pos);
			mICallbackToAdapter.OnGetMoreItemDepth(pos);
		}
		
		// 2DEPTH 더보기 
		public void OnGetMoreItemDepth(int pos, int currentTab, DynamicBannerVo vo) {
					   
            // Loads a 2-depth list for the tapped banner; the result reaches the adapter as
            // OnUpdateDepthContents.
            Log.d(StaticParameter.HTTPCONNECTION, "-------------OnGetMoreItemDepth pos: " + pos + " currentTab: " + currentTab);
			getSrvDepthData(pos, vo);
		}

		
		// 기획전 2뎁스 진입 		 
		public void OnGetMoreItemPlan(int pos, int currentTab, DynamicBannerVo vo) {
						   
            // Same URL shape as the 2-depth load, but the adapter is told through
            // OnUpdatePlanContents.
            Log.d(StaticParameter.HTTPCONNECTION, "-------------OnGetMoreItemPlan pos: " + pos + " currentTab: " + currentTab);
			getSrvPlanData(pos, vo);
		}
		
		
		// 더보기
		public void OnGetMoreItem(int pos, int currentTab, String lastPrtyIndex, String lastItemIndex) {						   
	        // Pages on using the tab's own mainDispSeq; the result reaches the adapter as
	        // OnUpdateMoreItem.
	        Log.d(StaticParameter.HTTPCONNECTION, "-------------OnGetMoreItem pos: " + pos + " currentTab: " + currentTab + " lastPrtyIndex: " + lastPrtyIndex + " lastItemIndex: " + lastItemIndex);
			getSrvMoreData(pos, lastPrtyIndex, lastItemIndex);
		}
		
		
		// 더보기 
		public void OnGetMoreItem(int pos, int currentTab, String lastPrtyIndex, String lastItemIndex, String lowDispTrtySeq) {
	        // This overload also sends lowDispTrtySeq and the stored customer number, and reports
	        // through OnUpdateMoreItemDepth.
	        Log.d(StaticParameter.HTTPCONNECTION, "-------------OnGetMoreItem pos: " + pos + " currentTab: " + currentTab + " lastPrtyIndex: " + lastPrtyIndex + " lastItemIndex: " + lastItemIndex + " lowDispTrtySeq: " + lowDispTrtySeq);
			getSrvMoreData(pos, lastPrtyIndex, lastItemIndex, lowDispTrtySeq);
		}
		
		
		// 골드 더블유 더보기 
		public void OnGetMoreItemGld(int pos, int currentTab, DynamicBannerVo vo) {
						   
            // Empty mpngItemSectId and sortType with category true, so the adapter gets
            // OnUpdateGldContents.
            Log.d(StaticParameter.HTTPCONNECTION, "-------------OnGetMoreItemGld pos: " + pos + " currentTab: " + currentTab);
			getSrvGldData(pos, currentTab, vo, "", "", true);

		}
		
		
		// 더보기 
		public void OnGetMoreItemGld(int pos, int currentTab, DynamicBannerVo vo, String mpngItemSectId, String sortType, String lastPrtyIndex, String lastItemIndex) {
						   
            // Continues a list already loaded with the same section and sort, from the given
            // indices.
            Log.d(StaticParameter.HTTPCONNECTION, "-------------OnGetMoreItemGld pos: " + pos + " currentTab: " + currentTab + " mpngItemSectId: " + mpngItemSectId + " sortType: " + sortType + " lastPrtyIndex: " + lastPrtyIndex + " lastItemIndex: " + lastItemIndex);
			getSrvGldGetMoreData(pos, currentTab, vo, mpngItemSectId, sortType, lastPrtyIndex, lastItemIndex);
		}
		
		
		// Same request as the first load but with a chosen section and sort, and category false,
		// so the adapter gets OnUpdateGldCateContents.
		public void OnGldClick(int pos, int currentTab, DynamicBannerVo vo, String mpngItemSectId, String sortType) {
	        Log.d(StaticParameter.HTTPCONNECTION, "-------------OnGldClick pos: " + pos + " currentTab: " + currentTab + " mpngItemSectId: " + mpngItemSectId + " sortType: " + sortType);
			getSrvGldData(pos, currentTab, vo, mpngItemSectId, sortType, false);

		}
		
		
		// 찜 
		public void OnClickJJim(int pos, int currentTab, String slitmCd1, int recycle_pos) {
						   
            // recycle_pos is carried through to the adapter so it can update the single row that
            // was tapped.
            Log.d(StaticParameter.HTTPCONNECTION, "-------------OnClickJJim pos: " + pos + " currentTab: " + currentTab + " slitmCd1: " + slitmCd1 + " recycle_pos: " + recycle_pos);
			getSrvJJimData(pos, currentTab, slitmCd1, recycle_pos);
		}
		
		
		// 로그 갱신 - 앱투앱  
		public void OnUpdateLog(String Url) {
						   
			// The request is sent and its outcome ignored.
			getUpdateLog(Url);
		}
		
		
		public void OnPrgessVisible(boolean visible) {
			mICallbackToAdapter.OnPrgessVisible(visible);
		}
		
		
		public void OnGldTrendClick(int pos, int currentTab, DynamicTrendBannerVo vo) {
			// Uses the banner's cd with getItemList as the base URL; doResponse runs with refresh
			// false.
			Log.d(TAG, "-------------OnGldTrendClick 11: ");
			getTrendSrvDepthData(pos, vo);
		}
		

		// 2 deph 핫 트랜드
		public void OnGldTrendClick(int pos, int currentTab, String cd) {
			// Uses getUrl as the base and refresh true, so the adapter gets OnUpdateContents and
			// then OnUpdateDepthContents for one response.
			Log.d(TAG, "-------------OnGldTrendClick 22: ");
			getTrendSrvDepthData(pos, cd);
		}

		public void OnGldTrendClick(int pos) {
			// Same as OnGetMoreItemDepth(pos): forwarded to the adapter, no request.
			Log.d(TAG, "-------------OnGldTrendClick 33: ");
			mICallbackToAdapter.OnGetMoreItemDepth(pos);
		}

		
		// 더보기  핫트랜드  2뎁스 
		public void OnGetMoreTrendItem(int pos, int currentTab, int page, String mMorelowDispTrtySeq) {
			// Requests page number page of the trend list; the result goes to
			// OnUpdateMoreItemDepth.
			getTrendSrvDepthData(pos, page, mMorelowDispTrtySeq);
		}

		// 좋아요 
		public void OnClickLike(int pos, int currentTab, String promNo, int recycle_pos) {

			// likeCheck false selects the like URL from getLike.
			Log.d(StaticParameter.HTTPCONNECTION, "-------------OnClickLike pos: " + pos + " currentTab: " + currentTab + " promNo: " + promNo + " recycle_pos: " + recycle_pos);
			getSrvLikeData(pos, currentTab, promNo, recycle_pos, false);
		}

		// 좋아요 취소
		public void OnClickAlreadyLike(int pos, int currentTab, String promNo, int recycle_pos) {

			// likeCheck true selects the cancel URL; the flag is also passed back to the adapter
			// with the result.
			Log.d(StaticParameter.HTTPCONNECTION, "-------------OnClickAlreadyLike pos: " + pos + " currentTab: " + currentTab + " promNo: " + promNo + " recycle_pos: " + recycle_pos);
			getSrvLikeData(pos, currentTab, promNo, recycle_pos, true);
		}

		// Sends a tracking label made from the tab's display name and the item, e.g. tab "Best"
		// and item "Shoes" give "^메인^Best^Shoes".
		public void setCyviRoTrackingData(int mIPos, String itemName) {
			try {
				DynamicTabVo items = ApplicationData.getInstance().getMainTabListInfo();

				String tagString = "^메인^" + items.template_list[mIPos].dispTrtyNm + "^" + itemName;
				if (StaticParameter.CYVIRO_TOAST) {
					Toast.makeText(pCon, tagString , Toast.LENGTH_SHORT).show();
				}

				Log.d(TAG, "CyviRo tagging = " + tagString);
				CyviRo.setContents(tagString);
				CyviRo.sendTransaction();
			} catch (Exception e) {
				// Any exception here, including a bad mIPos, is only logged, so a tracking failure
				// does not reach the fragment.
				Log.d(TAG, "CyviRo setContents 실패.");
			}
		}
	};


	
	/// 로그 갱신 - 앱투앱  
	public void getUpdateLog(String Url){
		// 호출 시 리스너 호출
		SmartNetWork mSmartNetWork = new SmartNetWork();
		// GETs Url exactly as given; both listeners are empty, so the response and any error are
		// ignored.
		mSmartNetWork.commonGetData(pCon, Url, new SmartNetWork.SmartNetWorkListener() {
			@Override
			public void onResponse(int Tag, JSONObject response) {
			}
			
			@Override
			public void onErrorResponse(int Tag, VolleyError error) {

			}
		});	
	}
	
	/**
	 * Base URL is getItemList for the tab's type code; the query carries the banner's own sequence
	 * values and the first-page size STARTPAGESIZE.
	 */
	public void getSrvDepthData(int pos, DynamicBannerVo vo){
						   		
	    Log.d(StaticParameter.HTTPCONNECTION, "-------------getSrvDepthData pos: " + pos);					   
		// 호출 시 리스너 호출
		DynamicTabVo items = ApplicationData.getInstance().getMainTabListInfo();
		String TabId = items.template_list[pos].dispTrtyNmCd;
		String mainDispSeq = items.template_list[pos].mainDispSeq;

		String strUri = mCtlBnnr.getItemList(TabId);
		if(strUri != null && strUri.isEmpty() == false){
		}

		// e.g. vo.mainDispSeq "7", mainDispTrtySeq "2", lowDispTrtySeq null gives
		// "?mainDispSeq=7&mainDispTrtySeq=2&lowDispTrtySeq=null&pageSize=" followed by
		// STARTPAGESIZE.
		String temp = "?mainDispSeq="+vo.mainDispSeq+"&mainDispTrtySeq="+vo.mainDispTrtySeq+"&lowDispTrtySeq="+vo.lowDispTrtySeq+"&pageSize="+StaticParameter.STARTPAGESIZE;
		strUri += temp;
		// Deletes every "null" substring, so a null field becomes an empty parameter
		// ("lowDispTrtySeq=") and a null base URL leaves just the query; it would also strip
		// "null" out of any real value.
		strUri = strUri.replace("null", "");
		Log.i(TAG, "-------------url: " + strUri);
		if(strUri != null){
			// The finished URL is passed through mCtlBnnr.doCUST_NOcheck for this tab code before
			// sending.
			strUri = mCtlBnnr.doCUST_NOcheck(TabId, strUri);

			SmartNetWork mSmartNetWork = new SmartNetWork();
			mSmartNetWork.commonGetData(pCon, strUri, new SmartNetWork.SmartNetWorkListener() {
				@Override
				public void onResponse(int Tag, JSONObject response) {
					// 호출 후 리스너 호출
					doResponse(response, TabId, pos, false);
					// doResponse runs first with refresh false, so the shared items are rebuilt
					// before the adapter receives the raw response, and OnUpdateContents is not
					// sent.
					mICallbackToAdapter.OnUpdateDepthContents(TabId, pos, response);
				}

				@Override
				public void onErrorResponse(int Tag, VolleyError error) {
					// Every request method reports network failure the same way, through
					// OnUpdateMoreItemErr with the tab code and position.
					mICallbackToAdapter.OnUpdateMoreItemErr(TabId, pos);
				}
			});
		}
	}
	

	// 기획전 2 뎁스 데이터 처리
	public void getSrvPlanData(int pos, DynamicBannerVo vo){
						   		
	    // Builds the same URL as getSrvDepthData; only the adapter callback on success differs.
	    Log.d(StaticParameter.HTTPCONNECTION, "-------------getSrvPlanData pos: " + pos);					   
		// 호출 시 리스너 호출
		DynamicTabVo items = ApplicationData.getInstance().getMainTabListInfo();
		String TabId = items.template_list[pos].dispTrtyNmCd;
		String mainDispSeq = items.template_list[pos].mainDispSeq;

		String strUri = mCtlBnnr.getItemList(TabId);
		if(strUri != null && strUri.isEmpty() == false){
		}

		String temp = "?mainDispSeq="+vo.mainDispSeq+"&mainDispTrtySeq="+vo.mainDispTrtySeq+"&lowDispTrtySeq="+vo.lowDispTrtySeq+"&pageSize="+StaticParameter.STARTPAGESIZE;
		strUri += temp;
		strUri = strUri.replace("null", "");
		if(strUri != null){
			strUri = mCtlBnnr.doCUST_NOcheck(TabId, strUri);

			SmartNetWork mSmartNetWork = new SmartNetWork();
			mSmartNetWork.commonGetData(pCon, strUri, new SmartNetWork.SmartNetWorkListener() {
				@Override
				public void onResponse(int Tag, JSONObject response) {
					// 호출 후 리스너 호출
					doResponse(response, TabId, pos, false);
					// Items are rebuilt by doResponse before the adapter sees the raw response.
					mICallbackToAdapter.OnUpdatePlanContents(TabId, pos, response);
				}

				@Override
				public void onErrorResponse(int Tag, VolleyError error) {
					mICallbackToAdapter.OnUpdateMoreItemErr(TabId, pos);
				}
			});
		}
	}
	
	/**
	 * Base URL comes from getItemGldList(TabId, false); the query mixes the tab's mainDispSeq with
	 * the banner's dealMode, sectId and dispDtm. This path does not pass the URL through
	 * doCUST_NOcheck.
	 */
	public void getSrvGldData(int pos, int currentTab, DynamicBannerVo vo, String mpngItemSectId, String sortType, boolean category){
							   		
        Log.d(StaticParameter.HTTPCONNECTION, "-------------getSrvGldData pos: " + pos + " currentTab: " + currentTab + " mpngItemSectId: " + mpngItemSectId + " sortType: " + sortType);						   
		// 호출 시 리스너 호출
		DynamicTabVo items = ApplicationData.getInstance().getMainTabListInfo();
		String TabId = items.template_list[pos].dispTrtyNmCd;
		String mainDispSeq = items.template_list[pos].mainDispSeq;
 
 		
		String strUri = mCtlBnnr.getItemGldList(TabId, false);
		if(strUri != null && strUri.isEmpty() == false){
		}
 
		// From OnGetMoreItemGld the section and sort are empty strings, giving
		// "&mpngItemSectId=&sortType=".
		String temp = "?mainDispSeq="+mainDispSeq+"&dealMode="+vo.dealMode+"&sectId="+vo.sectId+"&mpngItemSectId="+mpngItemSectId+"&sortType="+sortType+"&dispDtm="+vo.dispDtm+"&pageSize="+StaticParameter.STARTPAGESIZE;
		strUri += temp;
		strUri = strUri.replace("null", "");
		if(strUri != null){ 

			SmartNetWork mSmartNetWork = new SmartNetWork();
			mSmartNetWork.commonGetData(pCon, strUri, new SmartNetWork.SmartNetWorkListener() {
				@Override
				public void onResponse(int Tag, JSONObject response) {
					// 호출 후 리스너 호출
					doResponse(response, TabId, pos, false);
					// category tells a first load (OnUpdateGldContents) from a section or sort
					// change (OnUpdateGldCateContents).
					if(category){
						mICallbackToAdapter.OnUpdateGldContents(TabId, pos); 
					} else{
						mICallbackToAdapter.OnUpdateGldCateContents(TabId, pos);  
					}

				}

				@Override
				public void onErrorResponse(int Tag, VolleyError error) {
					mICallbackToAdapter.OnUpdateMoreItemErr(TabId, pos);
				}
			});
		}
	}
	

	/**
	 * Sends the item code to the getGgim URL; doResponse is not called, so the shared items stay
	 * as they are.
	 */
	public void getSrvJJimData(int pos, int currentTab, String slitmCd1, int recycle_pos){
							   		
        Log.d(StaticParameter.HTTPCONNECTION, "-------------getSrvJJimData pos: " + pos + " currentTab: " + currentTab + " slitmCd1: " + slitmCd1 + " recycle_pos: " + recycle_pos);						   
		// 호출 시 리스너 호출
		DynamicTabVo items = ApplicationData.getInstance().getMainTabListInfo();
		String TabId = items.template_list[pos].dispTrtyNmCd;
		String mainDispSeq = items.template_list[pos].mainDispSeq;

		String strUri = mCtlBnnr.getGgim(TabId);
		if(strUri != null && strUri.isEmpty() == false){
		}

		String temp = "?chkedSlitmCdUitmCds="+slitmCd1;
		strUri += temp;
		strUri = strUri.replace("null", "");
		if(strUri != null){
			strUri = mCtlBnnr.doCUST_NOcheck(TabId, strUri);

			SmartNetWork mSmartNetWork = new SmartNetWork();
			mSmartNetWork.commonGetData(pCon, strUri, new SmartNetWork.SmartNetWorkListener() {
				@Override
				public void onResponse(int Tag, JSONObject response) {
					// 호출 후 리스너 호출
					String result = new DynamicUtilBnnr().getJsonStr(response, "result");
					// The "result" field of the response, read by DynamicUtilBnnr.getJsonStr, goes
					// to the adapter with the row position.
					mICallbackToAdapter.OnUpdateJjimContents(TabId, pos, recycle_pos, result);
				}

				@Override
				public void onErrorResponse(int Tag, VolleyError error) {
					mICallbackToAdapter.OnUpdateMoreItemErr(TabId, pos);

				}
			});
		}
	}
	
	
	/**
	 * Continuation of getSrvGldData: base from getItemGldList(TabId, true), plus the last indices,
	 * and PAGESIZE instead of the first-page STARTPAGESIZE.
	 */
	public void getSrvGldGetMoreData(int pos, int currentTab, DynamicBannerVo vo, String mpngItemSectId, String sortType, String lastPrtyIndex, String lastItemIndex){
							   		
        Log.d(StaticParameter.HTTPCONNECTION, "-------------getSrvGldGetMoreData pos: " + pos + " currentTab: " + currentTab + " mpngItemSectId: " + mpngItemSectId + " sortType: " + sortType +" lastPrtyIndex: " + lastPrtyIndex + " lastItemIndex: " + lastItemIndex);						   
		// 호출 시 리스너 호출
		DynamicTabVo items = ApplicationData.getInstance().getMainTabListInfo();
		String TabId = items.template_list[pos].dispTrtyNmCd;
		String mainDispSeq = items.template_list[pos].mainDispSeq;

		String strUri = mCtlBnnr.getItemGldList(TabId, true);
		if(strUri != null && strUri.isEmpty() == false){
		}

		String temp = "?mainDispSeq="+mainDispSeq+"&dealMode="+vo.dealMode+"&sectId="+vo.sectId+"&mpngItemSectId="+mpngItemSectId+"&sortType="+sortType+"&dispDtm="+vo.dispDtm+"&lastPrtyIndex="+lastPrtyIndex+"&lastItemIndex="+lastItemIndex+"&pageSize="+StaticParameter.PAGESIZE;
		strUri += temp;
		strUri = strUri.replace("null", "");
		if(strUri != null){

			SmartNetWork mSmartNetWork = new SmartNetWork();
			mSmartNetWork.commonGetData(pCon, strUri, new SmartNetWork.SmartNetWorkListener() {
				@Override
				public void onResponse(int Tag, JSONObject response) {
					// 호출 후 리스너 호출
					doResponse(response, TabId, pos, false);
					mICallbackToAdapter.OnUpdateMoreGldItem(TabId, pos, response); 
				}

				@Override
				public void onErrorResponse(int Tag, VolleyError error) {
					mICallbackToAdapter.OnUpdateMoreItemErr(TabId, pos); 
				}
			});
		}
	}
	
	
	/**
	 * Trend paging: base from getMoreItem, and the query is added only when that base is
	 * non-empty.
	 */
	public void getTrendSrvDepthData(int pos, int page, String mMorelowDispTrtySeq){
		
		// 호출 시 리스너 호출
		DynamicTabVo items = ApplicationData.getInstance().getMainTabListInfo();
		String TabId = items.template_list[pos].dispTrtyNmCd;
		String mainDispSeq = items.template_list[pos].mainDispSeq;

		// PREVIEWEX is concatenated directly after the STARTPAGESIZE digits, inside the pageSize
		// value.
		String temp = "?page=" + String.valueOf(page) + "&evntptccd="+mMorelowDispTrtySeq+"&pageSize="+ StaticParameter.STARTPAGESIZE + StaticParameter.PREVIEWEX;
		String strUri = mCtlBnnr.getMoreItem(TabId);
		if(strUri != null && strUri.isEmpty() == false){
			strUri += temp;
		}
		strUri = strUri.replace("null", "");
		if(strUri != null){
			SmartNetWork mSmartNetWork = new SmartNetWork();
			mSmartNetWork.commonGetData(pCon, strUri, new SmartNetWork.SmartNetWorkListener() {
				@Override
				public void onResponse(int Tag, JSONObject response) {
					// 호출 후 리스너 호출
					doResponse(response, TabId, pos, false);
					mICallbackToAdapter.OnUpdateMoreItemDepth(TabId, pos, response); 
				}

				@Override
				public void onErrorResponse(int Tag, VolleyError error) {
					mICallbackToAdapter.OnUpdateMoreItemErr(TabId, pos); 
				}
			});
		}
	}
	
	public void getTrendSrvDepthData(int pos, String cd){
							   		
        Log.d(StaticParameter.HTTPCONNECTION, "-------------getSrvData pos: " + pos);						   
		// 호출 시 리스너 호출
		DynamicTabVo items = ApplicationData.getInstance().getMainTabListInfo();
		String TabId = items.template_list[pos].dispTrtyNmCd;
		String mainDispSeq = items.template_list[pos].mainDispSeq;
 
		String temp = "?page=1&evntptccd="+cd+"&pageSize="+ StaticParameter.STARTPAGESIZE + StaticParameter.PREVIEWEX;
		String strUri = mCtlBnnr.getUrl(TabId);
		if(strUri != null && strUri.isEmpty() == false){
			strUri += temp;
		}
		strUri = strUri.replace("null", "");
		Log.d(TAG, "url===" + strUri);
		if(strUri != null){
			strUri = mCtlBnnr.doCUST_NOcheck(TabId, strUri);

			SmartNetWork mSmartNetWork = new SmartNetWork();
			mSmartNetWork.commonGetData(pCon, strUri, new SmartNetWork.SmartNetWorkListener() {
				@Override
				public void onResponse(int Tag, JSONObject response) {
					// 호출 후 리스너 호출
					doResponse(response, TabId, pos, true);
					// Sent after doResponse has already sent OnUpdateContents for this same
					// response.
					mICallbackToAdapter.OnUpdateDepthContents(TabId, pos, response);
				}

				@Override
				public void onErrorResponse(int Tag, VolleyError error) {

					mICallbackToAdapter.OnUpdateMoreItemErr(TabId, pos); 
				}
			});
		}
	}
	
	/**
	 * Trend list for a tapped trend banner, always starting at page 1.
	 */
	public void getTrendSrvDepthData(int pos, DynamicTrendBannerVo vo){
			   		
		// 호출 시 리스너 호출
		DynamicTabVo items = ApplicationData.getInstance().getMainTabListInfo();
		String TabId = items.template_list[pos].dispTrtyNmCd;
		String mainDispSeq = items.template_list[pos].mainDispSeq;
		
		String strUri = mCtlBnnr.getItemList(TabId);
		if(strUri != null && strUri.isEmpty() == false){
		}

		String temp = "?page=1&evntptccd="+vo.cd+"&pageSize="+StaticParameter.STARTPAGESIZE + StaticParameter.PREVIEWEX;
		strUri += temp;
		strUri = strUri.replace("null", "");
		if(strUri != null){
			strUri = mCtlBnnr.doCUST_NOcheck(TabId, strUri);

			SmartNetWork mSmartNetWork = new SmartNetWork();
			mSmartNetWork.commonGetData(pCon, strUri, new SmartNetWork.SmartNetWorkListener() {
				@Override
				public void onResponse(int Tag, JSONObject response) {
					// 호출 후 리스너 호출
					doResponse(response, TabId, pos, false);
					mICallbackToAdapter.OnUpdateDepthContents(TabId, pos, response);
				}

				@Override
				public void onErrorResponse(int Tag, VolleyError error) {

					mICallbackToAdapter.OnUpdateMoreItemErr(TabId, pos);
				}
			});
		}
	}

	
	/**
	 * likeCheck selects the URL through getLike and is echoed back to the adapter.
	 */
	public void getSrvLikeData(int pos, int currentTab, String promNo, int recycle_pos, boolean likeCheck){
								   		
		Log.d(StaticParameter.HTTPCONNECTION, "-------------getSrvLikeData pos: " + pos + " currentTab: " + currentTab + " promNo : "+ promNo +" recycle_pos: " + recycle_pos);						   
		// 호출 시 리스너 호출
		DynamicTabVo items = ApplicationData.getInstance().getMainTabListInfo();
		String TabId = items.template_list[pos].dispTrtyNmCd;
		String mainDispSeq = items.template_list[pos].mainDispSeq;

		String strUri = mCtlBnnr.getLike(TabId, likeCheck);
		if(strUri != null && strUri.isEmpty() == false){
		}

		// The promotion number goes out under the parameter name "prmoNo".
		String temp = "?prmoNo="+promNo ;
		strUri += temp;
		strUri = strUri.replace("null", "");
		if(strUri != null){
			strUri = mCtlBnnr.doCUST_NOcheck(TabId, strUri);

			SmartNetWork mSmartNetWork = new SmartNetWork();
			mSmartNetWork.commonGetData(pCon, strUri, new SmartNetWork.SmartNetWorkListener() {
				@Override
				public void onResponse(int Tag, JSONObject response) {
					// 호출 후 리스너 호출
					String result = new DynamicUtilBnnr().getJsonStr(response, "sucess");
					// The result string is read from the response field "sucess", as that key is
					// spelled here.
					mICallbackToAdapter.OnUpdateLikeContents(TabId, pos, recycle_pos, result, likeCheck);
				}

				@Override
				public void onErrorResponse(int Tag, VolleyError error) {
					mICallbackToAdapter.OnUpdateMoreItemErr(TabId, pos);

				}
			});
		}
	}
	
	/**
	 * Full load of a tab: base from getUrl with the tab's mainDispSeq and first-page size. On
	 * success doResponse alone notifies the adapter, through OnUpdateContents.
	 */
	public void getSrvData(int pos){
									   		
		Log.d(StaticParameter.HTTPCONNECTION, "-------------getSrvData pos: " + pos);						   
		// 호출 시 리스너 호출
		DynamicTabVo items = ApplicationData.getInstance().getMainTabListInfo();
		String TabId = items.template_list[pos].dispTrtyNmCd;
		String mainDispSeq = items.template_list[pos].mainDispSeq;
 
		String temp = "?mainDispSeq="+mainDispSeq+"&pageSize="+ StaticParameter.STARTPAGESIZE + StaticParameter.PREVIEWEX;
		String strUri = mCtlBnnr.getUrl(TabId);
		if(strUri != null && strUri.isEmpty() == false){
			strUri += temp;
		}
		strUri = strUri.replace("null", "");
		if(strUri != null){
			strUri = mCtlBnnr.doCUST_NOcheck(TabId, strUri);

			SmartNetWork mSmartNetWork = new SmartNetWork();
			mSmartNetWork.commonGetData(pCon, strUri, new SmartNetWork.SmartNetWorkListener() {
				@Override
				public void onResponse(int Tag, JSONObject response) {
					// An exception while building banners is logged here and reported to the
					// adapter through the error callback.
					try {
						// 호출 후 리스너 호출
						doResponse(response, TabId, pos, true);
					} catch (Exception e) {
						// A failure while building banners is turned into the same error signal as
						// a network failure.
						Log.d(TAG, "메인 페이지 갱신중에 죽음");
						mICallbackToAdapter.OnUpdateMoreItemErr(TabId, pos);
					}
				}

				@Override
				public void onErrorResponse(int Tag, VolleyError error) {

					mICallbackToAdapter.OnUpdateMoreItemErr(TabId, pos);
				}
			});
		}
	}
	
	
	/**
	 * Page-on request without the doCUST_NOcheck step; the size is PAGESIZE.
	 */
	public void getSrvMoreData(int pos, String lastPrtyIndex, String lastItemIndex){
							   		
        Log.d(StaticParameter.HTTPCONNECTION, "-------------getSrvMoreData pos: " + pos + " lastPrtyIndex: " + lastPrtyIndex + " lastItemIndex: " + lastItemIndex);
		// 호출 시 리스너 호출
		DynamicTabVo items = ApplicationData.getInstance().getMainTabListInfo();
		String TabId = items.template_list[pos].dispTrtyNmCd;
		String mainDispSeq = items.template_list[pos].mainDispSeq;

		String temp = "?mainDispSeq="+mainDispSeq+"&lastItemIndex="+lastItemIndex+"&lastPrtyIndex="+lastPrtyIndex+"&pageSize="+StaticParameter.PAGESIZE;
		String strUri = mCtlBnnr.getMoreItem(TabId);
		if(strUri != null && strUri.isEmpty() == false){
			strUri += temp;
		}
		strUri = strUri.replace("null", "");
		if(strUri != null){
			SmartNetWork mSmartNetWork = new SmartNetWork();
			mSmartNetWork.commonGetData(pCon, strUri, new SmartNetWork.SmartNetWorkListener() {
				@Override
				public void onResponse(int Tag, JSONObject response) {
					// 호출 후 리스너 호출
					doResponse(response, TabId, pos, false);
					mICallbackToAdapter.OnUpdateMoreItem(TabId, pos, response);
				}

				@Override
				public void onErrorResponse(int Tag, VolleyError error) {

					mICallbackToAdapter.OnUpdateMoreItemErr(TabId, pos);
				}
			});
		}
	}
	

	public void getSrvMoreData(int pos, String lastPrtyIndex, String lastItemIndex, String lowDispTrtySeq){
							   		
        Log.d(StaticParameter.HTTPCONNECTION, "-------------getSrvMoreData pos: " + pos + " lastPrtyIndex: " + lastPrtyIndex + " lastItemIndex: " + lastItemIndex + " lowDispTrtySeq: " + lowDispTrtySeq);
		// 호출 시 리스너 호출
		DynamicTabVo items = ApplicationData.getInstance().getMainTabListInfo();
		String TabId = items.template_list[pos].dispTrtyNmCd;
		String mainDispSeq = items.template_list[pos].mainDispSeq;
		
		// The customer number is read from the local property store and placed in the query as is;
		// if it is null, the replace below turns "custNo=null" into "custNo=".
		String custNo = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_CUST_NO);

		String temp = "?mainDispSeq="+mainDispSeq+"&lastItemIndex="+lastItemIndex+"&lastPrtyIndex="+lastPrtyIndex+"&custNo="+custNo+"&lowDispTrtySeq="+lowDispTrtySeq+"&pageSize="+StaticParameter.PAGESIZE;
		String strUri = mCtlBnnr.getMoreItem(TabId);
		if(strUri != null && strUri.isEmpty() == false){
			strUri += temp;
		}
		strUri = strUri.replace("null", "");

		if(strUri != null){
			SmartNetWork mSmartNetWork = new SmartNetWork();
			mSmartNetWork.commonGetData(pCon, strUri, new SmartNetWork.SmartNetWorkListener() {
				@Override
				public void onResponse(int Tag, JSONObject response) {
					// 호출 후 리스너 호출
					doResponse(response, TabId, pos, false);
					mICallbackToAdapter.OnUpdateMoreItemDepth(TabId, pos, response);
				}

				@Override
				public void onErrorResponse(int Tag, VolleyError error) {

					mICallbackToAdapter.OnUpdateMoreItemErr(TabId, pos);
				}
			});
		}
	}
	
	// 배너 생성
	private void doResponse(JSONObject response, String TabId, int position, boolean refresh){
				
		// Picks one banner builder by exact match of TabId against the type constants, checked in
		// order. An unmatched code leaves pObj null, so nothing is built and no adapter call is
		// made, even when refresh is true.
		Log.d(StaticParameter.HTTPCONNECTION, "-------------doResponse TabId: " + TabId + " position: " + position);					   

		Object pObj = null;			

		if(TabId.equals(StaticParameter.TYPE_2DEPTH)){

			pObj = mCreateBnnr.getDepthHome(response, mDepthResObject);  // 2뎁스 상품홈	 
			
		}else if(TabId.equals(StaticParameter.TYPE_HOME)){ 
				
			pObj = mCreateBnnr.getTypeHome(response);  // 홈
			
		}else if(TabId.equals(StaticParameter.TYPE_GOOD)){ 
				
			pObj = mCreateBnnr.getTypeGood(response);  // 상품형
			
		}else if(TabId.equals(StaticParameter.TYPE_ETV)){
				
			pObj = mCreateBnnr.getTypeEtv(response);  // 에디터
			
		}else if(TabId.equals(StaticParameter.TYPE_BANNER)){
				
			pObj = mCreateBnnr.getTypeBnnr(response);  // 배너형
			
		}else if(TabId.equals(StaticParameter.TYPE_PLAN)){
				
			pObj = mCreateBnnr.getTypePlan(response);  // 기획전형
			
		}else if(TabId.equals(StaticParameter.TYPE_EVENT)){
				
			pObj = mCreateBnnr.getTypeEvent(response);  // 행사형
			
		}else if(TabId.equals(StaticParameter.TYPE_HTML)){
				
			pObj = mCreateBnnr.getTypeHtml(response);  // HTML
			 
		}else if(TabId.equals(StaticParameter.TYPE_TREND)){ 
			
			pObj = mCreateBnnr.getTypeTrend(response, mDepthTrendResObject);  // 핫 트렌드
		}
				 
		// A builder that returns null also skips the item update.
		if(pObj != null){
			
			// doJsonData must run first: it fills mAarrlistVo and mitems and returns the image URL
			// that asItemCreate needs.
			mstrImgUrl = mCtlBnnr.doJsonData(response, pObj, mAarrlistVo, mCreateBnnr, mitems); 
			// Receives both the response's TabId and the field mTabId, which holds the last tab
			// given to getFrag.
			mCtlBnnr.asItemCreate(position, TabId, response, mAarrlistVo, mCreateBnnr, mitems, mTabId, mstrImgUrl, micurrentTab); 
 
			// refresh is true only from getSrvData and getTrendSrvDepthData(pos, cd). Every other
			// path notifies the adapter through its own callback instead.
			if(refresh){  // 새로고침 일때
				mICallbackToAdapter.OnUpdateContents(TabId, position, response);
			}
		}  
	} 
	
	
	
	/**
	 * Callbacks from this control to the dynamic page adapter
	 */
	public interface ICallbackToAdapter{
		/**
		 * Implemented by the adapter side. Every request ends in one of these methods;
		 * OnUpdateMoreItemErr is the shared failure signal. Receives tabMax when no tab matched
		 * the search.
		 */
		public void OnMovePager(int pos);

		public void OnClick(View v);
		public void OnUpdateContents(String TabId, int pos, JSONObject response);
		public void OnUpdateMoreItem(String TabId, int pos, JSONObject response);
		public void OnGetMoreItemDepth(int pos);

		public void OnUpdateMoreItemDepth(String TabId, int pos, JSONObject response);
		public void OnUpdateGldContents(String TabId, int pos); 
		public void OnUpdateGldCateContents(String TabId, int pos); 
		/**
		 * Sent on any network error, and on an exception while getSrvData builds banners.
		 */
		public void OnUpdateMoreItemErr(String TabId, int pos); 
		public void OnUpdateMoreGldItem(String TabId, int pos, JSONObject response) ;
		public void OnUpdateItemSizeCheck(String TabId, int pos); 
		public void OnUpdatePlanContents(String TabId, int pos, JSONObject response);
		public void OnPrgessVisible(boolean visible); 
		public void OnUpdateDepthContents(String TabId, int pos, JSONObject response); 
		/**
		 * result is the "result" string from the response; recyclePos identifies the tapped row.
		 */
		public void OnUpdateJjimContents(String TabId, int pos, int recyclePos, String result);
		/**
		 * likeCheck is true when the request cancelled an existing like.
		 */
		public void OnUpdateLikeContents(String TabId, int pos, int recyclePos, String result, boolean likeCheck);
	}
}
