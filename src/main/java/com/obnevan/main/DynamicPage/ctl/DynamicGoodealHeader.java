/*
 * Drives a header of tab image buttons, with two optional spinners, inside the view passed in at
 * construction. An initPage overload copies the header or shortcut banner data, then initBtn binds
 * each tab's on/off image views, loads their images and wires their clicks. A tab click asks the
 * callback for OnNetCheck, and doNetStart takes that check's result to switch the highlighted tab
 * and report the choice. For shortcut banners with a sortList, the left spinner lists categoryList
 * entries and the right spinner lists sortList entries. Each later selection reports the sort
 * type, category id and current tab's banner. with must follow initPage for the initial
 * lowDispTrtySeq to be reported, and must precede any click, since click handlers use the callback
 * unchecked.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import com.obnevan.R;
import com.obnevan.main.DynamicPage.DynamicUtilBnnr;
import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.obnevan.main.DynamicVo.DynamicHeaderBannerVo;
import com.obnevan.main.DynamicVo.DynamicShortCutBannerVo;
import com.obnevan.main.MainApplication;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONObject;

public class DynamicGoodealHeader {
	protected interface ICallbackToCtl {
		void OnUpdatelowDispTrtySeq(String s);
		/**
		 * Type is 0 for a header-banner tab and 1 for a shortcut-banner tab. doNetStart receives
		 * it back and uses it to choose between OnClick and OnGldClick.
		 */
		void OnNetCheck(View vv, DynamicBannerVo vBannerVo, int Type);
		void OnGldSortType(String s);
		void OnMpngItemSectId(String s);

		void OnClick(final View v);
		void OnGldClick(final View vv, DynamicBannerVo dynamicBannerVo);
		void OnClick(final View v, final DynamicBannerVo vBannerVo);
		void OnGldClick(final View vv, DynamicBannerVo dynamicBannerVo, String MpngItemSectId, String GldSortType);
	}

	private Context mContext = null;
	private ArrayList<ImageView> btnBgArray;
	/**
	 * Hold the views of the tab being bound in initBtn's loop; after the loop they refer to the
	 * last tab.
	 */
	private ImageView onView, offView;

	private DynamicHeaderBannerVo mBannrVo = null;
	private DynamicShortCutBannerVo mSBannerVo = null;

	/**
	 * Make each spinner ignore the first onItemSelected call it gets after setup, so only later
	 * selections report. initGldSpinner resets both to false.
	 */
	private boolean mbLeft = false;
	private boolean mbRight = false;

	/**
	 * Survive across initGldSpinner calls, which restore them with setSelection. doNetStart resets
	 * both to 0 when a shortcut tab is chosen.
	 */
	private int mLeftSpinnerIdx = 0;
	private int miTabPos = 0;
	private int mRightSpinnerIdx = 0;

	private Spinner mLeftSpinner;
	private Spinner mRightSpinner;
	/**
	 * Index of the currently highlighted tab; it starts at 0.
	 */
	private int miDwTadId = 0;

	private ICallbackToCtl mICallbackToCtl = null;
	private View mView = null;
	private final boolean mbSetting;

	public DynamicGoodealHeader(Context context, View v) {
		super();
		mbSetting = false;
		this.mContext = context;
		this.mView = v;
	}

	/**
	 * Wraps the header fields in a new DynamicHeaderBannerVo on every call. When bAllItemView is
	 * true, the spinner container's visibility is left as it is.
	 */
	public void initPage(DynamicHeaderBannerVo bannerVo, final boolean bAllItemView, final int tabIdx) {
		miTabPos = tabIdx;

		if (mBannrVo!=null) mBannrVo = null;

		if (mBannrVo==null) {
			mBannrVo = new DynamicHeaderBannerVo(bannerVo.tabId, bannerVo.typeId, bannerVo.arr);
		}

		if (bAllItemView)
		{
			initBtn(tabIdx, mBannrVo.arr);
		}
		else
		{
			initBtn(tabIdx, mBannrVo.arr);
			mView.findViewById(R.id.spinnerContainer).setVisibility(View.GONE);
		}
	}

	/**
	 * Same as the header variant, but the spinners are shown and filled only when bAllItemView is
	 * false and sortList is not null.
	 */
	public void initPage(DynamicShortCutBannerVo sBannerVo, final boolean bAllItemView, final int tabIdx) {
		miTabPos = tabIdx;

		if (mSBannerVo!=null) mSBannerVo = null;

		if( mSBannerVo==null) {
			mSBannerVo = new DynamicShortCutBannerVo(sBannerVo.tabId, sBannerVo.typeId, sBannerVo.arr, sBannerVo.sortList, sBannerVo.categoryList);
		}

		if (bAllItemView)
		{
			initBtn(tabIdx, mSBannerVo.arr);
		}
		else
		{
			initBtn(tabIdx, mSBannerVo.arr);

			// The spinners appear only when sortList exists.
			if (sBannerVo.sortList == null)
			{
				mView.findViewById(R.id.spinnerContainer).setVisibility(View.GONE);
			}
			else
			{
				mView.findViewById(R.id.spinnerContainer).setVisibility(View.VISIBLE);
				initGldSpinner();
			}
		}
	}

	/**
	 * With no banner data, initBtn binds no buttons and no tab is highlighted.
	 */
	public void initPage(final boolean bAllItemView, final int tabIdx) {
		miTabPos = tabIdx;

		if (bAllItemView)
		{
			initBtn(tabIdx, null);
		}
		else
		{
			initBtn(tabIdx, null);
			mView.findViewById(R.id.spinnerContainer).setVisibility(View.GONE);
		}
	}

	/**
	 * Left items come from each categoryList entry's sectLbl; a null categoryList gives an empty
	 * list. Right items come from each sortList entry's title.
	 */
	private void initGldSpinner(){
		final ArrayList<String> data = new ArrayList<String>();
		final ArrayList<String> rdata = new ArrayList<String>();

		mbLeft = false;
		mbRight = false;

		final DynamicUtilBnnr Util = new DynamicUtilBnnr();

		int size = (mSBannerVo.categoryList != null) ? mSBannerVo.categoryList.length() : 0; // 전체 크기
		String Name;
		JSONObject obj;
		for(int i=0; i< size; i++) // categoryList의  리스트에 대한 sectLbl값을 가져오는 부분
		{
			obj = Util.getJsonItem(mSBannerVo.categoryList, i);
			Name = Util.getJsonStr(obj, "sectLbl");
			data.add(Name); //arraylist를 만듬
		}

		ArrayAdapter<String> spinnerAdapter;
		spinnerAdapter = new ArrayAdapter<String>(mContext, R.layout.item_home_tab_goodeal_spinner_dropdown, data);
		mLeftSpinner = (Spinner) mView.findViewById(R.id.leftSpinner);
		mLeftSpinner.setAdapter(spinnerAdapter);
		spinnerAdapter.setDropDownViewResource(R.layout.item_home_tab_goodeal_spinner);
		mLeftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String sortType;
				JSONObject objs;
				String mpngItemSectId;
				JSONObject objc;
				// Example: on first layout the spinner reports position 0 while mbLeft is false,
				// so only the flag is set. If the user then picks position 2, the category at
				// index 2 is reported together with the sort type at the current right index.
				if (mbLeft) {
					// arr holds the tab buttons, not the categories: the lowDispTrtySeq reported
					// is the current tab's, the banner that OnGldClick passes below.
					mICallbackToCtl.OnUpdatelowDispTrtySeq(mSBannerVo.arr.get(miTabPos).lowDispTrtySeq);

					mLeftSpinnerIdx = position;
					objs = Util.getJsonItem(mSBannerVo.sortList, mRightSpinnerIdx);
					sortType = Util.getJsonStr(objs, "sortType");
					mICallbackToCtl.OnGldSortType(sortType);

					objc = Util.getJsonItem(mSBannerVo.categoryList, mLeftSpinnerIdx);
					mpngItemSectId = Util.getJsonStr(objc, "mpngItemSectId");
					mICallbackToCtl.OnMpngItemSectId(mpngItemSectId);

					mICallbackToCtl.OnGldClick(view, mSBannerVo.arr.get(miTabPos), mpngItemSectId, sortType);
				}
				mbLeft = true;
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// Dereferenced without a check; initPage only calls this method when the same sortList is
		// not null.
		size = mSBannerVo.sortList.length(); // rdata 리스트 만들기
		for(int i=0; i< size; i++)
		{
			obj = Util.getJsonItem(mSBannerVo.sortList, i);
			Name = Util.getJsonStr(obj, "title");
			rdata.add(Name); //arraylist를 만듬
		}

		ArrayAdapter<String> rspinnerAdapter;
		rspinnerAdapter = new ArrayAdapter<String>(mContext, R.layout.item_home_tab_goodeal_spinner_dropdown, rdata);
		mRightSpinner = (Spinner) mView.findViewById(R.id.rightSpinner);
		mRightSpinner.setAdapter(rspinnerAdapter);

		mRightSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String sortType;
				JSONObject objs;
				String mpngItemSectId;
				JSONObject objc;
				if (mbRight) {
					mRightSpinnerIdx = position;

					objs = Util.getJsonItem(mSBannerVo.sortList, mRightSpinnerIdx);
					sortType = Util.getJsonStr(objs, "sortType");
					mICallbackToCtl.OnGldSortType(sortType);

					// Falls back to an empty category id when there is no categoryList.
					mpngItemSectId = "";
					if (mSBannerVo.categoryList != null) {
						objc = Util.getJsonItem(mSBannerVo.categoryList, mLeftSpinnerIdx);
						mpngItemSectId = Util.getJsonStr(objc, "mpngItemSectId");
					}
					mICallbackToCtl.OnMpngItemSectId(mpngItemSectId);

					mICallbackToCtl.OnGldClick(view, mSBannerVo.arr.get(miTabPos), mpngItemSectId, sortType);
				}
				mbRight = true;
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// Restores the previous choices. Because the listeners skip their first call, the initial
		// sort type and category id are reported directly below, but only if with has already set
		// a callback.
		mRightSpinner.setSelection(mRightSpinnerIdx);
		mLeftSpinner.setSelection(mLeftSpinnerIdx);
		if( mSBannerVo.sortList != null ) {
			JSONObject objs = Util.getJsonItem(mSBannerVo.sortList, mRightSpinnerIdx);
			String sortType = Util.getJsonStr(objs, "sortType");
			if (mICallbackToCtl != null) {
				mICallbackToCtl.OnGldSortType(sortType);
			}
		}
		else
		{
			if (mICallbackToCtl != null) {
				mICallbackToCtl.OnGldSortType("");
			}
		}

		if( mSBannerVo.categoryList != null ) {
			JSONObject objc = Util.getJsonItem(mSBannerVo.categoryList, mLeftSpinnerIdx);
			String mpngItemSectId = Util.getJsonStr(objc, "mpngItemSectId");
			if (mICallbackToCtl != null) {
				mICallbackToCtl.OnMpngItemSectId(mpngItemSectId);
			}
		}
		else
		{
			if (mICallbackToCtl != null) {
				mICallbackToCtl.OnMpngItemSectId("");
			}
		}
	}

	/**
	 * Looks up view ids by name, so the layout must define tabIcon_bg_i and tabIcon_bg_off_i for
	 * each index. For example, i = 2 needs tabIcon_bg_2 and tabIcon_bg_off_2. btnBgArray keeps the
	 * off views, which take the clicks and whose visibility marks the selection.
	 */
	private void initBtn(final int TabIdx, ArrayList<DynamicBannerVo> mArr) {
		if( btnBgArray != null ) btnBgArray = null;
		btnBgArray = new ArrayList<ImageView>();

		int resBgID;
		int resgOffID;

		MainApplication myApp = ((MainApplication) (mContext.getApplicationContext()));

		final int size = (mArr != null) ? mArr.size() : 0;
		for(int i=0; i<size; i++)
		{
			String buttonBgID = "tabIcon_bg_" + i;
			String buttonBgOffID = "tabIcon_bg_off_" +i;

			resBgID =  mContext.getResources().getIdentifier(buttonBgID, "id", mContext.getPackageName());
			resgOffID =  mContext.getResources().getIdentifier(buttonBgOffID, "id", mContext.getPackageName());
			btnBgArray.add((ImageView)mView.findViewById(resgOffID));
			onView = (ImageView)mView.findViewById(resBgID);
			offView = (ImageView)mView.findViewById(resgOffID);

			ViewTreeObserver viewTreeObserver = onView.getViewTreeObserver();
			// The listener removes itself and returns false, which cancels that one drawing pass.
			viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				public boolean onPreDraw() {
					onView.getViewTreeObserver().removeOnPreDrawListener(this);
					return false;
				}
			});

			// Loads an image only when its URL is non-empty. For local app version 93 or higher
			// inside gdlHeaderLayout it loads at full size; otherwise it resizes to 300x300.
			if( mArr != null && !mArr.get(i).onImage.isEmpty() ) {
				// The goodeal header on newer app versions loads the image at full size
				if (myApp.getLocalAppVer() >= 93 && mView.getId() == R.id.gdlHeaderLayout) {
					Picasso.get().load(mArr.get(i).onImage).into(onView);
				} else {
					Picasso.get().load(mArr.get(i).onImage).resize(300, 300).into(onView);
				}
			}
			if( mArr != null && !mArr.get(i).offImage.isEmpty() ) {
				if (myApp.getLocalAppVer() >= 93 && mView.getId() == R.id.gdlHeaderLayout) {
					Picasso.get().load(mArr.get(i).offImage).into(offView);
				} else {
					Picasso.get().load(mArr.get(i).offImage).resize(300, 300).into(offView);
				}
			}

			// The tag holds the tab index, which the click handler and doNetStart read back.
			btnBgArray.get(i).setTag(i);
			btnBgArray.get(i).setOnClickListener( new View.OnClickListener()
	        {
				public void onClick(View v)
				{
					final int i = (Integer) v.getTag();

					// mBannrVo is checked first, so once the header initPage has run, clicks use
					// header data with Type 0.
					if( mBannrVo != null ) {
						mICallbackToCtl.OnNetCheck(v, mBannrVo.arr.get(i), 0);
					}
					else
					{
						mICallbackToCtl.OnNetCheck(v, mSBannerVo.arr.get(i), 1);
					}
	            }
	        });
		}

		// Skipped when there are no buttons, since btnBgTintMotion indexes btnBgArray.
		if (size > 0) btnBgTintMotion(TabIdx);
	}

	/**
	 * Does nothing when result is false. For shortcut tabs it resets both spinner indexes, so the
	 * next spinner setup starts at the first category and sort.
	 */
	public void doNetStart(final boolean result, final View v, final DynamicBannerVo vBannerVo, final int Type) {
		if(result) {
			final int i = (Integer) v.getTag();
			btnBgTintMotion(i);
			if (Type == 0) {
				mICallbackToCtl.OnClick(v, vBannerVo);
			}
			else
			{
				mLeftSpinnerIdx = 0;
				mRightSpinnerIdx = 0;
				mICallbackToCtl.OnGldClick(v, vBannerVo);
			}
		}
	}

	private void btnBgTintMotion(final int activeBtn) {
		btnBgTintMotion(activeBtn, true);
	}

	/**
	 * Example: with miDwTadId 0 and activeBtn 2, off view 0 becomes VISIBLE, off view 2 becomes
	 * INVISIBLE and miDwTadId becomes 2. Choosing the same index just hides its off view again.
	 */
	private void btnBgTintMotion(final int activeBtn, boolean doListenAction) {

		if (miDwTadId == activeBtn) {
			btnBgArray.get(miDwTadId).setVisibility(View.INVISIBLE);
		}
		else
		{
			btnBgArray.get(miDwTadId).setVisibility(View.VISIBLE);
			btnBgArray.get(activeBtn).setVisibility(View.INVISIBLE);
		}
		miDwTadId = activeBtn;
	}

	/**
	 * Reports the first tab's lowDispTrtySeq for each banner already set, so arr must have at
	 * least one entry.
	 */
	public void with(ICallbackToCtl iCallbackToCtl) {
		this.mICallbackToCtl = iCallbackToCtl;

		if (mBannrVo != null)
		{
			mICallbackToCtl.OnUpdatelowDispTrtySeq(mBannrVo.arr.get(0).lowDispTrtySeq);
		}
		if (mSBannerVo != null)
		{
			mICallbackToCtl.OnUpdatelowDispTrtySeq(mSBannerVo.arr.get(0).lowDispTrtySeq);
		}
	}
}
