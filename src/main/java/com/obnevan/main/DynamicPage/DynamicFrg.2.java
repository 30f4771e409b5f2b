package com.obnevan.main.DynamicPage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.obnevan.main.DynamicVo.DynamicCommonVo;
import com.obnevan.main.DynamicVo.DynamicHeaderBannerVo;
import com.obnevan.main.DynamicVo.DynamicTextVo;
import com.obnevan.main.DynamicVo.DynamicTrendBannerVo;

import java.util.ArrayList;
import java.util.HashMap;

public class DynamicFrg extends PFragment {


	private String 												TAG							= "DUER";


	private View 												view;

    private int													currentSubTab 				= 0;
	private int 												dwcurrentSubTab 			= 0;
	private String 												mTabId 						= null;
	private int													mIPos 						= 0;

	private ArrayList<DynamicCommonVo> 							items 						= new ArrayList<DynamicCommonVo> ();
	private HashMap<Integer, ArrayList<DynamicCommonVo>> 		mGldHashMap 				= new HashMap<Integer, ArrayList<DynamicCommonVo>> ();
	private DynamicFrgAdapter                                   mAdapter;

	/**
	 * Gates getRefreshItem. It is cleared on an empty or final page and set again when data
	 * arrives.
	 */
	private boolean 											isScrollable 				= false;

	private String 												lastPrtyIndex 				= null;
	private String 												lastItemIndex 				= null;

	private String 												mMorelowDispTrtySeq 		= null;

	private int 												miPlanSpinnerPos 			= 0;
    private int 												sendPage 					= 1;

	private ICallbackEvent 										mICallbackEvent;



	/**
	 * Swaps the DynamicBannerVo at recycle_pos for a rebuilt copy with "1" in place of the
	 * original's value and several fields blanked. When items is empty, recycle_pos indexes the
	 * sub-tab list instead. The dialog shows even if the row is not a banner.
	 */
	public void setJJimUpdate(String result, int recycle_pos) {

		if(items == null || items.isEmpty()) {

			ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);

			if(item.get(recycle_pos) instanceof DynamicBannerVo) {

				DynamicBannerVo temp = (DynamicBannerVo) item.get(recycle_pos);

				DynamicBannerVo vo = new DynamicBannerVo(temp.tabId, temp.typeId, temp.title, temp.url, temp.img, "", temp.memo, "",  "", temp.subTtitle ,  temp.bbprcPrc, temp.sellPrc, temp.todayItemSellCnt, temp.reviewCnt,   temp.dcAmt, temp.copnDcRate, temp.copnDcAmt, temp.wintInsmMths, temp.spymDcAmt, temp.trndhSsaleTagExpsYn, temp.dptsSeq, "1", temp.slitmCd1, temp.optCnt, "","");

				// Removing and re-adding at the same index keeps size and order, so a change
				// notification is the matching adapter call.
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
	 * likeState true means the row was liked, so the failure was on removal.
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
	 * likeState is the state before the toggle, so the stored flag is its inverse: "0" when it was
	 * liked, "1" when not. The count and the row change only when result is "true". Example:
	 * rcmmCnt "5" liked gives "4", unliked gives "6". "0" liked stays "0", so the count never goes
	 * negative.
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

				// This is parsed before result is checked, so a non-numeric or null rcmmCnt throws
				// even when the update failed.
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

	public void setItemsPlanAdd(ArrayList<DynamicCommonVo> items) {


		if(items == null || items.isEmpty()) {
			setScroll(false);
			return;
		}

		// The tab of the latest page decides which store later calls use.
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
	 * Keeps the depth-0 list up to the first row of typeId 306 (excluded) or 304/402 (included),
	 * then appends the page without 9001/9003 rows. The result is stored under currentSubTab. With
	 * an empty map, an empty list is stored.
	 */
	public void setItemsGldAdd(ArrayList<DynamicCommonVo> items) {

		ArrayList<DynamicCommonVo> temp = new ArrayList<DynamicCommonVo>();

		if(getGdlSize() > 0) {

			ArrayList<DynamicCommonVo> arr = getDepthObj(0);
			ArrayList<DynamicCommonVo> list = removeHeaderFooter(items);

			int SIZE = arr.size();
			int i = 0;
			for(; i < SIZE; i++) {
				if(arr.get(i).typeId == 306) {		//그리드에 있는 코디등 부터 Item추가
					break;
				}else if(arr.get(i).typeId == 304){
					temp.add(arr.get(i));
					break;
				}else if(arr.get(i).typeId == 402){
					temp.add(arr.get(i));
					break;
				}
				temp.add(arr.get(i));
			}

			int pos = getDepthIndex(dwcurrentSubTab);

			// Example: a 304 row at index 3 stops the scan with i 3, so temp holds rows 0..3 and
			// iE is 4.
			int iS = pos, iE = i + 1;

			if(pos > -1) {

				doNotifyDataRemove(iE, iS);

				if(list.size() > 0) {
					temp.addAll(temp.size(), list);

				}

				mAdapter.notifyItemChanged(iE -1);
				doNotifyDataInsert(iE, temp.size());
			}

		}

		mGldHashMap.put(currentSubTab, temp);

	}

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
	 * Returns false only for an ETV page that is one row or shorter after stripping. An empty
	 * input stops loading but still returns true.
	 */
	public boolean setItemsAdd(ArrayList<DynamicCommonVo> items) {

		if(items == null || items.isEmpty()) {
			setScroll(false);
			return true;
		}

		mTabId = items.get(0).tabId;
		// Set before dispatch so the ETV branch can clear it again.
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
				// this.items must be non-empty here, because its last row is dropped on both ETV
				// paths.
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

        if(items == null || items.size() <= 0) return;

        String spinnerTitle ="";

        ArrayList<DynamicCommonVo> temp = new ArrayList<DynamicCommonVo>();


        temp.addAll(this.items);
        this.items.clear();

        int SIZE = temp.size();
        int i = 0;

        for(; i < SIZE; i++) {

            if(temp.get(i).typeId == 115) {

                DynamicHeaderBannerVo bannerVo = (DynamicHeaderBannerVo)temp.get(i);

                spinnerTitle = bannerVo.arr.get(miPlanSpinnerPos).title;

                this.items.add(temp.get(i));

                break;
            }

            this.items.add(temp.get(i));
        }

        // Example: with the 115 row at index 2 of 10 rows, rows 0..2 stay and removal is notified
        // for 3..9. If no 115 row exists, i equals SIZE and nothing is notified.
        int iS = i + 1, iE = SIZE;       //i는 HeaderBanner포함해서 +1는 다음depth부터 삭제
        doNotifyDataRemove(iS, iE);



        SIZE = items.size();

        for(i = 0; i < SIZE; i++){

            if(items.get(i).typeId == 105) {
                DynamicTextVo ivo = (DynamicTextVo) items.get(i);
                DynamicTextVo vo = new DynamicTextVo(ivo.tabId, ivo.typeId, spinnerTitle, ivo.url, ivo.date, ivo.memo, ivo.modify, ivo.img);
                items.remove(i);
                items.add(i, vo);
                break;
            }

        }




        // SIZE still matches the page because the remove and add above leave its length unchanged.
        for(i = 1; i < SIZE; i++) this.items.add(items.get(i));



    }


	/**
	 * The second argument is an exclusive end index, not a count. One removal is notified per
	 * index, in ascending order.
	 */
	private void doNotifyDataRemove(int startPos, int size) {

		for(int i = startPos ; i < size; i++) mAdapter.notifyItemRemoved(i);

	}

	/**
	 * The second argument is an exclusive end index, not a count.
	 */
	private void doNotifyDataInsert(int startPos, int size) {

		for(int i = startPos ; i < size; i++) mAdapter.notifyItemInserted(i);

	}

	private void doNotifyDataRemove(int pos) {

		mAdapter.notifyItemRemoved(pos);

	}



	/**
	 * With refresh, the page is stored unchanged. Otherwise the same prefix scan as setItemsGldAdd
	 * runs, but no insert is notified. An empty map without refresh stores an empty list.
	 */
	private void AddToGdl(final int currentSubTab, final ArrayList<DynamicCommonVo> item, boolean refresh) {


		ArrayList<DynamicCommonVo> list;
		ArrayList<DynamicCommonVo> temp = new ArrayList<DynamicCommonVo>();

		Log.d("테스트", refresh);

		if(refresh == true) {
			temp.addAll(item);
		}

		else if(getGdlSize() > 0) {

			ArrayList<DynamicCommonVo> arr = getDepthObj(0);
			list = removeHeaderFooter(item);

			int SIZE = arr.size();
			int i = 0;
			for(; i < SIZE; i++) {
				if(arr.get(i).typeId == 306) {		//그리드에 있는 코디등 부터 Item추가

					break;
				}else if(arr.get(i).typeId == 304){
					temp.add(arr.get(i));
					break;
				}else if(arr.get(i).typeId == 402){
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
     * Drops the last row of the active list and appends the stripped page. The flat list also
     * loses 117 and 105 rows. Nothing happens when both stores are empty.
     */
    public void AddToGdlMore(final ArrayList<DynamicCommonVo> item) {

        ArrayList<DynamicCommonVo> list = new ArrayList<>();


        if(items != null && !items.isEmpty()) {

            int SIZE = items.size();

            items.remove(SIZE -1);
            list = removeHeaderTitle(removeHeaderFooter(item));

            doNotifyDataRemove( SIZE -1 );
            int tempsize = items.size();
            // A page reduced to one row or none adds nothing, but scrolling is still re-enabled.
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

				if(arr.get(i).typeId == 306) {		//그리드에 있는 코디등 부터 Item추가

					itemp++;
					break;
				}
				itemp++;

			}


			int subSize = list.size();

			int pos = arr.size() -1;

			if(pos > -1) {

				doNotifyDataRemove(itemp, pos);

				// Removing from the end keeps lower indexes stable while the loop runs.
				for(i = pos; i >= itemp; i--) {
					arr.remove(i);
				}

			}


			arr.addAll(itemp,list);
			doNotifyDataInsert(itemp, arr.size()-1);

		}

	}

    /**
     * Returns false only when the stripped page holds a single 9002 row. The page must keep at
     * least one row after stripping, or list.get(0) throws.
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

                if(list.size() <= 1 && list.get(0).typeId == 9002) {

                    doNotifyDataRemove(arr.size() -1);

                    arr = removeProgress(arr);

                    setScroll(false); //중지
                    return false;

                }

                doNotifyDataRemove(arr.size() -1);

                arr = removeProgress(arr);
                arr.addAll(arr.size(),list);

            }

            // Scrolling ends up disabled after this path even when rows were added.
            setScroll(false);

        }

        return true;

    }



	/**
	 * For depth, trend and good tabs this returns the number of stored sub-tab lists, not a row
	 * count.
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

		// Null or empty input keeps the earlier value.
		if(mMorelowDispTrtySeq != null &&  !mMorelowDispTrtySeq.isEmpty()) this.mMorelowDispTrtySeq = mMorelowDispTrtySeq;
		Log.d("mMorelowDispTrtySeq: "+ this.mMorelowDispTrtySeq);
	}

	private int getGdlSize() {

		int size = mGldHashMap.size();

		return size;

	}


	/**
	 * Returns early while a load is pending or before a tab id is known. Scrolling is cleared
	 * before the callback, so a repeat call before data arrives does nothing.
	 */
	private void getRefreshItem() {

		if(!getScroll() || mTabId == null || (mTabId != null && mTabId.isEmpty())) return;

		// The previous sub-tab is kept for the next getDepthIndex lookup, then reset to 0.
		dwcurrentSubTab = currentSubTab;
		currentSubTab = 0;

		if(mTabId.equals(StaticParameter.TYPE_PLAN)) miPlanSpinnerPos = 0;
		else if(mTabId.equals(StaticParameter.TYPE_TREND)) sendPage = 1;

		setScroll(false);

		mICallbackEvent.OnRefreshData(mIPos, currentSubTab);

	}


	/**
	 * Edits and returns the caller's list. The backward loop keeps unvisited indexes stable as
	 * rows are removed.
	 */
	private ArrayList<DynamicCommonVo> removeHeaderFooter(ArrayList<DynamicCommonVo> item) {

		int SIZE = item.size();

        for( int i =SIZE-1 ; i >= 0 ; i--){

                if(item.get(i).typeId == 9003) {
                    item.remove(i);
                }else if(item.get(i).typeId == 9001){
                    item.remove(i);
                }

		}

		return item;


	}

    private ArrayList<DynamicCommonVo> removeHeaderTitle(ArrayList<DynamicCommonVo> item) {

        int SIZE = item.size();

        for( int i =SIZE-1 ; i >= 0 ; i--){

            if(item.get(i).typeId == 117) {
                item.remove(i);
            }

            else if(item.get(i).typeId == 105) {
                item.remove(i);
            }

        }

        return item;


    }

	private ArrayList<DynamicCommonVo> removeProgress(ArrayList<DynamicCommonVo> item) {

		int SIZE = item.size();

		for( int i =SIZE-1 ; i >= 0 ; i--){

		    if(item.get(i).typeId == 9002) {
                item.remove(i);
            }


		}

		return item;


	}


	private ArrayList<DynamicCommonVo> removeHeader(ArrayList<DynamicCommonVo> item) {

		int SIZE = item.size();

		for( int i =SIZE-1 ; i >= 0 ; i--){

		    //그리드에서 헤더 삭제
			if(item.get(i).typeId == 306) {
                item.remove(i);
            }


		}

		return item;


	}


	private void setScroll(boolean scroll){
		isScrollable = scroll;
	}

	private boolean getScroll() {
		return isScrollable;
	}



    /**
     * Offsets are applied only when includeEdge is true; otherwise every side stays 0. Example:
     * spacing 20 and spanCount 2 give the left column 20 left and 10 right, and the right column
     * 10 left and 20 right. The middle gap is then 20, the same as the edges.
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
            // Assumes the RecyclerView uses StaggeredGridLayoutManager, or this cast throws.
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


}
