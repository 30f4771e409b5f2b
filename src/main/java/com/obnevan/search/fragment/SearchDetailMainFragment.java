/*
 * Hosts the search detail tabs: a ViewPager whose pages come from SearchDetailFragmentAdapter,
 * paired with a SlidingTabLayout that draws the tab strip. onCreateView inflates the layout, takes
 * its context from the container and calls initMainTabSet. That method reads the tab titles, gives
 * the pager its adapter and then binds the tab strip to the pager.
 */
package com.obnevan.search.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.common.fragment.ProgressBarCircleFragment;
import com.obnevan.main.custom.MainSlidingTab.SlidingTabLayout;
import com.obnevan.search.adapter.SearchDetailFragmentAdapter;
import com.obnevan.system.utils.Util;

public class SearchDetailMainFragment extends Fragment {

    View view;
    Context mContext;

    private ViewPager vpPager = null;
    private SearchDetailFragmentAdapter adapterViewPager = null;
    SlidingTabLayout slidingTabLayout;
    float contentY;
    float scrollOffset;
    RelativeLayout tool_barRoot;
    RelativeLayout sliding_cont;
    RelativeLayout content;
    public static boolean SEARCH_DETAIL_ACTIVE = false;
    public ProgressBarCircleFragment loadFragment_progress;

    //====================================================
    //화면 호출
    //
    //맨처음에 호출
    //====================================================
    public static SearchDetailMainFragment newInstance() {
        return new SearchDetailMainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_search_main_detail, container, false);
        mContext = container.getContext();
        assert view != null;
        initMainTabSet();
        return view;
    }




    private void initMainTabSet() {

        String[] dataSet = mContext.getResources().getStringArray(R.array.search_detail_tab_title);
        vpPager = (ViewPager) view.findViewById(R.id.vpPager_search);
        // The number of titles also serves as the page count, so the adapter gets one page per
        // title.
        adapterViewPager = new SearchDetailFragmentAdapter(getChildFragmentManager(), mContext, dataSet.length, dataSet);
        vpPager.setAdapter(adapterViewPager);
        // Keeps every other page alive: with four titles the limit is 3, so no tab's page is torn
        // down while swiping between tabs.
        vpPager.setOffscreenPageLimit(dataSet.length - 1);

        slidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs_search);
        slidingTabLayout.setTextColor(Util.getColor(mContext, R.color.tab_text_color));
        slidingTabLayout.setTextColorSelected(Util.getColor(mContext, R.color.tab_text_color_selected));
        slidingTabLayout.setDistributeEvenly();
        slidingTabLayout.setViewPager(vpPager);
        slidingTabLayout.setTabSelected(0);
        // Every position gets the same indicator color, which is read from resources on each call.
        slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return Util.getColor(mContext, R.color.tab_indicator);
            }
        });
    }
}
