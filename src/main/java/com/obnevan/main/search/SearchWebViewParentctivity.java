/*
 * Hosts a search screen with an editable text field in the toolbar, web content driven through
 * mCommonWebCtl, a left navigation drawer and a right user-info drawer. onCreate builds the
 * toolbar, a progress fragment, the drawer views with their toggle listener, and then the drawer
 * fragments. The drawer fragments' callbacks load URLs, close drawers or hand a go-home result
 * back to the calling activity. Touching or editing the text field switches the action bar among
 * three item sets (before search, typing, result page) and forwards typed text to the web
 * fragment's search. Cart and new-message badges are filled from the local property store and
 * InitActivity.pms through two Handlers that show, cap or hide them.
 */
package com.obnevan.main.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentTransaction;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.MaterialMenuView;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.BaseActivity;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.fragment.ProgressBarCircleFragment;
import com.obnevan.common.lib.Log;
import com.obnevan.main.DynamicVo.RightDrawerUserInfoVo;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.Web.WebLeftDrawerCtl;
import com.obnevan.search.QRActivity;
import com.obnevan.splash.InitActivity;
import com.obnevan.system.utils.FontTextView;
import com.rey.material.app.ThemeManager;

public class SearchWebViewParentctivity extends BaseActivity {

    public DrawerLayout mDrawerLayout;
    public View mLeftDrawerView, mRightDrawerView;
    public ActionBarDrawerToggle mDrawerToggle;
    /**
     * True while the right drawer is open. It is set by the drawer listener and the my-page click
     * handler, and cleared when the drawer closes.
     */
    public boolean rightDrawerActive = false;
    protected boolean hambugActive = false;
    /**
     * When set, the next onTextChanged skips forwarding the text to the web fragment's search. The
     * listener clears it after every change, so it suppresses only one callback.
     */
    protected boolean isFromSetTitle = false; // 셋타이틀을 통해 변경이 되었을경우라면.

    /**
     * Keeps the QR item hidden in the before-search toolbar state. The other two states hide QR
     * regardless of this flag.
     */
    protected boolean hideQR = false;

    /**
     * Page reloaded into the web view each time the text field is pressed. Starts empty.
     */
    protected String enteryURL = "";

    public FragmentTransaction transaction;
    public SearchWebCtl mCommonWebCtl;
    public SearchWebRightDrawerCtl mRightDrawerCtl;

    /**
     * Request code passed with the QR scanner launch.
     */
    private static final int REQUEST_QR_SEARCH = 10009;

    /**
     * RightDrawer 카운트
     */
    public FontTextView notiCount, cartCount; //Badge
    public RelativeLayout rr_action_cart;
    public ProgressBarCircleFragment loadFragment_progress;
    public EditText etLog;
    public Menu menu;
    public MenuItem action_mypage;
    public MenuItem action_cart;
    public MenuItem action_search_clear;
    public MenuItem action_qr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Theme setup runs after setContentView but before any toolbar or drawer work.
        ThemeManager.init(getApplicationContext(), 1, 0, null);

        // Order matters: the drawer views and toggle must exist before initDrawerFragmnetAttach,
        // because its callbacks and the toggle listener both use mDrawerLayout and
        // mRightDrawerCtl.
        initToolbar_Main();     //툴바셋팅
        initProgressFragmnetAttach();
        initNavigationDrawer(); //네비게이션드로워 셋팅, 왼쪽 드로워 , 오른쪽 드로워

        initDrawerFragmnetAttach();     //드로워 프래그먼트 부착

    }

    //액션바 셋팅
    public void initToolbar_Main() {

        initInfalteToolbar("toolbar_search_web");

        initToolbar(false);


        setDisplayTitleText(false);

        mLocationIcon = (MaterialMenuView) findViewById(R.id.locationIcon);
        // The locationIcon is shown as a back arrow and simply closes this activity, without
        // setting any result.
        mLocationIcon.setState(MaterialMenuDrawable.IconState.ARROW);
        mLocationIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.i("DUER", "click close");
                finish();
            }
        });


        etLog = (EditText) findViewById(R.id.etLogo);
        etLog.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("DUER", event.getAction());
                // 0 is MotionEvent.ACTION_DOWN, so this runs once per press rather than on every
                // move or release event.
                if (event.getAction() == 0) {
                    mCommonWebCtl.setUrlOnWebView(enteryURL);

                    // An empty field gives the before-search toolbar with only QR showing. Any
                    // text gives the typing toolbar with only the clear item showing.
                    if (etLog.getText().toString().equals("")) {
                        setBeforeSearchforToolbar();
                    } else {
                        setWhileTouchingforToolbar();
                    }


                }

                // Returning false leaves the event unconsumed, so the EditText still takes focus
                // and places the cursor normally.
                return false;
            }
        });


        etLog.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();

                // Applies the same toolbar rule as the touch listener, then passes the new text to
                // the web fragment's search unless isFromSetTitle suppresses it.
                if (text != null) {
                    if (text.equals("")) {
                        setBeforeSearchforToolbar();
                    } else {
                        setWhileTouchingforToolbar();
                    }

                    if (!isFromSetTitle) {
                        Log.i("DUER", " 셋타이틀 을통해 텍스트가 변경되었어요");
                        mCommonWebCtl.mFragmet.searchText(s.toString());
                    }
                }
                // Reset unconditionally so a flag set before one change never blocks later typing.
                isFromSetTitle = false;


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


    }


    /**
     * Places a fresh ProgressBarCircleFragment in R.id.progressFragment. The field keeps the
     * reference that setOnProgressDefault uses.
     */
    private void initProgressFragmnetAttach() {
        transaction = getSupportFragmentManager().beginTransaction();
        loadFragment_progress = new ProgressBarCircleFragment();
        transaction.replace(R.id.progressFragment, loadFragment_progress);
        transaction.commit();
    }

    /**
     * Switches off both the linear and the circular indicators. This is skipped if the progress
     * fragment was never created.
     */
    private void setOnProgressDefault() {
        if (loadFragment_progress != null) {
            loadFragment_progress.setProgressLiner(false);
            loadFragment_progress.setProgressCircle(false);
        }

    }


    /**
     * 프레그먼츠 부착
     */
    private void initDrawerFragmnetAttach() {
        transaction = getSupportFragmentManager().beginTransaction();


        WebLeftDrawerCtl mWebLeftDrawerCtl = new WebLeftDrawerCtl(this, new WebLeftDrawerCtl.OnLeftDrawerCloseListener() {

            @Override
            public void setToHome() {

                // Reuses the launching intent as the result, marking TO_HONE as YES with an empty
                // URL and returning RESULT_OK, so the caller can navigate home.
                Intent logoutintent = getIntent();
                logoutintent.putExtra(StaticParameter.TO_HONE, StaticParameter.YES);
                logoutintent.putExtra(StaticParameter.URL, "");
                setResult(RESULT_OK, logoutintent);
                finish();

            }

            @Override
            public void setUrl(String url) {

            }

            @Override
            public void onLeftDrawerCloseListener() {   // 프레그먼츠가 드로워를 닫을때 사용
                // Guarded so a callback that arrives before the drawer views are looked up does
                // nothing.
                if (mLeftDrawerView != null)
                    mDrawerLayout.closeDrawer(mLeftDrawerView);
            }

            @Override
            public void onNoAnimationLeftDrawerCloseListener() {
                // Both close callbacks behave the same here: the drawer closes with DrawerLayout's
                // default animation.
                onLeftDrawerCloseListener();
            }

            @Override
            public void goHomeFromLeftTab() {
                setToHome();
            }
        });


        transaction.replace(R.id.left_drawer, mWebLeftDrawerCtl.asFragCreate());


        // The right drawer controller is kept in a field because the toggle listener and
        // bringUserInfo use it after this method returns.
        mRightDrawerCtl = new SearchWebRightDrawerCtl(this, new SearchWebRightDrawerCtl.OnRightDrawerCloseListener() {

            @Override
            public void onRightDrawerCloseListener() {  // 프레그먼츠가 드로워를 닫을때 사용

                mDrawerLayout.closeDrawer(mRightDrawerView);
            }

            @Override
            public void requestVisitedItems() {

                // Visited-item requests and URL loads from the right drawer are both delegated to
                // mCommonWebCtl.
                mCommonWebCtl.requestVisitedItems();

            }

            @Override
            public void setURL(String url) {

                mCommonWebCtl.setUrlOnWebView(url);

            }

        });

        transaction.replace(R.id.right_drawer, mRightDrawerCtl.asFragCreate());

        // Both drawer fragments are committed in one transaction.
        transaction.commit();
    }


    private void initNavigationDrawer() {


        // Views and the toggle are created only once. A repeated call does nothing while the right
        // drawer view and the toggle already exist.
        if (mDrawerLayout == null || mRightDrawerView == null || mDrawerToggle == null) {
            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            mLeftDrawerView = (View) findViewById(R.id.left_drawer);
            mRightDrawerView = (View) findViewById(R.id.right_drawer);


            // The right drawer cannot be swiped open by the user. It opens only through openDrawer
            // calls from the my-page actions, and onDrawerClosed re-locks it.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, mRightDrawerView);

            // ActionBarDrawerToggle ties together the the proper interactions
            // between the navigation drawer and the action bar app icon.
            mDrawerToggle = new ActionBarDrawerToggle(this, /* host Activity */
                    mDrawerLayout, /* DrawerLayout object */
                    null, /* nav drawer image to replace 'Up' caret */
                    R.string.navigation_drawer_open, /* "open drawer" description for accessibility */
                    R.string.navigation_drawer_close /* "close drawer" description for accessibility */) {
                @Override
                public void onDrawerClosed(View drawerView) {
                    if (drawerView.equals(mRightDrawerView)) {
                        rightDrawerActive = false;
                        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, mRightDrawerView);
                    }
                    // direction is the inherited flag: true after any drawer opens and false after
                    // any drawer closes.
                    direction = false;
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    if (drawerView.equals(mRightDrawerView)) {
                        Log.i("DUER", "오른쪽 열림니돠..");
                        rightDrawerActive = true;
                        // Opening the right drawer marks it active and asks its controller to load
                        // user info.
                        mRightDrawerCtl.bringUserInfo();
                    }
                    direction = true;
                }

                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {

                    if (hambugActive) {
                    }

                }

                @Override
                public void onDrawerStateChanged(int newState) {
                    // STATE_SETTLING fires while either drawer animates toward open or closed. On
                    // each such event the user name and grade are re-read from the property store.
                    if (newState == DrawerLayout.STATE_SETTLING) {
                        RightDrawerUserInfoVo vo = new RightDrawerUserInfoVo();
                        vo.user_nm = DBManger.withDB(SearchWebViewParentctivity.this).withSQLProperty().getProperty(StaticParameter.PROPERTY_NAME);
                        vo.user_grade = DBManger.withDB(SearchWebViewParentctivity.this).withSQLProperty().getProperty(StaticParameter.PROPERTY_GRADE);

                        // A non-empty stored name puts the right drawer fragment into logged-in
                        // mode with that data. A missing or empty name switches it to logged-out
                        // mode.
                        if (mRightDrawerCtl != null && mRightDrawerCtl.frag != null && vo.user_nm != null && !vo.user_nm.equals("")) {
                            mRightDrawerCtl.frag.setLogging(true);
                            mRightDrawerCtl.frag.setInfoData(vo);
                        } else {
                            mRightDrawerCtl.frag.setLogging(false);
                        }
                    }

                }


            };

            // Set the drawer toggle as the DrawerListener
            mDrawerLayout.setDrawerListener(mDrawerToggle);
            // The hamburger indicator is turned off, so the toolbar shows only the custom
            // locationIcon.
            mDrawerToggle.setDrawerIndicatorEnabled(false);

        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both progress indicators are reset before any menu action is handled.
        setOnProgressDefault();
        int id = item.getItemId();


        switch (id) {

            case R.id.action_search:


                // Both drawers are closed first so the search page loads with nothing covering it.
                mDrawerLayout.closeDrawer(mRightDrawerView);
                mDrawerLayout.closeDrawer(mLeftDrawerView);

                // The search page URL is the main address with front/smSearch.do appended.
                String url = StaticParameter.URL_MAIN_ADDRESS + "front/smSearch.do";
                mCommonWebCtl.setUrlOnWebView(url);


                break;
            case R.id.action_cart:
                mDrawerLayout.closeDrawer(mRightDrawerView);
                mDrawerLayout.closeDrawer(mLeftDrawerView);
                Intent i = new Intent(this, WebActivity.class);
                Log.d(logTag, " 카트선택 : " + StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_CART);
                i.putExtra(StaticParameter.URL, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_CART);
                // FLAG_ACTIVITY_CLEAR_TOP with request code 1 opens the cart page in WebActivity.
                // The action-view click in setCartAction does the same.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivityForResult(i, 1);
                break;


            case R.id.action_mypage:
                // Toggles the right drawer open or closed.
                if (!mDrawerLayout.isDrawerOpen(mRightDrawerView)) {
                    mDrawerLayout.openDrawer(mRightDrawerView);
                } else {
                    mDrawerLayout.closeDrawer(mRightDrawerView);
                }
                break;


            case R.id.action_qr:
                Intent intent = new Intent(this, QRActivity.class);
                startActivityForResult(intent, REQUEST_QR_SEARCH);

                break;
            case R.id.action_search_clear:
                // Clearing the text fires onTextChanged, which switches the toolbar back to the
                // before-search state.
                etLog.setText("");
                break;

            default:

                break;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // The search item is dropped from this menu. References to the remaining items are kept
        // for the three toolbar-state methods.
        menu.removeItem(R.id.action_search);
        action_mypage = menu.findItem(R.id.action_mypage);
        action_cart = menu.findItem(R.id.action_cart);
        action_search_clear = menu.findItem(R.id.action_search_clear);
        action_qr = menu.findItem(R.id.action_qr);
        // Starts in the before-search state. Then the custom action views for my-page and cart are
        // wired up, and their badges are filled.
        setBeforeSearchforToolbar();
        setMyPageAction(menu);
        setCartAction(menu);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * Before-search state: only the QR item is visible, unless hideQR is set. Each item is
     * null-checked because these methods can run before onCreateOptionsMenu has stored the items.
     */
    public void setBeforeSearchforToolbar() {

        if (action_mypage != null)
            action_mypage.setVisible(false);
        if (action_cart != null)
            action_cart.setVisible(false);
        if (action_search_clear != null)
            action_search_clear.setVisible(false);
        if (!hideQR && action_qr != null)
            action_qr.setVisible(true);
    }

    /**
     * Result-page state: my-page and cart are visible, while clear and QR are hidden.
     */
    public void setResultPageforToolbar() {

        if (action_mypage != null)
            action_mypage.setVisible(true);
        if (action_cart != null)
            action_cart.setVisible(true);
        if (action_search_clear != null)
            action_search_clear.setVisible(false);
        if (action_qr != null)
            action_qr.setVisible(false);

    }

    /**
     * Typing state: only the clear item is visible.
     */
    public void setWhileTouchingforToolbar() {

        if (action_mypage != null)
            action_mypage.setVisible(false);
        if (action_cart != null)
            action_cart.setVisible(false);
        if (action_search_clear != null)
            action_search_clear.setVisible(true);
        if (action_qr != null)
            action_qr.setVisible(false);

    }


    /**
     * MyPage 액션 설정
     * NotiCount
     *
     * @param menu void
     */
    private void setMyPageAction(Menu menu) {

        // The my-page item uses a custom action view. Its inner layout gets the click handler, and
        // its notiCount view becomes the message badge.
        View myPage = menu.findItem(R.id.action_mypage).getActionView();

        notiCount = (FontTextView) myPage.findViewById(R.id.notiCount);
        myPage.findViewById(R.id.rr_action_mypage).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (!mDrawerLayout.isDrawerOpen(mRightDrawerView)) {
                    mDrawerLayout.openDrawer(mRightDrawerView);
                    rightDrawerActive = true;
                } else {
                    rightDrawerActive = false;
                    mDrawerLayout.closeDrawer(mRightDrawerView);
                }
                // The left drawer is closed on every my-page click, whichever way the right drawer
                // toggles.
                mDrawerLayout.closeDrawer(mLeftDrawerView);
            }
        });
        // The message badge is filled as soon as notiCount is bound.
        getPushCount();
    }


    /**
     * CartList액션 설정
     * CartCount
     *
     * @param menu void
     */
    private void setCartAction(Menu menu) {

        View cartView = menu.findItem(R.id.action_cart).getActionView();
        cartView.findViewById(R.id.rr_action_cart).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                mDrawerLayout.closeDrawer(mRightDrawerView);
                mDrawerLayout.closeDrawer(mLeftDrawerView);


                Log.d(logTag, " 카트선택 : " + StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_CART);
                Intent i = new Intent(SearchWebViewParentctivity.this, WebActivity.class);
                i.putExtra(StaticParameter.URL, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_CART);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivityForResult(i, 1);
            }
        });
        // The cart badge view is bound before setCartCnt is called, because the handler writes to
        // cartCount.
        cartCount = (FontTextView) cartView.findViewById(R.id.cartCount);
        rr_action_cart = (RelativeLayout) cartView.findViewById(R.id.rr_action_cart);


        /** sqlite에서 장바구니 값 가져오기  **/
        String cartCnt = DBManger.withDB(this).withSQLProperty().getProperty(StaticParameter.PROPERTY_CART_COUNT);
        // The cart count comes from the local property store. A null value leaves the badge as it
        // is.
        setCartCnt(cartCnt);


    }


    /**
     * Trims the count and posts it with zero delay to cartCntHander, so the badge is updated on
     * the looper of the thread that created the activity. Null input is ignored.
     */
    public void setCartCnt(String cartCnt) {
        if (cartCnt != null) {
            cartCnt = cartCnt.trim();
            Log.i("DUER", "setCartCnt 웹화면" + cartCnt);
            Message msg = Message.obtain();
            msg.obj = cartCnt;
            cartCntHander.sendMessageDelayed(msg, 0);
        }
    }

    private Handler cartCntHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                String cartCnt = (String) msg.obj;
                // Examples: "" or "0" or "-3" hide the badge. "150" and "99" show "99". "7" shows
                // "7". "07" parses to 7 but shows the original text "07". Non-numeric text such as
                // "abc" throws, so the badge is hidden.
                if (cartCnt.equals("")) {
                    cartCount.setVisibility(View.GONE);
                } else {
                    try {
                        int cnt = Integer.parseInt(cartCnt);
                        if (cnt >= 99) {
                            cartCount.setVisibility(View.VISIBLE);
                            cartCount.setText("99");
                        } else if (cnt <= 0) {
                            cartCount.setVisibility(View.GONE);
                        } else {
                            cartCount.setVisibility(View.VISIBLE);
                            cartCount.setText(cartCnt);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        cartCount.setVisibility(View.GONE);
                    }

                }

            }

        }
    };

    /**
     * Push count
     * 새 메시지 카운트 가져와서 화면세팅
     */
    public void getPushCount() {
        // The Handler is bound to the calling thread's looper. The background thread only posts to
        // it, so selectNewMsgCnt runs on the calling thread.
        Handler handler = new Handler();
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Nothing is posted when InitActivity.pms is null, so the badge
                                // keeps its current state.
                                if (InitActivity.pms != null) {
                                    int newMsgCnt = InitActivity.pms.selectNewMsgCnt();
                                    Message msg = Message.obtain();
                                    msg.obj = newMsgCnt;
                                    puchCntHander.sendMessageDelayed(msg, 0);
                                }
                            }
                        });
                    }
                }
        ).start();
    }


    private Handler puchCntHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                // A non-empty InitActivity.newMsgCntWEB takes priority and is shown as is, without
                // changing visibility. It is then cleared, so the value is used only once.
                if (InitActivity.newMsgCntWEB != null && !InitActivity.newMsgCntWEB.equals("")) {
                    notiCount.setText(InitActivity.newMsgCntWEB);
                    InitActivity.newMsgCntWEB = "";
                } else {
                    int count = (Integer) msg.obj;
                    // Otherwise the queried count decides: 0 hides the badge, 5 shows "5", and 120
                    // shows "99".
                    if (count > 0) {
                        notiCount.setVisibility(android.view.View.VISIBLE);
                        if (count >= 99) {
                            notiCount.setText("99");
                        } else {
                            notiCount.setText(String.valueOf(count));
                        }

                    } else {
                        notiCount.setVisibility(View.GONE);
                    }
                }
            }
        }
    };
}
