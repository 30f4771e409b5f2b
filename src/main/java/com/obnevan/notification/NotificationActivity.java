/*
 * Hosts the notification list screen: it inflates its layout into the drawer activity's content
 * container, builds a tab pager of NotificationTabFragment pages from notiTypeArray, and switches
 * an action mode for selecting and deleting items. cntFragment holds the fragment of the shown
 * page and is the single target of the select-all, delete, reset and mode-exit calls, and
 * onPageSelected keeps it current. Action mode is entered from the trash menu item or a fragment
 * long click. It is left from the trash item (after deleting) or the toolbar icon. Each of these
 * paths goes through onActionMode, so the toolbar, tabs, pager, checkbox and the static flag
 * change together.
 */
package com.obnevan.notification;

import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.MaterialMenuView;
import com.obnevan.R;
import com.obnevan.common.BaseDrawerActivity;
import com.obnevan.common.custom.ViewPagerNonPaging;
import com.obnevan.main.custom.MainSlidingTab.SlidingTabLayout;
import com.obnevan.notification.adapter.NotificationFragmentAdapter;
import com.obnevan.notification.dao.NotificationListData;
import com.obnevan.notification.dao.NotificationTabData;
import com.obnevan.notification.fragment.NotificationTabFragment;

import java.util.ArrayList;

public class NotificationActivity extends BaseDrawerActivity
	implements NotificationTabFragment.OnTitleSetTextListener, ViewPager.OnPageChangeListener, NotificationTabFragment.OnLongClickListener {

	/**
	 * Static, so the flag is shared across instances and outlives this activity. onCreate resets it
	 * and onActionMode writes it.
	 */
	public static boolean isNotificationActionMode = false; //액션모드 판단 변수
	NotificationFragmentAdapter adapterViewPager; //각 탭의 fragment 담고 있는 fragmentpager
	SlidingTabLayout slidingTabLayout; //tab
	ViewPagerNonPaging vpPager; //각 fragment container(viewpager);
    Spinner titleSpinner;
    ArrayAdapter<String> spinnerAdapter;  //toolbar 스피너
    /**
     * The same array is handed to NotificationListData in setData and to the pager adapter in
     * initNotificationTabSet.
     */
    String[] notiTypeArray = {"ALL_NOTI","NEWS_NOTI","ORDER_NOTI"};
    TextView mActionModeTitle;
    CheckBox mAllSelectbox;
    RelativeLayout mActionModeArea;

    /**
     * Index of the last selected page, written by onPageSelected; it starts at 0, matching the tab
     * selected at startup.
     */
    private int cntPageIndex;
    /**
     * Starts as page 0's fragment in initNotificationTabSet and is replaced on each page change,
     * so it must be set before the select-all listener or action mode can run.
     */
    private NotificationTabFragment cntFragment;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The flag is static, so it may still be true from an earlier instance that closed in
        // action mode; it is cleared before any view is built.
        isNotificationActionMode = false;
        inflateContent();
	}

	/**
	 * Inflates the screen into the base activity's content container, then wires the parts in
	 * order; initAllSelect comes after initNotificationTabSet because its listener calls into
	 * cntFragment.
	 */
	private void inflateContent(){
        RelativeLayout mainContentContainer = (RelativeLayout) findViewById(R.id.content);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.activity_notification, mainContentContainer, true);
		setData();
		initToolbar_Spinner();
        initNotificationTabSet();
        initAllSelect();
	}
	
	@Override
	public void initToolbar_Main() {
		isNavigationBackButton = false;
		initInfalteToolbar("toolbar_notification");

		initToolbar(false);
		setDisplayTitleText(false);

		mLocationIcon = (MaterialMenuView) findViewById(R.id.locationIcon);
		// Starts as X; onActionMode moves it to ARROW and back, and the click listener below reads
		// that state to choose between leaving action mode and closing the screen.
		mLocationIcon.setState(MaterialMenuDrawable.IconState.X);

		mLocationIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                //* 클릭시 모드 판단, actionmode였다면, normal 로 돌아가며 아닐시 activity 종료
                if (mLocationIcon.getState() == MaterialMenuDrawable.IconState.ARROW) {
                    onActionMode(false);
                } else {
                    NotificationActivity.this.finish();
                }
			}
		});
		mActionModeTitle = (TextView) findViewById(R.id.actionModeTf);
		// Hidden by alpha rather than visibility, so onActionMode can fade it in and out with
		// animate().
		mActionModeTitle.setAlpha(0);
	}

    private void setData()
    {
        // Runs before initNotificationTabSet builds the pager, so the list data already has the
        // type keys when the fragments are created.
        NotificationListData.setNotificationData(notiTypeArray);
    }

    //노티피케이션 spinner
    private void initToolbar_Spinner()
    {
        ArrayList<String> data = new ArrayList<String>();
        data.add("전체");
        data.add("읽지않음");
        data.add("읽음");
        // The spinner offers three fixed filter labels; selecting one only shows a toast naming
        // it.
        spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, data);

        titleSpinner = (Spinner) findViewById(R.id.notificationSpinner);
        titleSpinner.setAdapter(spinnerAdapter);
        titleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
                // 선택시 처리
                Toast.makeText(parent.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    //탭 fragment 셋팅 초기화
    private void initNotificationTabSet(){
        vpPager = (ViewPagerNonPaging) findViewById(R.id.vpPager);
        // The page count comes from the NotificationTabData singleton's tab list, not from
        // notiTypeArray's length.
        adapterViewPager = new NotificationFragmentAdapter(getSupportFragmentManager(),this,NotificationTabData.getInstance().getTabData().size(),notiTypeArray);
        vpPager.setAdapter(adapterViewPager);
        // Keeps size - 1 pages alive offscreen, which retains every tab's fragment while
        // switching; with three tabs the limit is 2.
        vpPager.setOffscreenPageLimit(NotificationTabData.getInstance().getTabData().size() - 1);
        vpPager.addOnPageChangeListener(this);

        slidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        slidingTabLayout.setTextColor(getResources().getColor(R.color.tab_text_color));
        slidingTabLayout.setTextColorSelected(getResources().getColor(R.color.tab_text_color_selected));
        slidingTabLayout.setDistributeEvenly();
        slidingTabLayout.setViewPager(vpPager);
        slidingTabLayout.setTabSelected(0);
        slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.tab_indicator);
            }
        });
        // Takes page 0's fragment from the adapter, so select-all and delete have a target before
        // any page change happens.
        cntFragment = (NotificationTabFragment) adapterViewPager.getItem(0);
    }

    //all select check box
    private void initAllSelect()
    {
        //체크박스의 선택 값에 따라 전체 선택/해제를 적용한다.
        mAllSelectbox = (CheckBox) findViewById(R.id.allSelectToggle);
        mAllSelectbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                allSelectItem(isChecked);
            }
        });
    }


    //tab 내부 fragment list의 check box 단일 item 값 셋팅 (true =  전체 체크 , false = 전체 체크 해제)
    private void allSelectItem(boolean selectState)
    {
        //파라미터에 따라 체크 상태를 변경시킬 수 있음. true(체크) , false(체크해제)
        cntFragment.setAllSelectItem(selectState);
    }

    //전체 선택 체크 박스 활성화 및 비활성화. check 초기화 및 visibility.
    private void allSelectBoxVisible(boolean state)
    {
        // Unchecking a checked box fires the listener set in initAllSelect, so entering or leaving
        // action mode also sends allSelectItem(false) to the current fragment.
        mAllSelectbox.setChecked(false);
        if(state){
            mAllSelectbox.setVisibility(View.VISIBLE);
        }else{
            // GONE, not INVISIBLE, so the box takes no layout space outside action mode.
            mAllSelectbox.setVisibility(View.GONE);
        }
    }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_notification, menu);

		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
        switch (id) {
            case R.id.action_garbage:
                if (!isNotificationActionMode) { //액션모드가 아닐 때: 액션모드 시작
                    onActionMode(true);
                } else { //액션모드일 때: 선택 항목 삭제 후 종료
                    // Deletion runs on the current page's fragment only, and before
                    // onActionMode(false) resets that fragment's item states.
                    cntFragment.removeItem();
                    onActionMode(false);
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
	}

    //액션모드 진입(true) / 종료(false)에 따라 toolbar, tab, viewpager 상태를 전환한다.
    private void onActionMode(boolean state) {
        if (state){
            // Entering: the tabs are hidden and paging is switched off, so the selection stays on
            // cntFragment's page until the mode ends.
            mLocationIcon.animateState(MaterialMenuDrawable.IconState.ARROW);
            titleSpinner.animate().setDuration(300).alpha(0);
            titleSpinner.setEnabled(false);
            mActionModeTitle.animate().setDuration(300).alpha(1);
            slidingTabLayout.setVisibility(View.INVISIBLE);
            vpPager.setPagingEnabled(false); //viewpager non paging
            allSelectBoxVisible(true);
        }else {
            mLocationIcon.animateState(MaterialMenuDrawable.IconState.X);
            titleSpinner.animate().setDuration(300).alpha(1);
            titleSpinner.setEnabled(true);
            mActionModeTitle.animate().setDuration(300).alpha(0);
            slidingTabLayout.setVisibility(View.VISIBLE);
            vpPager.setPagingEnabled(true);
            allSelectBoxVisible(false);
            // Resets the count title for the next entry; during the mode the fragment updates it
            // through onTitleSetTextListener.
            mActionModeTitle.setText("0 개 선택");
            cntFragment.onDestroyActionMode(); //모든 ViewHolderState 초기화.

        }
        //현재 액션모드 상태를 저장한다.
        isNotificationActionMode = state;
    }

    @Override
    public void onTitleSetTextListener(String title) {
        mActionModeTitle.setText(title);
    }

    @Override
    public void onLongClickListener() {
        // No check of the current flag is made, so a long click while already in action mode
        // reapplies the same entered state.
        onActionMode(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        cntPageIndex = position;
        // Moves cntFragment to the newly shown page and resets its items, so later select-all,
        // delete and mode-exit calls act on this page.
        cntFragment = (NotificationTabFragment) adapterViewPager.getItem(vpPager.getCurrentItem());
        cntFragment.setResetItem();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
