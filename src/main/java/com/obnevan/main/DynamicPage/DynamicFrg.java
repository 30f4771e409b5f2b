package com.obnevan.main.DynamicPage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DynamicFrg extends PFragment {
	private String TAG = "DUER";
	protected SwipeRefreshLayout refreshLayout = null;
	private View view;
	protected RecyclerView mRecyclerView = null;
	protected LinearLayoutManager mLayoutManager = null;
	private DynamicFrgAdapter mAdapter;
	private DynamicFrgAdapter.ListDynamicTrendCategotyViewHolder getCategotyCtl;

	private int visibleItemCount;
	private int totalItemCount;
	private int pastVisiblesItems;


	protected FloatingActionButton fab = null;

	private int overallYScroll = 0;
	private boolean scrollActive = true;
	protected boolean isAfterScrollOffsetY = false;

	private int currentSubTab = 0;
	private int dwcurrentSubTab = 0;

	private String mTabId = null;
	private int mIPos = 0;
	private String mSortType = null;
	private String mMpngitemSectId = null;

	private ArrayList<DynamicCommonVo> items = new ArrayList<>();
	private HashMap<Integer, ArrayList<DynamicCommonVo>> mGldHashMap = new HashMap<>();
	private boolean isScrollable = false;
	private String lastPrtyIndex = null;
	private String lastItemIndex = null;
	private String mlowDispTrtySeq = null;
	private String mMorelowDispTrtySeq = null;

	private RecyclerView.OnItemTouchListener mdisabler = null;

	private int miPlanSpinnerPos = 0;
	private CommonHandlerManager mCommonHandlerManager = null;

	private int sendPage = 1;


	public static DynamicFrg with(ICallbackEvent mICallbackEvent) {
		DynamicFrg frag = new DynamicFrg();
		frag.setCallback(mICallbackEvent);
		return frag;
	}

	/**
	 * Sets the callback on an existing instance instead of creating a new fragment.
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

	@Override
	public View abCreateView(LayoutInflater inflater, ViewGroup container) {
		view = inflater.inflate(R.layout.fragment_main_tab_dynamic, container, false);

		// Restarts trend paging for each new view.
		sendPage = 1;
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getRefreshItem();
			}
		});

		refreshLayout.setProgressViewOffset(false, 0, pCon.getResources().getDimensionPixelSize(R.dimen.swipe_refresh_indicator_end_offset));


		mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
		mRecyclerView.setHasFixedSize(false);
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				onScrollTopVisible(dy);
				if (mLayoutManager != null) {
					visibleItemCount = mLayoutManager.getChildCount();
					totalItemCount = mLayoutManager.getItemCount();
					pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
					// Asks for the next page once the last row is on screen. For example, 5
					// visible rows starting at position 15 of 20 gives 5 + 15 >= 20.
					if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
						// getScroll() is the gate that keeps one page request at a time.
						// getMoreItem closes it, and setScroll(true) in the refresh-close and
						// notify methods opens it again.
						if (getScroll())
							getMoreItem();
					}
				}

				if (mGridLayoutManager != null) {
					visibleItemCount = mGridLayoutManager.getChildCount();
					totalItemCount = mGridLayoutManager.getItemCount();
					int[] firstVisibleItems = null;
					// Returns one first position per span, and only the first span's position is
					// used. If the array comes back empty, the previous pastVisiblesItems value is
					// kept.
					firstVisibleItems = mGridLayoutManager.findFirstVisibleItemPositions(firstVisibleItems);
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
		mdisabler = new RecyclerViewDisabler();
		// The layout manager is chosen only here, so mTabId must be known before the view is
		// created. HOME and PLAN get a two-column staggered grid; every other tab, or no tab id,
		// gets a vertical linear list.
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


		initTopBtn();

		mCommonHandlerManager = new CommonHandlerManager();

		return view;
	}

	protected OnPageScrollListener mPageScrollListener = null;
	protected OnPageLoadListener mPageLoadListener = null;
	public interface OnPageScrollListener{
		void onPageScrollListener(float scrollY);
	}

	public interface OnPageLoadListener{
		void onPageLoadListener(boolean isLoading);
	}

	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		try {
			// The activity must implement both listener interfaces, or attaching fails with a
			// ClassCastException.
			mPageLoadListener = (OnPageLoadListener)context;
			mPageScrollListener = (OnPageScrollListener)context;
		}catch (ClassCastException e){
			throw new ClassCastException(context.toString() + " must implement OnArticleSelectedListener");
		}
	}

	/**
	 * Scrolls the list by the gap between the absolute offset and the scroll total so far. For
	 * example, offset -120 with overallYScroll 40 scrolls by 80. It acts only while the total is
	 * within the toolbar height. The flag stops onScrollTopVisible from passing this call's own
	 * scrolling back to the listener.
	 */
	public void setScrollOffsetY(int scrollOffset, int dy) {
		isAfterScrollOffsetY = true;
		int absScrollOffset = Math.abs(scrollOffset);
		int ddy = 0;
		ddy = absScrollOffset - overallYScroll;
		try{
			if(mRecyclerView != null && overallYScroll <= getResources().getDimensionPixelSize(R.dimen.toolbar_Height)){
				mRecyclerView.scrollBy(0, ddy);
			}
		}catch (IndexOutOfBoundsException e){
			e.printStackTrace();
		}catch (Exception ee){
			ee.printStackTrace();
		}
		isAfterScrollOffsetY = false;
	}
	/**
	 * Dynamic Tab All View Refresh만 해당
	 */
	public void doAllRefresh() {
		// mdisabler is attached while the reload runs and is removed when the data is notified or
		// the refresh is closed.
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
		// Unlike doAllRefresh, this shows the swipe spinner itself before reloading.
		if (refreshLayout != null) refreshLayout.setRefreshing(true);
		getRefreshItem();
	}



	protected void onScrollTopVisible(int dy) {

		if(mPageScrollListener != null && !isAfterScrollOffsetY){
			mPageScrollListener.onPageScrollListener(dy);
		}

		overallYScroll += dy;

		// The top button fades out below 2000 px of total scroll and fades in at or above it.
		// scrollActive makes the fade run only when the threshold is crossed.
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

	/**
	 * The callback fires once for each slide banner row, so several such rows give several calls.
	 */
	public void refreshMytem(DynamicFrg fragment) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) instanceof DynamicMSlideBannerVoArr) {
				mICallbackEvent.OnRefreshMytem(0);
			}
		}
	}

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
		fab = (FloatingActionButton) view.findViewById(R.id.fab);
		fab.attachToRecyclerView(mRecyclerView);
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mRecyclerView.scrollToPosition(0);
			}
		});
	}

	protected StaggeredGridLayoutManager mGridLayoutManager;

	/**
	 * 목록 끝에 닿으면 탭 타입별로 다음 목록을 요청한다.
	 */
	private void getMoreItem() {
		/** 마지막 항목이 9002 타입이 아니면 Return */
		if (items != null && !items.isEmpty()){
			// More is asked for only when the last row has typeId 9002. If both the flat list and
			// the current depth list are empty, this check is skipped.
			DynamicCommonVo vo = items.get(items.size() - 1);
			if(vo.typeId != 9002) return;
		}else {
			ArrayList<DynamicCommonVo> arr = getDepthObj(currentSubTab);
			if(arr != null && !arr.isEmpty()){
				DynamicCommonVo vo = arr.get(arr.size() - 1);
				if(vo.typeId != 9002) return;
			}
		}

		/** 탭 타입이 없으면 return */
		if (mTabId == null || mTabId.isEmpty()) return;

		// Closing the gate before the request means further onScrolled calls at the bottom send no
		// duplicate requests.
		if (getScroll()) {
			setScroll(false);
			Log.d(StaticParameter.HTTPCONNECTION, "-------------getMoreItem ");
			if (mTabId.equals(StaticParameter.TYPE_2DEPTH)) {
				mICallbackEvent.OnGetMoreItem(mIPos, currentSubTab,lastPrtyIndex,lastItemIndex,mMorelowDispTrtySeq);
			} else if (mTabId.equals(StaticParameter.TYPE_HOME)) {

			} else if (mTabId.equals(StaticParameter.TYPE_ETV)) {
				mICallbackEvent.OnGetMoreItem(mIPos, currentSubTab,lastPrtyIndex,lastItemIndex);
				// Only ETV and GOOD attach mdisabler here. It stays attached until a refresh-close
				// or notify method removes it.
				mRecyclerView.addOnItemTouchListener(mdisabler);
			} else if (mTabId.equals(StaticParameter.TYPE_HTML)) {

			} else if (mTabId.equals(StaticParameter.TYPE_EVENT)) {

			} else if (mTabId.equals(StaticParameter.TYPE_GOOD)) {
				ArrayList<DynamicCommonVo> arr = getDepthObj(currentSubTab);
				if (arr != null && !arr.isEmpty()) {
					int size = arr.size();
					for (int i = 0; i < size; i++) {
						if (arr.get(i).typeId == 306) {
							DynamicShortCutBannerVo vo = (DynamicShortCutBannerVo) arr.get(i);
							// currentSubTab is used as the index into the banner list of the first
							// typeId 306 row, so it must be below that list's size.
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
				// The page number grows before each trend request. It is reset to 1 only when the
				// view is created.
				sendPage++;
				mICallbackEvent.OnGetMoreTrendItem(mIPos, currentSubTab,sendPage,mMorelowDispTrtySeq);
			}
		}
	}

	public void doCloseRefresh() {
		setScroll(true);
		OnRefreshClose();
		mRecyclerView.removeOnItemTouchListener(mdisabler);
	}

	/**
	 * The flat list is cleared. In the depth case the map entry is only notified as removed and is
	 * kept, and dwcurrentSubTab is reset.
	 */
	public void doResetItem() {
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
				if (mAdapter != null) {
					for (int i = 0; i < size; i++) {
						mAdapter.notifyItemRemoved(i);
					}
				}
			}
			dwcurrentSubTab = 0;
		}
	}

	/**
	 * Keeps only the key 0 list. Removing through the iterator avoids a
	 * ConcurrentModificationException during the loop.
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
	 * Returns the list size for the key, or -1 when the key or the whole map is absent. This is
	 * distinct from 0, which means an empty list.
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
	 * Returns null when the key is not in the map or the map is empty.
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

	public void doNotifyLastDataSetChanged() {
		if (mAdapter != null) {
			if (items != null && !items.isEmpty()) {
				mAdapter.notifyItemRemoved(items.size()-1);
			} else {
				ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);
				// Assumes the current depth list exists whenever the flat list is empty.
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

	public void doNotifyDateSetChange(int pos){
		mAdapter.notifyItemChanged(pos);

	}


	public void doNotifyDataSetChanged_depth() {
		doNotifyDataSetChanged_Gdl(1);
	}

	/**
	 * Finds the first row with typeId 306, 304 or 402 and notifies from the row after it, offset
	 * by idx, with the whole size as the count. For example, size 10, match at 2 and idx 1
	 * notifies from 3. When there is no match, or the match is second to last, a full refresh is
	 * done instead.
	 */
	public void doNotifyDataSetChanged_Gdl(int idx) {
		if (mAdapter != null) {
			ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);
			if(item != null && !item.isEmpty()) {
				int size = item.size();
				int i = 0;
				for( ;i < size; i++){
					if (item.get(i).typeId == 306 || item.get(i).typeId == 304 || item.get(i).typeId == 402) {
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
	public void doNotifyDataSetChanged_Gdl() {
		OnRefreshClose();
		setScroll(true);
		mRecyclerView.removeOnItemTouchListener(mdisabler);
	}

	public void doNotifyDataUpdate() {
		ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);
		// Notifies the first size - 2 rows, for example rows 0 to 7 of 10. The current depth list
		// must exist.
		mAdapter.notifyItemRangeChanged(0, item.size()-2);
	}

	/**
	 * Needs mICallbackEvent to be set, because it is called without a null check.
	 */
	public void OnRefreshClose() {
		if (refreshLayout != null) refreshLayout.setRefreshing(false);
		mICallbackEvent.OnPrgessVisible(false);
	}

	/**
	 * Hides the swipe spinner and shows the activity's progress indicator in its place.
	 */
	public void OnProgressStart() {
		if (refreshLayout != null) refreshLayout.setRefreshing(false);
		mICallbackEvent.OnPrgessVisible(true);
	}

	/**
	 * The tab id comes from the first item. 2DEPTH, GOOD and TREND pages are kept per sub tab in
	 * mGldHashMap, and all other tabs append to items. A null or empty page turns off loading
	 * more.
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
	 * Unlike setItems, GOOD is not routed to the depth map here, so its pages append to the flat
	 * list.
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
}
