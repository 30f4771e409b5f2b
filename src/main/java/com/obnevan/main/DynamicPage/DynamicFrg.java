/*
 * Renders a server-driven tab as a RecyclerView of typed rows, each a DynamicCommonVo whose typeId
 * selects a view holder, and pages in more rows when the list reaches its end. Rows sit in one of
 * two places. Most tabs use the flat items list. TYPE_2DEPTH, TYPE_GOOD and TYPE_TREND tabs use
 * mGldHashMap, which holds one list per sub-tab index and is read through currentSubTab. Requests
 * go out through the host's ICallbackEvent, and the host answers with setItems or a set*Add method
 * followed by a doNotify* method. isScrollable works as a one-request latch: it closes when a
 * request is sent and reopens when results are applied.
 */
package com.obnevan.main.DynamicPage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.main.DynamicPage.util.CommonHandlerManager;
import com.obnevan.main.DynamicPage.util.RecyclerViewDisabler;
import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.obnevan.main.DynamicVo.DynamicCommonVo;
import com.obnevan.main.DynamicVo.DynamicMSlideBannerVoArr;
import com.obnevan.main.DynamicVo.DynamicShortCutBannerVo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import android.graphics.Rect;
import com.obnevan.main.DynamicVo.DynamicHeaderBannerVo;
import com.obnevan.main.DynamicVo.DynamicTextVo;
import com.obnevan.main.DynamicVo.DynamicTrendBannerVo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.obnevan.main.DynamicPage.ctl.DynamicBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicSectionTitleCtl;
import com.rey.material.widget.ProgressView;
import com.obnevan.main.DynamicVo.DynamicAlarmTextVo;
import com.obnevan.main.DynamicVo.DynamicHtmlBannerVo;
import com.obnevan.common.CommonUtil;
import com.obnevan.main.DynamicPage.ctl.DynamicTrendBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicTrendShortCutBannerCtl;
import com.obnevan.main.DynamicVo.DynamicSlideBannerVo;
import com.obnevan.main.DynamicVo.DynamicTrendHeaderBannerVo;
import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Intent;
import android.net.Uri;
import com.obnevan.main.DynamicPage.ctl.DynamicOnAirBannerCtl;
import com.obnevan.main.DynamicPage.vo.DynamicVodVo;
import com.obnevan.main.DynamicVo.DynamicBrodCastBannerVo;
import com.obnevan.main.DynamicVo.DynamicVodBannerVo;
import com.obnevan.main.VideoActivity;
import com.obnevan.main.DynamicPage.ctl.DynamicBigBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicCategoryBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicEventBigImgBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicEventShortCutBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicImgTxtProductCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicOnAirIconCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicShortCutBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicSlideBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicTextBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicEventImgTxtBnnrCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicGoodealHeaderCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicImgTxtTrendProductCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicTrendCategoryCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicAlarmTextBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicDepProductCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicFooterCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicImgSlidehProductCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicSlideMultiBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicSpinnerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicTalkMapCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicWebViewBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicWebViewWidthBannerCtl;
import com.obnevan.main.vo.MainHomeItemListVO;

public class DynamicFrg extends PFragment {
	/**
	 * Log tag used by several debug lines in this class.
	 */
	private String TAG = "DUER";
	/**
	 * Pull-to-refresh wrapper around the list. A pull calls getRefreshItem, and both
	 * OnRefreshClose and OnProgressStart turn its spinner off.
	 */
	protected SwipeRefreshLayout refreshLayout = null;
	private View view;
	protected RecyclerView mRecyclerView = null;
	protected LinearLayoutManager mLayoutManager = null;
	/**
	 * Inner adapter. It reads items, mGldHashMap, currentSubTab and mTabId directly, so every
	 * change to those fields must be followed by a matching notify call on it.
	 */
	private DynamicFrgAdapter mAdapter;
	/**
	 * Holder of the most recently bound trend category row, stored by
	 * bindToListDynamicTrendCategoryViewHolder. The trend product tag click reads it to move that
	 * control's page, so it stays null until such a row has been bound once.
	 */
	private DynamicFrgAdapter.ListDynamicTrendCategotyViewHolder getCategotyCtl;

	/**
	 * Scratch values rewritten on every onScrolled call for the end-of-list test. They hold no
	 * state between calls.
	 */
	private int visibleItemCount;
	private int totalItemCount;
	private int pastVisiblesItems;


	/**
	 * Top button, looked up in initTopBtn and shown or hidden by onScrollTopVisible as the list
	 * moves.
	 */
	protected FloatingActionButton fab = null;

	/**
	 * Running sum of every dy delivered to onScrolled, so it tracks how far the list has moved
	 * since counting began. onScrollTopVisible compares it with 2000, and setScrollOffsetY
	 * compares it with the toolbar height.
	 */
	private int overallYScroll = 0;
	/**
	 * Whether the top button is currently shown. The fade animation starts only when this flips,
	 * not on every scroll event.
	 */
	private boolean scrollActive = true;
	/**
	 * True only while setScrollOffsetY runs. This keeps the onScrolled events caused by its own
	 * scrollBy from being sent back to mPageScrollListener.
	 */
	protected boolean isAfterScrollOffsetY = false;

	/**
	 * Key of the mGldHashMap list currently shown. Header and category clicks change it, and
	 * getRefreshItem resets it to 0.
	 */
	private int currentSubTab = 0;
	/**
	 * The sub-tab shown before the last switch. The removal counts in the header click handlers
	 * read it, as does the getDepthIndex lookup in AddToGdl and setItemsGldAdd.
	 */
	private int dwcurrentSubTab = 0;

	/**
	 * Tab type. setItems and the set*Add methods take it from the first row's tabId, or setTabId
	 * sets it. It picks the layout manager, the row store the adapter counts, and which request
	 * getMoreItem sends.
	 */
	private String mTabId = null;
	/**
	 * Index of this tab, passed back as the pos argument of every host callback.
	 */
	private int mIPos = 0;
	/**
	 * Sort type and mapped section id last reported by the header control. getMoreItem sends both
	 * with the TYPE_GOOD paging request.
	 */
	private String mSortType = null;
	private String mMpngitemSectId = null;

	/**
	 * Flat row list used by every tab type that is not kept per sub-tab. Most bind methods read it
	 * first and fall back to the depth list only when it is empty.
	 */
	private ArrayList<DynamicCommonVo> items = new ArrayList<>();
	/**
	 * Per-sub-tab row lists for TYPE_2DEPTH, TYPE_GOOD and TYPE_TREND tabs, keyed by sub-tab
	 * index. AddToGdl and setItemsGldAdd copy the leading rows of key 0 as the start of the lists
	 * they build for other sub-tabs.
	 */
	private HashMap<Integer, ArrayList<DynamicCommonVo>> mGldHashMap = new HashMap<>();
	/**
	 * Paging latch, read through getScroll. onScrolled and getRefreshItem send nothing while it is
	 * false. getMoreItem clears it before each request, so a burst of scroll events sends only one
	 * request.
	 */
	private boolean isScrollable = false;
	/**
	 * Paging cursors handed in by the host through setLastPrtyIndex and setLastItemIndex. They are
	 * passed back unchanged in the more-item requests.
	 */
	private String lastPrtyIndex = null;
	private String lastItemIndex = null;
	/**
	 * Display sequence last reported by a header or spinner control. The TYPE_PLAN paging request
	 * carries it.
	 */
	private String mlowDispTrtySeq = null;
	/**
	 * Display sequence of the selected depth or trend sub-tab, set on sub-tab clicks or through
	 * setmMorelowDispTrtySeq. The TYPE_2DEPTH and TYPE_TREND paging requests carry it.
	 */
	private String mMorelowDispTrtySeq = null;

	/**
	 * Item-touch listener added to the RecyclerView while a request is in flight. doCloseRefresh
	 * and the doNotify* methods remove it again.
	 */
	private RecyclerView.OnItemTouchListener mdisabler = null;

	/**
	 * Selected index in the plan spinner. doUpdatePlan reads the title of the matching spinner
	 * entry, and the spinner bind restores the selection from it. getRefreshItem resets it to 0
	 * for TYPE_PLAN.
	 */
	private int miPlanSpinnerPos = 0;
	/**
	 * Collects the handler and runnable of each bound VOD controller and receives the fragment's
	 * onResume, onStop and onDestroy calls on their behalf.
	 */
	private CommonHandlerManager mCommonHandlerManager = null;

	/**
	 * Page number for TYPE_TREND paging. It starts at 1 and getMoreItem increments it before
	 * sending, so the first paging request asks for page 2. Refreshes and trend category clicks
	 * set it back to 1.
	 */
	private int sendPage = 1;


	/**
	 * Creates the fragment and registers the host callback in one step. The callback must be in
	 * place before any data request, since most paths call it without a null check.
	 */
	public static DynamicFrg with(ICallbackEvent mICallbackEvent) {
		DynamicFrg frag = new DynamicFrg();
		frag.setCallback(mICallbackEvent);
		return frag;
	}

	/**
	 * Replaces the callback on an existing instance and returns the same fragment, so calls can be
	 * chained.
	 */
	public DynamicFrg withView(ICallbackEvent mICallbackEvent) {
		this.mICallbackEvent = mICallbackEvent;
		return this;
	}

	/** 콜백 인터페이스 */
	private ICallbackEvent mICallbackEvent;

	/**
	 * 액티비티에 콜백함수를 등록합니다.
	 */
	public void setCallback(ICallbackEvent mICallbackEvent) {
		this.mICallbackEvent = mICallbackEvent;
	}

	/**
	 * Inflates the tab layout, wires the refresh and scroll listeners, and picks the layout
	 * manager from mTabId as it stands at this moment. HOME and PLAN tabs therefore get the grid
	 * only if setTabId was called before the view is created.
	 */
	@Override
	public View abCreateView(LayoutInflater inflater, ViewGroup container) {
		view = inflater.inflate(R.layout.fragment_main_tab_dynamic, container, false);

		// Trend paging restarts at page 1 whenever the view is rebuilt.
		sendPage = 1;
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Does nothing unless the latch is open and a tab id is known; see getRefreshItem.
				getRefreshItem();
			}
		});

		// Sets where the pulled indicator comes to rest, using the
		// swipe_refresh_indicator_end_offset dimension in pixels. The false argument turns off
		// scaling of the indicator.
		refreshLayout.setProgressViewOffset(false, 0, pCon.getResources().getDimensionPixelSize(R.dimen.swipe_refresh_indicator_end_offset));


		mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
		// Rows differ in size and the row count changes with paging, so the RecyclerView is not
		// told its size is fixed.
		mRecyclerView.setHasFixedSize(false);
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Every scroll first updates the top button and the outer scroll listener, then
				// runs the end-of-list test.
				onScrollTopVisible(dy);
				if (mLayoutManager != null) {
					visibleItemCount = mLayoutManager.getChildCount();
					totalItemCount = mLayoutManager.getItemCount();
					pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
					// The last row is on screen when the first visible position plus the visible
					// child count reaches the item count. For example, 20 + 5 >= 25 triggers a
					// paging attempt, which getMoreItem still filters by the latch and by the type
					// of the last row.
					if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
						if (getScroll())
							getMoreItem();
					}
				}

				// Same test for the grid. Both managers are checked, and each test runs only for a
				// manager that has been created.
				if (mGridLayoutManager != null) {
					visibleItemCount = mGridLayoutManager.getChildCount();
					totalItemCount = mGridLayoutManager.getItemCount();
					int[] firstVisibleItems = null;
					// Passing null lets the grid allocate an array holding one first-visible
					// position per span. The first span's value stands in for the first visible
					// row.
					firstVisibleItems = mGridLayoutManager.findFirstVisibleItemPositions(firstVisibleItems);
					// The array is checked before use. If it is empty, pastVisiblesItems keeps its
					// previous value for the test below.
					if(firstVisibleItems != null && firstVisibleItems.length > 0) {
						pastVisiblesItems = firstVisibleItems[0];
					}
					if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
						if (getScroll())
							getMoreItem();
					}
				}

			}
		});

		mAdapter = new DynamicFrgAdapter();
		mRecyclerView.setAdapter(mAdapter);
		// Created once per view and reused for every add and remove, so removeOnItemTouchListener
		// always gets the same instance that was added.
		mdisabler = new RecyclerViewDisabler();
		// HOME and PLAN tabs get a two-column staggered grid that fills gaps by moving items
		// between spans. Any other or missing tab id gets a plain vertical list. Whether a row
		// spans both columns or takes one is then set in onBindViewHolder through gridEnabled.
		if (mTabId != null && !mTabId.isEmpty()) {
			if (mTabId.equals(StaticParameter.TYPE_HOME) || mTabId.equals(StaticParameter.TYPE_PLAN)) {
				mGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
				mGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
				mGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
				mRecyclerView.setLayoutManager(mGridLayoutManager);
			} else {
				mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
				mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
				mLayoutManager.setSmoothScrollbarEnabled(true);
				mRecyclerView.setLayoutManager(mLayoutManager);
			}
		} else {
			mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
			mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
			mLayoutManager.setSmoothScrollbarEnabled(true);
			mRecyclerView.setLayoutManager(mLayoutManager);
		}


		// Runs after view is assigned, since initTopBtn looks the button up inside it.
		initTopBtn();

		// A new manager is made on each view creation. VOD binds register into it, and the
		// lifecycle overrides below skip it while it is null.
		mCommonHandlerManager = new CommonHandlerManager();

		return view;
	}

	/**
	 * Both listeners come from the host activity in onAttach.
	 */
	protected OnPageScrollListener mPageScrollListener = null;
	protected OnPageLoadListener mPageLoadListener = null;
	public interface OnPageScrollListener{
		void onPageScrollListener(float scrollY);
	}

	public interface OnPageLoadListener{
		void onPageLoadListener(boolean isLoading);
	}

	/**
	 * The host activity must implement both OnPageLoadListener and OnPageScrollListener. If either
	 * cast fails, the ClassCastException is rethrown with the activity's name in its message.
	 */
	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		try {
			mPageLoadListener = (OnPageLoadListener)context;
			mPageScrollListener = (OnPageScrollListener)context;
		}catch (ClassCastException e){
			throw new ClassCastException(context.toString() + " must implement OnArticleSelectedListener");
		}
	}

	/**
	 * Brings the list's scroll in line with an outside offset. ddy is the gap between
	 * |scrollOffset| and overallYScroll, and the list scrolls only while overallYScroll is at most
	 * the toolbar height. For example, overallYScroll 40 and scrollOffset -100 give ddy 60 and
	 * scrollBy(0, 60). An offset of 30 gives -20 and scrolls back up.
	 */
	public void setScrollOffsetY(int scrollOffset, int dy) {
		isAfterScrollOffsetY = true;
		int absScrollOffset = Math.abs(scrollOffset);
		int ddy = 0;
		ddy = absScrollOffset - overallYScroll;
		try{
			// The flag set above keeps the synchronous onScrolled from this scrollBy out of the
			// page scroll listener. overallYScroll still grows by the distance actually moved.
			if(mRecyclerView != null && overallYScroll <= getResources().getDimensionPixelSize(R.dimen.toolbar_Height)){
				mRecyclerView.scrollBy(0, ddy);
			}
		}catch (IndexOutOfBoundsException e){
			e.printStackTrace();
		}catch (Exception ee){
			ee.printStackTrace();
		}
		// Cleared after the scroll so later user scrolls reach the outer listener again.
		isAfterScrollOffsetY = false;
	}
	/**
	 * Dynamic Tab All View Refresh만 해당
	 */
	public void doAllRefresh() {
		// The latch is opened before getRefreshItem, which otherwise returns at once. The touch
		// listener goes on first and is taken off by the doNotify* call that follows the host's
		// answer.
		if(mRecyclerView != null && mdisabler != null)
			mRecyclerView.addOnItemTouchListener(mdisabler);
		setScroll(true);
		doScrollInit();
		getRefreshItem();
	}

	/**
	 * AppZine All view Refresh만 해당
	 */
	public void doAppZineRefresh() {
		if(mRecyclerView != null && mdisabler != null)
			mRecyclerView.addOnItemTouchListener(mdisabler);
		setScroll(true);
		doScrollInit();
		// Unlike doAllRefresh, this shows the pull spinner itself, since no pull gesture started
		// the refresh.
		if (refreshLayout != null) refreshLayout.setRefreshing(true);
		getRefreshItem();
	}



	/**
	 * Forwards each dy to the outer scroll listener unless setScrollOffsetY is driving the scroll,
	 * then adds it to overallYScroll. The top button fades out below 2000 and fades in at 2000 or
	 * more. For example, dy values of 1500 and 600 take the total to 2100 and show the button, and
	 * scrolling back 200 hides it.
	 */
	protected void onScrollTopVisible(int dy) {

		if(mPageScrollListener != null && !isAfterScrollOffsetY){
			mPageScrollListener.onPageScrollListener(dy);
		}

		overallYScroll += dy;

		if (overallYScroll < 2000) {
			if (scrollActive == true) {
				if (fab != null) {
					fab.animate().alpha(0f).setDuration(100);
				}
			}
			scrollActive = false;
		} else {

			if (scrollActive == false) {
				if (fab != null) {
					fab.animate().alpha(1f).setDuration(100);
				}
			}

			scrollActive = true;
		}
	}

	public void refreshMytem(DynamicFrg fragment) {
		// Calls the host once for every DynamicMSlideBannerVoArr row in the flat list, each time
		// with 0. The depth lists are not searched.
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) instanceof DynamicMSlideBannerVoArr) {
				mICallbackEvent.OnRefreshMytem(0);
			}
		}
	}

	/**
	 * Runs when the tab comes back. If either store already holds rows, it re-binds through
	 * doNotifyDataSetChanged. If not, it shows the spinner and asks the host for user info, which
	 * starts the first load. It returns false in every case.
	 */
	@Override
	public boolean abResume_isRefresh() {
		Log.d(StaticParameter.HTTPCONNECTION,"-------------abResume_isRefresh ");
		if (items != null && !items.isEmpty()) {
			doNotifyDataSetChanged();
		} else if (mGldHashMap != null && !mGldHashMap.isEmpty()) {
			doNotifyDataSetChanged();
		} else {
			if (refreshLayout != null) refreshLayout.setRefreshing(true);
			if (mICallbackEvent != null) mICallbackEvent.getUserInfo(mIPos);
		}
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Lets registered VOD handlers resume with the fragment. The manager is created in
		// abCreateView, so nothing is forwarded before that.
		if (mCommonHandlerManager != null) mCommonHandlerManager.OnResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mCommonHandlerManager != null) mCommonHandlerManager.OnDestory();
	}

	@Override
	public void onStop() {
		super.onStop();
		if (mCommonHandlerManager != null) mCommonHandlerManager.OnStop();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/** 맨 위로 이동 버튼 **/
	private void initTopBtn() {
		// A tap jumps to row 0 without animation, the same jump doScrollInit makes for refreshes.
		fab = (FloatingActionButton) view.findViewById(R.id.fab);
		// The scroll listener above fades the button in and out as the list moves.
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mRecyclerView.scrollToPosition(0);
			}
		});
	}

	/**
	 * Set only for HOME and PLAN tabs, so the scroll listener and other readers must null-check
	 * it.
	 */
	protected StaggeredGridLayoutManager mGridLayoutManager;

	/**
	 * 목록 끝에 닿으면 탭 타입별로 다음 목록을 요청한다.
	 */
	private void getMoreItem() {
		/** 마지막 항목이 9002 타입이 아니면 Return */
		if (items != null && !items.isEmpty()){
			// The flat list is checked first, and the depth list for currentSubTab only when the
			// flat list is empty. If both stores are empty the check is skipped and the request
			// may still go out.
			DynamicCommonVo vo = items.get(items.size() - 1);
			if(vo.typeId != MainHomeItemListVO.TYPE_PROGRESS) return;
		}else {
			ArrayList<DynamicCommonVo> arr = getDepthObj(currentSubTab);
			if(arr != null && !arr.isEmpty()){
				DynamicCommonVo vo = arr.get(arr.size() - 1);
				if(vo.typeId != MainHomeItemListVO.TYPE_PROGRESS) return;
			}
		}

		/** 탭 타입이 없으면 return */
		if (mTabId == null || mTabId.isEmpty()) return;

		// The latch closes before the request is sent. onScrolled keeps firing while the last row
		// stays visible, and those calls send nothing until a set* or doNotify* method reopens the
		// latch.
		if (getScroll()) {
			setScroll(false);
			Log.d(StaticParameter.HTTPCONNECTION, "-------------getMoreItem ");
			// Each tab type sends a different request: TYPE_2DEPTH with the depth display
			// sequence, TYPE_ETV with only the two cursors, TYPE_PLAN with the plan sequence, and
			// TYPE_TREND with a page number. HOME, HTML and EVENT send nothing and leave the latch
			// closed.
			if (mTabId.equals(StaticParameter.TYPE_2DEPTH)) {
				mICallbackEvent.OnGetMoreItem(mIPos, currentSubTab,lastPrtyIndex,lastItemIndex,mMorelowDispTrtySeq);
			} else if (mTabId.equals(StaticParameter.TYPE_HOME)) {

			} else if (mTabId.equals(StaticParameter.TYPE_ETV)) {
				mICallbackEvent.OnGetMoreItem(mIPos, currentSubTab,lastPrtyIndex,lastItemIndex);
				mRecyclerView.addOnItemTouchListener(mdisabler);
			} else if (mTabId.equals(StaticParameter.TYPE_HTML)) {

			} else if (mTabId.equals(StaticParameter.TYPE_EVENT)) {

			} else if (mTabId.equals(StaticParameter.TYPE_GOOD)) {
				// Uses the first TYPE_HEADER row of the current depth list. That row must be a
				// DynamicShortCutBannerVo whose arr has an entry at currentSubTab. The entry is
				// the section sent along with the sort type, section id and cursors.
				ArrayList<DynamicCommonVo> arr = getDepthObj(currentSubTab);
				if (arr != null && !arr.isEmpty()) {
					int size = arr.size();
					for (int i = 0; i < size; i++) {
						if (arr.get(i).typeId == MainHomeItemListVO.TYPE_HEADER) {
							DynamicShortCutBannerVo vo = (DynamicShortCutBannerVo) arr.get(i);
							DynamicBannerVo bVo = vo.arr.get(currentSubTab);
							setScroll(false);
							mICallbackEvent.OnGetMoreItemGld(mIPos, currentSubTab, bVo,mMpngitemSectId,mSortType,lastPrtyIndex,lastItemIndex);
							break;
						}
					}
					mRecyclerView.addOnItemTouchListener(mdisabler);
				}
			} else if (mTabId.equals(StaticParameter.TYPE_PLAN)) {
				mICallbackEvent.OnGetMoreItem(mIPos, currentSubTab,lastPrtyIndex,lastItemIndex,mlowDispTrtySeq);
			} else if (mTabId.equals(StaticParameter.TYPE_TREND)) {
				// Incremented before sending, so after a refresh to page 1 the first paging call
				// asks for page 2 and the next for page 3.
				sendPage++;
				mICallbackEvent.OnGetMoreTrendItem(mIPos, currentSubTab,sendPage,mMorelowDispTrtySeq);
			}
		}
	}

	/**
	 * Ends an in-flight request without touching data: it reopens the latch, hides both spinners
	 * and removes the touch listener. The view must already exist.
	 */
	public void doCloseRefresh() {
		setScroll(true);
		OnRefreshClose();
		mRecyclerView.removeOnItemTouchListener(mdisabler);
	}

	/**
	 * The flat list is cleared. In the depth case the map entry's list is emptied but the entry is
	 * kept, and dwcurrentSubTab is reset.
	 */
	public void doResetItem() {
		// The size is read before clear, because clear empties the list. One removal notice then
		// follows for each former position.
		if (items != null && !items.isEmpty()) {
			int size = items.size();
			items.clear();
			if (mAdapter != null) {
				for (int i = 0; i < size; i++) {
					mAdapter.notifyItemRemoved(i);
				}
			}
		} else {
			ArrayList<DynamicCommonVo> arr = getDepthObj(currentSubTab);
			if(arr != null && !arr.isEmpty()){
				int size = arr.size();
				arr.clear();
				if (mAdapter != null) {
					for (int i = 0; i < size; i++) {
						mAdapter.notifyItemRemoved(i);
					}
				}
			}
			// Runs whether or not a depth list was found, so a reset always forgets the previous
			// sub-tab.
			dwcurrentSubTab = 0;
		}
	}

	/**
	 * Drops every sub-tab list except key 0. It removes through the entry iterator because
	 * removing from the map inside a for-each would throw ConcurrentModificationException. For
	 * example, keys {0, 1, 3} leave {0}.
	 */
	public void ResetDepth() {
		if(mGldHashMap == null || mGldHashMap.isEmpty()) return;
		if (mGldHashMap.size() > 0) {
			Iterator<Map.Entry<Integer, ArrayList<DynamicCommonVo>>> entries = mGldHashMap.entrySet().iterator();
			while (entries.hasNext()) {
				Map.Entry<Integer, ArrayList<DynamicCommonVo>> entry = entries.next();
				if (entry.getKey() != 0) {
					Log.d("ResetDepth key: " + String.valueOf(entry.getKey()));
					entries.remove();
				}
			}
		}
	}

	/**
	 * Returns the row count of the list stored under key, or -1 when the map is empty or lacks the
	 * key. Comparing the boxed key with == against an int unboxes it, so values are compared, not
	 * objects.
	 */
	public int getDepthIndex(int key) {
		if(mGldHashMap == null || mGldHashMap.isEmpty()) return -1;
		if (mGldHashMap != null && !mGldHashMap.isEmpty() && mGldHashMap.size() > 0) {
			Iterator<Map.Entry<Integer, ArrayList<DynamicCommonVo>>> entries = mGldHashMap.entrySet().iterator();
			while (entries.hasNext()) {
				Map.Entry<Integer, ArrayList<DynamicCommonVo>> entry = entries.next();
				if (entry.getKey() == key) {
					return entry.getValue().size();
				}
			}
		}
		return -1;
	}

	/**
	 * Returns the stored list itself, not a copy, so callers that add or remove rows change the
	 * map's contents. A null return means no list exists for that key.
	 */
	public ArrayList<DynamicCommonVo> getDepthObj(int key) {
		if(mGldHashMap == null || mGldHashMap.isEmpty()) return null;
		if (mGldHashMap != null && !mGldHashMap.isEmpty() && mGldHashMap.size() > 0) {
			Iterator<Map.Entry<Integer, ArrayList<DynamicCommonVo>>> entries = mGldHashMap.entrySet().iterator();
			while (entries.hasNext()) {
				Map.Entry<Integer, ArrayList<DynamicCommonVo>> entry = entries.next();
				if (entry.getKey() == key) return entry.getValue();
			}
		}
		return null;
	}

	/**
	 * Full rebind plus the end of a request: it closes the spinners, reopens the latch and removes
	 * the touch listener.
	 */
	public void doNotifyDataSetChanged() {
		if (mAdapter != null) {
			if (items != null && !items.isEmpty()) {
				mAdapter.notifyDataSetChanged();
			} else {
				getDepthObj(currentSubTab);
				mAdapter.notifyDataSetChanged();
			}
		}
		OnRefreshClose();
		setScroll(true);
		if(mRecyclerView != null && mdisabler != null)
			mRecyclerView.removeOnItemTouchListener(mdisabler);
	}

	/**
	 * Reports the row at size() - 1 of the current list, counted as the list stands now, as
	 * removed. It then ends the request the same way as doNotifyDataSetChanged. When the flat list
	 * is empty, the depth list for currentSubTab must exist.
	 */
	public void doNotifyLastDataSetChanged() {
		if (mAdapter != null) {
			if (items != null && !items.isEmpty()) {
				mAdapter.notifyItemRemoved(items.size()-1);
			} else {
				ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);
				mAdapter.notifyItemRemoved(item.size()-1);
			}
		}
		OnRefreshClose();
		setScroll(true);
		mRecyclerView.removeOnItemTouchListener(mdisabler);
	}

	public void doScrollInit() {
		if(mRecyclerView != null)
			mRecyclerView.scrollToPosition(0);
	}

	/**
	 * Rebinds a single row, for example after that row was swapped for a new object.
	 */
	public void doNotifyDateSetChange(int pos){
		mAdapter.notifyItemChanged(pos);

	}


	/**
	 * Same as doNotifyDataSetChanged_Gdl with an offset of 1 past the header row.
	 */
	public void doNotifyDataSetChanged_depth() {
		doNotifyDataSetChanged_Gdl(1);
	}

	/**
	 * Finds the first header-type row in the current depth list and rebinds from there. With the
	 * header at index i, rows from i + idx onward are marked changed; for example, size 10, header
	 * at 2 and idx 1 give notifyItemRangeChanged(3, 10). When no header exists, or it sits at size
	 * - 2, the whole list is rebound instead. Every path ends the request.
	 */
	public void doNotifyDataSetChanged_Gdl(int idx) {
		if (mAdapter != null) {
			ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);
			if(item != null && !item.isEmpty()) {
				int size = item.size();
				int i = 0;
				for( ;i < size; i++){
					if (item.get(i).typeId == MainHomeItemListVO.TYPE_HEADER || item.get(i).typeId == MainHomeItemListVO.TYPE_HEADER_CONTENTS || item.get(i).typeId == MainHomeItemListVO.TYPE_TREND_HEADER_CONTENTS) {
						break;
					}
				}

				if (i < size) {
					if(i + 1 != size - 1){
						try{
							mAdapter.notifyItemRangeChanged(i + idx, size);
						}catch (IndexOutOfBoundsException ee){
							ee.printStackTrace();
						}catch (Exception e){
							e.printStackTrace();
						}
					}else{
						doNotifyDataSetChanged();
					}
				}else {
					doNotifyDataSetChanged();
				}
			}
		}
		OnRefreshClose();
		setScroll(true);
		mRecyclerView.removeOnItemTouchListener(mdisabler);
	}
	/**
	 * Ends a request without any data notice: spinners off, latch open, touch listener removed.
	 */
	public void doNotifyDataSetChanged_Gdl() {
		OnRefreshClose();
		setScroll(true);
		mRecyclerView.removeOnItemTouchListener(mdisabler);
	}

	/**
	 * Rebinds all rows except the last two, counting size - 2 rows from position 0, so a 12-row
	 * list rebinds rows 0 to 9. The depth list for currentSubTab must exist and hold at least two
	 * rows.
	 */
	public void doNotifyDataUpdate() {
		ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);
		mAdapter.notifyItemRangeChanged(0, item.size()-2);
	}

	public void OnRefreshClose() {
		if (refreshLayout != null) refreshLayout.setRefreshing(false);
		// Hides the pull spinner and asks the host to hide its own progress indicator. The
		// callback must be set.
		mICallbackEvent.OnPrgessVisible(false);
	}

	/**
	 * Used when a request starts from a tap rather than a pull. The pull spinner goes off and the
	 * host's indicator goes on.
	 */
	public void OnProgressStart() {
		if (refreshLayout != null) refreshLayout.setRefreshing(false);
		mICallbackEvent.OnPrgessVisible(true);
	}

	/**
	 * Loads a first page, taking the tab type from the first row, whose tabId must not be null.
	 * Depth-style tabs replace the list at currentSubTab with a copy of the rows through AddToGdl,
	 * while other tabs append to the flat list. A null or empty page closes the latch, so no
	 * paging follows.
	 */
	public void setItems(ArrayList<DynamicCommonVo> items) {
		if (items != null && !items.isEmpty()) {
			mTabId = items.get(0).tabId;
			if (mTabId.equals(StaticParameter.TYPE_2DEPTH) || mTabId.equals(StaticParameter.TYPE_GOOD) || mTabId.equals(StaticParameter.TYPE_TREND))
				AddToGdl(currentSubTab, items, true);
			else
				this.items.addAll(items);
			setScroll(true);
		} else {
			setScroll(false);
		}
	}

	/**
	 * Adds a page for TYPE_2DEPTH and TYPE_TREND by rebuilding the sub-tab list from the prefix of
	 * key 0. Unlike setItems, this sends TYPE_GOOD rows to the flat list.
	 */
	public void setItemsDepthAdd(ArrayList<DynamicCommonVo> items) {
		if (items != null && !items.isEmpty()) {
			mTabId = items.get(0).tabId;
			Log.d(TAG, mTabId);
			if (mTabId.equals(StaticParameter.TYPE_2DEPTH) || mTabId.equals(StaticParameter.TYPE_TREND))
				AddToGdl(currentSubTab, items, false);
			else
				this.items.addAll(items);
			setScroll(true);
		} else {
			setScroll(false);
		}
	}

	public void setJJimFail() {
		// Shows a non-cancellable dialog with one button, which only closes it. pCon serves as the
		// dialog's context.
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(pCon);
		alt_bld.setMessage("찜 리스트 추가가 실패하였습니다. 관리자에게 문의하세요").setCancelable(false).setPositiveButton("확인", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
			}
		});
		AlertDialog alert = alt_bld.create();
		alert.setTitle("");
		alert.show();
	}



	/**
	 * Marks the row at recycle_pos. A copy of its DynamicBannerVo, with "1" in one constructor
	 * slot and empty strings in several others, replaces the old object at the same index, and
	 * only that row is rebound. Rows of other types are left alone, but the confirmation dialog
	 * shows either way. recycle_pos must be a valid index in the list the adapter shows.
	 */
	public void setJJimUpdate(String result, int recycle_pos) {

		if(items == null || items.isEmpty()) {

			ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);

			if(item.get(recycle_pos) instanceof DynamicBannerVo) {

				DynamicBannerVo temp = (DynamicBannerVo) item.get(recycle_pos);

				DynamicBannerVo vo = new DynamicBannerVo(temp.tabId, temp.typeId, temp.title, temp.url, temp.img, "", temp.memo, "",  "", temp.subTtitle ,  temp.bbprcPrc, temp.sellPrc, temp.todayItemSellCnt, temp.reviewCnt,   temp.dcAmt, temp.copnDcRate, temp.copnDcAmt, temp.wintInsmMths, temp.spymDcAmt, temp.trndhSsaleTagExpsYn, temp.dptsSeq, "1", temp.slitmCd1, temp.optCnt, "","");

				item.remove(recycle_pos);
				item.add(recycle_pos, vo);
				mAdapter.notifyItemChanged(recycle_pos);

			}

		}
		else {

			if(items.get(recycle_pos) instanceof DynamicBannerVo) {

				DynamicBannerVo temp = (DynamicBannerVo) items.get(recycle_pos);

				DynamicBannerVo vo = new DynamicBannerVo(temp.tabId, temp.typeId, temp.title, temp.url, temp.img, "", temp.memo, "",  "", temp.subTtitle ,  temp.bbprcPrc, temp.sellPrc, temp.todayItemSellCnt, temp.reviewCnt,   temp.dcAmt, temp.copnDcRate, temp.copnDcAmt, temp.wintInsmMths, temp.spymDcAmt, temp.trndhSsaleTagExpsYn, temp.dptsSeq, "1", temp.slitmCd1, temp.optCnt, "","");

				items.remove(recycle_pos);
				items.add(recycle_pos, vo);
				mAdapter.notifyItemChanged(recycle_pos);

			}

		}

		AlertDialog.Builder alt_bld = new AlertDialog.Builder(pCon);
		alt_bld.setMessage("찜 리스트 추가 완료 되었습니다.").setCancelable(
				false).setPositiveButton("확인",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

					}
				});

		AlertDialog alert = alt_bld.create();

		alert.setTitle("");

		alert.show();

	}

	/**
	 * Shows one of two failure messages, chosen by likeState, in the same one-button dialog form
	 * as setJJimFail.
	 */
	public void setLikeFail(boolean likeState){

		String ment = "";
		if(likeState == true){
			ment = "좋아요 리스트 삭제에 실패하였습니다. 관리자에게 문의하세요";
		} else {
			ment = "좋아요 리스트 추가에 실패하였습니다. 관리자에게 문의하세요";
		}

		AlertDialog.Builder alt_bld = new AlertDialog.Builder(pCon);
		alt_bld.setMessage(ment).setCancelable(
				false).setPositiveButton("확인",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});

		AlertDialog alert = alt_bld.create();

		alert.setTitle("");

		alert.show();
	}

	/**
	 * Flips the like state of the trend row at recycle_pos: likeState true stores "0" and false
	 * stores "1". When result is "true", the count in rcmmCnt drops by one if the row was liked
	 * (never below 0) or rises by one if not, and the new copy replaces the row. For example, "5"
	 * becomes "4" when liked and "6" when not, and "0" stays "0". Any other result changes
	 * nothing. rcmmCnt must parse as an int.
	 */
	public void setLikeUpdate(final String result, int recycle_pos, boolean likeState) {

		Log.d(TAG, "#####like : " + likeState);
		String setLikeState = "0";
		String setStrLikeCnt = null;
		if(likeState == true){
			setLikeState = "0";
		} else {
			setLikeState = "1";
		}

		if(items == null || items.isEmpty()) {
			Log.d(TAG, "#####item이 없으면 : " + likeState);
			ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);

			if(item.get(recycle_pos) instanceof DynamicTrendBannerVo) {

				DynamicTrendBannerVo temp = (DynamicTrendBannerVo) item.get(recycle_pos);

				int setIntlikeCnt = Integer.parseInt(temp.rcmmCnt);

				if("true".equals(result)) {
					if (likeState == true) {
						if (setIntlikeCnt != 0) {
							setStrLikeCnt = String.valueOf(setIntlikeCnt - 1);
						} else {
							setStrLikeCnt = String.valueOf(0);
						}
					} else {
						setStrLikeCnt = String.valueOf(setIntlikeCnt + 1);
					}
				}
				DynamicTrendBannerVo vo = new DynamicTrendBannerVo(temp.tabId, temp.typeId, temp.title,
						temp.subTitle, temp.img, temp.url, temp.date, temp.memo, temp.qryCnt, setStrLikeCnt, temp.bbcCnt,
						temp.prmoPtcGbcd, temp.cd, temp.cdNm, temp.userSortOrdg, setLikeState, temp.prmoNo);

				if("true".equals(result)) {
					item.remove(recycle_pos);
					item.add(recycle_pos, vo);
					mAdapter.notifyItemChanged(recycle_pos);
				}

			}

		} else {

			Log.d(TAG, "#####item이 있으면 : " + likeState);
			if(items.get(recycle_pos) instanceof DynamicTrendBannerVo) {
				DynamicTrendBannerVo temp = (DynamicTrendBannerVo) items.get(recycle_pos);
				int setIntlikeCnt = Integer.parseInt(temp.rcmmCnt);

				if("true".equals(result)) {

					if (likeState == true) {
						if (setIntlikeCnt != 0) {
							setStrLikeCnt = String.valueOf(setIntlikeCnt - 1);
						} else {
							setStrLikeCnt = String.valueOf(0);
						}
					} else {
						setStrLikeCnt = String.valueOf(setIntlikeCnt + 1);
					}
				}

				DynamicTrendBannerVo vo = new DynamicTrendBannerVo(temp.tabId, temp.typeId, temp.title,
						temp.subTitle, temp.img, temp.url, temp.date, temp.memo, temp.qryCnt, setStrLikeCnt, temp.bbcCnt,
						temp.prmoPtcGbcd, temp.cd, temp.cdNm, temp.userSortOrdg, setLikeState, temp.prmoNo);

				if("true".equals(result)) {
					items.remove(recycle_pos);
					items.add(recycle_pos, vo);
					mAdapter.notifyItemChanged(recycle_pos);
				}

			}


		}


	}

	/**
	 * Adds a page. TYPE_2DEPTH goes through AddToGdl, TYPE_PLAN replaces everything below the
	 * spinner through doUpdatePlan, and anything else is appended. An empty page closes the latch.
	 */
	public void setItemsPlanAdd(ArrayList<DynamicCommonVo> items) {


		if(items == null || items.isEmpty()) {
			setScroll(false);
			return;
		}

		mTabId = items.get(0).tabId;

		if(mTabId.equals(StaticParameter.TYPE_2DEPTH)) {
			AddToGdl(currentSubTab, items, false);
		}
		else if(mTabId.equals(StaticParameter.TYPE_PLAN)) {
			doUpdatePlan(items);
		}
		else {
			this.items.addAll(items);
		}

		setScroll(true);

	}


	/**
	 * Rebuilds the list for currentSubTab from the rows of key 0. It copies them up to the first
	 * TYPE_HEADER, which is left out, or up to and including the first TYPE_HEADER_CONTENTS or
	 * TYPE_TREND_HEADER_CONTENTS. The new rows follow, without footer and header-space rows, but
	 * only if the previous sub-tab still has a list. For example, key 0 of [A, B, HEADER, C] and
	 * new rows [X, Y] give [A, B, X, Y]. With an empty map, an empty list is stored.
	 */
	public void setItemsGldAdd(ArrayList<DynamicCommonVo> items) {

		ArrayList<DynamicCommonVo> temp = new ArrayList<DynamicCommonVo>();

		if(getGdlSize() > 0) {

			ArrayList<DynamicCommonVo> arr = getDepthObj(0);
			// removeHeaderFooter edits the caller's list in place.
			ArrayList<DynamicCommonVo> list = removeHeaderFooter(items);

			int SIZE = arr.size();
			int i = 0;
			for(; i < SIZE; i++) {
				if(arr.get(i).typeId == MainHomeItemListVO.TYPE_HEADER) {		//그리드에 있는 코디등 부터 Item추가
					break;
				}else if(arr.get(i).typeId == MainHomeItemListVO.TYPE_HEADER_CONTENTS){
					temp.add(arr.get(i));
					break;
				}else if(arr.get(i).typeId == MainHomeItemListVO.TYPE_TREND_HEADER_CONTENTS){
					temp.add(arr.get(i));
					break;
				}
				temp.add(arr.get(i));
			}

			// pos is the row count of the previous sub-tab's list, or -1 if it has none. It is the
			// end of the removal notices, which start just after the copied prefix.
			int pos = getDepthIndex(dwcurrentSubTab);

			int iS = pos, iE = i + 1;

			if(pos > -1) {

				doNotifyDataRemove(iE, iS);

				if(list.size() > 0) {
					temp.addAll(temp.size(), list);

				}

				// The boundary row is rebound, and insert notices go out from iE up to the new
				// list's size before the list is stored below.
				mAdapter.notifyItemChanged(iE -1);
				doNotifyDataInsert(iE, temp.size());
			}

		}

		// Stored even when the map was empty, so the first call leaves an empty list under
		// currentSubTab.
		mGldHashMap.put(currentSubTab, temp);

	}

	/**
	 * Like setItemsPlanAdd, except that TYPE_GOOD pages go through AddToGdlCate, which swaps the
	 * rows after the header in place.
	 */
	public void setItemsGldCateAdd(ArrayList<DynamicCommonVo> items) {


		if(items == null || items.isEmpty()) {
			setScroll(false);
			return;
		}

		mTabId = items.get(0).tabId;

		if(mTabId.equals(StaticParameter.TYPE_2DEPTH)) {
			AddToGdl(currentSubTab, items, false);
		}
		else if(mTabId.equals(StaticParameter.TYPE_PLAN)) {                                //기획전 탭
			doUpdatePlan(items);
		}
		else if(mTabId.equals(StaticParameter.TYPE_GOOD)) {
			AddToGdlCate(currentSubTab, items, false);
		}

		else {
			this.items.addAll(items);
		}

		setScroll(true);

	}

	/**
	 * Adds a page and reports whether paging should go on. False comes only from TYPE_ETV, when
	 * the page minus footer and header-space rows holds at most one row. TYPE_ETV first drops the
	 * current last row of the flat list, so the flat list must not be empty. The latch is opened
	 * before the branches and closed again in that stop case.
	 */
	public boolean setItemsAdd(ArrayList<DynamicCommonVo> items) {

		if(items == null || items.isEmpty()) {
			setScroll(false);
			return true;
		}

		mTabId = items.get(0).tabId;
		setScroll(true);

		if(mTabId.equals(StaticParameter.TYPE_2DEPTH) || mTabId.equals(StaticParameter.TYPE_TREND)) {
			AddToGdl(currentSubTab, items, false);
		}
		else if(mTabId.equals(StaticParameter.TYPE_PLAN)) {
			doUpdatePlan(items);
		}
		else if(mTabId.equals(StaticParameter.TYPE_ETV)) {

			ArrayList<DynamicCommonVo> list = removeHeaderFooter(items);

			if(list.size() <= 1) {
				// For example, a page of [HEADER_SPACE, X, FOOTER] filters down to the single row
				// [X], so the old last row is dropped and paging stops.
				this.items.remove(this.items.size()-1);
				setScroll(false); //중지
				return false;

			}

			this.items.remove(this.items.size()-1);

			this.items.addAll(list);

		}
		else if(mTabId.equals(StaticParameter.TYPE_GOOD)) {
			AddToGdl(currentSubTab, items, true);
		}

		else {
			this.items.addAll(items);

		}

		return true;


	}



    //기획전 상단 스피너 업데이트
    private void doUpdatePlan(final ArrayList<DynamicCommonVo> items) {

        // Rebuilds the plan tab below its spinner. Flat rows up to and including the first
        // TYPE_EVENT_SPINNER_PRODUCT row are kept, and the rest are dropped with removal notices.
        // The first section title in the new page takes the spinner's selected title, and the page
        // is appended from its second row on. For example, [A, SPINNER, B, C] keeps [A, SPINNER]
        // and notifies positions 2 and 3; a page [H, T, P] then adds T' and P. With no spinner
        // row, every row is kept and the title is empty.
        if(items == null || items.size() <= 0) return;

        String spinnerTitle ="";

        ArrayList<DynamicCommonVo> temp = new ArrayList<DynamicCommonVo>();


        temp.addAll(this.items);
        this.items.clear();

        int SIZE = temp.size();
        int i = 0;

        for(; i < SIZE; i++) {

            if(temp.get(i).typeId == MainHomeItemListVO.TYPE_EVENT_SPINNER_PRODUCT) {

                DynamicHeaderBannerVo bannerVo = (DynamicHeaderBannerVo)temp.get(i);

                // miPlanSpinnerPos must be a valid index into the spinner row's arr.
                spinnerTitle = bannerVo.arr.get(miPlanSpinnerPos).title;

                this.items.add(temp.get(i));

                break;
            }

            this.items.add(temp.get(i));
        }

        int iS = i + 1, iE = SIZE;       //i는 HeaderBanner포함해서 +1는 다음depth부터 삭제
        // doNotifyDataRemove takes an exclusive end index, so notices go to positions i + 1
        // through SIZE - 1.
        doNotifyDataRemove(iS, iE);



        SIZE = items.size();

        for(i = 0; i < SIZE; i++){

            if(items.get(i).typeId == MainHomeItemListVO.TYPE_SECTION_TITLE) {
                DynamicTextVo ivo = (DynamicTextVo) items.get(i);
                DynamicTextVo vo = new DynamicTextVo(ivo.tabId, ivo.typeId, spinnerTitle, ivo.url, ivo.date, ivo.memo, ivo.modify, ivo.img);
                // The caller's list is changed in place. Its first section title row is swapped
                // for a copy carrying spinnerTitle, and any later titles keep their own text.
                items.remove(i);
                items.add(i, vo);
                break;
            }

        }




        // The new page's first row is skipped and never reaches the flat list.
        for(i = 1; i < SIZE; i++) this.items.add(items.get(i));



    }


	/**
	 * The second argument is an exclusive end index, not a count. (2, 4) sends removal notices for
	 * 2 and 3, and nothing is sent when the start is not below the end.
	 */
	private void doNotifyDataRemove(int startPos, int size) {

		for(int i = startPos ; i < size; i++) mAdapter.notifyItemRemoved(i);

	}

	/**
	 * Same convention as doNotifyDataRemove: the second argument ends the range and is exclusive.
	 */
	private void doNotifyDataInsert(int startPos, int size) {

		for(int i = startPos ; i < size; i++) mAdapter.notifyItemInserted(i);

	}

	private void doNotifyDataRemove(int pos) {

		mAdapter.notifyItemRemoved(pos);

	}



	/**
	 * Builds the list for a sub-tab. With refresh, it is a copy of every given row. Otherwise, if
	 * the map has entries, it starts with the leading rows of key 0, as in setItemsGldAdd, and
	 * adds the given rows minus footer and header-space rows if the previously shown sub-tab has a
	 * list. Otherwise an empty list is stored. The currentSubTab parameter hides the field of the
	 * same name; callers pass the field.
	 */
	private void AddToGdl(final int currentSubTab, final ArrayList<DynamicCommonVo> item, boolean refresh) {


		ArrayList<DynamicCommonVo> list;
		ArrayList<DynamicCommonVo> temp = new ArrayList<DynamicCommonVo>();

		Log.d("테스트", refresh);

		if(refresh == true) {
			// A new list is made, so later adds or removes on the caller's list do not reach the
			// map.
			temp.addAll(item);
		}

		else if(getGdlSize() > 0) {

			// Key 0 supplies the shared prefix, whatever sub-tab is being built.
			ArrayList<DynamicCommonVo> arr = getDepthObj(0);
			list = removeHeaderFooter(item);

			int SIZE = arr.size();
			int i = 0;
			for(; i < SIZE; i++) {
				if(arr.get(i).typeId == MainHomeItemListVO.TYPE_HEADER) {		//그리드에 있는 코디등 부터 Item추가

					break;
				}else if(arr.get(i).typeId == MainHomeItemListVO.TYPE_HEADER_CONTENTS){
					temp.add(arr.get(i));
					break;
				}else if(arr.get(i).typeId == MainHomeItemListVO.TYPE_TREND_HEADER_CONTENTS){
					temp.add(arr.get(i));
					break;
				}
				temp.add(arr.get(i));
			}

			int pos = getDepthIndex(dwcurrentSubTab);

			int iS = pos, iE = i + 1;
			Log.d("테스트", "pos: "+pos+"isize: "+iS);
			if(pos > -1) {
				Log.d("테스트", "i+1: "+i+"1isize: "+iS);
				// Removal notices run from just after the kept prefix up to, but not including,
				// the previous sub-tab's row count.
				doNotifyDataRemove(iE, iS );

				if(list.size() > 0) {
					Log.d("테스트", "temp.size()"+temp.size()+"item"+list);
					temp.addAll(temp.size(), list);
				}else{
					Log.d("테스트", "아이템사이즈가 더작음");
				}
			}else{
				Log.d("테스트", "pos가 더 큼");
			}

		}


		mGldHashMap.put(currentSubTab, temp);

	}


    /**
     * Appends a paging result. In the flat list, the last row is dropped and reported removed, and
     * the page loses its footer, header-space and section-title rows. What remains is added only
     * if more than one row is left. The depth list follows the same steps but keeps section
     * titles. Either way the latch reopens, and with both stores empty nothing happens. For
     * example, 20 remaining rows and 5 new rows give notifyItemRangeInserted(20, 5).
     */
    public void AddToGdlMore(final ArrayList<DynamicCommonVo> item) {

        ArrayList<DynamicCommonVo> list = new ArrayList<>();


        if(items != null && !items.isEmpty()) {

            int SIZE = items.size();

            items.remove(SIZE -1);
            // The filters run in order, footer and header-space rows first and section titles
            // second, and both edit the given list in place.
            list = removeHeaderTitle(removeHeaderFooter(item));

            doNotifyDataRemove( SIZE -1 );
            int tempsize = items.size();
            if (list.size() > 1) {

                items.addAll(tempsize, list);
                mAdapter.notifyItemRangeInserted(tempsize, list.size());

            }

            setScroll(true);

        }
        else if(getGdlSize() > 0) {

            ArrayList<DynamicCommonVo> arr = getDepthObj(currentSubTab);

            int SIZE = arr.size();

            arr.remove(SIZE -1);
            list = removeHeaderFooter(item);

            doNotifyDataRemove( SIZE -1 );
            int tempsize = arr.size();
            if (list.size() > 1) {

                arr.addAll(tempsize, list);
                mAdapter.notifyItemRangeInserted(tempsize, list.size());

            }

            setScroll(true);

        }

    }

    //카테고리 데이터 리셋
	private void AddToGdlCate(final int currentSubTab, final ArrayList<DynamicCommonVo> item, boolean refresh) {


		// Replaces everything after the first TYPE_HEADER row of the current sub-tab's list with
		// the new page, minus footer, header-space and TYPE_HEADER rows. itemp counts the rows up
		// to and including that header, or all rows if there is none. For example, [A, HEADER, x,
		// y, z] gives itemp 2. Rows are removed from the end (z, y, x) so earlier indices stay
		// put, and inserting [p, q] gives [A, HEADER, p, q]. The stored list is edited directly,
		// so no put is needed.
		ArrayList<DynamicCommonVo> list = null;



		ArrayList<DynamicCommonVo> temp = new ArrayList<DynamicCommonVo>();

		int itemp = 0;

		if(refresh == true) {
			temp.addAll(item);
		}

		else if(getGdlSize() > 0) {

			ArrayList<DynamicCommonVo> arr = getDepthObj(currentSubTab);
			list = removeHeader(removeHeaderFooter(item));


			int SIZE = arr.size();
			int i = 0;

			for(; i < SIZE; i++) {

				if(arr.get(i).typeId == MainHomeItemListVO.TYPE_HEADER) {		//그리드에 있는 코디등 부터 Item추가

					itemp++;
					break;
				}
				itemp++;

			}


			int subSize = list.size();

			int pos = arr.size() -1;

			if(pos > -1) {

				doNotifyDataRemove(itemp, pos);

				for(i = pos; i >= itemp; i--) {
					arr.remove(i);
				}

			}


			arr.addAll(itemp,list);
			doNotifyDataInsert(itemp, arr.size()-1);

		}

	}

    /**
     * Adds a TYPE_GOOD category paging result and returns false when paging should stop. With a
     * non-empty flat list, and if depth data exists, the depth list's last row is dropped, the
     * filtered page appended, and the latch reopened. Otherwise, a page whose filtered form is a
     * lone TYPE_PROGRESS row ends paging: progress rows are removed and false is returned. Any
     * other page replaces the progress rows and is appended, and the latch stays closed.
     */
    public boolean AddToGdlCate(final ArrayList<DynamicCommonVo> item) {

        ArrayList<DynamicCommonVo> list = null;

        if(items != null && !items.isEmpty()) {


            if(getGdlSize() > 0) {

                ArrayList<DynamicCommonVo> arr = getDepthObj(currentSubTab);
                list = removeHeaderFooter(item);

                arr.remove(arr.size() -1);
                arr.addAll(arr.size(),list);
                mGldHashMap.put(currentSubTab, arr);

            }

            setScroll(true);

        }
        else {

            if(getGdlSize() > 0) {

                ArrayList<DynamicCommonVo> arr = getDepthObj(currentSubTab);
                list = removeHeaderFooter(item);

                // The filtered page must hold at least one row here, since its first row is read.
                if(list.size() <= 1 && list.get(0).typeId == MainHomeItemListVO.TYPE_PROGRESS) {

                    // The notice uses the last index from before the progress rows are removed,
                    // which is where the trailing progress row sat.
                    doNotifyDataRemove(arr.size() -1);

                    arr = removeProgress(arr);

                    setScroll(false); //중지
                    return false;

                }

                doNotifyDataRemove(arr.size() -1);

                arr = removeProgress(arr);
                arr.addAll(arr.size(),list);

            }

            setScroll(false);

        }

        return true;

    }



	/**
	 * Returns 0 whenever the flat list is empty, even if sub-tab lists exist. It also resets
	 * mTabId from the first flat row. For TYPE_2DEPTH, TYPE_TREND and TYPE_GOOD it returns the
	 * number of sub-tab lists, not rows, so keys 0 and 2 give 2.
	 */
	public int getItemSize() {

		if(items == null || items.isEmpty()) return 0;

		mTabId = items.get(0).tabId;

		int size = items.size();

		//depth인 Object 사이즈 리턴
		if(mTabId.equals(StaticParameter.TYPE_2DEPTH) || mTabId.equals(StaticParameter.TYPE_TREND)) return getGdlSize();
			//grid인 Object 사이즈 리턴

		else if(mTabId.equals(StaticParameter.TYPE_GOOD)) return getGdlSize();

		else return size;

	}

	public void setTabId(String id){
		// Must be set before abCreateView for HOME and PLAN to get the grid, and before data
		// arrives for getItemCount to report rows.
		mTabId = id;
	}

	public void setPos(int pos){
		mIPos = pos;
	}

	public void setLastPrtyIndex(String lastPrtyIndex) {
		this.lastPrtyIndex = lastPrtyIndex;
	}

	public void setLastItemIndex(String lastItemIndex) {
		this.lastItemIndex = lastItemIndex;
	}

	public void setmMorelowDispTrtySeq(String mMorelowDispTrtySeq) {

		// Null or empty values are ignored, so the previous sequence stays in place.
		if(mMorelowDispTrtySeq != null &&  !mMorelowDispTrtySeq.isEmpty()) this.mMorelowDispTrtySeq = mMorelowDispTrtySeq;
		Log.d("mMorelowDispTrtySeq: "+ this.mMorelowDispTrtySeq);
	}

	private int getGdlSize() {

		// Number of sub-tab lists held, used as an "any depth data" test.
		int size = mGldHashMap.size();

		return size;

	}


	private void getRefreshItem() {

		// Starts a refresh only while the latch is open and a tab id is set. The shown sub-tab is
		// saved in dwcurrentSubTab before currentSubTab goes back to 0, and the plan spinner or
		// trend page state is reset. The latch closes before the host is asked, so a second pull
		// sends nothing until the answer is applied.
		if(!getScroll() || mTabId == null || (mTabId != null && mTabId.isEmpty())) return;

		dwcurrentSubTab = currentSubTab;
		currentSubTab = 0;

		if(mTabId.equals(StaticParameter.TYPE_PLAN)) miPlanSpinnerPos = 0;
		else if(mTabId.equals(StaticParameter.TYPE_TREND)) sendPage = 1;

		setScroll(false);

		mICallbackEvent.OnRefreshData(mIPos, currentSubTab);

	}


	private ArrayList<DynamicCommonVo> removeHeaderFooter(ArrayList<DynamicCommonVo> item) {

		// Removes TYPE_FOOTER_INFO and TYPE_HEADER_SPACE rows in place and returns the same list.
		// Walking from the end keeps the remaining indices valid after each removal; for example,
		// [SPACE, A, FOOTER] becomes [A].
		int SIZE = item.size();

        for( int i =SIZE-1 ; i >= 0 ; i--){

                if(item.get(i).typeId == MainHomeItemListVO.TYPE_FOOTER_INFO) {
                    item.remove(i);
                }else if(item.get(i).typeId == MainHomeItemListVO.TYPE_HEADER_SPACE){
                    item.remove(i);
                }

		}

		return item;


	}

    private ArrayList<DynamicCommonVo> removeHeaderTitle(ArrayList<DynamicCommonVo> item) {

        // Removes plain and underlined section title rows in place, walking backwards for the same
        // reason.
        int SIZE = item.size();

        for( int i =SIZE-1 ; i >= 0 ; i--){

            if(item.get(i).typeId == MainHomeItemListVO.TYPE_SECTION_TITLE_UNDERLINE) {
                item.remove(i);
            }

            else if(item.get(i).typeId == MainHomeItemListVO.TYPE_SECTION_TITLE) {
                item.remove(i);
            }

        }

        return item;


    }

	private ArrayList<DynamicCommonVo> removeProgress(ArrayList<DynamicCommonVo> item) {

		// Removes every TYPE_PROGRESS row in place and returns the same list.
		int SIZE = item.size();

		for( int i =SIZE-1 ; i >= 0 ; i--){

		    if(item.get(i).typeId == MainHomeItemListVO.TYPE_PROGRESS) {
                item.remove(i);
            }


		}

		return item;


	}


	private ArrayList<DynamicCommonVo> removeHeader(ArrayList<DynamicCommonVo> item) {

		// Removes every TYPE_HEADER row in place.
		int SIZE = item.size();

		for( int i =SIZE-1 ; i >= 0 ; i--){

		    //그리드에서 헤더 삭제
			if(item.get(i).typeId == MainHomeItemListVO.TYPE_HEADER) {
                item.remove(i);
            }


		}

		return item;


	}


	private void setScroll(boolean scroll){
		// Sets the paging latch; see isScrollable.
		isScrollable = scroll;
	}

	private boolean getScroll() {
		return isScrollable;
	}



    /**
     * Offsets for a staggered grid. With includeEdge, the first span gets full spacing on its left
     * and spacing/spanCount on its right, and the other span the reverse; spacing 20 with two
     * spans gives 20/10 and 10/20. The first spanCount positions get top spacing and every item
     * gets bottom spacing. Without includeEdge no offsets are set. Items must carry
     * StaggeredGridLayoutManager.LayoutParams, since the span index is read from them.
     */
    private class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            int position = parent.getChildAdapterPosition(view);
            int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();

            if (includeEdge) {

                 if (spanIndex == 0) {
                        outRect.left = spacing;
                        outRect.right = spacing / spanCount;
                } else {
                        outRect.left = spacing / spanCount;
                        outRect.right = spacing;
                }

                if (position < spanCount) outRect.top = spacing;

             outRect.bottom = spacing;

            }
        }

    }

    /**
     * Maps each row's typeId to a holder class, each wrapping a controller that builds its own
     * layout, and binds by holder class. It reads the fragment's fields directly, using the flat
     * list whenever it is non-empty and the list for currentSubTab otherwise.
     */
    private class DynamicFrgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        // Unknown type ids fall back to 9001 (empty row)
        @Override
        public int getItemViewType(int position) {
            int result = MainHomeItemListVO.TYPE_HEADER_SPACE;

            // Depth data recognises only a shorter set of types, so a row of any other type there,
            // such as a section title, gets the default holder. getItemCount picks its store by
            // mTabId, while this method picks by whether the flat list is empty. Depth tabs
            // therefore need an empty flat list for the two to agree.
            if((items != null && !items.isEmpty())){
                if(items.get(position).typeId == MainHomeItemListVO.TYPE_TOP_BNNR_LIST){
                    result = MainHomeItemListVO.TYPE_TOP_BNNR_LIST;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_CATEGORY_LIST){
                    result = MainHomeItemListVO.TYPE_CATEGORY_LIST;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_VOD_PRODUCT){
                    result = MainHomeItemListVO.TYPE_VOD_PRODUCT;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_ON_AIR_VOD_PRODUCT){
                    result = MainHomeItemListVO.TYPE_ON_AIR_VOD_PRODUCT;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_SHORT_CUT){
                    result = MainHomeItemListVO.TYPE_SHORT_CUT;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_EVENT_SHORT_CUT){
                    result = MainHomeItemListVO.TYPE_EVENT_SHORT_CUT;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_TEXT_BNNR){
                    result = MainHomeItemListVO.TYPE_TEXT_BNNR;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_SECTION_TITLE){
                    result = MainHomeItemListVO.TYPE_SECTION_TITLE;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_SECTION_TITLE_UNDERLINE){
                    result = MainHomeItemListVO.TYPE_SECTION_TITLE_UNDERLINE;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_IMG_PRODUCT_SLIDER){
                    result = MainHomeItemListVO.TYPE_IMG_PRODUCT_SLIDER;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_IMG_PRODUCT_MULTI_SLIDER){
                    result = MainHomeItemListVO.TYPE_IMG_PRODUCT_MULTI_SLIDER;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_IMG_TXT_PRODUCT){
                    result = MainHomeItemListVO.TYPE_IMG_TXT_PRODUCT;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_IMG_PRODUCT_BNNR){
                    result = MainHomeItemListVO.TYPE_IMG_PRODUCT_BNNR;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_ETV_IMG_PRODUCT_BNNR){
                    result = MainHomeItemListVO.TYPE_ETV_IMG_PRODUCT_BNNR;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_IMG_EVENT_PRODUCT_BNNR){
                    result = MainHomeItemListVO.TYPE_IMG_EVENT_PRODUCT_BNNR;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_IMG_PRGEVENT_PRODUCT_BNNR) {
                    result = MainHomeItemListVO.TYPE_IMG_PRGEVENT_PRODUCT_BNNR;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_IMG_PRODUCT_GRID_BNNR){
                    result = MainHomeItemListVO.TYPE_IMG_PRODUCT_GRID_BNNR;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_CATEGORY_ITEM){
                    result = MainHomeItemListVO.TYPE_CATEGORY_ITEM;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_BIG_IMG_PRODUCT_BNNR){
                    result = MainHomeItemListVO.TYPE_BIG_IMG_PRODUCT_BNNR;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_EVENT_TEXT_BNNR){
                    result = MainHomeItemListVO.TYPE_EVENT_TEXT_BNNR;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_HEADER){
                    result = MainHomeItemListVO.TYPE_HEADER;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_IMG_TALK_MAP){
                    result = MainHomeItemListVO.TYPE_IMG_TALK_MAP;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_CONTENTS_BANNER){
                    result = MainHomeItemListVO.TYPE_CONTENTS_BANNER;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_PROGRESS){
                    result = MainHomeItemListVO.TYPE_PROGRESS;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_PLAN_CONTENTS){
                    result = MainHomeItemListVO.TYPE_PLAN_CONTENTS;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_EVENT_HTML_BANNER){
                    result = MainHomeItemListVO.TYPE_EVENT_HTML_BANNER;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_FOOTER_INFO){
                    result = MainHomeItemListVO.TYPE_FOOTER_INFO;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_EVENT_HTML_BANNER_DYNAMIC_WIDTH){
                    result = MainHomeItemListVO.TYPE_EVENT_HTML_BANNER_DYNAMIC_WIDTH;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_VOD_ICON_PRODUCT){
                    result = MainHomeItemListVO.TYPE_VOD_ICON_PRODUCT;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_EVENT_SPINNER_PRODUCT){
                    result = MainHomeItemListVO.TYPE_EVENT_SPINNER_PRODUCT;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_EVENT_ALARM_TXT_BANNER_PRODUCT){
                    result = MainHomeItemListVO.TYPE_EVENT_ALARM_TXT_BANNER_PRODUCT;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_DEPTH_CONTENTS){
                    result = MainHomeItemListVO.TYPE_DEPTH_CONTENTS;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_TREND_MAIN){
                    result = MainHomeItemListVO.TYPE_TREND_MAIN;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_TREND_HEADER_CONTENTS){
                    result = MainHomeItemListVO.TYPE_TREND_HEADER_CONTENTS;

                }else if(items.get(position).typeId == MainHomeItemListVO.TYPE_TREND_CONTENTS_BANNER){
                    result = MainHomeItemListVO.TYPE_TREND_CONTENTS_BANNER;
                }

            }else if((mGldHashMap != null && !mGldHashMap.isEmpty())){
                // When the map has entries, a list must exist for currentSubTab or this lookup
                // fails.
                ArrayList<DynamicCommonVo> os = getDepthObj(currentSubTab);

                if (os.get(position).typeId == MainHomeItemListVO.TYPE_CATEGORY_LIST){
                    result = MainHomeItemListVO.TYPE_CATEGORY_LIST;

                }else if (os.get(position).typeId == MainHomeItemListVO.TYPE_EVENT_HTML_BANNER){
                    result = MainHomeItemListVO.TYPE_EVENT_HTML_BANNER;

                }else if (os.get(position).typeId == MainHomeItemListVO.TYPE_HEADER_CONTENTS){
                    result = MainHomeItemListVO.TYPE_HEADER_CONTENTS;

                }else if (os.get(position).typeId == MainHomeItemListVO.TYPE_IMG_PRODUCT_BNNR){
                    result = MainHomeItemListVO.TYPE_IMG_PRODUCT_BNNR;

                }else if(os.get(position).typeId == MainHomeItemListVO.TYPE_FOOTER_INFO){
                    result = MainHomeItemListVO.TYPE_FOOTER_INFO;

                }else if(os.get(position).typeId == MainHomeItemListVO.TYPE_PROGRESS){
                    result = MainHomeItemListVO.TYPE_PROGRESS;

                }else if(os.get(position).typeId == MainHomeItemListVO.TYPE_DEPTH_CONTENTS){
                    result = MainHomeItemListVO.TYPE_DEPTH_CONTENTS;

                }else if(os.get(position).typeId == MainHomeItemListVO.TYPE_IMG_PRODUCT_SLIDER){
                    result = MainHomeItemListVO.TYPE_IMG_PRODUCT_SLIDER;

                }else if(os.get(position).typeId == MainHomeItemListVO.TYPE_IMG_PRODUCT_MULTI_SLIDER){
                    result = MainHomeItemListVO.TYPE_IMG_PRODUCT_MULTI_SLIDER;

                }else if(os.get(position).typeId == MainHomeItemListVO.TYPE_EVENT_HTML_BANNER_DYNAMIC_WIDTH){
                    result = MainHomeItemListVO.TYPE_EVENT_HTML_BANNER_DYNAMIC_WIDTH;

                }else if(os.get(position).typeId == MainHomeItemListVO.TYPE_ETV_IMG_PRODUCT_BNNR){
                    result = MainHomeItemListVO.TYPE_ETV_IMG_PRODUCT_BNNR;

                }else if(os.get(position).typeId == MainHomeItemListVO.TYPE_TREND_CONTENTS_BANNER){
                    result = MainHomeItemListVO.TYPE_TREND_CONTENTS_BANNER;

                }else if(os.get(position).typeId == MainHomeItemListVO.TYPE_TREND_HEADER_CONTENTS){
                    result = MainHomeItemListVO.TYPE_TREND_HEADER_CONTENTS;

                }else if(os.get(position).typeId == MainHomeItemListVO.TYPE_TREND_MAIN){
                    result = MainHomeItemListVO.TYPE_TREND_MAIN;

                }else if(os.get(position).typeId == MainHomeItemListVO.TYPE_HEADER){
                    result = MainHomeItemListVO.TYPE_HEADER;

                }else if(os.get(position).typeId == MainHomeItemListVO.TYPE_CONTENTS_BANNER){
                    result = MainHomeItemListVO.TYPE_CONTENTS_BANNER;
                }
            }

            return result;
        }

        @Override
        public long getItemId(int position) {
            // Uses the flat row's hash code. RecyclerView consults item ids only when stable ids
            // are turned on with setHasStableIds.
            return items.get(position).hashCode();
        }

        @Override
        public int getItemCount() {
            // Counts the depth list for TYPE_2DEPTH, TYPE_GOOD and TYPE_TREND and the flat list
            // otherwise. With no tab id it reports 0 even when rows are stored, so mTabId must be
            // set before any data shows.
            int result = 0;

            if(mTabId != null && !mTabId.isEmpty()){
                if(mTabId.equals(StaticParameter.TYPE_2DEPTH) || mTabId.equals(StaticParameter.TYPE_GOOD) || mTabId.equals(StaticParameter.TYPE_TREND)){
                    ArrayList<DynamicCommonVo> os = getDepthObj(currentSubTab);

                    if(os != null && !os.isEmpty()){
                        result = os.size();
                    }
                }else{
                    if(items != null && !items.isEmpty()){
                        result = items.size();
                    }
                }
            }

            return result;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflates the layout for the view type and wraps it in its holder. Some layouts serve
            // two holders: the VOD layout covers VOD and on-air rows, and the header layout covers
            // TYPE_HEADER and TYPE_HEADER_CONTENTS. Unknown types get the header-space layout and
            // an empty holder.
            RecyclerView.ViewHolder result;

            if (viewType == MainHomeItemListVO.TYPE_TOP_BNNR_LIST) {
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_top_bnnr_list, viewGroup, false);
                result = new ListDynamicBannerViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_CATEGORY_LIST){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_category_list, viewGroup, false);
                result = new ListDynamicSlideViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_VOD_PRODUCT){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_vod_product, viewGroup, false);
                result = new ListDynamicVodViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_ON_AIR_VOD_PRODUCT){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_vod_product, viewGroup, false);
                result = new ListDynamicOnAirVodViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_SHORT_CUT){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_short_cut, viewGroup, false);
                result = new ListDynamicShortCutViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_EVENT_SHORT_CUT){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_short_cut, viewGroup, false);
                result = new ListDynamiceEventShortCutViewHolder(row);

            } else if(viewType == MainHomeItemListVO.TYPE_TEXT_BNNR){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_txt_bnnr, viewGroup, false);
                result = new ListDynamicTextBannerViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_SECTION_TITLE){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_section_title, viewGroup, false);
                result = new ListDynamicSectionTitleViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_SECTION_TITLE_UNDERLINE){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_section_title, viewGroup, false);
                result = new ListDynamicSectionTitleUnderLineViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_IMG_TXT_PRODUCT){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_img_txt_product, viewGroup, false);
                result = new ListDynamicTextProductionViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_BIG_IMG_PRODUCT_BNNR){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_big_img_product_bnnr, viewGroup, false);
                result = new ListDynamicBigImgProductionViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_IMG_PRODUCT_BNNR){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_img_product_bnnr, viewGroup, false);
                result = new ListDynamicImgProductionViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_ETV_IMG_PRODUCT_BNNR){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_etv_img_product_bnnr, viewGroup, false);
                result = new ListDynamicEtvImgProductionViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_IMG_EVENT_PRODUCT_BNNR){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_event_bigimg_bnnr, viewGroup, false);
                result = new ListDynamicEventImgProductionViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_IMG_PRGEVENT_PRODUCT_BNNR){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_img_prgevent_product_bnnr, viewGroup, false);
                result = new ListDynamicPrgEventImgProductionViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_CATEGORY_ITEM){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_category_item, viewGroup, false);
                result = new ListDynamicCategoryItemViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_IMG_PRODUCT_GRID_BNNR){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_category_bnnr, viewGroup, false);
                result = new ListDynamicGridBannerViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_FOOTER_INFO){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_footer, viewGroup, false);
                result = new ListFooteriewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_HEADER){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_goodeal_header, viewGroup, false);
                // Only the TYPE_HEADER row gets this fixed view id; the TYPE_HEADER_CONTENTS row
                // built from the same layout does not.
                row.setId(R.id.gdlHeaderLayout);

                result = new ListDynamicGdlHeaderViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_CONTENTS_BANNER){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_goodeal_img_txt_product, viewGroup, false);
                result = new ListDynamicGdlContentsViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_PLAN_CONTENTS){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_category_bnnr, viewGroup, false);
                result = new ListDynamicPlanViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_PROGRESS){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_bottom_loading_indicator, viewGroup, false);
                result = new ListDynamicProgressViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_EVENT_TEXT_BNNR){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_event_img_txt_product, viewGroup, false);
                result = new ListDynamicEventViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_EVENT_HTML_BANNER){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_html_bnnr_list, viewGroup, false);
                result = new ListDynamicHtmlViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_EVENT_HTML_BANNER_DYNAMIC_WIDTH){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_html_bnnr_dynamic_width_list, viewGroup, false);
                result = new ListDynamicHtmlWidthViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_HEADER_CONTENTS){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_goodeal_header, viewGroup, false);
                result = new ListDynamicDepthHeaderViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_VOD_ICON_PRODUCT){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_vod_icon_product, viewGroup, false);
                result = new ListDynamicVodIconViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_EVENT_SPINNER_PRODUCT){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_spinner, viewGroup, false);
                result = new ListDynamicSpinnerViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_EVENT_ALARM_TXT_BANNER_PRODUCT){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_alarm_txt_bnnr, viewGroup, false);
                result = new ListDynamicAlarmTextBannerViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_DEPTH_CONTENTS){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_dep_product, viewGroup, false);
                result = new ListDynamicDepthProductBannerViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_IMG_PRODUCT_SLIDER){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_img_slide_h_product_bnnr, viewGroup, false);
                result = new ListDynamicImgSlideProductBannerViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_IMG_PRODUCT_MULTI_SLIDER){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_multi_img_slide_bnnr, viewGroup, false);
                result = new ListDynamicImgMultiSlideProductBannerViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_IMG_TALK_MAP){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_category_talkmap, viewGroup, false);
                result = new ListDynamicTalkMapViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_TREND_MAIN){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_trend_top_bnnr_list, viewGroup, false);
                result = new ListDynamicTrendMainBannerViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_TREND_HEADER_CONTENTS){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_img_txt_trend_product, viewGroup, false);
                result = new ListDynamicTrendCategotyViewHolder(row);

            }else if(viewType == MainHomeItemListVO.TYPE_TREND_CONTENTS_BANNER){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_img_txt_trend_product, viewGroup, false);
                result = new ListDynamicTrendProductionViewHolder(row);

            }else{
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_top_header_space, viewGroup, false);
                result = new ListEmptyViewHolder(row);
            }

            return result;
        }

        /**
         * Holder for header-space and unknown rows; it binds nothing.
         */
        protected final class ListEmptyViewHolder extends RecyclerView.ViewHolder {
            public ListEmptyViewHolder(View itemView){
                super(itemView);
            }
        }

        protected final class ListDynamicBannerViewHolder extends RecyclerView.ViewHolder {
            /**
             * The banner controller builds its layout inside banner_layout_top. A click reads the
             * link String from the view's tag and opens it through the host.
             */
            public DynamicBannerCtl BannerCtl = null;

            public ListDynamicBannerViewHolder(View itemView) {
                super(itemView);

                // Banner
                BannerCtl = new DynamicBannerCtl(pCon, itemView, new DynamicBannerCtl.ICallbackToFrag(){
                    @Override
                    public void OnClick(View v) {
                        String linkurl = (String)v.getTag();
                        Log.i("DUER","=ListDynamicBannerViewHolder= " +linkurl);
                        mICallbackEvent.openWeb(linkurl);
                    }
                });

                FrameLayout linearContainerLeft = (FrameLayout)itemView.findViewById(R.id.banner_layout_top);
                linearContainerLeft.addView(BannerCtl.asLayoutCreate());
            }
        }

        protected final class ListDynamicProgressViewHolder extends RecyclerView.ViewHolder {
            /**
             * The ProgressView is started on every bind of this row.
             */
            public ProgressView progressView = null;

            public ListDynamicProgressViewHolder(View itemView) {
                super(itemView);

                progressView = (ProgressView)itemView.findViewById(R.id.progress_pv_circular_inout);
            }
        }

        protected final class ListDynamicPrgEventImgProductionViewHolder extends RecyclerView.ViewHolder {
            /**
             * Holds the image and three padding strips, which the bind hides and shows by the
             * row's memo.
             */
            public ImageView normalImgView = null;
            public RelativeLayout top = null;
            public RelativeLayout bottom = null;
            public RelativeLayout bottomEx = null;

            public ListDynamicPrgEventImgProductionViewHolder(View itemView) {
                super(itemView);

                normalImgView = (ImageView)itemView.findViewById(R.id.normalImgView);
                top = (RelativeLayout)itemView.findViewById(R.id.layout_padding_top);
                bottom = (RelativeLayout)itemView.findViewById(R.id.layout_padding_bottom);
                bottomEx = (RelativeLayout)itemView.findViewById(R.id.layout_padding_bottom_ex);
            }
        }

        protected final class ListDynamicEtvImgProductionViewHolder extends RecyclerView.ViewHolder {
            /**
             * Like the plain image holder, with an extra bottom line strip.
             */
            public ImageView normalImgView = null;
            public RelativeLayout top = null;
            public RelativeLayout bottom = null;
            public RelativeLayout bottomEx = null;
            public RelativeLayout bottomLine = null;

            public ListDynamicEtvImgProductionViewHolder(View itemView) {
                super(itemView);

                normalImgView = (ImageView)itemView.findViewById(R.id.normalImgView);
                top = (RelativeLayout)itemView.findViewById(R.id.layout_padding_top);
                bottom = (RelativeLayout)itemView.findViewById(R.id.layout_padding_bottom);
                bottomEx = (RelativeLayout)itemView.findViewById(R.id.layout_padding_bottom_ex);
                bottomLine = (RelativeLayout)itemView.findViewById(R.id.layout_padding_bottom_line);
            }
        }

        protected final class ListDynamicSectionTitleViewHolder extends RecyclerView.ViewHolder {
            public DynamicSectionTitleCtl homeSectionTitleCtl = null;

            public ListDynamicSectionTitleViewHolder(View itemView) {
                super(itemView);

                // Section title
                homeSectionTitleCtl = new DynamicSectionTitleCtl(pCon, itemView, new DynamicSectionTitleCtl.ICallbackToFrag(){
                    @Override
                    public void OnClick(View v) {

                    }
                });

                FrameLayout linearContainerLeft = (FrameLayout)itemView.findViewById(R.id.section_title_layout_top);
                linearContainerLeft.addView(homeSectionTitleCtl.asLayoutCreate());
            }
        }

        protected final class ListDynamicSectionTitleUnderLineViewHolder extends RecyclerView.ViewHolder {
            /**
             * Uses the same controller as the plain title, built with the row_2 layout and bound
             * through init_underLine.
             */
            public DynamicSectionTitleCtl homeSectionTitleUnderLineCtl = null;

            public ListDynamicSectionTitleUnderLineViewHolder(View itemView) {
                super(itemView);

                // Section title with underline
                homeSectionTitleUnderLineCtl = new DynamicSectionTitleCtl(pCon, itemView, new DynamicSectionTitleCtl.ICallbackToFrag(){
                    @Override
                    public void OnClick(View v) {

                    }
                });

                FrameLayout linearContainerLeft = (FrameLayout)itemView.findViewById(R.id.section_title_layout_top);
                linearContainerLeft.addView(homeSectionTitleUnderLineCtl.asLayoutCreate(R.layout.layout_main_tab_dynamic_section_title_row_2));
            }
        }

        protected final class ListDynamicImgProductionViewHolder extends RecyclerView.ViewHolder {
            public ImageView normalImgView = null;
            public RelativeLayout top = null;
            public RelativeLayout bottom = null;
            public RelativeLayout bottomEx = null;
            public RelativeLayout bottomLine = null;

            public ListDynamicImgProductionViewHolder(View itemView) {
                super(itemView);
                normalImgView = (ImageView) itemView.findViewById(R.id.normalImgView);
                top = (RelativeLayout) itemView.findViewById(R.id.layout_padding_top);
                bottom = (RelativeLayout) itemView.findViewById(R.id.layout_padding_bottom);
                bottomEx = (RelativeLayout) itemView.findViewById(R.id.layout_padding_bottom_ex);
                bottomLine = (RelativeLayout) itemView.findViewById(R.id.layout_padding_bottom_line);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Dispatches by holder class. Each branch first resets the item's layout params
            // through gridEnabled: category item and grid banner rows take one column of the grid,
            // and all others take the full width.
            if (holder instanceof ListDynamicBannerViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicBannerViewHolder(holder, position);
            } else if (holder instanceof ListEmptyViewHolder) {
                gridEnabled(holder, true);
                bindToListEmptyViewHolder(holder, position);
            } else if (holder instanceof ListDynamicSlideViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicSlideViewHolder(holder, position);
                Log.i("DUER", position);

            } else if (holder instanceof ListDynamicVodViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicVodViewHolder(holder, position);
            } else if (holder instanceof ListDynamicVodIconViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicVodIconViewHolder(holder, position);
            } else if (holder instanceof ListDynamicShortCutViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicShortCutViewHolder(holder, position);

            } else if (holder instanceof ListDynamiceEventShortCutViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicEventShortCutViewHolder(holder, position);
            } else if (holder instanceof ListDynamicTextBannerViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicTextBannerViewHolder(holder, position);
            } else if (holder instanceof ListDynamicSectionTitleViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicSectionTitleViewHolder(holder, position);
            } else if (holder instanceof ListDynamicTextProductionViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicTextProductionViewHolder(holder, position);
            } else if (holder instanceof ListDynamicBigImgProductionViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicBigImgProductionViewHolder(holder, position);
            } else if (holder instanceof ListDynamicImgProductionViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicImgProductionViewHolder(holder, position);

            } else if (holder instanceof ListDynamicEtvImgProductionViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicEtvImgProductionViewHolder(holder, position);
            } else if (holder instanceof ListDynamicCategoryItemViewHolder) {
                gridEnabled(holder, false);
                bindToListDynamicCategoryItemViewHolder(holder, position);
            } else if (holder instanceof ListDynamicGridBannerViewHolder) {
                gridEnabled(holder, false);
                bindToListDynamicGridBannerViewHolder(holder, position);
            } else if (holder instanceof ListDynamicGdlHeaderViewHolder) {
                gridEnabled(holder, true);
                Log.d("nsdone","onBindViewHolder_bindToListDynamicGdlViewHolder");
                bindToListDynamicGdlViewHolder(holder, position);
            } else if (holder instanceof ListDynamicGdlContentsViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicGdlContentsViewHolder(holder, position);
            } else if (holder instanceof ListDynamicProgressViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicProgressViewHolder(holder, position);
            } else if (holder instanceof ListDynamicEventViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicEventViewHolder(holder, position);
            } else if (holder instanceof ListDynamicPlanViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicPlanViewHolder(holder, position);
            } else if (holder instanceof ListDynamicHtmlViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicHtmlViewHolder(holder, position);
            } else if (holder instanceof ListFooteriewHolder) {
                gridEnabled(holder, true);
                bindToListFooteriewHolder(holder, position);
            } else if (holder instanceof ListDynamicDepthHeaderViewHolder) {
                gridEnabled(holder, true);
                Log.d("nsdone","onbindViewHolder_bindToListDynamicDepthHeaderViewHolder");
                bindToListDynamicDepthHeaderViewHolder(holder, position);
            } else if (holder instanceof ListDynamicHtmlWidthViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicHtmlWidthViewHolder(holder, position);
            } else if (holder instanceof ListDynamicSpinnerViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicSpinnerViewHolder(holder, position);
            } else if (holder instanceof ListDynamicAlarmTextBannerViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicAlarmTextBannerViewHolder(holder, position);
            } else if (holder instanceof ListDynamicDepthProductBannerViewHolder) {
                gridEnabled(holder, true);
                bindToListListDynamicDepthProductBannerViewHolder(holder, position);
            } else if (holder instanceof ListDynamicSectionTitleUnderLineViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicSectionTitleUnderLineViewHolder(holder, position);
            } else if (holder instanceof ListDynamicImgSlideProductBannerViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicImgSlideProductBannerViewHolder(holder, position);
            } else if (holder instanceof ListDynamicOnAirVodViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicOnAirVodViewHolder(holder, position);
            } else if (holder instanceof ListDynamicImgMultiSlideProductBannerViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicImgMultiSlideProductBannerViewHolder(holder, position);
            } else if (holder instanceof ListDynamicTalkMapViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicTalkMapViewHolder(holder, position);
            } else if (holder instanceof ListDynamicEventImgProductionViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicEventImgProductionViewHolder(holder, position);
            } else if(holder instanceof ListDynamicPrgEventImgProductionViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicPrgEventImgProductionViewHolder(holder, position);
            } else if (holder instanceof ListDynamicTrendMainBannerViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicTrendBannerViewHolder(holder, position);
            } else if (holder instanceof ListDynamicTrendCategotyViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicTrendCategoryViewHolder(holder, position);
            } else if (holder instanceof ListDynamicTrendProductionViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicTextTrendProductionViewHolder(holder, position);
            } else {
                gridEnabled(holder, true);
                bindToListEmptyViewHolder(holder, position);
            }
        }

        private void bindToListEmptyViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // Nothing to bind; the empty holder has no views of its own.
            ListEmptyViewHolder Viewholder = ((ListEmptyViewHolder)holder);
        }

        private void bindToListDynamicTalkMapViewHolder(final RecyclerView.ViewHolder holder, int position) {
            DynamicBannerVo bannerVo;
            ListDynamicTalkMapViewHolder Viewholder = ((ListDynamicTalkMapViewHolder)holder);

            // Reads only the flat list, so in a depth tab this row stays unbound.
            if(items != null && items.isEmpty() == false && items.get(position) instanceof DynamicBannerVo) {
                bannerVo = (DynamicBannerVo) items.get(position);
                Viewholder.depProductCtl.initPage(bannerVo);
            }
        }

        private void bindToListDynamicImgMultiSlideProductBannerViewHolder(final RecyclerView.ViewHolder holder, int position) {
            DynamicMSlideBannerVoArr bannerVo;
            ListDynamicImgMultiSlideProductBannerViewHolder Viewholder = ((ListDynamicImgMultiSlideProductBannerViewHolder)holder);
            if(items != null && items.isEmpty() == false) {
                if (items.get(position) instanceof DynamicMSlideBannerVoArr){
                    bannerVo = (DynamicMSlideBannerVoArr)items.get(position);
                    Viewholder.depProductCtl.init(bannerVo);
                    // The slide animation is started on every bind, after the data is set.
                    Viewholder.depProductCtl.startAnimation();
                }
            } else {
                ArrayList<DynamicCommonVo> item =  getDepthObj(currentSubTab);
                if (item.get(position) instanceof DynamicMSlideBannerVoArr) {
                    bannerVo = (DynamicMSlideBannerVoArr)item.get(position);
                    Viewholder.depProductCtl.init(bannerVo);
                    Viewholder.depProductCtl.startAnimation();
                }
            }
        }

        private void bindToListDynamicImgSlideProductBannerViewHolder(final RecyclerView.ViewHolder holder, int position) {
            DynamicBannerVo bannerVo;
            ListDynamicImgSlideProductBannerViewHolder Viewholder = ((ListDynamicImgSlideProductBannerViewHolder)holder);
            if(items != null && items.isEmpty() == false) {
                if (items.get(position) instanceof DynamicBannerVo) {
                    bannerVo = (DynamicBannerVo) items.get(position);
                    Viewholder.depProductCtl.Init(bannerVo);
                }
            } else {
                ArrayList<DynamicCommonVo> item =  getDepthObj(currentSubTab);
                if (  item.get(position) instanceof DynamicBannerVo) {
                    bannerVo = (DynamicBannerVo)item.get(position);
                    Viewholder.depProductCtl.Init(bannerVo);
                }
            }
        }

        private void bindToListListDynamicDepthProductBannerViewHolder(final RecyclerView.ViewHolder holder, int position) {
            DynamicBannerVo bannerVo;
            ListDynamicDepthProductBannerViewHolder Viewholder = ((ListDynamicDepthProductBannerViewHolder)holder);
            if(items != null && items.isEmpty() == false) {
                if (items.get(position) instanceof DynamicBannerVo) {
                    bannerVo = (DynamicBannerVo) items.get(position);
                    // Passes the adapter position along with the row to the controller.
                    Viewholder.depProductCtl.Init(bannerVo, position);
                }
            } else {
                ArrayList<DynamicCommonVo> item =  getDepthObj(currentSubTab);
                if (  item.get(position) instanceof  DynamicBannerVo) {
                    bannerVo = (DynamicBannerVo)item.get(position);
                    Viewholder.depProductCtl.Init(bannerVo, position);
                }
            }
        }

        private void bindToListDynamicAlarmTextBannerViewHolder(final RecyclerView.ViewHolder holder, int position) {
            DynamicAlarmTextVo bannerVo;
            ListDynamicAlarmTextBannerViewHolder Viewholder = ((ListDynamicAlarmTextBannerViewHolder)holder);
            // Reads the flat list only, so this row must be in a flat tab. The spinner, plan,
            // event and several banner binds below do the same.
            if (items.get(position) instanceof DynamicAlarmTextVo){
                bannerVo = (DynamicAlarmTextVo)items.get(position);
                Viewholder.webViewBannerCtl.Init(bannerVo);
            }

        }

        private void bindToListDynamicSpinnerViewHolder(final RecyclerView.ViewHolder holder, int position) {
            DynamicHeaderBannerVo bannerVo;
            ListDynamicSpinnerViewHolder Viewholder = ((ListDynamicSpinnerViewHolder)holder);
            if (items.get(position) instanceof DynamicHeaderBannerVo){
                bannerVo = (DynamicHeaderBannerVo)items.get(position);
                // Passing miPlanSpinnerPos lets a rebound spinner show the selection made earlier.
                Viewholder.webViewBannerCtl.init(bannerVo ,miPlanSpinnerPos);
            }
        }

        private void bindToListFooteriewHolder(final RecyclerView.ViewHolder holder, int position) {
            ListFooteriewHolder Viewholder = ((ListFooteriewHolder) holder);
            Viewholder.dynamicFooterCtl.initPage();
        }
        private void bindToListDynamicHtmlWidthViewHolder(final RecyclerView.ViewHolder holder, int position) {
            Log.d(TAG, "bindToListDynamicHtmlWidthViewHolder");
            DynamicHtmlBannerVo bannerVo;
            ListDynamicHtmlWidthViewHolder Viewholder = ((ListDynamicHtmlWidthViewHolder)holder);
            if(items != null && items.isEmpty() == false) {
                if (items.get(position) instanceof DynamicHtmlBannerVo) {
                    bannerVo = (DynamicHtmlBannerVo) items.get(position);
                    // Prefers inline html over a url, and loads nothing when both are empty.
                    if(bannerVo.html != null && bannerVo.html.isEmpty() == false) {
                        Viewholder.webViewBannerCtl.setloadData(bannerVo.html);
                    } else if(bannerVo.url != null && bannerVo.url.isEmpty() == false) {
                        Viewholder.webViewBannerCtl.setloadUrl(bannerVo.url);
                    }
                }
            } else {
                //class data 로 부터.
                ArrayList<DynamicCommonVo> item =  getDepthObj(currentSubTab);
                if (  item.get(position) instanceof DynamicHtmlBannerVo) {
                    bannerVo = (DynamicHtmlBannerVo)item.get(position);
                    if(bannerVo.html != null && bannerVo.html.isEmpty() == false) {
                        Viewholder.webViewBannerCtl.setloadData(bannerVo.html);
                    } else if(bannerVo.url != null && bannerVo.url.isEmpty() == false) {
                        Viewholder.webViewBannerCtl.setloadUrl(bannerVo.url);
                    }
                }
            }



        }

        private void bindToListDynamicHtmlViewHolder(final RecyclerView.ViewHolder holder, int position) {
            DynamicHtmlBannerVo bannerVo;
            ListDynamicHtmlViewHolder Viewholder = ((ListDynamicHtmlViewHolder)holder);
            if(items != null && items.isEmpty() == false) {
                if (items.get(position) instanceof DynamicHtmlBannerVo) {
                    bannerVo = (DynamicHtmlBannerVo) items.get(position);
                    // Always loads the html field, with no url fallback.
                    Viewholder.webViewBannerCtl.setloadData(bannerVo.html);
                }
            } else {
                //class data 로 부터.
                ArrayList<DynamicCommonVo> item =  getDepthObj(currentSubTab);
                if (  item.get(position) instanceof DynamicHtmlBannerVo) {
                    bannerVo = (DynamicHtmlBannerVo)item.get(position);
                    Viewholder.webViewBannerCtl.setloadData(bannerVo.html);
                }
            }
        }

        private void bindToListDynamicPlanViewHolder(final RecyclerView.ViewHolder holder, int position) {
            DynamicBannerVo bannerVo;
            ListDynamicPlanViewHolder Viewholder = ((ListDynamicPlanViewHolder)holder);
            if (items.get(position) instanceof DynamicBannerVo){
                bannerVo = (DynamicBannerVo)items.get(position);
                Viewholder.categoryBnnrImgView.setImg(bannerVo.img, bannerVo.url,bannerVo);
            }
        }
        private void bindToListDynamicEventViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ListDynamicEventViewHolder Viewholder = ((ListDynamicEventViewHolder)holder);
            // Casts without a type check, so the row here must be a DynamicBannerVo.
            Viewholder.eventBnnrSmall.Init((DynamicBannerVo)items.get(position));
        }
        private void bindToListDynamicProgressViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ListDynamicProgressViewHolder Viewholder = ((ListDynamicProgressViewHolder)holder);
            // Restarts the spinner each time the progress row is bound.
            Viewholder.progressView.start();
        }
        private void bindToListDynamicGdlContentsViewHolder(final RecyclerView.ViewHolder holder, int position) {


            ListDynamicGdlContentsViewHolder Viewholder = ((ListDynamicGdlContentsViewHolder)holder);
            DynamicBannerVo vo;
            if(items != null && items.isEmpty() == false) {
                if (items.get(position) instanceof DynamicBannerVo) {
                    vo = (DynamicBannerVo) items.get(position);
                    // Both stores bind through the controller's initGLD entry.
                    Viewholder.homeImgTxtProduct.initGLD(vo);
                }
            } else {
                //class data 로 부터.
                ArrayList<DynamicCommonVo> item =  getDepthObj(currentSubTab);
                if (  item.get(position) instanceof DynamicBannerVo) {
                    vo = (DynamicBannerVo)item.get(position);
                    Viewholder.homeImgTxtProduct.initGLD(vo);
                }
            }
        }

		protected final class ListDynamicCategoryItemViewHolder extends RecyclerView.ViewHolder {

			/**
			 * Category item cell. The controller's click puts the row's DynamicBannerVo in the
			 * tag, and its url is opened.
			 */
			private DynamicTrendShortCutBannerCtl homeTrendShortCutBanner = null;

			public ListDynamicCategoryItemViewHolder(View itemView) {
				super(itemView);
				homeTrendShortCutBanner = new DynamicTrendShortCutBannerCtl(pCon, itemView, new DynamicTrendShortCutBannerCtl.ICallbackToFrag() {

					@Override
					public void OnClick(View v) {
						DynamicBannerVo vo = (DynamicBannerVo) v.getTag();
						Log.i("DUER", "=DynamicTrendShortCutBannerCtl= " + vo.url);
						mICallbackEvent.openWeb(vo.url);
					}
				});
				FrameLayout layout_home_trend_shortcut_banner = (FrameLayout) itemView.findViewById(R.id.category_layout_top);
				layout_home_trend_shortcut_banner.addView(homeTrendShortCutBanner.asLayoutCreate());

			}
		}

		protected final class ListDynamicTrendMainBannerViewHolder extends RecyclerView.ViewHolder {

			public DynamicTrendBannerCtl TrendBannerCtl = null;

			public ListDynamicTrendMainBannerViewHolder(View itemView) {
				super(itemView);
				TrendBannerCtl = new DynamicTrendBannerCtl(pCon, itemView, new DynamicTrendBannerCtl.ICallbackToFrag() {

					@Override
					public void OnClick(View v) {
						// A tracking record is sent before the banner link opens.
						mICallbackEvent.setCyviRoTrackingData(mIPos, "배너");
						String linkurl = (String) v.getTag();
						mICallbackEvent.openWeb(linkurl);
					}
				});
				FrameLayout layout_category_banner = (FrameLayout) itemView.findViewById(R.id.trend_banner_layout_top);
				layout_category_banner.addView(TrendBannerCtl.asLayoutCreate());
			}
		}

		private void bindToListDynamicGdlViewHolder(RecyclerView.ViewHolder holder, final int position) {
			final ListDynamicGdlHeaderViewHolder Viewholder = (ListDynamicGdlHeaderViewHolder) holder;
			Log.d("nsdone", "bindToListDynamicGdlViewHolder");
			// Binds the header row from whichever store is active, passing currentSubTab along.
			// Exceptions are printed and the row is left as it was.
			try {

				if (items == null || items.isEmpty()) {
					ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);

					if (item.get(position) instanceof DynamicShortCutBannerVo) {
						DynamicShortCutBannerVo bannerVo = (DynamicShortCutBannerVo) item.get(position);
						Viewholder.headerCtl.Init(bannerVo, false, currentSubTab);
					}

				} else {
					if (items.get(position) instanceof DynamicShortCutBannerVo) {
						DynamicShortCutBannerVo bannerVo = (DynamicShortCutBannerVo) items.get(position);
						Viewholder.headerCtl.Init(bannerVo, false, currentSubTab);
					}

				}
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		private void bindToListDynamicTrendBannerViewHolder(RecyclerView.ViewHolder holder, final int position) {

			final ListDynamicTrendMainBannerViewHolder Viewholder = (ListDynamicTrendMainBannerViewHolder) holder;

			if (items == null || items.isEmpty()) {

				ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);

				if (item.get(position) instanceof DynamicTrendBannerVo) {
					DynamicTrendBannerVo bannerVo = (DynamicTrendBannerVo) item.get(position);
					Viewholder.TrendBannerCtl.setImg(bannerVo.img, bannerVo.url);
				}
			} else {

				if (items.get(position) instanceof DynamicTrendBannerVo) {
					DynamicTrendBannerVo bannerVo = (DynamicTrendBannerVo) items.get(position);
					Viewholder.TrendBannerCtl.setImg(bannerVo.img, bannerVo.url);
				}
			}
		}

		private void bindToListDynamicTrendCategoryViewHolder(RecyclerView.ViewHolder holder, final int position) {

			final ListDynamicTrendCategotyViewHolder Viewholder = (ListDynamicTrendCategotyViewHolder) holder;
			// Remembers this holder for the trend product tag click, which moves this control's
			// page.
			getCategotyCtl = Viewholder;

			try {

				if (items == null || items.isEmpty()) {
					ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);

					if (item.get(position) instanceof DynamicTrendHeaderBannerVo) {
						DynamicTrendHeaderBannerVo bannerVo = (DynamicTrendHeaderBannerVo) item.get(position);
						Viewholder.headerCtl.Init(bannerVo, currentSubTab);
					}

				} else {
					if (items.get(position) instanceof DynamicTrendHeaderBannerVo) {
						DynamicTrendHeaderBannerVo bannerVo = (DynamicTrendHeaderBannerVo) items.get(position);
						Viewholder.headerCtl.Init(bannerVo, currentSubTab);
					}

				}
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		private void bindToListDynamicTextTrendProductionViewHolder(RecyclerView.ViewHolder holder, final int position) {

			final ListDynamicTrendProductionViewHolder Viewholder = (ListDynamicTrendProductionViewHolder) holder;
			if (items == null || items.isEmpty()) {
				ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);

				if (item.get(position) instanceof DynamicTrendBannerVo) {
					DynamicTrendBannerVo vo = (DynamicTrendBannerVo) item.get(position);
					Viewholder.trendImgTxtProduct.Init(vo, position);
				}

			} else {
				if (items.get(position) instanceof DynamicTrendBannerVo) {
					DynamicTrendBannerVo vo = (DynamicTrendBannerVo) items.get(position);
					Viewholder.trendImgTxtProduct.Init(vo, position);
				}
			}

		}

		private void bindToListDynamicDepthHeaderViewHolder(RecyclerView.ViewHolder holder, final int position) {

			final ListDynamicDepthHeaderViewHolder Viewholder = (ListDynamicDepthHeaderViewHolder) holder;
			Log.d("nsdone", "bindToListDynamicDepthHeaderViewHolder");
			try {

				// In depth data the header binds from a DynamicHeaderBannerVo. In the flat list, a
				// DynamicSlideBannerVo row only triggers Init(false, currentSubTab), without the
				// row itself.
				if (items == null || items.isEmpty()) {
					ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);

					if (item.get(position) instanceof DynamicHeaderBannerVo) {
						DynamicHeaderBannerVo bannerVo = (DynamicHeaderBannerVo) item.get(position);
						Viewholder.headerCtl.Init(bannerVo, false, currentSubTab);
					}
				} else {
					if (items.get(position) instanceof DynamicSlideBannerVo) {
						DynamicSlideBannerVo vo = (DynamicSlideBannerVo) items.get(position);
						Viewholder.headerCtl.Init(false, currentSubTab);
					}
				}
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		private void bindToListDynamicEventImgProductionViewHolder(RecyclerView.ViewHolder holder, final int position) {

			final ListDynamicEventImgProductionViewHolder Viewholder = (ListDynamicEventImgProductionViewHolder) holder;

			if (items == null || items.isEmpty()) {
				ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);

				if (item.get(position) instanceof DynamicBannerVo) {
					DynamicBannerVo vo = (DynamicBannerVo) item.get(position);
					Viewholder.eventBigImgBnnr.Init(vo, position);
				}

			} else {
				if (items.get(position) instanceof DynamicBannerVo) {
					DynamicBannerVo vo = (DynamicBannerVo) items.get(position);
					Viewholder.eventBigImgBnnr.Init(vo, position);
				}

			}
		}

		private void bindToListDynamicGridBannerViewHolder(RecyclerView.ViewHolder holder, final int position) {

			final ListDynamicGridBannerViewHolder Viewholder = (ListDynamicGridBannerViewHolder) holder;

			// Picks the controller call by dispTrtyNmCd: "spex_item" calls init with the whole
			// row, and every other value calls setImg. A null code calls setImg twice, once in the
			// first check and again in the final else.
			if (items.get(position) instanceof DynamicBannerVo) {
				DynamicBannerVo bannerVo = (DynamicBannerVo) items.get(position);

				if (bannerVo.dispTrtyNmCd == null) {
					Viewholder.categoryBnnrImgView.setImg(bannerVo.img, bannerVo.url, bannerVo);
				}
				if (bannerVo.dispTrtyNmCd != null && !bannerVo.dispTrtyNmCd.isEmpty() && bannerVo.dispTrtyNmCd.equals("spex_item")) {
					Viewholder.categoryBnnrImgView.init(bannerVo);
				} else if (bannerVo.dispTrtyNmCd != null && !bannerVo.dispTrtyNmCd.isEmpty() && bannerVo.dispTrtyNmCd.equals("spex_spex")) {
					Viewholder.categoryBnnrImgView.setImg(bannerVo.img, bannerVo.url, bannerVo);
				} else {
					Viewholder.categoryBnnrImgView.setImg(bannerVo.img, bannerVo.url, bannerVo);
				}
			}
		}

		private void bindToListDynamicCategoryItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
			final ListDynamicCategoryItemViewHolder Viewholder = (ListDynamicCategoryItemViewHolder) holder;

			if (items.get(position) instanceof DynamicBannerVo) {
				DynamicBannerVo bannerVo = (DynamicBannerVo) items.get(position);
				Viewholder.homeTrendShortCutBanner.Init(bannerVo);
			}
		}

		private void bindToListDynamicImgProductionViewHolder(RecyclerView.ViewHolder holder, final int position) {

			final ListDynamicImgProductionViewHolder Viewholder = (ListDynamicImgProductionViewHolder) holder;

			// All four padding strips are hidden first because holders are reused, then shown by
			// the row's memo. In the flat list, "start" shows top and bottom, "end" shows
			// bottomEx, and anything else or no memo shows bottom. In depth data, bottomEx and
			// bottomLine always show. The two paths also send different tracking labels on click.
			if (Viewholder.top != null)
				Viewholder.top.setVisibility(View.GONE);

			if (Viewholder.bottom != null)
				Viewholder.bottom.setVisibility(View.GONE);

			if (Viewholder.bottomEx != null)
				Viewholder.bottomEx.setVisibility(View.GONE);

			if (Viewholder.bottomLine != null)
				Viewholder.bottomLine.setVisibility(View.GONE);

			if (items == null || items.isEmpty()) {
				ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);

				if (item.get(position) instanceof DynamicBannerVo) {
					DynamicBannerVo bannerVo = (DynamicBannerVo) item.get(position);
					ImageLoader.getInstance().displayImage(bannerVo.img, Viewholder.normalImgView, CommonUtil.options);
					Viewholder.normalImgView.setTag(bannerVo);
					Viewholder.normalImgView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							DynamicBannerVo vo = (DynamicBannerVo) v.getTag();
							mICallbackEvent.setCyviRoTrackingData(mIPos, "굿럭템기획전");
							Log.i("DUER", "=bindToListDynamicImgProductionViewHolder= " + vo.url);
							mICallbackEvent.openWeb(vo.url);
						}
					});

					if (bannerVo.memo != null && !bannerVo.memo.isEmpty()) {
						if (bannerVo.memo.equals("start")) {
							Viewholder.top.setVisibility(View.GONE);
							Viewholder.bottomEx.setVisibility(View.VISIBLE);
							Viewholder.bottomLine.setVisibility(View.VISIBLE);
						} else if (bannerVo.memo.equals("end")) {
							Viewholder.bottomEx.setVisibility(View.VISIBLE);
							Viewholder.bottomLine.setVisibility(View.VISIBLE);

						} else {
							Viewholder.bottomEx.setVisibility(View.VISIBLE);
							Viewholder.bottomLine.setVisibility(View.VISIBLE);
						}
					} else {
						Viewholder.bottomEx.setVisibility(View.VISIBLE);
						Viewholder.bottomLine.setVisibility(View.VISIBLE);
					}
				}

			} else {

				if (items.get(position) instanceof DynamicBannerVo) {
					DynamicBannerVo bannerVo = (DynamicBannerVo) items.get(position);

					ImageLoader.getInstance().displayImage(bannerVo.img, Viewholder.normalImgView, CommonUtil.options);

					Viewholder.normalImgView.setTag(bannerVo);
					Viewholder.normalImgView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							DynamicBannerVo vo = (DynamicBannerVo) v.getTag();
							Log.i("DUER", "=bindToListDynamicImgProductionViewHolder " + vo.url);
							mICallbackEvent.setCyviRoTrackingData(mIPos, "눈여겨보는센스");
							mICallbackEvent.openWeb(vo.url);
						}
					});

					if (bannerVo.memo != null && !bannerVo.memo.isEmpty()) {
						if (bannerVo.memo.equals("start")) {
							Viewholder.top.setVisibility(View.VISIBLE);
							Viewholder.bottom.setVisibility(View.VISIBLE);
						} else if (bannerVo.memo.equals("end")) {
							Viewholder.bottomEx.setVisibility(View.VISIBLE);
						} else {
							Viewholder.bottom.setVisibility(View.VISIBLE);
						}
					} else {
						Viewholder.bottom.setVisibility(View.VISIBLE);
					}

				}

			}
		}

		private void bindToListDynamicEtvImgProductionViewHolder(RecyclerView.ViewHolder holder, final int position) {

			final ListDynamicEtvImgProductionViewHolder Viewholder = (ListDynamicEtvImgProductionViewHolder) holder;

			// Same pattern as the plain image bind, loading with CommonUtil.options2. Only the
			// flat-list click sends a tracking record.
			if (Viewholder.top != null)
				Viewholder.top.setVisibility(View.GONE);

			if (Viewholder.bottom != null)
				Viewholder.bottom.setVisibility(View.GONE);

			if (Viewholder.bottomEx != null)
				Viewholder.bottomEx.setVisibility(View.GONE);

			if (Viewholder.bottomLine != null)
				Viewholder.bottomLine.setVisibility(View.GONE);

			if (items == null || items.isEmpty()) {
				ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);

				if (item.get(position) instanceof DynamicBannerVo) {
					DynamicBannerVo bannerVo = (DynamicBannerVo) item.get(position);
					ImageLoader.getInstance().displayImage(bannerVo.img, Viewholder.normalImgView, CommonUtil.options2);
					Viewholder.normalImgView.setTag(bannerVo);
					Viewholder.normalImgView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							DynamicBannerVo vo = (DynamicBannerVo) v.getTag();
							Log.i("DUER", "=bindToListDynamicEtvImgProductionViewHolder2= " + vo.url);
							mICallbackEvent.openWeb(vo.url);
						}
					});

					if (bannerVo.memo != null && !bannerVo.memo.isEmpty()) {
						if (bannerVo.memo.equals("start")) {
							Viewholder.top.setVisibility(View.GONE);
							Viewholder.bottomEx.setVisibility(View.VISIBLE);
							Viewholder.bottomLine.setVisibility(View.VISIBLE);
						} else if (bannerVo.memo.equals("end")) {
							Viewholder.bottomEx.setVisibility(View.VISIBLE);
							Viewholder.bottomLine.setVisibility(View.VISIBLE);

						} else {
							Viewholder.bottomEx.setVisibility(View.VISIBLE);
							Viewholder.bottomLine.setVisibility(View.VISIBLE);
						}
					} else {
						Viewholder.bottomEx.setVisibility(View.VISIBLE);
						Viewholder.bottomLine.setVisibility(View.VISIBLE);
					}

				}

			} else {

				if (items.get(position) instanceof DynamicBannerVo)

				{

					final DynamicBannerVo bannerVo = (DynamicBannerVo) items.get(position);

					ImageLoader.getInstance().displayImage(bannerVo.img, Viewholder.normalImgView, CommonUtil.options2);

					Viewholder.normalImgView.setTag(bannerVo);
					Viewholder.normalImgView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							DynamicBannerVo vo = (DynamicBannerVo) v.getTag();
							Log.i("DUER", "=bindToListDynamicEtvImgProductionViewHolder= " + vo.url);
							mICallbackEvent.setCyviRoTrackingData(mIPos, "이벤트배너");
							mICallbackEvent.openWeb(vo.url);
						}
					});

					if (bannerVo.memo != null && !bannerVo.memo.isEmpty()) {
						if (bannerVo.memo.equals("start")) {
							Viewholder.top.setVisibility(View.VISIBLE);
							Viewholder.bottom.setVisibility(View.VISIBLE);
						} else if (bannerVo.memo.equals("end")) {
							Viewholder.bottomEx.setVisibility(View.VISIBLE);
						} else {
							Viewholder.bottom.setVisibility(View.VISIBLE);
						}
					} else {
						Viewholder.bottom.setVisibility(View.VISIBLE);
					}
				}
			}
		}
		protected final class ListDynamicVodViewHolder extends RecyclerView.ViewHolder {
			/**
			 * VOD row holder. A VOD tap starts VideoActivity with the parsed live url under
			 * "streamUrl" and the link url under StaticParameter.URL, then tracks and reports the
			 * view log. Point and tracking taps track and open links, and a 3D live tap opens a
			 * vnd.youtube URI through ACTION_VIEW.
			 */
			public DynamicOnAirBannerCtl homeOnAirBannerCtl = null;
			public ListDynamicVodViewHolder(View itemView) {
				super(itemView);
				homeOnAirBannerCtl = new DynamicOnAirBannerCtl(pCon, itemView, new DynamicOnAirBannerCtl.ICallbackToFrag() {
					@Override
					public void OnClick(View v) {
					}
					@Override
					public void OnClickPoint(View v) {
						String url = (String)v.getTag();
						Log.i("DUER", "=DynamicOnAirBannerCtl= "+url);
						mICallbackEvent.setCyviRoTrackingData(mIPos, "\uc0dd\ubc29\uc1a1\ud0ed\ubc84\ud2bc");
						mICallbackEvent.openWeb(url);
					}
					@Override
					public void OnClickVod(View v) {					
						DynamicVodVo vo= (DynamicVodVo)v.getTag();
						Log.i("DUER", "=DynamicOnAirBannerCtl= onair");
						if(vo!=null)
						{
							Intent i = new Intent(pCon, VideoActivity.class);
							i.putExtra("streamUrl",Uri.parse(vo.LiveUrl).toString());
							i.putExtra(StaticParameter.URL, vo.LinkUrl);
							startActivity(i);
							mICallbackEvent.setCyviRoTrackingData(mIPos, "VOD\uc0dd\ubc29\uc1a1\ud0ed\ubc84\ud2bc");
							mICallbackEvent.OnUpdateLog(vo.broadcastSeeLogUrl);
						}
					}
					@Override
					public void OnClickTracking(View v, String title) {
						String url = (String)v.getTag();
						Log.i("DUER", "=DynamicOnAirBannerCtl= OnClickTracking "+url);
						String s = CommonUtil.with().cyviRoContentsStringRule(title);
						mICallbackEvent.setCyviRoTrackingData(mIPos, "\uc0dd\ubc29TV"+s);
						mICallbackEvent.openWeb(url);
					}

	                @Override
	                public void onClick3dLive(View v, String url) {
	                	String youtubeUrl = "vnd.youtube://"+url;
	                	Log.d("nsdone", "DynamicFrg_OnClick3dLive"+youtubeUrl);
	                	Intent i = new Intent("android.intent.action.VIEW", Uri.parse(youtubeUrl));
	                	startActivity(i);
	                }
	            });
				FrameLayout defaultLayout =(FrameLayout) itemView.findViewById(R.id.vod_product_layout_top);
				defaultLayout.addView(homeOnAirBannerCtl.asLayoutCreate());
			}	
		}
		protected final class ListDynamicOnAirVodViewHolder extends RecyclerView.ViewHolder {
			/**
			 * On-air variant. It opens links and plays video like the VOD holder, but sends no
			 * tracking records and ignores the tracking and 3D live callbacks.
			 */
			public DynamicOnAirBannerCtl homeOnAirBannerCtl = null;
			public ListDynamicOnAirVodViewHolder(View itemView) {
				super(itemView);
				homeOnAirBannerCtl = new DynamicOnAirBannerCtl(pCon, itemView, new DynamicOnAirBannerCtl.ICallbackToFrag() {
					@Override
					public void OnClick(View v) {
					}
					@Override
					public void OnClickPoint(View v) {
						String url = (String)v.getTag();
						Log.i("DUER", "=DynamicOnAirBannerCtl= "+url);
						mICallbackEvent.openWeb(url);
					}
					@Override
					public void OnClickVod(View v) {					
						DynamicVodVo vo= (DynamicVodVo)v.getTag();
						if(vo!=null)
						{
							Intent i = new Intent(pCon, VideoActivity.class);
							i.putExtra("streamUrl",Uri.parse(vo.LiveUrl).toString());
							i.putExtra(StaticParameter.URL, vo.LinkUrl);
							startActivity(i);
						}
					}
					@Override
					public void OnClickTracking(View v, String title) {

					}
	                @Override
	                public void onClick3dLive(View v, String url) {

	                }
	            });
				FrameLayout defaultLayout =(FrameLayout) itemView.findViewById(R.id.vod_product_layout_top);
				defaultLayout.addView(homeOnAirBannerCtl.asLayoutCreate());
			}	
		}
		
		private void gridEnabled(RecyclerView.ViewHolder viewHolder, boolean isFullSpan) {
			// Replaces the item's layout params with match-parent StaggeredGridLayoutManager
			// params carrying the full-span flag. Under a LinearLayoutManager the span flag has no
			// effect, so the call is made for every layout.
			StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
					StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT);
			layoutParams.setFullSpan(isFullSpan);
			viewHolder.itemView.setLayoutParams(layoutParams);		
		}
		
		
		private void bindToListDynamicBannerViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamicBannerViewHolder Viewholder = ((ListDynamicBannerViewHolder) holder);
			if(items.get(location) instanceof DynamicBannerVo){
				DynamicBannerVo bannerVo = (DynamicBannerVo)items.get(location);
				Viewholder.BannerCtl.setImg(bannerVo.img,bannerVo.url);	
			}
		}
		
		private void bindToListDynamicVodViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamicVodViewHolder Viewholder = ((ListDynamicVodViewHolder) holder);
			// Both VOD row kinds mark the holder as not recyclable, so it is not handed to another
			// row. The controller's handler and runnable are registered with the manager even when
			// the row is neither kind.
			if(items.get(location) instanceof DynamicVodBannerVo)
			{
				DynamicVodBannerVo bannerVo = (DynamicVodBannerVo)items.get(location);
				Viewholder.homeOnAirBannerCtl.init(bannerVo);
				Viewholder.setIsRecyclable(false);
			}else if(items.get(location) instanceof DynamicBrodCastBannerVo){
				DynamicBrodCastBannerVo vo = (DynamicBrodCastBannerVo)items.get(location);
				Viewholder.homeOnAirBannerCtl.init(vo);
				Viewholder.setIsRecyclable(false);
			}			
			mCommonHandlerManager.setHander(Viewholder.homeOnAirBannerCtl.getHandler());
			mCommonHandlerManager.setRunnable(Viewholder.homeOnAirBannerCtl.getRunnable());
		}
		private void bindToListDynamicOnAirVodViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamicOnAirVodViewHolder Viewholder = ((ListDynamicOnAirVodViewHolder) holder);
			// Registers the handler only when the row is a DynamicVodBannerVo.
			if(items.get(location) instanceof DynamicVodBannerVo)
			{
				DynamicVodBannerVo bannerVo = (DynamicVodBannerVo)items.get(location);
				Viewholder.homeOnAirBannerCtl.OnAir_init(bannerVo);
				Viewholder.setIsRecyclable(false);
				mCommonHandlerManager.setHander(Viewholder.homeOnAirBannerCtl.getHandler());
				mCommonHandlerManager.setRunnable(Viewholder.homeOnAirBannerCtl.getRunnable());
			}		
		}
		
		private void bindToListDynamicVodIconViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamicVodIconViewHolder Viewholder = ((ListDynamicVodIconViewHolder) holder);
			if(items.get(location) instanceof DynamicShortCutBannerVo)
			{
				DynamicShortCutBannerVo bannerVo = (DynamicShortCutBannerVo)items.get(location);
				Viewholder.homeOnAirBannerCtl.init(bannerVo);
				mCommonHandlerManager.setHander(Viewholder.homeOnAirBannerCtl.getHandler());
				mCommonHandlerManager.setRunnable(Viewholder.homeOnAirBannerCtl.getRunnable());
			}
		}
		
		private void bindToListDynamicSlideViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamicSlideViewHolder Viewholder = ((ListDynamicSlideViewHolder) holder);
			// In the flat list the slide animation starts after init, while the depth path only
			// initialises. The local items in the depth branch hides the field.
			if(items != null && !items.isEmpty())
			{
				if(items.get(location) instanceof DynamicSlideBannerVo)
				{
					DynamicSlideBannerVo bannerVo = (DynamicSlideBannerVo)items.get(location);
					Viewholder.mdynamicSlideBannerCtl.init(bannerVo);
					Viewholder.mdynamicSlideBannerCtl.startAnimation();
					Log.i("DUER","startAnimation");
				}
			}else{		
					ArrayList<DynamicCommonVo> items = getDepthObj(currentSubTab);
					if(items.get(location) instanceof DynamicSlideBannerVo)
					{
						DynamicSlideBannerVo bannerVo = (DynamicSlideBannerVo)items.get(location);
						Viewholder.mdynamicSlideBannerCtl.init(bannerVo);
					}
			}
		}
		
		private void bindToListDynamicShortCutViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamicShortCutViewHolder Viewholder = ((ListDynamicShortCutViewHolder) holder);
			if(items.get(location) instanceof DynamicShortCutBannerVo)
			{
				DynamicShortCutBannerVo bannerVo = (DynamicShortCutBannerVo)items.get(location);
				Viewholder.homeShortCutBannerCtl.init(bannerVo);
			}
		}
		
		private void bindToListDynamicEventShortCutViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamiceEventShortCutViewHolder Viewholder = ((ListDynamiceEventShortCutViewHolder) holder);
			if(items.get(location) instanceof DynamicShortCutBannerVo)
			{
				DynamicShortCutBannerVo bannerVo = (DynamicShortCutBannerVo)items.get(location);
				Viewholder.homeShortCutBannerCtl.init(bannerVo);
			}
		}

		private void bindToListDynamicTextBannerViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamicTextBannerViewHolder Viewholder = ((ListDynamicTextBannerViewHolder) holder);
			if(items.get(location) instanceof DynamicAlarmTextVo)
			{
				DynamicAlarmTextVo bannerVo = (DynamicAlarmTextVo)items.get(location);
				Viewholder.homeTextBannerCtl.Init(bannerVo);
			}
		}
		
		private void bindToListDynamicSectionTitleViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamicSectionTitleViewHolder Viewholder = ((ListDynamicSectionTitleViewHolder) holder);
			if(items.get(location) instanceof DynamicTextVo)
			{
				DynamicTextVo bannerVo = (DynamicTextVo)items.get(location);
				Viewholder.homeSectionTitleCtl.Init(bannerVo);
			}
		}
		
		private void bindToListDynamicSectionTitleUnderLineViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamicSectionTitleUnderLineViewHolder Viewholder = ((ListDynamicSectionTitleUnderLineViewHolder) holder);
			if(items.get(location) instanceof DynamicTextVo)
			{
				DynamicTextVo bannerVo = (DynamicTextVo)items.get(location);
				Viewholder.homeSectionTitleUnderLineCtl.init_underLine(bannerVo);
			}
		}
		
		private void bindToListDynamicTextProductionViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamicTextProductionViewHolder Viewholder = ((ListDynamicTextProductionViewHolder) holder);
			if(items.get(location) instanceof DynamicBannerVo)
			{
				DynamicBannerVo bannerVo = (DynamicBannerVo)items.get(location);
				Viewholder.homeImgTxtProduct.Init(bannerVo);
			}
		}

		private void bindToListDynamicPrgEventImgProductionViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamicPrgEventImgProductionViewHolder viewholder = ((ListDynamicPrgEventImgProductionViewHolder) holder);
			// padding 처리 
			if(viewholder.top != null)
				viewholder.top.setVisibility(View.GONE);
			if(viewholder.bottom != null)
				viewholder.bottom.setVisibility(View.GONE);
			if(viewholder.bottomEx != null)
				viewholder.bottomEx.setVisibility(View.GONE);
			
			if(items != null && !items.isEmpty()){			
				if(items.get(location) instanceof DynamicBannerVo){
					
					final DynamicBannerVo bannerVo = (DynamicBannerVo)items.get(location);
					// The title is captured in a final local so the click handler can build its
					// tracking label later.
					final String prgEventBnnrTitle = bannerVo.dispNm;
					CommonUtil.setImageloader(pCon, bannerVo.img, viewholder.normalImgView, 
												(int) getResources().getDimension(R.dimen.height_main_tab_dynamic_event_smallimg_bnnr), 
												(int) getResources().getDimension(R.dimen.default_img_width));
					viewholder.normalImgView.setTag(bannerVo);
					viewholder.normalImgView.setOnClickListener(new View.OnClickListener() {				
						@Override
						public void onClick(View v) {
							DynamicBannerVo vo = (DynamicBannerVo)v.getTag();	
							Log.i("DUER", "=bindToListDynamicPrgEventImgProductionViewHolder= "+ vo.url);				
							mICallbackEvent.setCyviRoTrackingData(mIPos,"작은배너"+CommonUtil.with().cyviRoContentsStringRule(prgEventBnnrTitle));
							mICallbackEvent.openWeb(vo.url);
						}
					});
					
					// padding 처리 
					if(bannerVo.memo != null && !bannerVo.memo.isEmpty()){
						if(bannerVo.memo.equals("start")){
							viewholder.top.setVisibility(View.VISIBLE);
							viewholder.bottom.setVisibility(View.VISIBLE);
						}else if(bannerVo.memo.equals("end")){
							viewholder.bottomEx.setVisibility(View.VISIBLE);
						}else{ // etc;
							viewholder.bottom.setVisibility(View.VISIBLE);
						}
					}else{ // memo null
						viewholder.bottom.setVisibility(View.VISIBLE);
					}
				}
			}else{
				ArrayList<DynamicCommonVo> items = getDepthObj(currentSubTab);
				if(items.get(location) instanceof DynamicBannerVo){
					final DynamicBannerVo bannerVo = (DynamicBannerVo)items.get(location);
					ImageLoader.getInstance().displayImage(bannerVo.img, viewholder.normalImgView, CommonUtil.options);
					viewholder.normalImgView.setTag(bannerVo);
					viewholder.normalImgView.setOnClickListener(new View.OnClickListener() {				
						@Override
						public void onClick(View v) {
							DynamicBannerVo vo = (DynamicBannerVo)v.getTag();
							Log.i("DUER", "=bindToListDynamicPrgEventImgProductionViewHolder2= "+ vo.url);				
							mICallbackEvent.openWeb(vo.url);
						}
					});
				}	
			}		
		}
		
		private void bindToListDynamicBigImgProductionViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamicBigImgProductionViewHolder Viewholder = ((ListDynamicBigImgProductionViewHolder) holder);
			if(items.get(location) instanceof DynamicBannerVo){
				DynamicBannerVo bannerVo = (DynamicBannerVo)items.get(location);
				Viewholder.BannerCtl.init(bannerVo);
			}			
		}
		
		protected final class ListDynamicVodIconViewHolder extends RecyclerView.ViewHolder {

			/**
			 * VOD icon holder. The first OnClick plays the tagged DynamicVodVo in VideoActivity
			 * and reports its view log. The title overload tracks and opens the link, and the 3D
			 * live callback opens a vnd.youtube URI.
			 */
			public DynamicOnAirIconCtl homeOnAirBannerCtl = null;
		    public ListDynamicVodIconViewHolder(View itemView) {
		        super(itemView);

                View view = itemView;

				homeOnAirBannerCtl = new DynamicOnAirIconCtl(pCon,view,new DynamicOnAirIconCtl.ICallbackToFrag() {
					@Override
					public void OnClick(View v) {
                        DynamicVodVo mDynamicVodVo = (DynamicVodVo) v.getTag();
                        if (mDynamicVodVo != null)
                        {
                            Intent i = new Intent(pCon, VideoActivity.class);
                            Uri mUrl = Uri.parse(mDynamicVodVo.LiveUrl);
                            i.putExtra("streamUrl", mUrl.toString());
                            i.putExtra(StaticParameter.URL, mDynamicVodVo.LinkUrl);
                            startActivity(i);

                            mICallbackEvent.OnUpdateLog(mDynamicVodVo.broadcastSeeLogUrl);
                        }
					}

					@Override
					public void OnClick(String title, String addtitle) {
                        Log.i("DUER", "=DynamicOnAirIconCtl= " + title);
						String viewName = CommonUtil.with().cyviRoContentsStringRule(addtitle);


						mICallbackEvent.setCyviRoTrackingData(mIPos, "생방TV"+viewName);

                        mICallbackEvent.openWeb(title);
						
					}
					@Override
					public void onClick3dLive(View view, String mvPrGdCd) {
						String youTubeUrl = "vnd.youtube://"+mvPrGdCd;
						Log.i("nsdone", "DynamicFrg.ListDynamicVodIconViewHolder.onClick3dLive" + youTubeUrl);
						Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri
								.parse(youTubeUrl));
						startActivity(intent1);
					}
				});


                FrameLayout layout = (FrameLayout)itemView.findViewById(R.id.vod_icon_product_layout_top);
                layout.addView(homeOnAirBannerCtl.asLayoutCreate());
		    }
		}
		protected final class ListDynamicSlideViewHolder extends RecyclerView.ViewHolder {

			/**
			 * Slide banner holder. Clicks open the link and track with a label chosen by mTabId;
			 * tabs other than HOME, 2DEPTH and EVENT send no tracking. The animation is started
			 * once here before any data, and again at flat-list binds.
			 */
			public DynamicSlideBannerCtl mdynamicSlideBannerCtl = null;
		    public ListDynamicSlideViewHolder(View itemView) {
		        super(itemView);

                View view = itemView;

				mdynamicSlideBannerCtl = new DynamicSlideBannerCtl(pCon,view,new DynamicSlideBannerCtl.ICallbackToFrag() {
					@Override
					public void OnClick(String title, String addtitle) {

						Log.i("DUER", "=ListDynamicSlideViewHolder= " + title);
						String viewName = CommonUtil.with().cyviRoContentsStringRule(addtitle);
						if(mTabId != null && StaticParameter.TYPE_HOME.equals(mTabId)){
							mICallbackEvent.setCyviRoTrackingData(mIPos, "딜배너"+viewName);
						}else if(mTabId != null && StaticParameter.TYPE_2DEPTH.equals(mTabId)){
							mICallbackEvent.setCyviRoTrackingData(mIPos, "상단기획전"+viewName);
						}else if(mTabId != null && StaticParameter.TYPE_EVENT.equals(mTabId)){
							mICallbackEvent.setCyviRoTrackingData(mIPos, "이벤트"+viewName);
						}
                        mICallbackEvent.openWeb(title);
						
					}
				});

				mdynamicSlideBannerCtl.startAnimation();
				
				FrameLayout layout = (FrameLayout)itemView.findViewById(R.id.category_list_layout_top);
                layout.addView(mdynamicSlideBannerCtl.asLayoutCreate());

		    }
		}
		protected final class ListDynamicShortCutViewHolder extends RecyclerView.ViewHolder {

			/**
			 * A tagged url equal to "EVENT_TAB" moves the host's pager to the row's title instead
			 * of opening a page. An empty or null url does nothing.
			 */
			public DynamicShortCutBannerCtl homeShortCutBannerCtl = null;
		    public ListDynamicShortCutViewHolder(View itemView) {
		        super(itemView);

                View view = itemView;

				homeShortCutBannerCtl = new DynamicShortCutBannerCtl(pCon,view,new DynamicShortCutBannerCtl.ICallbackToFrag() {
					@Override
					public void OnClick(View v) {
                        DynamicBannerVo mDynamicBannerVo = (DynamicBannerVo) v.getTag();

                        if("EVENT_TAB".equals(mDynamicBannerVo.url)){
                        	mICallbackEvent.OnMovePager(mDynamicBannerVo.title);
                        }else if(mDynamicBannerVo.url != null && !mDynamicBannerVo.url.isEmpty())
                        {
                            Log.i("DUER", "=ListDynamicShortCutViewHolder= " + mDynamicBannerVo.url);
                            
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "이벤트아이콘");
                            mICallbackEvent.openWeb(mDynamicBannerVo.url);
                        }
					}
				});

                FrameLayout layout = (FrameLayout)itemView.findViewById(R.id.shortcut_layout_top);
                layout.addView(homeShortCutBannerCtl.asLayoutCreate());

		    }
		}
		//이벤트 쇼트컷
		protected final class ListDynamiceEventShortCutViewHolder extends RecyclerView.ViewHolder {

			/**
			 * Follows the same click rules as the short-cut holder, built with the event short-cut
			 * controller.
			 */
			public DynamicEventShortCutBannerCtl homeShortCutBannerCtl = null;
		    public ListDynamiceEventShortCutViewHolder(View itemView) {
		        super(itemView);

                View view = itemView;

				homeShortCutBannerCtl = new DynamicEventShortCutBannerCtl(pCon,view,new DynamicEventShortCutBannerCtl.ICallbackToFrag() {
					@Override
					public void OnClick(View v) {
                        DynamicBannerVo mDynamicBannerVo = (DynamicBannerVo) v.getTag();
                        if("EVENT_TAB".equals(mDynamicBannerVo.url)){
                        	mICallbackEvent.OnMovePager(mDynamicBannerVo.title);
                        }else if(mDynamicBannerVo.url != null && !mDynamicBannerVo.url.isEmpty())
                        {
                            Log.i("DUER", "=ListDynamiceEventShortCutViewHolder= " + mDynamicBannerVo.url);
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "이벤트아이콘");
                            mICallbackEvent.openWeb(mDynamicBannerVo.url);
                        }
					}
				});

                FrameLayout layout = (FrameLayout)itemView.findViewById(R.id.shortcut_layout_top);
                layout.addView(homeShortCutBannerCtl.asLayoutCreate());
		    }
		}


		
		protected final class ListDynamicTextBannerViewHolder extends RecyclerView.ViewHolder {

			/**
			 * Text banner. The click's list title becomes a tracking label before the tagged row's
			 * url opens.
			 */
			public DynamicTextBannerCtl homeTextBannerCtl = null;
		    public ListDynamicTextBannerViewHolder(View itemView) {
		        super(itemView);

                View view = itemView;

				homeTextBannerCtl = new DynamicTextBannerCtl(pCon,view,new DynamicTextBannerCtl.ICallbackToFrag() {
					@Override
					public void OnClick(View v,String listTitle) {
                        DynamicTextVo mDynamicTextVo = (DynamicTextVo) v.getTag();

                        Log.i("DUER", "=ListDynamicTextBannerViewHolder= " + mDynamicTextVo.url);
                        
                        String trackingTitle = CommonUtil.with().cyviRoContentsStringRule(listTitle);
                        mICallbackEvent.setCyviRoTrackingData(mIPos, "TEXT배너"+trackingTitle);
                        
                        mICallbackEvent.openWeb(mDynamicTextVo.url);
					}
				});

                FrameLayout layout = (FrameLayout)itemView.findViewById(R.id.txt_banner_layout_top);
                layout.addView(homeTextBannerCtl.asLayoutCreate());
		    }
		}

		//이미지 텍스트 상품
		protected final class ListDynamicTextProductionViewHolder extends RecyclerView.ViewHolder {

			/**
			 * Builds its controller on homeImgTxtProduct with the product row layout. A click
			 * tracks the item name and opens the row's url.
			 */
			public DynamicImgTxtProductCtl homeImgTxtProduct = null;
		    public ListDynamicTextProductionViewHolder(View itemView) {
		        super(itemView);

                View view = itemView;

				homeImgTxtProduct = new DynamicImgTxtProductCtl(pCon,view,R.id.homeImgTxtProduct,new DynamicImgTxtProductCtl.ICallbackToFrag() {
					@Override
					public void OnClick(View v,String slitmNm) {
                        DynamicBannerVo mDynamicBannerVo = (DynamicBannerVo) v.getTag();

                        Log.i("DUER", "=ListDynamicTextProductionViewHolder= " + mDynamicBannerVo.url);
                        
                        String viewName = CommonUtil.with().cyviRoContentsStringRule(slitmNm);
                         mICallbackEvent.setCyviRoTrackingData(mIPos, "이상품지금딱"+viewName);
                        
                        mICallbackEvent.openWeb(mDynamicBannerVo.url);
					}
				});

                FrameLayout layout = (FrameLayout)itemView.findViewById(R.id.img_txt_dynamic_layout_top);
                layout.addView(homeImgTxtProduct.asLayoutCreate(R.layout.layout_main_tab_dynamic_img_txt_product_row));

		    }
		}

		// 큰배너 이미지 
		protected final class ListDynamicBigImgProductionViewHolder extends RecyclerView.ViewHolder {
			
			/**
			 * With an empty url, the click moves the host pager to dispTrtyNm instead of opening a
			 * link. Both paths send the same tracking label.
			 */
			public DynamicBigBannerCtl BannerCtl = null;
			public ListDynamicBigImgProductionViewHolder(View itemView) {
				super(itemView);

                View view = itemView;


				BannerCtl = new DynamicBigBannerCtl(pCon, view, new DynamicBigBannerCtl.ICallbackToFrag() {
					@Override
					public void OnClick(View v) {
                        DynamicBannerVo mbigBannerVo = (DynamicBannerVo) v.getTag();


                        if(mbigBannerVo.url != null && !mbigBannerVo.url.isEmpty())
                        {
                            Log.i("DUER", "=ListDynamicBigImgProductionViewHolder= " + mbigBannerVo.url);
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "굿럭템");
                            mICallbackEvent.openWeb(mbigBannerVo.url);
                        }
                        else
                        {
                            Log.i("DUER", "=ListDynamicBigImgProductionViewHolder2= " + mbigBannerVo.url);
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "굿럭템");
                            mICallbackEvent.OnMovePager(mbigBannerVo.dispTrtyNm);
                        }
					}

				});


                FrameLayout layout = (FrameLayout)view.findViewById(R.id.big_banner_layout_top);
                layout.addView(BannerCtl.asLayoutCreate());

			}
		}
		
		//이벤트 큰 이미지배너 
		protected final class ListDynamicEventImgProductionViewHolder extends RecyclerView.ViewHolder {

			/**
			 * Big event banner. The controller reports the link as its first String and the
			 * tracking name as its second.
			 */
			public DynamicEventBigImgBannerCtl eventBigImgBnnr = null;
		    public ListDynamicEventImgProductionViewHolder(View itemView) {
		        super(itemView);

                View view = itemView;

				eventBigImgBnnr = new DynamicEventBigImgBannerCtl(pCon,view,R.id.event_bigimg_bnnr,new DynamicEventBigImgBannerCtl.ICallbackToFrag() {
					@Override
					public void OnClick(String title, String addtitle) {
						Log.d(TAG, "= DynamicImgTxtTrendProductCtl =");
						String viewName = CommonUtil.with().cyviRoContentsStringRule(addtitle);
						mICallbackEvent.setCyviRoTrackingData(mIPos, "큰배너"+viewName);
                        mICallbackEvent.openWeb(title);
					}
				});

                FrameLayout layout = (FrameLayout)itemView.findViewById(R.id.img_event_bigimg_bnnr_layout_top);
                layout.addView(eventBigImgBnnr.asLayoutCreate(R.layout.layout_main_tab_dynamic_event_bigimg_bnnr_row));
		    }
		}

		protected final class ListDynamicGridBannerViewHolder extends RecyclerView.ViewHolder {

			/**
			 * Grid banner. The tag holds the url String, and the tracking label depends on whether
			 * the tab is HOME.
			 */
			public DynamicCategoryBannerCtl categoryBnnrImgView = null;

			public ListDynamicGridBannerViewHolder(View itemView) {
				super(itemView);


				View view = itemView;
				categoryBnnrImgView = new DynamicCategoryBannerCtl(pCon, view, new DynamicCategoryBannerCtl.ICallbackToFrag() {
					@Override
					public void OnClick(View v, String titles) {

						String url = (String)v.getTag();
						Log.i("DUER", "=DynamicCategoryBannerCtl= " + url);
						String viewName = CommonUtil.with().cyviRoContentsStringRule(titles);
						if(mTabId != null && StaticParameter.TYPE_HOME.equals(mTabId)){
							mICallbackEvent.setCyviRoTrackingData(mIPos, "요모조모쇼핑톡톡"+viewName);
						}else{
							mICallbackEvent.setCyviRoTrackingData(mIPos, "상품"+viewName);
						}
						mICallbackEvent.openWeb(url);


					}

				});
				FrameLayout layout = (FrameLayout)itemView.findViewById(R.id.category_banner_layout_top);
				layout.addView(categoryBnnrImgView.asLayoutCreate());

			}


		}
		protected final class ListDynamicGdlHeaderViewHolder extends
				RecyclerView.ViewHolder {

			/**
			 * Header control for TYPE_HEADER rows, whose callbacks switch sub-tabs and start
			 * requests. OnGldClick saves the shown sub-tab, switches to the tapped one, closes the
			 * latch, shows progress and adds the touch listener before the host request, in that
			 * order.
			 */
			public DynamicGoodealHeaderCtl headerCtl = null;

			public ListDynamicGdlHeaderViewHolder(View itemView) {
				super(itemView);
				Log.d("nsdone","ListDynamicGdlHeaderViewHolder");
				headerCtl = new DynamicGoodealHeaderCtl(pCon, itemView,
						new DynamicGoodealHeaderCtl.ICallbackToFrag() {

							@Override
							public void OnClick(View v) {
								Log.d(StaticParameter.HTTPCONNECTION,"-------------ListDynamicGdlHeaderViewHolder OnClick ");
								// The tag must be the sub-tab index as an Integer.
								currentSubTab = (Integer) v.getTag();
								
								ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);
								// With no stored list, the control fetches one. A stored list is
								// rebound as size - 1 rows from position 0.
								if (item == null) {
									headerCtl.getMoreItem(currentSubTab);
								} else {
									mAdapter.notifyItemRangeChanged(0, item.size()-1);
								}
							}

							@Override
							public void OnNetCheck(View v,
									DynamicBannerVo objCommonVo, int iDepth) {
								// Hands the control the current latch state so it can decide
								// whether to start its request.
								headerCtl.doNetStart(getScroll(), v, objCommonVo, iDepth);
							}

							@Override
							public void OnGldClick(View v,
									DynamicBannerVo sectObj) {
								Log.d(StaticParameter.HTTPCONNECTION,"-------------ListDynamicGdlHeaderViewHolder OnGldClick ");
								dwcurrentSubTab = currentSubTab; 
								currentSubTab = (Integer) v.getTag();
								setScroll(false);
								OnProgressStart();
								mRecyclerView.addOnItemTouchListener(mdisabler);
								mICallbackEvent.OnGetMoreItemGld(mIPos,currentSubTab,sectObj);
							}

							@Override
							public void OnUpdatelowDispTrtySeq(
									String lowDispTrtySeq) {
								mlowDispTrtySeq = lowDispTrtySeq;
								
							}

							@Override
							public void OnScrollable(boolean scroll) {
								setScroll(scroll);
								
							}

							@Override
							public void OnMpngItemSectId(String mpngItemSectId) {
								mMpngitemSectId = mpngItemSectId;
							}

							@Override
							public void OnGldSortType(String sorttype) {
								mSortType = sorttype;
							}

							@Override
							public void OnGldClick(View v,
									DynamicBannerVo sectObj,
									String mpngItemSectId, String sortType) {
								// This overload keeps the current sub-tab and sends the mapped
								// section id and sort type with the request.
								Log.d(StaticParameter.HTTPCONNECTION,"-------------ListDynamicGdlHeaderViewHolder OnGldClick mpngItemSectId: "
										+ mpngItemSectId + " sortType: " + sortType);
								setScroll(false);
								OnProgressStart();
								mRecyclerView.addOnItemTouchListener(mdisabler);
								mICallbackEvent.OnGldClick(mIPos,currentSubTab,sectObj,mpngItemSectId,sortType);
							}
							
							@Override
							public void OnClick(View v, DynamicBannerVo objCommonVo) {
							}
						});

				((FrameLayout) itemView.findViewById(R.id.gooddeal_layout_top))
						.addView(headerCtl.asLayoutCreate());

			}

		}

		protected final class ListDynamicGdlContentsViewHolder extends
				RecyclerView.ViewHolder {

			/**
			 * Contents holder for TYPE_CONTENTS_BANNER rows. The tracking label depends on whether
			 * the tab is TYPE_2DEPTH or TYPE_ETV.
			 */
			public DynamicImgTxtProductCtl homeImgTxtProduct = null;

			public ListDynamicGdlContentsViewHolder(View itemView) {
				super(itemView);
				
				homeImgTxtProduct = new DynamicImgTxtProductCtl(pCon, itemView,
						R.id.goodealImgTxtProduct,
						new DynamicImgTxtProductCtl.ICallbackToFrag() {

							@Override
							public void OnClick(View v, String slitmNm) {
								DynamicBannerVo BannerObj = (DynamicBannerVo) v
										.getTag();
								Log.i("DUER" , "=DynamicImgTxtProductCtl= "+ BannerObj.url);
								String ContentType = CommonUtil.with().cyviRoContentsStringRule(slitmNm);
								
								if ( mTabId != null && 
										( StaticParameter.TYPE_2DEPTH.equals(mTabId) 
												|| StaticParameter.TYPE_ETV.equals(mTabId) ) ) {
									mICallbackEvent.setCyviRoTrackingData(mIPos,"상품"+ContentType);
								} else {
									mICallbackEvent.setCyviRoTrackingData(mIPos,"굿럭템상품"+ContentType);
								}
								
								mICallbackEvent.openWeb(BannerObj.url);
							}

						});

				((FrameLayout) itemView
						.findViewById(R.id.img_txt_good_dynamic_layout_top))
						.addView(homeImgTxtProduct
								.asLayoutCreate(R.layout.layout_main_tab_dynamic_goodeal_img_txt_product_row));

			}

		}

		protected final class ListDynamicPlanViewHolder extends
				RecyclerView.ViewHolder {

			/**
			 * Plan content cell. The tag holds the url, which opens without tracking.
			 */
			public DynamicCategoryBannerCtl categoryBnnrImgView = null;

			public ListDynamicPlanViewHolder(View itemView) {
				super(itemView);
				categoryBnnrImgView = new DynamicCategoryBannerCtl(pCon,
						itemView,
						new DynamicCategoryBannerCtl.ICallbackToFrag() {

							@Override
							public void OnClick(View v, String category) {
								String url = (String) v.getTag();
								Log.i("DUER" , "=ListDynamicPlanViewHolder= "+ url);
								mICallbackEvent.openWeb(url);
							}

						});

				((FrameLayout) itemView
						.findViewById(R.id.category_banner_layout_top))
						.addView(categoryBnnrImgView.asLayoutCreate());

			}

		}

		protected final class ListDynamicEventViewHolder extends
				RecyclerView.ViewHolder {

			/**
			 * Event image-text banner that opens the tagged row's url.
			 */
			public DynamicEventImgTxtBnnrCtl eventBnnrSmall = null;

			public ListDynamicEventViewHolder(View itemView) {
				super(itemView);
				eventBnnrSmall = new DynamicEventImgTxtBnnrCtl(pCon, itemView,
						new DynamicEventImgTxtBnnrCtl.ICallbackToFrag() {

							@Override
							public void OnClick(View v) {
								DynamicBannerVo BannerObj = (DynamicBannerVo) v
										.getTag();
								Log.i("DUER" , "=DynamicEventImgTxtBnnrCtl= "+ BannerObj.url);
								mICallbackEvent.openWeb(BannerObj.url);
							}

						});

				((FrameLayout) itemView
						.findViewById(R.id.event_img_txt_layout_top))
						.addView(eventBnnrSmall.asLayoutCreate());

			}

		}

		protected final class ListDynamicDepthHeaderViewHolder extends
				RecyclerView.ViewHolder {
			/**
			 * Header control for TYPE_HEADER_CONTENTS rows in depth tabs. Its plain OnClick is
			 * ignored, and the row overload switches the sub-tab.
			 */
			public DynamicGoodealHeaderCtl headerCtl = null;

			public ListDynamicDepthHeaderViewHolder(View itemView) {
				super(itemView);
				headerCtl = new DynamicGoodealHeaderCtl(pCon, itemView,
						new DynamicGoodealHeaderCtl.ICallbackToFrag() {

							@Override
							public void OnClick(View v) {
							}

							@Override
							public void OnNetCheck(View v,
									DynamicBannerVo objCommonVo, int iDepth) {
								headerCtl.doNetStart(getScroll(), v, objCommonVo, iDepth);
							}
							
							@Override
							public void OnGldClick(View v,
									DynamicBannerVo sectObj) {
								setScroll(false);
								OnProgressStart();
								mRecyclerView.addOnItemTouchListener(mdisabler);
								mICallbackEvent.OnGetMoreItemGld(mIPos,currentSubTab,sectObj);
							}

							@Override
							public void OnUpdatelowDispTrtySeq(String lowDispTrtySeq) {
								mlowDispTrtySeq = lowDispTrtySeq;
							}

							@Override
							public void OnMpngItemSectId(String mpngItemSectId) {
							}

							@Override
							public void OnGldSortType(String sorttype) {
							}

							@Override
							public void OnGldClick(View v,
									DynamicBannerVo sectObj,
									String mpngItemSectId, String sortType) {
								setScroll(false);
								OnProgressStart();
								mRecyclerView.addOnItemTouchListener(mdisabler);
								mICallbackEvent.OnGldClick(mIPos,currentSubTab,sectObj,mpngItemSectId,sortType);							}

							@Override
							public void OnScrollable(boolean scroll) {
								setScroll(scroll);
							}

							@Override
							public void OnClick(View v,
									DynamicBannerVo sectObj) {
								Log.d(StaticParameter.HTTPCONNECTION,"-------------ListDynamicDepthHeaderViewHolder OnGldClick ");
								// Switches the sub-tab and keeps the tapped section's display
								// sequence for paging. With no stored list, the host is asked for
								// one. A stored list is swapped in by notices after its
								// TYPE_HEADER_CONTENTS row at i: the old list's size is reported
								// removed and the new list's size inserted, both from i + 1. For
								// example, header at 1, old list 10 rows, new 6 give removed (2,
								// 10) and inserted (2, 6). The one-argument OnGetMoreItemDepth
								// then tells the host. The previous sub-tab's list must exist
								// here.
								dwcurrentSubTab = currentSubTab;
								currentSubTab = (Integer) v.getTag();
								
								ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);
								ArrayList<DynamicCommonVo> dwitem = getDepthObj(dwcurrentSubTab);
								mMorelowDispTrtySeq = sectObj.lowDispTrtySeq;
								if (item == null) {
									setScroll(false);
									OnProgressStart();
									mRecyclerView.addOnItemTouchListener(mdisabler);
									mICallbackEvent.OnGetMoreItemDepth(mIPos,currentSubTab,sectObj);
								} else {
									int s = item.size();
									int i = 0;
									for (i = 0; i < s;i++) {
										if (item.get(i).typeId == MainHomeItemListVO.TYPE_HEADER_CONTENTS) {
											break;
										}
									}
									mAdapter.notifyItemRangeRemoved(i+1, dwitem.size());
									mAdapter.notifyItemRangeInserted(i+1, item.size());
									mICallbackEvent.OnGetMoreItemDepth(mIPos);
								}
							}
						});

				((FrameLayout) itemView.findViewById(R.id.gooddeal_layout_top))
						.addView(headerCtl.asLayoutCreate());
			}
		}

		protected final class ListDynamicTrendCategotyViewHolder extends
		RecyclerView.ViewHolder {

	/**
	 * Category strip for trend tabs, built on the img_txt layout.
	 */
	public DynamicTrendCategoryCtl headerCtl = null;

	public ListDynamicTrendCategotyViewHolder(View itemView) {
		super(itemView);
		headerCtl = new DynamicTrendCategoryCtl(pCon, itemView,
				new DynamicTrendCategoryCtl.TCallbackToFrag() {

					@Override
					public void OnClick(View v) {
						// Switches to the tapped sub-tab. A stored list is rebound as size - 1
						// rows; otherwise the control fetches one.
						currentSubTab = (Integer) v.getTag();

						ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);
						if (item == null) {
							headerCtl.getMoreItem(currentSubTab);
						} else {
							mAdapter.notifyItemRangeChanged(0, item.size()-1);
						}
					}

					@Override
					public void OnScrollable(boolean scroll) {
						setScroll(scroll);
					}

					@Override
					public void OnNetCheck(View v,
							DynamicTrendBannerVo objCommonVo, int iDepth) {
						headerCtl.doNetStart(getScroll(), v, objCommonVo, iDepth);
					}

					@Override
					public void OnClick(View v,
							DynamicTrendBannerVo sectObj) {
						// Trend paging restarts at page 1 for the new category, and the category's
						// code becomes the paging sequence. The stored-list branch sends the same
						// remove and insert notices as the depth header, counted after the
						// TYPE_TREND_HEADER_CONTENTS row.
						sendPage = 1;
						dwcurrentSubTab = currentSubTab;
						currentSubTab = (Integer) v.getTag();
						ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);
						ArrayList<DynamicCommonVo> dwitem = getDepthObj(dwcurrentSubTab);
						mMorelowDispTrtySeq = sectObj.cd;
						if (item == null) {
							setScroll(false);
							OnProgressStart();
							mRecyclerView.addOnItemTouchListener(mdisabler);
							mICallbackEvent.OnGldTrendClick(mIPos,
									currentSubTab, sectObj);
						} else {
							int s = item.size();
							int i = 0;
							for (i = 0; i < s; i++) {
								if (item.get(i).typeId == MainHomeItemListVO.TYPE_TREND_HEADER_CONTENTS) {
									break;
								}
							}
							mAdapter.notifyItemRangeRemoved(i + 1,
									dwitem.size());
							mAdapter.notifyItemRangeInserted(i + 1,
									item.size());
							mICallbackEvent.OnGldTrendClick(mIPos);
						}

					}

					@Override
					public void OnGldClick(View v,
							DynamicTrendBannerVo sectObj) {
					}

					@Override
					public void OnUpdatelowDispTrtySeq(String lowDispTrtySeq) {
						mlowDispTrtySeq = lowDispTrtySeq;
					}
				});

		((FrameLayout) itemView.findViewById(R.id.img_txt_dynamic_layout_top))
				.addView(headerCtl.asLayoutCreate());


	}
}

		protected final class ListDynamicTrendProductionViewHolder extends RecyclerView.ViewHolder {
			/**
			 * Trend product row holder. Its callbacks open content, send like taps to the host,
			 * and handle tag taps by switching category.
			 */
			public DynamicImgTxtTrendProductCtl trendImgTxtProduct = null;

			public ListDynamicTrendProductionViewHolder(View itemView) {
				super(itemView);
				trendImgTxtProduct = new DynamicImgTxtTrendProductCtl(pCon, itemView,
						R.id.trendImgTxtProduct,
						new DynamicImgTxtTrendProductCtl.ICallbackToFrag() {
							@Override
							public void OnClick(View v , String state) {
								// A tag tap reads the target sub-tab from the row's userSortOrdg,
								// which must parse as an int, and moves the category control's
								// page. It then sets both the current and previous sub-tab to that
								// value, so the removal and insertion counts both equal that
								// list's size. getCategotyCtl must have been bound before this
								// runs.
								if ( state.equals("TAG_CLICK") ){
									DynamicTrendBannerVo trendObj = (DynamicTrendBannerVo) v.getTag();
									Log.d(TAG,"---------------"+trendObj.userSortOrdg);
									sendPage = 1;
									int setClick = Integer.parseInt(trendObj.userSortOrdg);
									getCategotyCtl.headerCtl.changePage(setClick);

									dwcurrentSubTab = setClick;

									currentSubTab = setClick;



									ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);
									ArrayList<DynamicCommonVo> dwitem = getDepthObj(dwcurrentSubTab);
									Log.d(TAG,"dwcurrentSubTab : " + dwcurrentSubTab);
									Log.d(TAG,"currentSubTab : " + currentSubTab);
									mMorelowDispTrtySeq = trendObj.prmoPtcGbcd;

									if (item == null) {
										setScroll(false);
										OnProgressStart();
										mRecyclerView.addOnItemTouchListener(mdisabler);
										// The request uses the row's prmoPtcGbcd, which is also
										// kept as the paging sequence.
										mICallbackEvent.OnGldTrendClick(mIPos, currentSubTab, trendObj.prmoPtcGbcd);
									} else {
										int s = item.size();
										int i = 0;
										for (i = 0; i < s; i++) {
											if (item.get(i).typeId == MainHomeItemListVO.TYPE_TREND_HEADER_CONTENTS) {
												break;
											}
										}
										mAdapter.notifyItemRangeRemoved(i + 1, dwitem.size());
										mAdapter.notifyItemRangeInserted(i + 1, item.size());
										mICallbackEvent.OnGldTrendClick(mIPos);
									}
								}
							}

							@Override
							public void OnClick(String url, String ContentType) {
								Log.d(TAG,"= DynamicImgTxtTrendProductCtl =");
								// A null content type becomes an empty string, so the tracking
								// label gets no "null" suffix.
								ContentType = ContentType == null ?  "" : ContentType;
								mICallbackEvent.setCyviRoTrackingData(mIPos,"컨텐츠^"+ContentType);
								mICallbackEvent.openWeb(url);
							}

							@Override
							public void OnClickLike(View v, int pos) {
								// The like button's tag holds the trend number, sent to the host
								// with the current sub-tab and the row position.
								String trendNo = (String)v.getTag();
								mICallbackEvent.OnClickLike(mIPos, currentSubTab, trendNo, pos);
							}

							@Override
							public void OnClickAlreadyLike(View v, int pos) {
								String trendNo = (String)v.getTag();
								mICallbackEvent.OnClickAlreadyLike(mIPos, currentSubTab, trendNo, pos);
							}
						});

				((FrameLayout) itemView
						.findViewById(R.id.img_txt_dynamic_layout_top))
						.addView(trendImgTxtProduct.asLayoutCreate(R.layout.layout_main_tab_dynamic_img_txt_trend_product_row));
			}
		}

        /**
         * html 배너용
         */
        protected final class ListDynamicHtmlViewHolder extends RecyclerView.ViewHolder {

            /**
             * HTML banner. A web view controller whose url taps open through the host.
             */
            public DynamicWebViewBannerCtl webViewBannerCtl = null;
            public ListDynamicHtmlViewHolder(View itemView) {
                super(itemView);

                webViewBannerCtl =  new DynamicWebViewBannerCtl(pCon,itemView, new DynamicWebViewBannerCtl.ICallbackToFrag() {
                    @Override
                    public void OnClick(View v) {

                    }

                    @Override
                    public void OnClick(String Url) {
                        Log.i("DUER","=DynamicWebViewBannerCtl= " + Url);
                        mICallbackEvent.openWeb(Url);
                    }
                });
                ((FrameLayout)itemView.findViewById(R.id.html_banner_layout_top)).addView(webViewBannerCtl.asLayoutCreate());
            }
        }

        /**
         * html 가로 배너용
         */
        protected final class ListDynamicHtmlWidthViewHolder extends RecyclerView.ViewHolder {

            /**
             * Width-fitting HTML banner. Taps track with one label for ETV, 2DEPTH and EVENT tabs
             * and another for all other tabs before opening.
             */
            public DynamicWebViewWidthBannerCtl webViewBannerCtl = null;
            public ListDynamicHtmlWidthViewHolder(View itemView) {
                super(itemView);

                webViewBannerCtl =  new DynamicWebViewWidthBannerCtl(pCon,itemView, new DynamicWebViewWidthBannerCtl.ICallbackToFrag() {
                    @Override
                    public void OnClick(View v) {

                    }

                    @Override
                    public void OnClick(String Url) {
                        Log.i("DUER","=ListDynamicHtmlWidthViewHolder= " + Url);

                        if(mTabId!=null && (StaticParameter.TYPE_ETV.equals(mTabId) || StaticParameter.TYPE_2DEPTH.equals(mTabId)|| StaticParameter.TYPE_EVENT.equals(mTabId))) {
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "이벤트");
                        }else {
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "탑배너");
                        }
                        mICallbackEvent.openWeb(Url);
                    }
                });
                ((FrameLayout)itemView.findViewById(R.id.html_banner_dynamic_width_layout_top)).addView(webViewBannerCtl.asLayoutCreate());
            }
        }
        /**
         * footer view용
         */
        protected final class ListFooteriewHolder extends RecyclerView.ViewHolder {

            /**
             * Footer. The tag holds the link to open.
             */
            public DynamicFooterCtl dynamicFooterCtl;
            public ListFooteriewHolder(View itemView) {
                super(itemView);

                dynamicFooterCtl =  new DynamicFooterCtl(pCon,itemView, new DynamicFooterCtl.ICallbackToFrag() {
                    @Override
                    public void OnClick(View v) {

                        String temp = (String) v.getTag();
                        Log.i("DUER","=DynamicFooterCtl= " + temp);
                        mICallbackEvent.openWeb(temp);
                    }
                });
                ((FrameLayout)itemView.findViewById(R.id.footer_layout_top)).addView(dynamicFooterCtl.asLayoutCreate());
            }
        }

        /**
         * 기획전 처리를 위한 용
         */
        protected final class ListDynamicSpinnerViewHolder extends RecyclerView.ViewHolder {
            /**
             * Plan spinner. Choosing an entry stores its position before requesting that entry's
             * content, so doUpdatePlan can title the new section from it.
             */
            public DynamicSpinnerCtl webViewBannerCtl = null;

            public ListDynamicSpinnerViewHolder(View itemView) {
                super(itemView);
                webViewBannerCtl = new DynamicSpinnerCtl(pCon, itemView, new DynamicSpinnerCtl.ICallbackToFrag() {
                    @Override
                    public void OnClick(View v) {

                    }

                    @Override
                    public void OnUpDateContents(DynamicBannerVo bannerVo, int positon) {
                        Log.d(StaticParameter.HTTPCONNECTION, "-------------ListDynamicSpinnerViewHolder OnUpDateContents  positon: " + positon);
                        miPlanSpinnerPos = positon;
                        mICallbackEvent.OnGetMoreItemPlan(mIPos, currentSubTab, bannerVo);
                    }

                    @Override
                    public void OnUpdatelowDispTrtySeq(String lowDispTrtySeq) {
                        mlowDispTrtySeq = lowDispTrtySeq;
                    }
                });
                ((FrameLayout) itemView.findViewById(R.id.spinner_layout_top)).addView(webViewBannerCtl.asLayoutCreate());
            }
        }


        /**
         * 타임정보 처리를 위한 용
         */
        protected final class ListDynamicAlarmTextBannerViewHolder extends RecyclerView.ViewHolder {

            /**
             * Alarm text banner that opens the tagged DynamicTextVo's url.
             */
            public DynamicAlarmTextBannerCtl webViewBannerCtl = null;

            public ListDynamicAlarmTextBannerViewHolder(View itemView) {
                super(itemView);

                webViewBannerCtl = new DynamicAlarmTextBannerCtl(pCon, itemView, new DynamicAlarmTextBannerCtl.ICallbackToFrag() {
                    @Override
                    public void OnClick(View v) {
                        DynamicTextVo vo = (DynamicTextVo) v.getTag();
                        Log.i("DUER", "=DynamicAlarmTextBannerCtl= " + vo.url);
                        mICallbackEvent.openWeb(vo.url);
                    }
                });
                ((FrameLayout) itemView.findViewById(R.id.alarm_txt_banner_layout_top)).addView(webViewBannerCtl.asLayoutCreate());
            }
        }

        /**
         * 심플 상품 뷰 처리
         */
        protected final class ListDynamicDepthProductBannerViewHolder extends RecyclerView.ViewHolder {

            /**
             * Simple product cell. Taps track the item name and open its url, and the wish button
             * sends the tagged product code and the position to the host.
             */
            public DynamicDepProductCtl depProductCtl = null;

            public ListDynamicDepthProductBannerViewHolder(View itemView) {
                super(itemView);

                depProductCtl = new DynamicDepProductCtl(pCon, itemView, new DynamicDepProductCtl.ICallbackToFrag() {
                    @Override
                    public void OnClick(View v) {
                    }

                    @Override
                    public void OnClick(String url, String slitmNm) {
                        Log.i("DUER","=DynamicDepProductCtl= " + url);

                        String temp = CommonUtil.with().cyviRoContentsStringRule(slitmNm);
                        mICallbackEvent.setCyviRoTrackingData(mIPos, "상품"+temp);

                        mICallbackEvent.openWeb(url);
                    }

                    @Override
                    public void OnClickJJim(View v, int position) {
                        String slitmCd1 = (String) v.getTag();

                        mICallbackEvent.OnClickJJim(mIPos, currentSubTab, slitmCd1, position);
                    }
                });
                ((FrameLayout) itemView.findViewById(R.id.dep_product_layout_top)).addView(depProductCtl.asLayoutCreate());
            }
        }

        /**
         * 이미지 가로 슬라이드 배너
         */
        protected final class ListDynamicImgSlideProductBannerViewHolder extends RecyclerView.ViewHolder {

            /**
             * Horizontal image slide. Both click forms open a url, tracking with a HOME or GOOD
             * label and sending nothing for other tabs.
             */
            public DynamicImgSlidehProductCtl depProductCtl = null;

            public ListDynamicImgSlideProductBannerViewHolder(View itemView) {
                super(itemView);
                depProductCtl = new DynamicImgSlidehProductCtl(pCon, itemView, new DynamicImgSlidehProductCtl.ICallbackToFrag() {
                    @Override
                    public void OnClick(View v) {
                        String Url = (String) v.getTag();
                        Log.i("DUER","=DynamicImgSlidehProductCtl= " + Url);

                        if(mTabId!=null && StaticParameter.TYPE_HOME.equals(mTabId)) {
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "눈여겨보는센스기획상품");
                        }else if(mTabId!=null && StaticParameter.TYPE_GOOD.equals(mTabId)){
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "굿럭템기획상품");
                        }

                        mICallbackEvent.openWeb(Url);

                    }

                    @Override
                    public void OnClick(String url) {

                        Log.i("DUER","=DynamicImgSlidehProductCtl= " + url);

                        if(mTabId!=null && StaticParameter.TYPE_HOME.equals(mTabId)) {
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "눈여겨보는센스");
                        }else if(mTabId!=null && StaticParameter.TYPE_GOOD.equals(mTabId)){
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "굿럭템기획전");
                        }
                        mICallbackEvent.openWeb(url);
                    }
                });
                ((FrameLayout) itemView.findViewById(R.id.img_slide_h_banner_layout_top)).addView(depProductCtl.asLayoutCreate());
            }
        }

        /**
         * 이미지 여러뷰 가로 슬라이드 배너
         */
        protected final class ListDynamicImgMultiSlideProductBannerViewHolder extends RecyclerView.ViewHolder {

            /**
             * Multi-image slide. A tagged DynamicVodVo opens its link url and reports its view
             * log, while the String overload just opens the url.
             */
            public DynamicSlideMultiBannerCtl depProductCtl = null;

            public ListDynamicImgMultiSlideProductBannerViewHolder(View itemView) {
                super(itemView);
                depProductCtl = new DynamicSlideMultiBannerCtl(pCon, itemView, new DynamicSlideMultiBannerCtl.ICallbackToFrag() {
                    @Override
                    public void OnClick(View v, String title) {
                        DynamicVodVo VodVo = (DynamicVodVo) v.getTag();
                        if (VodVo != null) {
                            Log.i("DUER", "=onClick ListDynamicImgMultiSlideProductBannerViewHolder=" + VodVo.LinkUrl);
                            String temp = CommonUtil.with().cyviRoContentsStringRule(title);
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "마이템"+temp);

                            mICallbackEvent.openWeb(VodVo.LinkUrl);
                            ///시청처리를 위한 Url
                            mICallbackEvent.OnUpdateLog(VodVo.broadcastSeeLogUrl);
                        }
                    }

                    @Override
                    public void OnClick(String url) {

                        Log.i("DUER"," =ListDynamicImgMultiSlideProductBannerViewHolder= " + url);
                        mICallbackEvent.openWeb(url);
                    }
                });
                ((FrameLayout) itemView.findViewById(R.id.multi_img_slide_bannr_dynamic_layout_top)).addView(depProductCtl.asLayoutCreate());
            }
        }


        /**
         * 이벤트 아이콘 배너
         */
        protected final class ListDynamicTalkMapViewHolder extends RecyclerView.ViewHolder {

            /**
             * Talk map. Null or empty urls are ignored; others are tracked and opened.
             */
            public DynamicTalkMapCtl depProductCtl = null;

            public ListDynamicTalkMapViewHolder(View itemView) {
                super(itemView);
                depProductCtl = new DynamicTalkMapCtl(pCon, itemView, new DynamicTalkMapCtl.ICallbackToFrag() {
                    @Override
                    public void OnClick(View v) {
                        String url = (String) v.getTag();
                        Log.i("DUER","=onClick ListDynamicTalkMapViewHolder= " + url);

                        if (url != null && !url.isEmpty()) {
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "이벤트아이콘");
                            mICallbackEvent.openWeb(url);
                        }
                    }
                });
                ((FrameLayout) itemView.findViewById(R.id.talkmap_banner_layout_top)).addView(depProductCtl.asLayoutCreate());
            }
        }

    } // END adapter class

    /**
     * Contract the host implements. Requests go out through the OnGet* and On*Click methods. The
     * host answers by calling the fragment's setters and set*Add methods, then a doNotify* or
     * doCloseRefresh method to end the request.
     */
    public interface ICallbackEvent {

        void OnGetMoreItemDepth(int pos, int subTab, DynamicBannerVo bannerVo);

        void OnGetMoreItemDepth(int pos);

        /**
         * getMoreItem fills the four String slots with mMpngitemSectId, mSortType, lastPrtyIndex
         * and lastItemIndex, in that order.
         */
        void OnGetMoreItemGld(int pos, int subTab, DynamicBannerVo bannerVo, String sellerNo, String bdlInfoNo, String bnnrColumnId, String imageUrl);

        void OnGetMoreItemPlan(int pos, int subTab, DynamicBannerVo bannerVo);

        void OnGetMoreItemGld(int pos, int subTab, DynamicBannerVo bannerVo);

        /**
         * The four-argument form serves TYPE_ETV paging. The five-argument form serves TYPE_2DEPTH
         * and TYPE_PLAN, with a display sequence last.
         */
        void OnGetMoreItem(int pos, int subTab, String DispSeq, String lowDispTrtySeq);
        void OnGetMoreItem(int pos, int subTab, String DispSeq, String lowDispTrtySeq, String TabName);

        void OnClickLike(int pos, int subTab, String strSlitmCd, int isLike);
        void OnClickJJim(int pos, int subTab, String strSlitmCd, int isLike);
        void OnClickAlreadyLike(int pos, int subTab, String strSlitmCd, int isLike);

        void OnMovePager();
        void OnMovePager(String strLeft);

        void OnGldClick(int pos, int subTab, DynamicBannerVo bannerVo, String first, String second);

        void OnGldTrendClick(int pos);
        void OnGldTrendClick(int pos, int subTab, String bdlInfoSeq);
        void OnGldTrendClick(int pos, int subTab, DynamicTrendBannerVo trendVo);

        /**
         * maxPage receives sendPage after it has been incremented.
         */
        void OnGetMoreTrendItem(int pos, int subTab, int maxPage, String lowTrendDispSeq);

        void setCyviRoTrackingData(int pos, String info);
        void OnRefreshMytem(int pos);
        void OnUpdateLog(String Url);
        /**
         * Toggled by OnRefreshClose and OnProgressStart.
         */
        void OnPrgessVisible(boolean visible);
        ///리프레시 처리
        void OnRefreshData(int pos,int subTab);
        /**
         * Every link click in the adapter ends in this call.
         */
        void openWeb(String url);

        void getData();
        /**
         * Called by abResume_isRefresh when no rows are stored, which starts the first load.
         */
        void getUserInfo(int pos);
    }
}
