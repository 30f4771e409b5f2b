/*
 * Sets up a screen with a toolbar, a left and a right navigation drawer and a progress fragment,
 * and gives subclasses the shared toolbar actions (search, cart, my page) and the badge counts.
 * onCreate inflates activity_drawer, then finds the toolbar views, builds the toolbar, attaches
 * the progress fragment, looks up the drawers and builds their toggle, and finally attaches the
 * drawer controller fragments. The drawer callbacks keep leftDrawerActive and rightDrawerActive up
 * to date, and the back-key handlers read those flags to choose between closing the drawers and
 * calling backPressCloseHandler. Cart and notification counts are posted through Handlers that cap
 * the badge text at "99" and hide the badge when the count is empty or zero.
 */
package com.obnevan.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.MaterialMenuView;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.data.ApplicationData;
import com.obnevan.common.fragment.ProgressBarCircleFragment;
import com.obnevan.common.lib.Log;
import com.obnevan.main.DynamicTabVo.DynamicTabVo;
import com.obnevan.main.DynamicVo.RightDrawerUserInfoVo;
import com.obnevan.main.HiddenWebCtl;
import com.obnevan.main.LeftDrawerCtl;
import com.obnevan.main.RightDrawerCtl;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.search.SearchWebActivity;
import com.obnevan.search.fragment.SearchDetailMainFragment;
import com.obnevan.splash.InitActivity;
import com.obnevan.system.utils.FontTextView;
import com.rey.material.app.ThemeManager;

import kr.co.cyviro.tracker.CyviRo;

public class BaseDrawerActivity extends BaseActivity {

    /**
     * Not assigned in this class; setTapToHome skips the page change while it is null, and
     * reSetGldMain reads it to select a tab.
     */
    public ViewPager vpPager = null;

    /**
     * MenuDrawable Activate 여부확인
     */
    public boolean leftDrawerActive = false;
    /**
     * Each flag is set true in onDrawerOpened and false in onDrawerClosed for its own drawer;
     * while either is true, the back-key handlers close the drawers instead of calling
     * backPressCloseHandler.
     */
    public boolean rightDrawerActive = false;

    /**
     * Badge views inside the my-page and cart action views; both stay null until
     * onCreateOptionsMenu inflates the menu.
     */
    public FontTextView notiCount = null;
    public FontTextView cartCount = null;


    /**
     * When true, onDrawerSlide animates mLocationIcon between burger and arrow; it starts false
     * and nothing in this class changes it.
     */
    protected boolean hambugActive = false;


    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // setContentView must come first, because every later step looks up views or fragment
        // container ids inside activity_drawer.
        setContentView(R.layout.activity_drawer);

        ThemeManager.init(this.getApplicationContext(), 1, 0, null);

        init();
        // ToolBar 초기화
        initToolbar_Main();
        
        initProgressFragmnetAttach();        
        
        // Navigation Drawer 
        initNavigationDrawer();

        //DrawerFragmnet Attach
        initDrawerFragmnetAttach();



    }

    public void init(){
        // tool_barRoot and sliding_cont are later repositioned in onDrawerOpened without null
        // checks, so the layout must contain both ids.
        backPressCloseHandler = new BackPressCloseHandler(this);
        tool_barRoot = (RelativeLayout) findViewById(R.id.tool_barRoot);
        sliding_cont = (RelativeLayout) findViewById(R.id.sliding_cont);
    }

    /**
     *  Toolbar Animation 의 기준이 될 View
     */

    public RelativeLayout tool_barRoot;
    public RelativeLayout sliding_cont;
    public RelativeLayout elevationCustom;

    /**
     * Builds the main toolbar with the hamburger style rather than a back button, then makes the
     * location icon toggle the left drawer.
     */
    public void initToolbar_Main() {
        // false : HamburgButton , true : backButton
        isNavigationBackButton  = false;
        initInfalteToolbar("default");
        // Set ActionBar
        initToolbar(false);
        // Set Title Text
        setDisplayTitleText(false);

        // ToolBar LocationIcon
        mLocationIcon = (MaterialMenuView) findViewById(R.id.locationIcon);
        mLocationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!mDrawerLayout.isDrawerOpen(mLeftDrawerView)) {
                    mDrawerLayout.openDrawer(mLeftDrawerView);
                } else {
                    mDrawerLayout.closeDrawer(mLeftDrawerView);

                }
                // The click always closes the right drawer as well, so opening the left one from
                // here never leaves both open.
                mDrawerLayout.closeDrawer(mRightDrawerView);

            }
        });

    }

    /**
     * Holds the most recent transaction begun in this class; each attach method begins and commits
     * its own, overwriting this field.
     */
    public FragmentTransaction transaction;
    public ProgressBarCircleFragment loadFragment_progress;
    /**
     * Replaces whatever is in the progressFragment container with a new ProgressBarCircleFragment
     * and keeps a reference so setOnProgressDefault can reach it.
     */
    private void initProgressFragmnetAttach(){
        transaction = getSupportFragmentManager().beginTransaction();

        loadFragment_progress = new ProgressBarCircleFragment();
        transaction.replace(R.id.progressFragment, loadFragment_progress);
        transaction.commit();

    }

    /**
     * Turns off both the linear and the circular indicator; it is a no-op before the progress
     * fragment exists.
     */
    private void setOnProgressDefault(){
        if (loadFragment_progress != null) {
            loadFragment_progress.setProgressLiner(false);
            loadFragment_progress.setProgressCircle(false);
        }
    }


    /**
     * Set in initNavigationDrawer and used without null checks by every click listener and drawer
     * callback below, so that setup must run before any of them fire.
     */
    public DrawerLayout mDrawerLayout;
    public View mLeftDrawerView;
    public View mRightDrawerView;
    public ActionBarDrawerToggle mDrawerToggle;

    /**
     * Not assigned in this class; the right drawer's requestVisitedItems callback forwards to it
     * only when it is set.
     */
    public HiddenWebCtl mHiddenWebCtl;


    /**
     * Drawer Event Handler
     */
    private void initDrawerFragmnetAttach(){

        // Creates both drawer controllers and places their fragments into the left_drawer and
        // right_drawer containers in one committed transaction.
        transaction = getSupportFragmentManager().beginTransaction();

        // The left drawer callbacks close it with or without animation, open it, jump to the first
        // pager page through setTapToHome, or call reSetMain, which has an empty body here.
        LeftDrawerCtl mLeftDrawerCtl = new LeftDrawerCtl(this, new LeftDrawerCtl.OnLeftDrawerCloseListener() {
            @Override
            public void onLeftDrawerCloseListener() {
                mDrawerLayout.closeDrawer(mLeftDrawerView);
            }

            @Override
            public void setToHome() {
                setTapToHome();
            }

            @Override
            public void goHomeFromLeftTab() {
                reSetMain();
            }

            @Override
            public void onNoAnimationLeftDrawerCloseListener() {
                mDrawerLayout.closeDrawer(mLeftDrawerView, false);
            }

            @Override
            public void PM_OpenLeftDrawer() {
                mDrawerLayout.openDrawer(mLeftDrawerView);
            }
        });


        transaction.replace(R.id.left_drawer, mLeftDrawerCtl.asFragCreate());
        // Kept in a field because onDrawerOpened and onDrawerStateChanged use it later to refresh
        // the user info.
        mRightDrawerCtl = new RightDrawerCtl(this, new RightDrawerCtl.OnRightDrawerCloseListener() {
            @Override
            public void onRightDrawerCloseListener() {
                mDrawerLayout.closeDrawer(mRightDrawerView);
            }

            @Override
            public void requestVisitedItems() {
                if (mHiddenWebCtl != null) {
                    mHiddenWebCtl.requestVisitedItems();
                }
            }

            @Override
            public void setToHome() {
                setTapToHome();
            }
        });
        transaction.replace(R.id.right_drawer,  mRightDrawerCtl.asFragCreate());
        transaction.commit();
    }

    /**
     * Empty in this class; only the left drawer's goHomeFromLeftTab calls it.
     */
    public void reSetMain() {

    }
    /**
     * Scans the tab templates in order and moves the pager to the first one whose dispTrtyNmCd
     * equals StaticParameter.TYPE_GOOD; for example, types [X, GOOD, GOOD] select index 1, and
     * with no match the pager stays where it is.
     */
    public void reSetGldMain() {

        DynamicTabVo items = ApplicationData.getInstance().getTabData();
        int sizes = items.template_list.length;
        for(int i = 0 ; i < sizes ; i ++){
            if(items.template_list[i].dispTrtyNmCd.equals(StaticParameter.TYPE_GOOD)){
                vpPager.setCurrentItem(i);
                break;
            }
        }

    }

    /**
     * Returns early when all four drawer members already exist, so a repeated call does not
     * rebuild the toggle.
     */
    private void initNavigationDrawer() {
        if ((mDrawerLayout != null) && (mLeftDrawerView != null) && (mRightDrawerView != null) && (mDrawerToggle != null))
            return;

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mLeftDrawerView = findViewById(R.id.left_drawer);
        mRightDrawerView = findViewById(R.id.right_drawer);

        // Both drawers start locked closed, so a swipe cannot open them; they open only through
        // the openDrawer calls made from the location icon, the my-page action and the left drawer
        // controller.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, mRightDrawerView);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, mLeftDrawerView);

        // No toolbar is passed to the toggle; its overridden callbacks track which drawer is open,
        // reset the toolbar position, refresh user data and send tracking events.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, null, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {

            @Override
            public void onDrawerClosed(View drawerView) {

                // On close, only the right drawer is locked again; the left drawer's lock mode is
                // not touched here.
                if (drawerView.equals(mLeftDrawerView)) {
                    mDrawerToggle.syncState();
                    leftDrawerActive = false;
                } else {
                    if (drawerView.equals(mRightDrawerView)) {
                        rightDrawerActive = false;
                        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, mRightDrawerView);
                    }
                }
                // direction records whether the last finished transition was an open (true) or a
                // close (false); onDrawerSlide uses it to pick the animation offset.
                direction = false;

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                if (drawerView.equals(mLeftDrawerView)) {
                    Log.i("DUER", "Left drawer open");
                    mDrawerToggle.syncState();
                    leftDrawerActive = true;

                    // back to main
                    float toolbarHeight = getApplicationContext().getResources().getDimension(R.dimen.toolbar_Height);
                    // Puts the toolbar back at y = 0 and the content directly below it, then
                    // stores that height in scrollOffset; getDimension returns pixels, so a
                    // toolbar height of 56dp on a 3x screen places sliding_cont at 168.
                    tool_barRoot.setY(0);
                    sliding_cont.setY(toolbarHeight);
                    scrollOffset = toolbarHeight;


                    // A tracking failure is caught so it cannot stop the drawer from opening. The
                    // toast appears only when CYVIRO_TOAST is on.
                    try {
                        CyviRo.setPageIdentity("LDRAW");
                        CyviRo.setUserAttribute("uvp5", "Y");
                        CyviRo.sendTransaction();
                        if(StaticParameter.CYVIRO_TOAST)  Toast.makeText(BaseDrawerActivity.this,"LDRAW",Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        if(StaticParameter.CYVIRO_TOAST)  Toast.makeText(BaseDrawerActivity.this,"LDRAW 호출오류",Toast.LENGTH_SHORT).show();
                        Log.e(BaseDrawerActivity.this.TAG,"error msg :"+e);
                    }

                } else {

                    //Right
                    if (drawerView.equals(mRightDrawerView)) {
                        Log.i("DUER", "Right drawer open");

                        rightDrawerActive = true;
                        // back to main
                        float toolbarHeight = getApplicationContext().getResources().getDimension(R.dimen.toolbar_Height);
                        tool_barRoot.setY(0);
                        sliding_cont.setY(toolbarHeight);
                        scrollOffset = toolbarHeight;

                        // Each time the right drawer opens, its user info is reloaded and the
                        // notification badge is refreshed.
                        mRightDrawerCtl.bringUserInfo();
                        getPushCount();
                        try {
                            CyviRo.setPageIdentity("RDRAW");
                            CyviRo.setUserAttribute("uvp5", "Y");
                            CyviRo.sendTransaction();
                            if(StaticParameter.CYVIRO_TOAST)  Toast.makeText(BaseDrawerActivity.this,"RDRAW",Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            if(StaticParameter.CYVIRO_TOAST)  Toast.makeText(BaseDrawerActivity.this,"RDRAW 호출오류",Toast.LENGTH_SHORT).show();
                            Log.e(BaseDrawerActivity.this.TAG,"error msg :"+e);
                        }

                    }
                }
                direction = true;
            }

            @Override
            public void onDrawerStateChanged(int state) {
                // STATE_SETTLING
                if (state == 2) {
                    // Runs whenever either drawer starts settling: it reads the stored name and
                    // grade, and a non-empty name switches the right drawer to logged-in and fills
                    // its header, while a null or empty name switches it to logged-out.
                    RightDrawerUserInfoVo vo = new RightDrawerUserInfoVo();
                    vo.user_nm = DBManger.withDB(BaseDrawerActivity.this).withSQLProperty().getProperty(StaticParameter.PROPERTY_NAME);
                    vo.user_grade = DBManger.withDB(BaseDrawerActivity.this).withSQLProperty().getProperty(StaticParameter.PROPERTY_GRADE);

                    if (mRightDrawerCtl != null && mRightDrawerCtl.frag != null && vo.user_nm != null && !vo.user_nm.equals("")) {
                        mRightDrawerCtl.frag.setLogging(true);
                        mRightDrawerCtl.frag.setInfoData(vo);
                    } else if (mRightDrawerCtl != null && mRightDrawerCtl.frag != null) {
                        mRightDrawerCtl.frag.setLogging(false);
                    }
                }
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

                // slideOffset runs from 0 to 1; after a close (direction false) it is passed on
                // unchanged, and after an open 2 - offset maps it into 1..2, so while closing an
                // offset of 0.3 becomes 1.7 and the icon carries on from arrow back toward burger.
                if (hambugActive) {
                    mLocationIcon.setTransformationOffset(
                            MaterialMenuDrawable.AnimationState.BURGER_ARROW,
                            direction ? 2 - slideOffset : slideOffset);
                }

            }

        };

        // The toggle is the only drawer listener, so the callbacks above handle both drawers.
        mDrawerLayout.setDrawerListener(mDrawerToggle);

    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every selection first switches off the progress indicators, whatever the item is.
        setOnProgressDefault();

        int id = item.getItemId();

        switch (id) {
            case R.id.action_search:

                // Opens the search page in SearchWebActivity with request code 1 and a slide-in
                // transition.
                Intent i = new Intent(this, SearchWebActivity.class);
                String url = StaticParameter.URL_MAIN_ADDRESS + "front/smSearch.do";
                i.putExtra(StaticParameter.URL, url);
                startActivityForResult(i, 1);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

                break;
            case R.id.action_cart:

                // Opens the cart URL in WebActivity with request code 1; the cart action view's
                // own click listener does the same.
                Intent intent = new Intent(this, WebActivity.class);
                Log.d(TAG, " 카트선택 : " + StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_CART);
                intent.putExtra(StaticParameter.URL, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_CART);
                startActivityForResult(intent, 1);

                break;
            case R.id.action_mypage:

                // Toggles the right drawer and always closes the left one.
                if (!mDrawerLayout.isDrawerOpen(mRightDrawerView)) {
                    mDrawerLayout.openDrawer(mRightDrawerView);

                } else {

                    mDrawerLayout.closeDrawer(mRightDrawerView);
                }
                mDrawerLayout.closeDrawer(mLeftDrawerView);
                break;
            default:

                break;
        }

        // The superclass handler still runs for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    MenuInflater menuInflater;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);
        Log.i("DUER", "onCreateOptionsMenu");
        // Inflates menu_main, removes the QR and clear-search items, then wires the my-page and
        // cart action views; this is where notiCount and cartCount first get their values.
        menuInflater = getMenuInflater();

        menuInflater.inflate(R.menu.menu_main, menu);
        menu.removeItem(R.id.action_qr);
        menu.removeItem(R.id.action_search_clear);

        setMyPageAction(menu);
        setCartAction(menu);

        return true;
    }

    /**
     * Unlike the drawer callbacks, this click sets rightDrawerActive right away; it ends by
     * requesting the current notification count so the new badge starts filled.
     */
    private void setMyPageAction(Menu menu) {
        View myPage = menu.findItem(R.id.action_mypage).getActionView();
        notiCount = (FontTextView) myPage.findViewById(R.id.notiCount);
        myPage.findViewById(R.id.rr_action_mypage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mDrawerLayout.isDrawerOpen(mRightDrawerView)) {
                    mDrawerLayout.openDrawer(mRightDrawerView);
                    rightDrawerActive = true;
                } else {
                    rightDrawerActive = false;
                    mDrawerLayout.closeDrawer(mRightDrawerView);
                }
                mDrawerLayout.closeDrawer(mLeftDrawerView);

            }
        });

        getPushCount();
    }

    /**
     * The cart badge is seeded from the stored PROPERTY_CART_COUNT value; a null value leaves the
     * badge as inflated, because setCartCnt ignores null.
     */
    private void setCartAction(Menu menu) {
        View cartView = menu.findItem(R.id.action_cart).getActionView();

        cartView.findViewById(R.id.rr_action_cart).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseDrawerActivity.this, WebActivity.class);
                intent.putExtra(StaticParameter.URL, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_CART);
                startActivityForResult(intent, 1);
                mDrawerLayout.closeDrawer(mRightDrawerView);
                mDrawerLayout.closeDrawer(mLeftDrawerView);
            }
        });

        cartCount = (FontTextView) cartView.findViewById(R.id.cartCount);
        String cartCnt = DBManger.withDB(BaseDrawerActivity.this).withSQLProperty().getProperty(StaticParameter.PROPERTY_CART_COUNT);
        setCartCnt(cartCnt);
    }

    /**
     * Shows the cart badge from the trimmed text: empty text or a value of 0 or less hides it, 1
     * to 98 shows the text as given (so "05" stays "05"), 99 or more shows "99", and text that
     * parseInt rejects, such as "abc", hides it.
     */
    private Handler cartCntHander = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                String cartCnt = (String) msg.obj;


                if (cartCnt.equals("")) {
                    if (cartCount != null)
                        cartCount.setVisibility(View.GONE);
                } else
                    try {
                        int cnt = Integer.parseInt(cartCnt);
                        if (cnt >= 99) {
                            if (cartCount != null) {
                                cartCount.setVisibility(View.VISIBLE);
                                cartCount.setText("99");
                            }
                        } else if (cnt <= 0) {
                            if (cartCount != null)
                                cartCount.setVisibility(View.GONE);
                        } else {
                            if (cartCount != null) {
                                cartCount.setVisibility(View.VISIBLE);
                                cartCount.setText(cartCnt);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (cartCount != null)
                            cartCount.setVisibility(View.GONE);
                    }
            }
        }
    };

    /**
     * Trims the count and posts it to cartCntHander with no delay, so the badge changes in a later
     * message on the handler's looper rather than inside this call.
     */
    public void setCartCnt(String cartCnt) {
        if (cartCnt != null) {
            String s = cartCnt.trim();
            Log.i("DUER", "setCartCnt 메인화면" + s);
            Message msg = Message.obtain();
            msg.obj = s;
            cartCntHander.sendMessageDelayed(msg, 0);
        }
    }

    /**
     * Does nothing while InitActivity.pms is null; otherwise it queries the new-message count and
     * posts it as a boxed Integer.
     */
    public void getPushCount() {
        if (InitActivity.pms != null) {
            int newMsgCnt = InitActivity.pms.selectNewMsgCnt();
            Message msg = Message.obtain();
            msg.obj = newMsgCnt;
            puchCntHander.sendMessageDelayed(msg, 0);
        }
    }

    /**
     * A pending InitActivity.newMsgCntMain string wins; it is shown once and then cleared to "" so
     * later calls fall back to the count. Otherwise a count above 0 shows the badge capped at "99"
     * (150 shows "99"), and 0 or less hides it.
     */
    private Handler puchCntHander = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.obj != null) {

                if (InitActivity.newMsgCntMain != null && !InitActivity.newMsgCntMain.equals("")) {
                    notiCount.setText(InitActivity.newMsgCntMain);
                    InitActivity.newMsgCntMain = "";
                } else {
                    int count = (Integer) msg.obj;
                    if (notiCount != null) {
                        if (count > 0) {
                            notiCount.setVisibility(View.VISIBLE);
                            if (count >= 99) {
                                notiCount.setText("99");
                            } else {
                                notiCount.setText(count + "");
                            }
                        } else {
                            notiCount.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    };


    /**
     * Drawer Event Handler
     *
     **/
    public RightDrawerCtl mRightDrawerCtl;
    public BackPressCloseHandler backPressCloseHandler;

    /**
     * Set to the toolbar height in pixels whenever either drawer opens.
     */
    public float   scrollOffset ;
    /**
     * Selects the first pager page; the setToHome callback of each drawer controller routes here.
     */
    public void setTapToHome(){
        if(vpPager != null) {
            vpPager.setCurrentItem(0);
        }
    }


    /**
     * Key Handler
     *
     **/
    // Back closes any open drawer, otherwise goes to the back-press handler
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.i("DUER", "dispatchKeyEvent ?");
        // Only ACTION_DOWN is acted on, so one press closes the drawers or calls the back-press
        // handler once, not again on ACTION_UP.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!leftDrawerActive && !rightDrawerActive) {
                backPressCloseHandler.onBackPressed();
            } else {
                mDrawerLayout.closeDrawer(mRightDrawerView);
                mDrawerLayout.closeDrawer(mLeftDrawerView);
            }
        }
        // Back returns false without calling super, so it does not go on to the default dispatch
        // from here. Other keys go to the default dispatch.
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK ? false : super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Uses the same back logic as dispatchKeyEvent and returns false for back; the menu key
        // returns true without reaching super, and every other key goes to super.
        boolean handled = false;
        Log.i("DUER", "KEY_BACK ?" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!leftDrawerActive && !rightDrawerActive) {
                backPressCloseHandler.onBackPressed();
            } else {
                mDrawerLayout.closeDrawer(mRightDrawerView);
                mDrawerLayout.closeDrawer(mLeftDrawerView);
            }
        } else {
            handled = keyCode == KeyEvent.KEYCODE_MENU ? true : super.onKeyDown(keyCode, event);
        }
        return handled;
    }


    /**
     * Menu Handler
     *
     **/
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        // Returns false and leaves the items exactly as onCreateOptionsMenu inflated them, without
        // calling super.
        return false;
    }

    public SearchDetailMainFragment loadFragment_searchDetail;

}
