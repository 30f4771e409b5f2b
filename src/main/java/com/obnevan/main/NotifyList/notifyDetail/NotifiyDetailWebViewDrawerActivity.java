/*
 * Base activity for the web detail screen. It sets up the activity_web_drawer layout, a toolbar
 * whose arrow icon closes the screen, and a progress fragment. It also decides what the back key
 * does. onCreate runs these steps in order: setContentView, theme init, the empty init hook, the
 * toolbar and then the progress fragment. The later steps depend on views that setContentView
 * creates. On back, the activity either closes the right drawer or finishes, depending on
 * rightDrawerActive.
 */
package com.obnevan.main.NotifyList.notifyDetail;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.MaterialMenuView;
import com.obnevan.R;
import com.obnevan.common.BaseActivity;
import com.obnevan.common.fragment.ProgressBarCircleFragment;
import com.obnevan.common.lib.Log;
import com.obnevan.search.fragment.SearchDetailMainFragment;
import com.rey.material.app.ThemeManager;

/**************************************************************************
 * activity_web_drawer.xml 화면의 컨트롤 클래스이다.
 * 화면에 대한 활성화, 완료될때의 처리를 담당한다.
 **************************************************************************/
public class NotifiyDetailWebViewDrawerActivity extends BaseActivity {

    /**
     * Holds the last transaction begun by initProgressFragmnetAttach; it is already committed once
     * that method returns.
     */
    public FragmentTransaction transaction;
    public SearchDetailMainFragment loadFragment_searchDetail;
    public ProgressBarCircleFragment loadFragment_progress;

    //오른쪽 자식 Layout에 주는 View
    public DrawerLayout mDrawerLayout;
    public View mRightDrawerView;
    public RelativeLayout elevationCustom;

    public NotifyDetailWebCtl mCommonWebCtl;
    public ActionBarDrawerToggle mDrawerToggle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the toolbar and progress steps, because they look up views and the
        // progressFragment container in this layout.
        setContentView(R.layout.activity_web_drawer);
        ThemeManager.init(getApplicationContext(), 1, 0, null); // Apply Theme Support
        init();
        initToolbar_Main();
        initProgressFragmnetAttach();
    }

    public void init() {

    }


    /**************************************************************************
     * toolbar가 올라가 있는 메인에 toolbar를 생성하고 컨트롤 한다.
     * drawer 버튼은 일단 생성 안함.
     **************************************************************************/
    public void initToolbar_Main() {

        // isNavigationBackButton and mLocationIcon are inherited fields set here for the toolbar.
        isNavigationBackButton = false;

        initInfalteToolbar("toolbar_web");

        initToolbar(false);


        setDisplayTitleText(false);


        mLocationIcon = (MaterialMenuView) findViewById(R.id.locationIcon);
        // The icon is drawn as an arrow, and tapping it finishes the activity without setting any
        // result.
        mLocationIcon.setState(MaterialMenuDrawable.IconState.ARROW);

        mLocationIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.i("DUER", "click close");
                finish();

            }
        });
    }

    private void initDrawerFragmnetAttach() {


    }

    private void initProgressFragmnetAttach() {
        transaction = getSupportFragmentManager().beginTransaction();

        loadFragment_progress = new ProgressBarCircleFragment();

        // replace swaps whatever already sits in the progressFragment container for a fresh
        // ProgressBarCircleFragment.
        transaction.replace(R.id.progressFragment, loadFragment_progress);

        transaction.commit();

    }

    private void setOnProgressDefault() {
        // Does nothing until the progress fragment exists; otherwise it turns off both the linear
        // and the circular indicator.
        if (loadFragment_progress != null) {
            loadFragment_progress.setProgressLiner(false);
            loadFragment_progress.setProgressCircle(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Removes these five items from the inflated menu_main, so only the remaining items appear
        // on this screen.
        menu.removeItem(R.id.action_qr);
        menu.removeItem(R.id.action_search_clear);
        menu.removeItem(R.id.action_search);
        menu.removeItem(R.id.action_cart);
        menu.removeItem(R.id.action_mypage);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Every key press first resets the progress indicators, even keys other than back.
        setOnProgressDefault();
        boolean result = false;
        // Back returns false in both branches, whether it closes the right drawer or finishes;
        // every other key goes to the superclass, and its answer is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {



            if (rightDrawerActive) {
                mDrawerLayout.closeDrawer(mRightDrawerView);

            } else {
                finish();

            }

        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * When true, back closes mRightDrawerView instead of finishing the activity.
     */
    public boolean rightDrawerActive = false;



    protected boolean hambugActive = false;

}
