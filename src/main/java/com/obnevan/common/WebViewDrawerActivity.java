/*
 * Shows web content inside a two-drawer layout with a toolbar of search, cart and my-page actions.
 * onCreate builds the toolbar, a progress fragment, the drawer toggle and the left and right
 * drawer fragments, then adds a hidden web fragment whose completion callback can start a logout.
 * Menu actions open a search activity, load the cart URL into mCommonWebCtl, or toggle the right
 * drawer, which stays locked closed except when opened from code. Two main-thread Handlers update
 * the toolbar badges: activityHandler handles cart counts (what 0 with a String obj) and logout
 * (what 1 with no obj), and puchCntHander shows the notification count.
 */
package com.obnevan.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.MaterialMenuView;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.fragment.ProgressBarCircleFragment;
import com.obnevan.common.lib.Log;
import com.obnevan.main.DynamicVo.RightDrawerUserInfoVo;
import com.obnevan.main.HiddenWebCtl;
import com.obnevan.main.MainActivity;
import com.obnevan.main.Web.WebCategoryListCtl;
import com.obnevan.main.Web.WebCtl;
import com.obnevan.main.Web.WebLeftDrawerCtl;
import com.obnevan.main.Web.WebRightDrawerCtl;
import com.obnevan.main.search.SearchWebActivity;
import com.obnevan.splash.InitActivity;
import com.obnevan.system.utils.FontTextView;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.system.utils.Util;
import com.rey.material.app.ThemeManager;

public class WebViewDrawerActivity extends BaseActivity {

	/**
	 * Shared log tag for every Log call in this activity.
	 */
	private String			TAG	= "star";
    private Menu menu;

	// --------------------------------------------------------------------------
	//
	// 	      P.1 Values>
	//
	// --------------------------------------------------------------------------
	/// 변동되는 값.
	public  boolean         rightDrawerActive 		= false;
	protected boolean 		hambugActive	  		= false;
	
		   // 네비게이션 드로워 컨트롤->매니저->화면에 표시
			public  DrawerLayout        mDrawerLayout;
			/**
			 * Created in initDrawerFragmnetAttach, so it is null until onCreate has run that step;
			 * callbacks that use it check for null first.
			 */
			public  WebRightDrawerCtl   mRightDrawerCtl;
			/**
			 * Built once in initNavigationDrawer; a null value here, or in either drawer view
			 * field, makes that method run its setup again.
			 */
			public  ActionBarDrawerToggle 	mDrawerToggle;
			
	/// Proc.
	   public  FragmentManager         mFragMan;
	   /**
	    * Holds the most recent transaction begun by the init methods; each one is committed in the
	    * same method that began it.
	    */
	   public  FragmentTransaction 		transaction;
	// --------------------------------------------------------------------------
	//
	// 	      P.2 LifeCycle>
	//
	// --------------------------------------------------------------------------

	@Override
	public void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
		  // Fetched first so that pFragAdd, called at the end of onCreate, has a manager to begin
		  // transactions with.
		  mFragMan= getSupportFragmentManager();

	      // The layout must be set before the init methods below, because each of them looks up
	      // views by id.
	      setContentView(R.layout.activity_web_drawer);

	      //*-- 테마 변경
	      ThemeManager.init(getApplicationContext(), 1, 0, null);


	      // The order matters: the toolbar step finds locationIcon, the drawer step finds the
	      // drawer views, and the drawer fragments are then replaced into the left_drawer and
	      // right_drawer containers those views occupy.
	      init();
	      initToolbar_Main();
	      initProgressFragmnetAttach();
	      initNavigationDrawer();
	      initDrawerFragmnetAttach();
	             
	      //*-- 히든 웹뷰 띄우기
	      mHiddenWebCtl = new HiddenWebCtl(this, new HiddenWebCtl.ICallbackToAct() {
					@Override
					public void onComplete() {
							// The LoginChk extra defaults to false, so the stored-credential check
							// runs only when the caller asked for it.
							if (getIntent().getBooleanExtra("LoginChk", false)) {
								Log.i(TAG, "로그인 체크가 필요한 상태임...");

								String id = DBManger.withDB(getApplicationContext()).withSQLProperty().getProperty(StaticParameter.PROPERTY_ID);
								String pw = DBManger.withDB(getApplicationContext()).withSQLProperty().getProperty(StaticParameter.PROPERTY_PW);
								
								
								// 자동로그인 데이터 공백시 비회원 로그아웃 핸들러 호출
								Log.d("DUER", "######################### DB에 들어있는 ID : " + id);
								Log.d("DUER", "######################### DB에 들어있는 PW : " + (StringUtil.isEmpty(pw) ? "" : "****"));
								// Only the password is tested. When it is empty, a what=1 message
								// with no obj is sent, which activityHandler turns into
								// mHiddenWebCtl.logout(). The ID is only logged.
								if(StringUtil.isEmpty(pw)) {
									Log.d("DUER", "######################### PW없음 로그아웃 처리");
			        				activityHandler.sendEmptyMessage(1);
								}
							}
					}
	
					@Override
					public void getVistiedItemsCodes(String itemCd) {
						    // Visited item codes from the hidden web view are forwarded to the
						    // right drawer only once that controller exists.
						    if (mRightDrawerCtl != null) {
						    	mRightDrawerCtl.setVistiedItemsCodes(itemCd);
						    }
					}
		  });
		  // The hidden web fragment is added on top of frameBody, not replaced into it, so
		  // anything else already in that container stays.
		  pFragAdd(R.id.frameBody, mHiddenWebCtl.asFragCreate());
	}

	@Override
	protected void onDestroy() {
		  super.onDestroy();
		  // Releases the hidden web view after the base class has finished its own teardown.
		  mHiddenWebCtl.destroyHiddenWebview();
	}


    // 네비게이션 Right 영역 (마이페이지, 검색, 장바구니)
    public void setRightIconsVisiblity(boolean _bool){

    	Log.i(TAG, "setRightIconsVisiblity");

    	// menu is null until onCreateOptionsMenu runs, so a call before that throws, and the catch
    	// only prints the stack trace. Each item is looked up again before it is changed.
    	try {
    		if (menu.findItem(R.id.action_mypage) != null) {
    			menu.findItem(R.id.action_mypage).setVisible(_bool);
    		}
            if (menu.findItem(R.id.action_cart) != null) {
          	    menu.findItem(R.id.action_cart).setVisible(_bool);
            }
            if (menu.findItem(R.id.action_search) != null) {
          	    menu.findItem(R.id.action_search).setVisible(_bool);
            }
    	} catch(Exception e) {
    		e.printStackTrace();
    	}
    }

    /**
     * true shows the X state on locationIcon and false shows the arrow state; the arrow is also
     * the state set in initToolbar_Main.
     */
    public void setChangeIconState(boolean _bool) {
        if(_bool){
            mLocationIcon.setState(MaterialMenuDrawable.IconState.X);
        }else{
            mLocationIcon.setState(MaterialMenuDrawable.IconState.ARROW);
        }
    }


    /**
     * true switches the search, cart and my-page icons and locationIcon to their white versions
     * and hides the text logo. false switches them back to black and shows the text logo. The
     * image logo is hidden in both cases.
     */
    public void setChangeIconColor(boolean _bool){
        final ImageView ivLogo = (ImageView) findViewById(R.id.ivLogo);
        ivLogo.setVisibility(View.GONE);

        if(_bool){
        	Log.d(TAG, "WebViewDrawerActivity() setChangeIconColor() 1111 white state: "+ _bool);
        	// Nothing changes before the menu exists. Once it does, the cart and my-page items
        	// must have action views with these ids, or the casts and lookups below fail.
        	if (menu != null) {
	        	if (menu.findItem(R.id.action_search) != null) {
	        		Log.d(TAG, "==== WebViewDrawerActivity() setChangeIconColor() 1111-1 drawable icon_search_wt ====");
	        		menu.findItem(R.id.action_search).setIcon(R.drawable.icon_search_wt);
	        	}

            	MaterialMenuView mTempLocationIcon = (MaterialMenuView) findViewById(R.id.locationIcon);
                mTempLocationIcon.setColor(Util.getColor(this, R.color.white));
                final TextView tvLogo = (TextView) findViewById(R.id.tvLogo);
                tvLogo.setVisibility(View.GONE);
                final RelativeLayout rr_temp_action_cart = (RelativeLayout) menu.findItem(R.id.action_cart).getActionView().findViewById(R.id.rr_action_cart);
                rr_temp_action_cart.findViewById(R.id.iv_action_cart).setVisibility(View.GONE);
                rr_temp_action_cart.findViewById(R.id.iv_action_cart_wt).setVisibility(View.VISIBLE);
                final     RelativeLayout rr_temp_action_mypage     = (RelativeLayout) menu.findItem(R.id.action_mypage).getActionView().findViewById(R.id.rr_action_mypage);
                rr_temp_action_mypage.findViewById(R.id.iv_action_mypage).setVisibility(View.GONE);
	            rr_temp_action_mypage.findViewById(R.id.iv_action_mypage_wt).setVisibility(View.VISIBLE);
	            
        	} // end-if.
        }
        else{
        	Log.d(TAG, "WebViewDrawerActivity() setChangeIconColor() 2222 black state: "+ _bool);
        	if (menu != null) {
	        	if (menu.findItem(R.id.action_search) != null) {
	        		Log.d(TAG, "WebViewDrawerActivity() setChangeIconColor() 2222-1 drawable icon_search ====");
	        		menu.findItem(R.id.action_search).setIcon(R.drawable.icon_search);
	        	}

                MaterialMenuView mTempLocationIcon = (MaterialMenuView) findViewById(R.id.locationIcon);
                mTempLocationIcon.setColor(Util.getColor(this, R.color.black));
                final TextView tvLogo = (TextView) findViewById(R.id.tvLogo);
                tvLogo.setVisibility(View.VISIBLE);
                final RelativeLayout rr_temp_action_cart = (RelativeLayout) menu.findItem(R.id.action_cart).getActionView().findViewById(R.id.rr_action_cart);
                rr_temp_action_cart.findViewById(R.id.iv_action_cart_wt).setVisibility(View.GONE);
                rr_temp_action_cart.findViewById(R.id.iv_action_cart).setVisibility(View.VISIBLE);
                final     RelativeLayout rr_temp_action_mypage     = (RelativeLayout) menu.findItem(R.id.action_mypage).getActionView().findViewById(R.id.rr_action_mypage);
                rr_temp_action_mypage.findViewById(R.id.iv_action_mypage_wt).setVisibility(View.GONE);
		        rr_temp_action_mypage.findViewById(R.id.iv_action_mypage).setVisibility(View.VISIBLE);
                
        	} // end-if.
        }
    }


	// --------------------------------------------------------------------------
	//
	// 	      K.2 Methods >
	//
	// --------------------------------------------------------------------------
	/**
	 *  @desc   : 화면UI와, 각종 데이터를 초기화 한다.
	 */
	public void init() { }




	/**
	 *  @desc   : 툴바 초기화
	 */
	public void initToolbar_Main() {

		      // Cleared before the toolbar is inflated and set up, so the base class builds it
		      // without its own back button.
		      isNavigationBackButton = false;
		      initInfalteToolbar("toolbar_web");
		      initToolbar(false);
		      setDisplayTitleText(false);

		      mLocationIcon = (MaterialMenuView) findViewById(R.id.locationIcon);

		      mLocationIcon.setState(MaterialMenuDrawable.IconState.ARROW);
		      mLocationIcon.setOnClickListener(new View.OnClickListener() {
		                                             @Override
		                                             public void onClick(View view) {
			                                              // 주문완료 페이지인 경우 메인 화면을 새로 띄운다
		                                            	  Log.d(TAG, "click close 1111 StaticParameter.ORDERCOMPLETEPAGE: "+ StaticParameter.ORDERCOMPLETEPAGE);
			                                             // ORDERCOMPLETEPAGE is a static flag. It is reset
			                                             // before MainActivity is launched with NEW_TASK and
			                                             // CLEAR_TOP and IS_SPLASH set to "N", so a later
			                                             // close press falls to the else branch.
			                                             if(StaticParameter.ORDERCOMPLETEPAGE) {
				                                              Log.d(TAG, "click close 2222 StaticParameter.ORDERCOMPLETEPAGE: "+ StaticParameter.ORDERCOMPLETEPAGE);
			                                            	  StaticParameter.ORDERCOMPLETEPAGE = false;
			                                            	  Intent intent = new Intent(WebViewDrawerActivity.this, MainActivity.class);
			                                      			  intent.putExtra(StaticParameter.IS_SPLASH,"N");
																intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			                                      			  startActivity(intent);
			                                              	  finish();
			                                              }
			                                              else {
				                                               Log.d(TAG, "############### 메인호출하기.. ");
				                                               // Clearing the static splash and login-check flags
				                                               // before finish() lets the screen underneath resume
				                                               // without repeating those steps.
				                                               StaticParameter.ISSPLASH = false;
				                                               StaticParameter.ISLOGINCHECK = false;
				                                        	   finish();	            
														  }
														  
		                                              
		                                             }//end onClick.
		                                         }); //end set onclicklistener>>


		      final ImageView ivLogo = (ImageView) findViewById(R.id.ivLogo);
		      
		      ivLogo.setOnClickListener(new View.OnClickListener() {
		                                     @Override
		                                     public void onClick(View view) {
		                                    	 // 홈으로 보내도록 결과를 설정하고 종료한다.
		                                    	 Intent logoutintent = getIntent();
		                                         logoutintent.putExtra(StaticParameter.TO_HONE, StaticParameter.YES);
		                                         logoutintent.putExtra(StaticParameter.URL, "");
		                                         setResult(Activity.RESULT_OK, logoutintent);
		                                         finish();
		                                     }
		                                 });
	} // end-method.

	public ProgressBarCircleFragment loadFragment_progress;
	/**
	 * A new progress fragment replaces whatever is in the progressFragment container, and it is
	 * kept in loadFragment_progress so setOnProgressDefault can reach it.
	 */
	private void initProgressFragmnetAttach() {
		      transaction = getSupportFragmentManager().beginTransaction();
		
		//progress frame 초기화
		      loadFragment_progress = new ProgressBarCircleFragment();
		      transaction.replace(R.id.progressFragment, loadFragment_progress);

		      transaction.commit();
	}

	/**
	 *  @desc   : 프로그레스 OFF 한다~
	 */
	private void setOnProgressDefault() {
		      // Turns off both the linear and the circular indicator. It runs at the start of
		      // onOptionsItemSelected and onKeyDown, so any menu or key action clears a progress
		      // display left on screen.
		      if(loadFragment_progress != null){
			        loadFragment_progress.setProgressLiner(false);
			        loadFragment_progress.setProgressCircle(false);
		      }
	}

	private void initDrawerFragmnetAttach() {
		      transaction = getSupportFragmentManager().beginTransaction();

	   	    // 왼쪽 메뉴 프래그먼트
	           WebLeftDrawerCtl mWebLeftDrawerCtl = new WebLeftDrawerCtl(this,new WebLeftDrawerCtl.OnLeftDrawerCloseListener() {

			         @Override
			         public void onLeftDrawerCloseListener() {
				           // mLeftDrawerView is assigned in initNavigationDrawer, which onCreate
				           // runs before this method; the check covers a callback that arrives
				           // without it.
				           if (mLeftDrawerView != null) {
					              mDrawerLayout.closeDrawer(mLeftDrawerView);
				           }
			         }

			         @Override
					 public void setToHome(){
						 Intent logoutintent = getIntent();
						 logoutintent.putExtra(StaticParameter.TO_HONE, StaticParameter.YES);
						 logoutintent.putExtra(StaticParameter.URL, "");
						 setResult(Activity.RESULT_OK, logoutintent);
						 finish();
					 }

			         @Override
			         public void setUrl(String _url) {
					     // Passes the left drawer's URL to setUrlonWebView, whose body in this
					     // class is empty.
					     setUrlonWebView(_url);

			         }

			         @Override
			         public void onNoAnimationLeftDrawerCloseListener() {
				           if (mLeftDrawerView != null) {
					              // The false argument closes the left drawer without the slide
					              // animation.
					              mDrawerLayout.closeDrawer(mLeftDrawerView, false);
				           }
			         }

			         @Override
			         public void goHomeFromLeftTab() {
				           // Going home from the left tab takes the same path as setToHome: it
				           // sets the TO_HONE result and finishes.
				           setToHome();
			         }

	           });

		      transaction.replace(R.id.left_drawer, mWebLeftDrawerCtl.asFragCreate());

		
		//right fragment
	      mRightDrawerCtl = new WebRightDrawerCtl(this, new WebRightDrawerCtl.OnRightDrawerCloseListener() {		
		 @Override
		 public void onRightDrawerCloseListener() {
			 // The right drawer's callbacks go to mCommonWebCtl to close, to request visited
			 // items, or to load a URL.
			 mDrawerLayout.closeDrawer(mRightDrawerView);
		 }

		 @Override
		 public void requestVisitedItems() {
			 	mCommonWebCtl.requestVisitedItems(); 
		 }

		 @Override
		 public void setURL(String sUrl) {
		     mCommonWebCtl.setUrlOnWebView(sUrl);
		 }
	      });
	      transaction.replace(R.id.right_drawer, mRightDrawerCtl.asFragCreate());
		
		
		      // Both drawer fragments are placed in a single commit.
		      transaction.commit();
	}

	/**
	 *  @desc   : 네비게이션 드로워(right쪽)을 설정한다.
	 *  [ 사용자 정보영역 , 디비에 저장된 정보 가져와서 보여줌 --> 로그인 정보 상태에 따라 넘겨준다 ]
	 */
	private void initNavigationDrawer() {

		    // Setup runs only when one of the three fields is still null, so calling this again
		    // does not build a second toggle or listener.
		    if(       mDrawerLayout   == null
					|| mRightDrawerView == null
					|| mDrawerToggle    == null
			 ){
			       mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
				   mLeftDrawerView = findViewById(R.id.left_drawer);
			       mRightDrawerView = findViewById(R.id.right_drawer);

			       // Locking the right drawer closed stops the edge swipe from opening it; it
			       // opens only through openDrawer calls, and onDrawerClosed locks it again.
			       mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, mRightDrawerView);

			       // null is passed for the toolbar, so the toggle is tied to the drawer layout
			       // alone.
			       mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, null,
						 R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
				         /** Called when a drawer has settled in a completely closed state. */
				         @Override
				         public void onDrawerClosed(View drawerView) {
					           // Closing the right drawer restores the web title bar when
					           // WEBVIEWTOPVISIBLE is set, based on the current URL. A URL
					           // containing smItemDetailR.do but not smLoginF.do turns it off. One
					           // containing both, or no smItemDetailR.do at all, turns it on.
					           if (drawerView.equals(mRightDrawerView)) {
						             Log.d(TAG, "오른쪽 닫힙니다. 1111 ==== ");
									 if(StaticParameter.WEBVIEWTOPVISIBLE) {
										Log.d(TAG, "오른쪽 닫힙니다. 2222 == StaticParameter.WEBVIEWTOPVISIBLE TRUE!!");
										if (mCommonWebCtl != null) {
											String tempUrl = mCommonWebCtl.getUrl();
											Log.d(TAG, "오른쪽 닫힙니다. 3333 ==tempUrl: "+ tempUrl);
											if(tempUrl != null) {
												// 방문상품 상세영역!!!
												if(tempUrl.indexOf("smItemDetailR.do") > -1) {
													// 로그인 페이지가 포함된 경우에는 타이틀바를 켠다.
													if(tempUrl.indexOf("smLoginF.do") > -1) {
														Log.d(TAG, "오른쪽 닫힙니다. 4444 == tempUrl.indexOf(smLoginF.do)  ");
														mCommonWebCtl.setTitlebarOn(true);	    
													}
													else {
														Log.d(TAG, "오른쪽 닫힙니다. 5555 == tempUrl.indexOf(smItemDetailR.do)  ");
														mCommonWebCtl.setTitlebarOn(false);
													}
												}
												else {
													Log.d(TAG, "오른쪽 닫힙니다. 6666 == Not equal tempUrl.indexOf(smItemDetailR.do)  ");
													mCommonWebCtl.setTitlebarOn(true);
												}		
											}
										}										 
									 }									 
						             rightDrawerActive = false;
						             mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, mRightDrawerView);
					           }
							 // direction is set false on every drawer close and true on every
							 // open, for either drawer.
							 direction = false;
				         }//end onDrawerClose.

				         /** Called when a drawer has settled in a completely open state. */
				         @Override
				         public void onDrawerOpened(View drawerView) {
					           if (drawerView.equals(mRightDrawerView)) {
						             Log.d(TAG, "오른쪽 열립니다.. 11111 ");
									 if(StaticParameter.WEBVIEWTOPVISIBLE) {
										if (mCommonWebCtl != null) {
											Log.d(TAG, "오른쪽 열립니다.. 2222 == mCommonWebCtl.setTitlebarOn(false)");
											// Opening the right drawer always turns the title bar
											// on when WEBVIEWTOPVISIBLE is set, even though the
											// log text says false.
											mCommonWebCtl.setTitlebarOn(true);	  
										}
									  }
						             rightDrawerActive = true;
									  
										  
										  // The user info is refreshed and the notification badge
										  // recount is started each time the right drawer finishes
										  // opening.
										  mRightDrawerCtl.bringUserInfo();
										//뱃지 리프레쉬
										  getPushCount();


					           }

							 direction = true;
				         }// end onDrawerOpened().

				         @Override
				         public void onDrawerSlide(View drawerView, float slideOffset) {
					           if(hambugActive){

					           }
				         }// end onDrawerSlide(). (여기서는 사용하지 않는다.)
				
				         @Override
				         public void onDrawerStateChanged(int newState) {
					         // STATE_SETTLING is reported while a drawer animates toward open or
					         // closed. Name and grade are read from the local DB then. A non-empty
					         // name sets the drawer to logged-in with that data, and anything else
					         // sets it to logged-out.
					         if(newState == DrawerLayout.STATE_SETTLING){
					        	  //디비저장된 값을 가지고 레이아웃 새팅해준다.
						          RightDrawerUserInfoVo vo = new RightDrawerUserInfoVo();
							      
							      vo.user_nm = DBManger.withDB(WebViewDrawerActivity.this).withSQLProperty().getProperty(StaticParameter.PROPERTY_NAME);
							      vo.user_grade    = DBManger.withDB(WebViewDrawerActivity.this).withSQLProperty().getProperty(StaticParameter.PROPERTY_GRADE);
					              if (mRightDrawerCtl != null && mRightDrawerCtl.frag != null && vo.user_nm != null && !vo.user_nm.equals("")) {				    	  
					            	  mRightDrawerCtl.frag.setLogging(true);
					            	  mRightDrawerCtl.frag.setInfoData(vo);
					              } else {
					            	  mRightDrawerCtl.frag.setLogging(false);
					              }
					         }
					
					
				         }// end onDrawerStateChanged.
			       };// end DrawerToggle 설정 return.
			
			       // Set the drawer toggle as the DrawerListener
			       mDrawerLayout.setDrawerListener(mDrawerToggle);
			       // The toggle's own indicator is disabled; the toolbar's locationIcon handles
			       // navigation instead.
			       mDrawerToggle.setDrawerIndicatorEnabled(false);
					
		    }

	} // end-method ---------------------------------------


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        setOnProgressDefault();

		      int id = item.getItemId();
		      switch(id){
		          case R.id.action_search:
		          {

		              // Both drawers are closed before the search screen is started for a result
		              // with request code 1 and a slide-in animation. CLEAR_TOP removes any search
		              // activity already above it in the task.
		              mDrawerLayout.closeDrawer(mRightDrawerView);
		              mDrawerLayout.closeDrawer(mLeftDrawerView);
		              final Intent i = new Intent(this, SearchWebActivity.class);
		              String url = StaticParameter.URL_MAIN_ADDRESS+"front/smSearch.do";
		              i.putExtra(StaticParameter.URL, url);
			          
		              i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		              startActivityForResult(i, 1);
		              overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		              break;
			       }

		          case R.id.action_cart:
		          {

					  mDrawerLayout.closeDrawer(mRightDrawerView);
					  mDrawerLayout.closeDrawer(mLeftDrawerView);
				      
					  Log.d(TAG, " 카트선택 : " + StaticParameter.URL_MAIN_ADDRESS+StaticParameter.URL_CART);
					  // The cart opens in the current web view rather than in a new activity, the
					  // same as a click on the cart action view.
					  mCommonWebCtl.setUrlOnWebView(StaticParameter.URL_MAIN_ADDRESS+StaticParameter.URL_CART);

				      break;
			       }
		          case R.id.action_mypage:
		          {

		              // The my-page item toggles the right drawer. rightDrawerActive is then
		              // updated by the toggle's open and close callbacks.
		              if (!mDrawerLayout.isDrawerOpen(mRightDrawerView)) {
		                  mDrawerLayout.openDrawer(mRightDrawerView);
						  
				      }
				      else {
		                  mDrawerLayout.closeDrawer(mRightDrawerView);
				      }

				      break;
			       }
			}
			
	      // Handle item selection
	      return super.onOptionsItemSelected(item);
	}

	// 웹뷰 타이틀 영역 메뉴 리스너 설정
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		      this.menu = menu;
		
		      // The shared main menu is inflated, and the QR and search-clear items it holds are
		      // removed because this screen does not use them.
		      getMenuInflater().inflate(R.menu.menu_main, menu);

			  //*-- Search Menu
			  menu.removeItem(R.id.action_qr);
			  menu.removeItem(R.id.action_search_clear);

              // These two calls bind the badge views and click handlers. setMyPageAction also
              // starts a notification recount, and setCartAction applies the cart count stored in
              // the DB.
              setMyPageAction(menu);
              setCartAction(menu);

		      return true;
		
	} // end onCreateOptionsMenu() ---------------

    public FontTextView notiCount;
    public FontTextView cartCount;
    public RelativeLayout rr_action_cart;

    private void setMyPageAction(Menu _menu){
        final View myPage = _menu.findItem(R.id.action_mypage).getActionView();
        notiCount = (FontTextView)myPage.findViewById(R.id.notiCount);

        myPage.findViewById(R.id.rr_action_mypage).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A click on the custom my-page view sets rightDrawerActive at once instead of
                // waiting for the drawer callback, and the left drawer is always closed afterward.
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
     * When InitActivity.newMsgCntWEB is non-empty, that text is shown as-is and then cleared, so
     * it is used only once, and visibility is not changed. Otherwise obj must be an Integer: 150
     * shows "99", 5 shows "5", and 0 or less hides the badge.
     */
    private Handler puchCntHander = new Handler(){
           @Override
           public void handleMessage(Message msg) {
               if (msg.obj != null) {
                   if(InitActivity.newMsgCntWEB!=null && !InitActivity.newMsgCntWEB.equals("")){
	                   notiCount.setText(InitActivity.newMsgCntWEB);
                       InitActivity.newMsgCntWEB = "";
		           }
                   else{
                       int cnt = (Integer)msg.obj;
                       if(cnt > 0){
                           notiCount.setVisibility(View.VISIBLE);
                           if(cnt >= 99){
                               notiCount.setText("99");
	                       }else{
                               notiCount.setText(""+cnt);
	                       }
	                   }else{
                           notiCount.setVisibility(View.GONE);
	                   }
                       
	               }
                       
	           }
           }
    };    

    private void setCartAction(Menu _menu){
        View cartView = _menu.findItem(R.id.action_cart).getActionView();
        cartView.findViewById(R.id.rr_action_cart).setOnClickListener(new View.OnClickListener() {
            @Override//장바구니 호출
            public void onClick(View v) {

                Log.d(TAG, " 카트선택 : " + StaticParameter.URL_MAIN_ADDRESS+StaticParameter.URL_CART);
                mCommonWebCtl.setUrlOnWebView(StaticParameter.URL_MAIN_ADDRESS+StaticParameter.URL_CART);
                mDrawerLayout.closeDrawer(mRightDrawerView);
                mDrawerLayout.closeDrawer(mLeftDrawerView);
            }

        });
        cartCount = (FontTextView)cartView.findViewById(R.id.cartCount);
        rr_action_cart = (RelativeLayout) cartView.findViewById(R.id.rr_action_cart);
		// The cart count saved in the local DB fills the badge as soon as the menu is built; a
		// null value leaves the badge unchanged.
		String cartCnt = DBManger.withDB(
				WebViewDrawerActivity.this).withSQLProperty()
				.getProperty(StaticParameter.PROPERTY_CART_COUNT);
		setCartCnt(cartCnt);
    }

    /**
     * A null count is ignored. The text is trimmed and posted with what left at 0 by
     * Message.obtain, which activityHandler reads as a cart update.
     */
    public void setCartCnt(String Cnt) {
		if (Cnt != null) {
			String s = Cnt.trim();
			Log.i(TAG,  "setCartCnt 웹화면" + s);
			Message msg = Message.obtain();
			msg.obj = s;
			activityHandler.sendMessageDelayed(msg, 0);
		}
	}



	/**
	 * A message with an obj and what 0 updates the cart badge. A message with no obj and what 1
	 * logs out. Other combinations do nothing.
	 */
	private Handler activityHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Log.d(TAG, "핸들러호출!!!");

			if (msg.obj != null) {
	            // 장바구니
				if (msg.what == 0) {
					String cartCnt = (String) msg.obj;
					// Worked cases after trimming: "" hides the badge, "5" shows 5, "120" shows
					// "99", "0" or "-3" hides it, and "abc" fails to parse, so the catch hides it.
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
			} else {
				// 로그아웃처리
				if (msg.what == 1) {
					mHiddenWebCtl.logout();
				}
			}
		}
	};

    public void getPushCount(){
        // This Handler is bound to the calling thread, the main thread here. The worker thread
        // only posts back to it, so selectNewMsgCnt runs on the main thread, and its result
        // reaches puchCntHander as an Integer.
        Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(InitActivity.pms != null) {
                            int newMsgCnt = InitActivity.pms.selectNewMsgCnt();
                            Message msg = Message.obtain();
                            msg.obj = newMsgCnt;
                            puchCntHander.sendMessageDelayed(msg , 0);
                        }
                    }
                });
            }
        }).start();

    }

    @Override
    public boolean onKeyDown(int _keyCode, KeyEvent _event) {
    	Log.d(TAG, "onKeyDown");
        setOnProgressDefault();

    	boolean handled = false;
    	// Back closes the right drawer when it is tracked as open and finishes the activity
    	// otherwise. Either way handled stays false. The menu key is consumed, and other keys go
    	// to the base class.
    	if (_keyCode == KeyEvent.KEYCODE_BACK) {
    		if (rightDrawerActive) {
                mDrawerLayout.closeDrawer(mRightDrawerView);
            } else {
	            finish();
			}
    	} else if (_keyCode == KeyEvent.KEYCODE_MENU) { 
    		handled = true; 
    	}  
    	else {
    		handled = super.onKeyDown(_keyCode, _event);
    	}
    	
    	return handled;
    }
    
    /**
     * Has an empty body here, so URLs passed from the left drawer go nowhere unless a subclass
     * overrides it.
     */
    public void setUrlonWebView(String _url) { }

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return false;
	}
	
	/**
	 * A null fragment is ignored. The fragment is added with an empty tag, and any exception from
	 * beginning or committing the transaction is only printed.
	 */
	public void pFragAdd(int resId, Fragment frag) {
		     if (frag != null) {
			       try {
				         FragmentTransaction fragTrans = mFragMan.beginTransaction();
				         fragTrans.add(resId, frag, "");
				         fragTrans.commit();

			       } // try..catch..

			       catch (Exception e) {
				         e.printStackTrace();
			       }
		     } // end-if.
	} // end-method.


    // --------------------------------------------------------------------------
    //
    // 	      P.K.4 Class >
    //
    // --------------------------------------------------------------------------
    public    WebCategoryListCtl mWebCategoryListCtl;
    /**
     * Assigned in onCreate, and used for logout and for destroying the hidden web view in
     * onDestroy.
     */
    public    HiddenWebCtl       mHiddenWebCtl;
    /**
     * Used without a null check by the cart action, the right drawer callbacks and the cart menu
     * item; only the right-drawer close and open paths check it.
     */
    public	  WebCtl             mCommonWebCtl;
    /**
     * Both views are found in initNavigationDrawer; the right one is the drawer locked closed and
     * tracked by rightDrawerActive.
     */
    public    View               mLeftDrawerView,  mRightDrawerView;

    
}
