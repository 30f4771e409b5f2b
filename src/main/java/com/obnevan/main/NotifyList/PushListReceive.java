/*
 * Shows notification categories as tabs above a pager, with one list page per category built from
 * two parallel string arrays. Tab selection and page selection drive each other, so both stay on
 * the same index. When loop paging is on, a touch listener measures horizontal drag distance and
 * the scroll-state listener uses it to wrap from the last page to the first and back. Creating the
 * view also sends an analytics screen hit carrying the login state.
 */
package com.obnevan.main.NotifyList;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.custom.ViewPagerNonPaging;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.GoogleAnalyticsBuilder;

import java.util.HashMap;
import java.util.Map;

public class PushListReceive extends Fragment {

	public ViewPagerNonPaging viewPager;
	public TabLayout tabLayout;
	public int tabCount = 0;
	public int scrollState = -1; // 현재 스크롤 상태
	public int currentPosition = 0; // 현재 페이지 위치
	public ListViewAdapter adapter;
	public int pageCount = 0; // 총 페이지 수
	public boolean isDragging = false; // 드래그 시작 여부
	/**
	 * Parallel to categoryNames: the code at index i maps to the name at index i in
	 * categoryNameMap.
	 */
	public String[] categoryCodes;
	public String[] categoryNames;
	public HashMap<String, String> categoryNameMap;
	public int dragStartPosition = 0; // 시작 드래그 위치
	public boolean isFirstTouch = false; // 최초 터치인지 여부
	public boolean isSwipeMove = false; // 스와이프에 의한 움직임 여부
	public int swipeThreshold = 0; // 스와이프 판별을 위한 임계치
	public int touchStartX = 0; // 터치 시작 좌표
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
		
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_push_list_receive, container, false);

		tabLayout = (TabLayout)v.findViewById(R.id.push_receive_tab_layout);

		categoryCodes = getResources().getStringArray(R.array.push_category_codes); // 코드 설정
		String[] names = getResources().getStringArray(R.array.push_category_names); // 명칭 설정
		categoryNames = names;
		categoryNameMap = new HashMap<String, String>();
		// Only as many tabs as the shorter array allows are made, e.g. 8 codes and 7 names give 7
		// tabs, and extra entries are ignored.
		tabCount = names.length > categoryCodes.length ? categoryCodes.length : names.length;
		for(int i=0; i< tabCount; i++){
			categoryNameMap.put(categoryCodes[i], names[i]);
			tabLayout.addTab(tabLayout.newTab().setText(names[i])); // 탭 추가
		}
		viewPager = (ViewPagerNonPaging)v.findViewById(R.id.push_receive_view_pager);
		adapter = new ListViewAdapter(getChildFragmentManager());

		// Keeps up to three pages on each side of the current one alive.
		viewPager.setOffscreenPageLimit(3);
		// ViewPager와 Adapter 결합
		viewPager.setAdapter(adapter);

		// 총 페이지 수 계산
		pageCount = adapter.getCount();

		// 첫 페이지 선택
		viewPager.setCurrentItem(0, false);
		

		// The base listener moves the tab indicator while scrolling, but onPageSelected is
		// overridden without calling it, so tab selection comes from the explicit selectTab call.
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout){
			@Override
			public void onPageScrollStateChanged(int stat) {
				Log.d("onPageScrollStateChanged", "------------------------------------------------------ stat : "+stat);
				// With loop paging off, the state changes are only logged.
				if(!StaticParameter.useLoopPaging) {
					return;
				}

				if (stat == ViewPager.SCROLL_STATE_DRAGGING) {
					scrollState = ViewPager.SCROLL_STATE_DRAGGING;
					isDragging = true;
					// Records where the drag began and arms isFirstTouch so the touch listener
					// takes the next X as the start point.
					dragStartPosition = currentPosition;
					isFirstTouch = true;
					isSwipeMove = false;
					Log.d("onPageScrollStateChanged", "Dragging");
				} else if (stat == ViewPager.SCROLL_STATE_IDLE) {
					// Wrapping needs a drag that reached idle, more than one page, and movement
					// past the threshold; with 7 pages, settling on index 6 jumps to 0 and
					// settling on 0 jumps to 6, both without animation.
					if (scrollState == ViewPager.SCROLL_STATE_DRAGGING && pageCount > 1 &&  isSwipeMove) {
						
						if (currentPosition == pageCount - 1) {
							viewPager.setCurrentItem(0, false);
							Log.d("onPageScrollStateChanged", "Move To first");
						}else if (currentPosition == 0) {
							viewPager.setCurrentItem(pageCount - 1, false);
							Log.d("onPageScrollStateChanged", "Move To Last");
						}
						
					}
					// Reset on every idle so the next wrap needs a new drag.
					scrollState = -1;
					isDragging = false;
				} else if (stat == ViewPager.SCROLL_STATE_SETTLING) {
					scrollState = ViewPager.SCROLL_STATE_SETTLING;
					Log.d("onPageScrollStateChanged", " SCROLL_STATE_SETTLING");
				}
			}

			@Override
			public void onPageSelected(int position) {
				// Stored before the tab is selected, because the tab listener reads
				// currentPosition.
				currentPosition = position;
				// 현재 페이지에 해당하는 탭 선택
				tabLayout.selectTab(tabLayout.getTabAt(position));
			}
		});

		
		setupSwipeListener(); // 페이징 처리를 위한 리스너 추가
		v.findViewById(R.id.push_receive_tab_container).setVisibility(View.VISIBLE);

		viewPager.setPagingEnabled(true); // 스와이프를 이용한 페이징 활성화
			
		//viewPager와 tab_count의 선택자가 동기화
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabReselected(TabLayout.Tab tab) { 					
			}

			/* 탭변경 버튼선택시 */
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				int offset = Math.abs(currentPosition - tab.getPosition());
				// Tab taps switch pages without the swipe animation.
				viewPager.setCurrentItem(tab.getPosition(), false);
				tabLayout.selectTab(tabLayout.getTabAt(tab.getPosition()));			
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) { }
		});

		
		// Any analytics failure is only logged, and the view is still returned.
		try {
			Map<String, String> map = new HashMap<String, String>();

			SharedPreferences pref = getActivity().getApplicationContext().getSharedPreferences(
					"com.obnevan", Context.MODE_PRIVATE);
			String gaid = pref.getString("gaid", "");
			// The ad ID is added only when a non-empty value is stored.
			if (!StringUtil.isEmpty(gaid)) {
				map.put(GoogleAnalyticsBuilder.GACustomKey.gaId, gaid);
			}
			map.put(GoogleAnalyticsBuilder.GACustomKey.appType, "APP");
			map.put(GoogleAnalyticsBuilder.GACustomKey.sectionName, "앱");
			map.put(GoogleAnalyticsBuilder.GACustomKey.pageDepth1, "앱>알림함");
			map.put(GoogleAnalyticsBuilder.GACustomKey.pageDepth2, "앱>알림함");
			map.put(GoogleAnalyticsBuilder.GACustomKey.pageDepth3, "앱>알림함");

			map.put(GoogleAnalyticsBuilder.GAHitKey.screenName, "앱>알림함");
			String loginYn = "N";
			GoogleAnalyticsBuilder googleAnalyticsBuilder = new GoogleAnalyticsBuilder(getActivity());
			// Login counts as Y when the encrypted customer number property is not null.
			if (StringUtil.isNotNull(DBManger.getInstance(getActivity().getApplication()).getSqlProperty().getValue(StaticParameter.propertyEncCustNoKey))) {
				loginYn = "Y";
			}
			map.put(GoogleAnalyticsBuilder.GACustomKey.loginYn, loginYn);
			googleAnalyticsBuilder.sendScreen(map);
		} catch (Exception e) {
			Log.e(e.getMessage());
		}
		
		
		
		
		return v;
	}

	// 카테고리별 알림 목록 ViewPager 어댑터
	public class ListViewAdapter extends FragmentPagerAdapter {		
		/**
		 * Keyed by the position as a string, so each position gets one OnNotiListFrg that is
		 * created once and reused for the adapter's life.
		 */
		public HashMap<String, PFragment> fragmentCache = new HashMap<String, PFragment>();
		
		public ListViewAdapter(FragmentManager fm) {
			super(fm);
		}
		
		@Override
		public int getCount() {
			return tabCount;
		}

		@Override
		public Fragment getItem(int position) {	
			
			PFragment fragment = null;
			String key = Integer.toString(position);
			fragment = fragmentCache.get(key);
			if(fragment == null){
				OnNotiListFrg listFragment = OnNotiListFrg.newInstance();
				fragment = listFragment;
				// The category label is "CATEGORY_" followed by the code at the same index as the
				// tab.
				listFragment.setCategory("CATEGORY_"+categoryCodes[position]);
				fragmentCache.put(key, fragment);
			}
		
			return fragment;
		}
		
		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE makes the pager treat every page as changed when the data
			// set is refreshed.
			return POSITION_NONE;
		}
	}
	
	/**
	 * Jumps without animation; the activity's onResume calls this with 7.
	 */
	public void selectPage(int page){
		viewPager.setCurrentItem(page, false);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause(){
		super.onPause();
	}
	
	/**
	 * 스와이프를 처리하기 위한 터치 리스너
	 */
	private void setupSwipeListener() {
		try {
			// A quarter of the screen width, e.g. 1080 pixels gives 270; 300 is used if reading
			// the width throws.
			swipeThreshold = (StaticParameter.screenWidth / 4);
		} catch (Exception e) {
			swipeThreshold = 300;
		}

		viewPager.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// The distance is measured before the start point is reset, so the first event
				// after a drag begins is measured from the previous start.
				int move_x = (int) Math.abs(touchStartX - event.getX());

				if (isFirstTouch) {
					touchStartX = (int) event.getX();
					isFirstTouch = false;
				}

				if (move_x > swipeThreshold) {
					isSwipeMove = true;
				} else {
					isSwipeMove = false;
				}

				// Returning false leaves the touch unconsumed, so the pager still handles it
				// normally.
				return false;
			}
		});
	}
	
}
