/*
 * Hosts three notification-list pages, each a PushWebviewFragment with its own path, in a pager
 * under a three-tab TabLayout. onCreateView builds the tabs, pager and adapter, loads the first
 * page at once, and links the two widgets both ways: a page change selects its tab, and selecting
 * a tab moves the pager without animation. When StaticParameter.useCircularSwipe is set, the
 * page-change listener and the touch listener from initSwipeControl share drag state through
 * public fields. A drag past the first or last page that is long enough then wraps to the other
 * end.
 */
package com.obnevan.main.NotifyList;

import android.content.Context;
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
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.custom.ViewPagerNonPaging;
import com.obnevan.common.lib.Log;

import java.util.ArrayList;
import java.util.List;

public class PushListRequest extends Fragment {

    public Context context = null;
    public TabLayout tabLayout;
    public ViewPagerNonPaging viewPager;
    /**
     * -1 means no drag or settle is in progress; otherwise this holds the last ViewPager scroll
     * state seen.
     */
    public int scrollState = -1; // default 값 설정
    /**
     * Index last reported by onPageSelected; the wrap logic reads it when the pager goes idle.
     */
    public int currentPosition = 0;//시작위치설정
    public int pageCount = 0;
    public RequestListViewAdapter adapter;
    public boolean isScrollActive = false;
    public int lastPosition = 0;

    /**
     * Set when a drag starts so the next touch event records its X as touchStartX; isOverThreshold
     * then tracks whether the finger has moved more than swipeThreshold pixels horizontally from
     * that point.
     */
    public boolean isTouchPending = false;
    public boolean isOverThreshold = false;
    public int swipeThreshold = 0;
    public int touchStartX = 0;

    private void initSwipeControl() {
        try {
            // A quarter of the screen width, e.g. 1080 px gives 270 px; 300 is used if reading the
            // width throws.
            swipeThreshold = StaticParameter.screenWidth / 4;
        } catch (Exception e) {
            swipeThreshold = 300;
        }
        viewPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int diffX;
                // The distance is taken from touchStartX before the reset below, so on the first
                // event after a drag starts it is measured from the previous start point.
                diffX = (int) Math.abs(touchStartX - event.getX());
                if (isTouchPending) {
                    touchStartX = (int) event.getX();
                    isTouchPending = false;
                }

                if (diffX > swipeThreshold) {
                    isOverThreshold = true;
                } else {
                    isOverThreshold = false;
                }
                // Returning false leaves the event to the pager, so this listener only observes
                // and never blocks paging.
                return false;
            }
        });
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.L1, container, false);
        tabLayout = v.findViewById(R.id.Eg);
        context = getActivity();

        tabLayout.addTab(tabLayout.newTab().setText("방송 알림"));
        tabLayout.addTab(tabLayout.newTab().setText("카드혜택 알림"));
        tabLayout.addTab(tabLayout.newTab().setText("재입고 알림"));

        viewPager = v.findViewById(R.id.sp);

        adapter = new RequestListViewAdapter(getChildFragmentManager());
        // A limit of 3 with three pages keeps every page alive, so switching tabs does not
        // recreate the web pages.
        viewPager.setOffscreenPageLimit(3);
        adapter.addFragment(new PushWebviewFragment(context, StaticParameter.alrimListPostPath));
        adapter.addFragment(new PushWebviewFragment(context, StaticParameter.cardPromoAlrimPostPath));
        adapter.addFragment(new PushWebviewFragment(context, StaticParameter.itemRestockAlrimPostPath));
        viewPager.setAdapter(adapter);
        // Cached for the wrap logic, which needs more than one page and the last index.
        pageCount = adapter.getCount();
        viewPager.setCurrentItem(0,false);
        // Only the first page is asked to load here; getItem returns the stored instance rather
        // than building a new one.
        PushWebviewFragment view = (PushWebviewFragment)adapter.getItem(0);
        view.loadUrlIfReady();


        // Extends TabLayout's own listener but overrides onPageSelected, so the tab is chosen
        // through selectTab below.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout) {


            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d( "onPageScrollStateChanged", "------------------------------------------------------ stat : " + state);
                if (StaticParameter.useCircularSwipe) {
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        scrollState = ViewPager.SCROLL_STATE_DRAGGING; // 스크롤 상태 업데이트
                        isScrollActive = true;
                        lastPosition = currentPosition;
                        isTouchPending = true;
                        isOverThreshold = false;
                        Log.d("onPageScrollStateChanged", "Dragging");
                    } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                        // Wraps only after a drag that moved past the threshold. Example with
                        // three pages: on index 2 a long drag toward a next page cannot advance,
                        // the pager settles back at 2, and this jumps to 0 without animation; on
                        // index 0 the reverse goes to 2.
                        if (scrollState == ViewPager.SCROLL_STATE_DRAGGING && pageCount > 1 && isOverThreshold) {
                            if (currentPosition == pageCount - 1) {
                                viewPager.setCurrentItem(0, false);
                                Log.d("onPageScrollStateChanged", "Move To first");
                            } else if (currentPosition == 0) {
                                viewPager.setCurrentItem(pageCount - 1, false);
                                Log.d("onPageScrollStateChanged", "Move To Last");
                            }
                        }
                        // Cleared on every idle so the next idle only wraps if a new drag was
                        // seen.
                        scrollState = -1; // 스크롤 상태 초기화
                        isScrollActive = false;
                    } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                        scrollState = ViewPager.SCROLL_STATE_SETTLING; // 스크롤 상태 업데이트
                        Log.d("onPageScrollStateChanged", " SCROLL_STATE_SETTLING");

                    }
                }

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });


        initSwipeControl();
        View gnbSpace = v.findViewById(R.id.Bg);
        gnbSpace.setVisibility(View.VISIBLE);
        viewPager.setPagingEnabled(true);


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int deltaSize = Math.abs(currentPosition - tab.getPosition());
                // With animation off, tabs that are far apart switch directly. The onPageSelected
                // that follows selects the same tab again, which reaches the empty
                // onTabReselected, so the two listeners do not loop.
                viewPager.setCurrentItem(tab.getPosition(),false);
                tabLayout.selectTab(tabLayout.getTabAt(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public class RequestListViewAdapter extends FragmentPagerAdapter {
        /**
         * Pages in tab order; getItem and getCount read this list, so fragments must be added
         * before setAdapter.
         */
        public final List<PushWebviewFragment> fragments = new ArrayList<>();

        public RequestListViewAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(PushWebviewFragment item) {
            fragments.add(item);

        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        /**
         * With an empty body, the adapter never detaches a page once it has been created.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

}
