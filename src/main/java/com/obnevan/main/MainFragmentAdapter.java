/*
 * Adapts the main screen's tab list, taken from ApplicationData, into a FragmentPagerAdapter whose
 * page count and titles come from template_list. Pages come from a DynamicPageCtl, which is given
 * fragmentHashMap; the adapter looks fragments up in that map by a key of tab id plus position.
 * The full constructor registers callbacks through which DynamicPageCtl hands over server results:
 * each callback rebuilds the key, reads mDynamicPageCtl.getItem() and pushes the items into the
 * matching DynamicFrg. Paging, top-refresh and progress events are forwarded to the ICallbackToCtl
 * owner.
 */
package com.obnevan.main;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.View;

import com.obnevan.common.StaticParameter;
import com.obnevan.common.data.ApplicationData;
import com.obnevan.common.fragment.ProgressBarCircleFragment;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.main.DynamicPage.DynamicFrg;
import com.obnevan.main.DynamicPage.DynamicPageCtl;
import com.obnevan.main.DynamicPage.DynamicUtilBnnr;
import com.obnevan.main.DynamicTabVo.DynamicTabVo;
import com.obnevan.system.utils.StringUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class MainFragmentAdapter extends FragmentPagerAdapter {

	/**
	 * Not used by any shown method; logging here goes to StaticParameter.HTTPCONNECTION instead.
	 */
	private String TAG = "DUER";
	
	/***
	 * 동적 탭 메뉴 데이터
	 */
	private DynamicTabVo tlist = null;
	
	/**
	 * Only stored by the full constructor; no shown method reads it.
	 */
	private ProgressBarCircleFragment progressBarCircleFragment = null;
	
	/**
	 * 프라그먼트 생성 중복 생성 방지
	 */
	private HashMap<String, PFragment> fragmentHashMap = new HashMap<String, PFragment>();

	/**
	 * Set only by the full constructor; in the short constructor it stays null.
	 */
	private ICallbackToCtl mICallbackToCtl = null;
	
	private DynamicPageCtl mDynamicPageCtl = null;
	
	private final Context context;
	/**
	 * 위치 정보로 사용될 키 생성
	 * @param tabId
	 * @param pos
	 * @return
	 */
	private String getKey(String tabId, int pos) 
	{
		String key = tabId+Integer.toString(pos);
		Log.d(StaticParameter.HTTPCONNECTION, "-------------getKey key: "+key);
		return key;
	}
	
	/**
	 * item_count is not read; the page count comes from the tab list.
	 */
	public MainFragmentAdapter(FragmentManager fm, Context context, int item_count) {
		super(fm);

		this.context = context;
		
		if(tlist != null) {
			tlist = null;
		}
		tlist = new DynamicTabVo();
		
		mDynamicPageCtl = new DynamicPageCtl(context);
		
		tlist = ApplicationData.getInstance().getMainTabListInfo();
		
		// These callbacks only build keys and touch no fragment, so server results arriving
		// through this adapter change nothing on screen.
		mDynamicPageCtl.with(new DynamicPageCtl.ICallbackToAdapter() {

			@Override
			public void OnClick(View v) {
				
			}

			@Override
			public void OnUpdateContents(String tabId, int pos, JSONObject obj) {
				getKey(tabId, pos);
			}

			@Override
			public void OnUpdateItemSizeCheck(String tabId, int pos) {
				getKey(tabId, pos);
			}

			@Override
			public void OnUpdateDepthContents(String tabId, int pos, JSONObject response) {
				getKey(tabId, pos);
			}

			@Override
			public void OnUpdateJjimContents(String tabId, int pos, int recycle_pos, String result) {
				
			}

			@Override
			public void OnUpdateLikeContents(String tabId, int pos, int recycle_pos, String result , boolean likeState) {
				
			}

			@Override
			public void OnUpdatePlanContents(String tabId, int pos, JSONObject response) {
				getKey(tabId, pos);
			}

			@Override
			public void OnUpdateGldContents(String tabId, int pos) {
				getKey(tabId, pos);
			}

			@Override
			public void OnUpdateGldCateContents(String tabId, int pos) {
				getKey(tabId, pos);
			}

			@Override
			public void OnUpdateMoreItem(String tabId, int pos, JSONObject obj) {
				getKey(tabId, pos);
			}

			@Override
			public void OnUpdateMoreItemDepth(String tabId, int pos, JSONObject obj) {
				getKey(tabId, pos);
			}

			@Override
			public void OnUpdateMoreGldItem(String tabId, int pos, JSONObject obj) {
				getKey(tabId, pos);
			}

			@Override
			public void OnUpdateMoreItemErr(String tabId, int pos) {
				getKey(tabId, pos);
			}

			@Override
			public void OnMovePager(int pos) {
				// mICallbackToCtl is never assigned in this constructor, so this check makes
				// page-move requests a no-op unless the field was set otherwise.
				if(mICallbackToCtl != null)
					mICallbackToCtl.OnMovePos(pos);
			}

			@Override
			public void OnGetMoreItemDepth(int pos) {

			}

			@Override
			public void OnPrgessVisible(boolean visible) {

			}
		});
	}
	
	/**
	 * Callers must supply mICallbackToCtl: several callbacks below call it without a null check.
	 */
	public MainFragmentAdapter(FragmentManager fm, Context context, int item_count, ProgressBarCircleFragment progressBarCircleFragment,  ICallbackToCtl mICallbackToCtl) {
		super(fm);

		this.context = context;
		
		this.mICallbackToCtl = mICallbackToCtl;

		mDynamicPageCtl = new DynamicPageCtl(context);
		
		tlist = ApplicationData.getInstance().getMainTabListInfo();
		
		this.progressBarCircleFragment = progressBarCircleFragment;
		
		/***
		 * HTTP 데이터를 갱신 하기 위해 사용되는 Callback
		 */
		mDynamicPageCtl.with(new DynamicPageCtl.ICallbackToAdapter() {

			@Override
			public void OnUpdateContents(String tabId, int pos, JSONObject obj) {
				Log.d(StaticParameter.HTTPCONNECTION, "-------------OnUpdateContents pos: "+pos);
				// Order matters: items are cleared first, then the paging indices from obj are
				// saved, then the fresh item list is set, the list is redrawn and depth state is
				// reset.
				String key = getKey(tabId, pos);
				((DynamicFrg) fragmentHashMap.get(key)).doResetItem();
				setIndxeKey(key, obj);
				((DynamicFrg) fragmentHashMap.get(key)).setItems(mDynamicPageCtl.getItem());
				((DynamicFrg) fragmentHashMap.get(key)).doNotifyDataSetChanged();
				((DynamicFrg) fragmentHashMap.get(key)).ResetDepth();
				Log.d(StaticParameter.HTTPCONNECTION, "-------------OnUpdateContents pos: "+pos+" end-------------------------------");
			}

			@Override
			public void OnUpdateItemSizeCheck(String tabId, int pos) {
				Log.d(StaticParameter.HTTPCONNECTION, "-------------OnUpdateItemSizeCheck tabId: "+tabId+" pos: "+pos);
				String key = getKey(tabId, pos);
				// An empty fragment (size 0 or less) triggers a server request for this position;
				// otherwise the data is already there and only the refresh indicator is closed.
				int size = ((DynamicFrg) fragmentHashMap.get(key)).getItemSize();
				if(size <= 0) {
					mDynamicPageCtl.getSrvData(pos);
				}
				else {
					((DynamicFrg) fragmentHashMap.get(key)).doCloseRefresh();
				}
			}

			@Override
			public void OnUpdateDepthContents(String tabId, int pos, JSONObject response) {
				Log.d(StaticParameter.HTTPCONNECTION, "-------------OnUpdateDepthContents tabId: "+tabId+" pos: "+pos);
				// Depth results are appended rather than replacing the list, then the owner is
				// asked to refresh its top area for this position.
				String key = getKey(tabId, pos);
				setIndxeKey(key, response);
				((DynamicFrg) fragmentHashMap.get(key)).setItemsDepthAdd(mDynamicPageCtl.getItem());
				((DynamicFrg) fragmentHashMap.get(key)).doNotifyDataSetChanged_depth();
				mICallbackToCtl.OnRefereshTop(pos);
				Log.d(StaticParameter.HTTPCONNECTION, "-------------OnUpdateDepthContents tabId: "+tabId+" pos: "+pos+" end-------------------------------");
			}

			@Override
			public void OnUpdateLikeContents(String tabId, int pos, int recycle_pos, String result , boolean likeState) {
				Log.d(StaticParameter.HTTPCONNECTION, "-------------OnUpdateLikeContents tabId: "+tabId+" pos: "+pos+" recycle_pos: "+recycle_pos +" result: "+result);
				String key = getKey(tabId, pos);
				// An empty result skips the like update entirely, so the fragment keeps its
				// previous like state.
				if(!StringUtil.isEmpty(result))
					((DynamicFrg) fragmentHashMap.get(key)).setLikeUpdate(result, recycle_pos, likeState);
				Log.d(StaticParameter.HTTPCONNECTION, "-------------OnUpdateLikeContents tabId: "+tabId+" pos: "+pos+" recycle_pos: "+recycle_pos +" result: "+result+" end-------------------------------");
			}
 
			@Override
			public void OnUpdateJjimContents(String tabId, int pos, int recycle_pos, String result) {
				Log.d(StaticParameter.HTTPCONNECTION, "-------------OnUpdateJjimContents tabId: "+tabId+" pos: "+pos+" recycle_pos: "+recycle_pos +" result: "+result);
				String key = getKey(tabId, pos);
				// Null or empty result marks the request as failed. Only the exact string "200"
				// applies the update at recycle_pos. Any other value also fails, and the closing
				// log line is written only on the non-empty path.
				if(result == null)
					((DynamicFrg) fragmentHashMap.get(key)).setJJimFail();
				else if(result != null && result.isEmpty())
					((DynamicFrg) fragmentHashMap.get(key)).setJJimFail();
				else {
					if(result.equals("200"))
						((DynamicFrg) fragmentHashMap.get(key)).setJJimUpdate(result, recycle_pos);
					else
						((DynamicFrg) fragmentHashMap.get(key)).setJJimFail();
					Log.d(StaticParameter.HTTPCONNECTION, "-------------OnUpdateJjimContents tabId: "+tabId+" pos: "+pos+" recycle_pos: "+recycle_pos +" result: "+result+" end-------------------------------");
				}
			}

			@Override
			public void OnClick(View v) {
				
			}

			@Override
			public void OnUpdatePlanContents(String tabId,int tab_orderscroll_y , JSONObject response) {
				// The second argument is named tab_orderscroll_y but is used as the page position
				// in the key.
				Log.d(StaticParameter.HTTPCONNECTION, "-------------OnUpdatePlanContents tabId: "+tabId+" pos: "+tab_orderscroll_y);
				String key = getKey(tabId, tab_orderscroll_y);
				setIndxeKey(key, response);
				((DynamicFrg) fragmentHashMap.get(key)).setItemsPlanAdd(mDynamicPageCtl.getItem());
				((DynamicFrg) fragmentHashMap.get(key)).doNotifyDataSetChanged();
				Log.d(StaticParameter.HTTPCONNECTION, "-------------OnUpdatePlanContents tabId: "+tabId+" pos: "+tab_orderscroll_y+" end-------------------------------");
			}

			@Override
			public void OnUpdateGldContents(String tabId, int tab_orderscroll_y) {
				Log.d(StaticParameter.HTTPCONNECTION, "-------------OnUpdateGldContents tabId: "+tabId+" pos: "+tab_orderscroll_y);
				// Unlike the plan callback, no paging indices are saved from the response here;
				// the items are added and the Gdl-specific redraw is used.
				String key = getKey(tabId, tab_orderscroll_y);
				((DynamicFrg) fragmentHashMap.get(key)).setItemsGldAdd(mDynamicPageCtl.getItem());
				((DynamicFrg) fragmentHashMap.get(key)).doNotifyDataSetChanged_Gdl();
				mICallbackToCtl.OnRefereshTop(tab_orderscroll_y);
				Log.d(StaticParameter.HTTPCONNECTION, "-------------OnUpdateGldContents tabId: "+tabId+" pos: "+tab_orderscroll_y+" end-------------------------------");
			}

			@Override
			public void OnMovePager(int pos) {
				mICallbackToCtl.OnMovePos(pos);
			}

			@Override
			public void OnUpdateMoreItem(String tabId, int pos, JSONObject obj) {
				Log.d(StaticParameter.HTTPCONNECTION, "-------------OnUpdateMoreItem tabId: "+tabId+" pos: "+pos);
				String key = getKey(tabId, pos);
				// Paging indices are saved only when more than one item came back, so a response
				// with zero or one item leaves the previous indices in place.
				if(mDynamicPageCtl.getItem().size() > 1)
					setIndxeKey(key, obj);
				
				// setItemsAdd's boolean picks the redraw: true redraws the whole list, false only
				// the last part.
				if(((DynamicFrg) fragmentHashMap.get(key)).setItemsAdd(mDynamicPageCtl.getItem())) 
					((DynamicFrg) fragmentHashMap.get(key)).doNotifyDataSetChanged();
				else
					((DynamicFrg) fragmentHashMap.get(key)).doNotifyLastDataSetChanged();
				Log.d(StaticParameter.HTTPCONNECTION, "-------------OnUpdateMoreItem tabId: "+tabId+" pos: "+pos+" end-------------------------------");
			}

			@Override
			public void OnUpdateMoreItemDepth(String tabId, int pos, JSONObject obj) {
				Log.d(StaticParameter.HTTPCONNECTION, "-------------OnUpdateMoreItemDepth tabId: "+tabId+" pos: "+pos);
				String key = getKey(tabId, pos);
				// Same index rule as OnUpdateMoreItem; the items go to AddToGdlMore with no redraw
				// call here.
				if(mDynamicPageCtl.getItem().size() > 1)
					setIndxeKey(key, obj);
				((DynamicFrg) fragmentHashMap.get(key)).AddToGdlMore(mDynamicPageCtl.getItem());
				Log.d(StaticParameter.HTTPCONNECTION, "-------------OnUpdateMoreItemDepth tabId: "+tabId+" pos: "+pos+" end-------------------------------");
			}

			@Override
			public void OnUpdateMoreGldItem(String tabId, int pos, JSONObject obj) {
				Log.d(StaticParameter.HTTPCONNECTION, "-------------OnUpdateMoreGldItem tabId: "+tabId+" pos: "+pos);
				String key = getKey(tabId, pos);
				if(mDynamicPageCtl.getItem().size() > 1)
					setIndxeKey(key, obj);
				// Same choice as OnUpdateMoreItem: AddToGdlCate's result selects a full or a
				// last-part redraw.
				if(((DynamicFrg) fragmentHashMap.get(key)).AddToGdlCate(mDynamicPageCtl.getItem()))
					((DynamicFrg) fragmentHashMap.get(key)).doNotifyDataSetChanged();
			    else
			    	((DynamicFrg) fragmentHashMap.get(key)).doNotifyLastDataSetChanged();
				Log.d(StaticParameter.HTTPCONNECTION, "-------------OnUpdateMoreGldItem tabId: "+tabId+" pos: "+pos+" end-------------------------------");
			}

			@Override
			public void OnUpdateMoreItemErr(String tabId, int pos) {
				// On a failed load-more, the fragment's refresh indicator is closed so it does not
				// spin indefinitely.
				String key = getKey(tabId, pos);
				((DynamicFrg) fragmentHashMap.get(key)).doCloseRefresh();
			}

			@Override
			public void OnGetMoreItemDepth(int pos) {
				// Forwards straight to the owner without touching a fragment.
				mICallbackToCtl.OnRefereshTop(pos);
			}

			@Override
			public void OnPrgessVisible(boolean visible) {
				mICallbackToCtl.OnPrgessVisible(visible);
			}

			@Override
			public void OnUpdateGldCateContents(String tabId,
					int tab_orderscroll_y) {
				Log.d(StaticParameter.HTTPCONNECTION, "-------------OnUpdateGldCateContents tabId: "+tabId+" pos: "+tab_orderscroll_y);
				// Category results mirror OnUpdateGldContents but call setItemsGldCateAdd and skip
				// the owner's top refresh.
				String key = getKey(tabId, tab_orderscroll_y);
				((DynamicFrg) fragmentHashMap.get(key)).setItemsGldCateAdd(mDynamicPageCtl.getItem());
				((DynamicFrg) fragmentHashMap.get(key)).doNotifyDataSetChanged_Gdl();
				Log.d(StaticParameter.HTTPCONNECTION, "-------------OnUpdateGldCateContents tabId: "+tabId+" pos: "+tab_orderscroll_y+" end-------------------------------");
			}
		});
	}
	
	
	/**
	 * 응답 데이터의 인덱스 정보를 해당 프라그먼트에 저장
	 * @param key
	 * @param obj
	 */
	private void setIndxeKey(String key, JSONObject obj) 
	{
		DynamicUtilBnnr mDynamicUtilBnnr = new DynamicUtilBnnr();
		JSONObject list = mDynamicUtilBnnr.getJsonObj(obj, "display_zone_list");
		String lastPrtyIndex = mDynamicUtilBnnr.getJsonStr(list, "lastPrtyIndex");
		String lastItemIndex = mDynamicUtilBnnr.getJsonStr(list, "lastItemIndex");
		String lowDispTrtySeq = mDynamicUtilBnnr.getJsonStr(list, "lowDispTrtySeq");
		
		// The two index values are stored only when non-empty, so a blank value keeps the earlier
		// index.
		if(lastItemIndex != null && !lastItemIndex.isEmpty()) {
			((DynamicFrg) fragmentHashMap.get(key)).setLastItemIndex(lastItemIndex);
		}
		if(lastPrtyIndex != null && !lastPrtyIndex.isEmpty()) {
			((DynamicFrg) fragmentHashMap.get(key)).setLastPrtyIndex(lastPrtyIndex);
		}
		
		// lowDispTrtySeq is stored even when empty, which overwrites any earlier value with "".
		if(lowDispTrtySeq != null) {
			((DynamicFrg) fragmentHashMap.get(key)).setmMorelowDispTrtySeq(lowDispTrtySeq);
		}
	}
	

	
	/**
	 * 해당 페이지 리사이클 뷰를 최상단으로 이동
	 * @param pos
	 */
	public void doRecycleTop(int pos) 
	{
		// Reloads the tab list before building the key, so tlist also tracks any change in
		// ApplicationData; pos must be inside template_list.
		tlist = ApplicationData.getInstance().getMainTabListInfo();
		// The tab's dispTrtyNmCd serves as tabId here, so callbacks must use the same code for
		// their keys to match.
		String key = getKey(tlist.template_list[pos].dispTrtyNmCd, pos);
		// A missing map entry is ignored, so calling this before the page's fragment exists does
		// nothing.
		if(fragmentHashMap != null && !fragmentHashMap.isEmpty()) {
			DynamicFrg frg = (DynamicFrg) fragmentHashMap.get(key);
			if(frg != null) 
				frg.doScrollInit();
		}
	}
	
	@Override
	public int getCount() {
		// Follows tlist, which is read from ApplicationData in the constructor and reloaded by
		// doRecycleTop.
		int result = tlist.template_list.length;
		return result;
	}

	@Override
	public Fragment getItem(int position) {
		// Creation is delegated to DynamicPageCtl, which gets the shared map used for every key
		// lookup in this adapter.
		return mDynamicPageCtl.getFrag(fragmentHashMap, position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		DynamicTabVo.MenuList entry = tlist.template_list[position];
		return entry.dispTrtyNm;
	}
	
	/**
	 * Returns the tab's code rather than its display name; doRecycleTop uses this same code to
	 * build fragment keys.
	 */
	public CharSequence getPageDispTrtyNm(int position) {
		DynamicTabVo.MenuList entry = tlist.template_list[position];
		return entry.dispTrtyNmCd;
	}
	
	/***
	 * 해당 위치의 탭 메뉴 Fragment 객체 반환
	 * @param positon
	 * @return
	 */
	public DynamicFrg getCurrentItem(int positon) 
	{
		// Goes through getItem, and so through DynamicPageCtl.getFrag, rather than through the
		// FragmentManager; the result is cast to DynamicFrg.
		return (DynamicFrg) getItem(positon);
	}
	
	/**
	 * Implemented by the owner of this adapter: OnRefereshTop after depth or Gdl content arrives,
	 * OnMovePos to switch pages, OnPrgessVisible to show or hide progress.
	 */
	public interface ICallbackToCtl
	{
		public void OnRefereshTop(int pos);
		public void OnMovePos(int pos);
		public void OnPrgessVisible(boolean visible);
	}
	
	public void refreshTap(int pos) {
		// Delegates to DynamicPageCtl; any results come back through the callbacks registered in
		// the constructor.
		mDynamicPageCtl.refreshTabmenu(pos);
	}
}
