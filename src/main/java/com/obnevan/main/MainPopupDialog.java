/*
 * Shows a full-screen, dimmed dialog with a swipeable pager of promotional popups built from the
 * PopupData list given to the constructor. The dialog sizes the pager's side gutters from the
 * screen width in dp. Its close button and its "today close" button each send an analytics event,
 * and the latter also stores the current time in the local property store before dismissing. Each
 * page is a child fragment that renders the image, title, HTML subtitle and background colour. A
 * tapped page sends a promotion-click event, appends its 1-based order to the URL, routes to the
 * main screen or a web screen, and then dismisses the dialog it holds a reference to.
 */
package com.obnevan.main;

import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.gson.annotations.SerializedName;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.GlideUtils;
import com.obnevan.common.HmallURL;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.vo.MainPopupInfoVO.PopupData;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.preference.HmallPreference;
import com.obnevan.splash.InitActivity;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.GoogleAnalyticsBuilder;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ValueUtil;

/**
 * Outside touches do not close the dialog, because the constructor calls setCancelable(false); the
 * back key is handled explicitly in onResume instead.
 */
public class MainPopupDialog extends DialogFragment {

    public ViewPager pager;
    public RelativeLayout popupContainer;
    public ConstraintLayout popupRoot;
    public GoogleAnalyticsBuilder analytics;
    public DotsIndicator dotsIndicator;

    /**
     * This list is set once by the constructor and read by setupPager; the adapter's page count is
     * its size.
     */
    public List<PopupData> popupList;

    /**
     * One listener is shared by the root and the two buttons. Clicks on the root match no case, so
     * tapping the background only consumes the touch.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.main_popup_today_close:
                    sendGaEvent("메인팝업_오늘그만보기", "오늘그만보기");
                    // saveDismissTime dismisses the dialog itself, so no separate dismiss is
                    // needed here.
                    saveDismissTime();
                    break;
                case R.id.main_popup_close:
                    sendGaEvent("메인팝업_닫기", "닫기");
                    dismissIfActive();
                    break;
            }
        }
    };

    public MainPopupDialog(List<PopupData> newPopupList) {
        super();
        setCancelable(false);
        popupList = newPopupList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent full-screen theme makes the dialog window cover the whole screen; onStart
        // then adjusts the window flags and dimming.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // sendGaEvent relies on this instance. Clicks cannot reach it earlier because the view is
        // created after onCreate.
        analytics = new GoogleAnalyticsBuilder(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so window sizing comes from onStart rather than from container
        // layout params.
        return inflater.inflate(R.layout.dialog_main_popup, null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // setCancelable(false) disables the framework's back-key cancel, so this listener restores
        // it. ACTION_DOWN dismisses, and the matching ACTION_UP is consumed so it does not reach
        // the activity. Other keys return false and keep their default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    } else {
                        dismiss();
                        return true;
                    }
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // On API 30 and above, passing 0 with the light-navigation mask clears that bit on the
            // activity window, so navigation bar icons are no longer drawn in the light style.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController insetsController = requireActivity().getWindow().getInsetsController();
                if (insetsController != null) {
                    insetsController.setSystemBarsAppearance(
                            0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
                }
            }
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // Dims whatever is behind the dialog to 50%.
            windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            windowParams.dimAmount = 0.50f;
            // Clearing FULLSCREEN lets the status bar show, NO_LIMITS lets the window extend under
            // the system bars, and MATCH_PARENT fills the screen.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            // A failure here, such as a missing dialog or window, is only logged; the dialog still
            // shows with the theme's defaults.
            Log.e("GHTEST", "MainPopupDialog Error :: " + e.getMessage());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.main_popup_root).setOnClickListener(clickListener);
        view.findViewById(R.id.main_popup_today_close).setOnClickListener(clickListener);
        view.findViewById(R.id.main_popup_close).setOnClickListener(clickListener);

        pager = (ViewPager) view.findViewById(R.id.main_popup_pager);
        // pager must be assigned before setupPager runs. The child fragment manager makes the page
        // fragments belong to this dialog.
        setupPager(getChildFragmentManager());
        // With clipping off, the side padding applied below becomes a visible gutter in which
        // neighbouring pages peek in.
        pager.setClipToPadding(false);

        popupContainer = (RelativeLayout) view.findViewById(R.id.main_popup_container);
        popupRoot = (ConstraintLayout) view.findViewById(R.id.main_popup_root);
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.main_popup_bg);
        // The same drawable instance is coloured white and set as the background of both the
        // container and the root.
        drawable.setColor(Color.parseColor("#FFFFFF"));

        popupContainer.setBackground(drawable);
        popupRoot.setBackground(drawable);

        float widthPadding;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) popupContainer.getLayoutParams();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density  = displayMetrics.density;
        // Width is converted to dp. For example, 1080 px at density 2.625 gives about 411.4 dp.
        float screenWidth = displayMetrics.widthPixels/density;
        Log.d("UX-14829 screenWidth : " + screenWidth);

        // 디바이스별 좌,우 페이지 여백 사이즈
        if (screenWidth < 400){
            // Bands are chosen on dp width, and wider screens reserve a larger share for each side
            // gutter.
            widthPadding = 0.15f;
        } else if (screenWidth < 500) {
            widthPadding = 0.17f;
        } else if (screenWidth < 600) {
            widthPadding = 0.20f;
        } else if (screenWidth < 720) {
            widthPadding = 0.30f;
        } else {
            widthPadding = 0.32f;
        }
        Log.d("UX-14829 paddingDp  : " + screenWidth * widthPadding + ", ratio :" + widthPadding);
        // The dp gutter is converted back to pixels, which amounts to widthPixels times the ratio.
        // At 411.4 dp the ratio is 0.17, giving 69.9 dp; 69.9 dp at 2.625 is 183.6, truncated to
        // 183 px.
        int paddingPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, screenWidth * widthPadding, displayMetrics);
        int paddingBottomDp = 130;
        // 130 dp at density 2.625 is 341.25, truncated to 341 px of bottom margin.
        int paddingBottomPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingBottomDp, displayMetrics);
        Log.d("UX-14829 paddingPx : " + paddingPixel);
        Log.d("UX-14829 paddingBottomPx : " + paddingBottomPixel);
        // Horizontal padding only, so pages are narrowed at the sides while their full height is
        // kept.
        pager.setPadding(paddingPixel, 0, paddingPixel, 0);

        // Side margins match the pager padding, while the top margin of 10 and the page gap of 30
        // are raw pixels, not dp.
        layoutParams.setMargins(paddingPixel, 10, paddingPixel, paddingBottomPixel);
        pager.setPageMargin(30);
        popupContainer.setLayoutParams(layoutParams);

        // ViewPager 높이 변경
        int viewPagerHeight = (int) getResources().getDimension(R.dimen.main_popup_pager_height);
        // The layout's pager height is overridden with the dimen resource; requestLayout makes the
        // change take effect.
        pager.getLayoutParams().height = viewPagerHeight;
        pager.requestLayout();
    }

    /**
     * Builds an adapter over popupList with this dialog as the pages' back-reference. The page
     * count is captured once, so later changes to the list are not seen by the listener.
     */
    public final void setupPager(FragmentManager fm) {
        MainPopupPagerAdapter adapter = new MainPopupPagerAdapter(fm, popupList, this);
        pager.setAdapter(adapter);
        final int count = adapter.getCount();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Records the last scroll phase: 1 while dragging, 2 while settling, and -1 after each
            // idle.
            public int state = -1;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int scrollState) {
                switch (scrollState) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        state = 1;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        state = 2;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        // This branch is reached only when idle follows dragging directly without
                        // a settling phase, and only when there is more than one page.
                        if (state == 1 && count > 1) {
                            pager.getCurrentItem();
                        }
                        state = -1;
                        break;
                }
            }
        });
    }

    /**
     * The category is fixed and the action and label come from the caller; analytics must already
     * exist from onCreate.
     */
    public final void sendGaEvent(String action, String label) {
        Map<String, String> gaMap = new HashMap<>();
        gaMap.put(GoogleAnalyticsBuilder.GAHitKey.EVENT_CATEGORY, "메인");
        gaMap.put(GoogleAnalyticsBuilder.GAHitKey.EVENT_ACTION, action);
        gaMap.put(GoogleAnalyticsBuilder.GAHitKey.EVENT_LABEL, label);
        analytics.sendEvent(gaMap);
    }

    /**
     * Adds the dialog under its simple class name with a back stack entry. commitAllowingStateLoss
     * lets the call succeed after the host's state is saved. Other IllegalStateExceptions, such as
     * adding a fragment that is already added, are logged instead of thrown.
     */
    public void showDialog(FragmentManager fm) {
        try {
            FragmentTransaction ft = fm.beginTransaction();
            Fragment prevFragment = this;
            String tag = this.getClass().getSimpleName();
            ft.add(prevFragment, tag).addToBackStack(null);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Log.e("Exception", e);
        }
    }

    // 오늘 그만보기: 닫은 시각을 저장하고 팝업을 닫는다
    public final void saveDismissTime() {
        if (getActivity() != null) {
            // The write is skipped without an activity, but dismissIfActive is still called, and
            // it returns early in the same case.
            DBManger.getInstance(getActivity()).getSqlProperty().putLong(StaticParameter.popUpTimeKey, System.currentTimeMillis());
        }
        dismissIfActive();
    }

    public final void dismissIfActive() {
        // Activity가 없거나 이미 제거된 상태이면 아무것도 하지 않기
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Allowing state loss lets the dialog close even after the activity has saved its instance
        // state.
        dismissAllowingStateLoss();
    }

    /**
     * Creates a fresh MainPopupFragment each time the pager asks for a position.
     * FragmentStatePagerAdapter saves and destroys page fragments that move off screen.
     */
    public class MainPopupPagerAdapter extends FragmentStatePagerAdapter {

        public List<PopupData> popups;
        public MainPopupDialog dialog;

        // A constructor for the PagerAdapter
        public MainPopupPagerAdapter(FragmentManager fm, List<PopupData> list, MainPopupDialog mainPopupDialog) {
            super(fm);
            this.popups = list;
            this.dialog = mainPopupDialog;
        }

        @Override
        public int getCount() {
            // An empty list yields a pager with no pages, but the dialog and its close buttons are
            // still shown.
            return popups.size();
        }

        @Override
        public Fragment getItem(int position) {
            MainPopupFragment fragment = new MainPopupFragment(dialog);
            Bundle args = new Bundle();
            // The popup travels in the arguments bundle, and onViewCreated reads it back under the
            // same key.
            args.putSerializable(MainPopupFragment.ARG_OBJECT, popups.get(position));
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Holds the dialog passed at construction. It uses the dialog's pager to get the current page
     * order and calls the dialog to dismiss it after a tap.
     */
    public static class MainPopupFragment extends Fragment {

        public static final String ARG_OBJECT = "object";
        public PopupData popup;

        public RelativeLayout container;
        public ImageView imageView;
        public MainPopupDialog dialog;
        /**
         * Reads the target URL from the view tag that onViewCreated sets on the container.
         */
        public View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.main_popup_item:
                        String url = view.getTag().toString();
                        openPopupUrl(url);
                        break;
                }
            }
        };

        public MainPopupFragment(MainPopupDialog mainPopupDialog) {
            this.dialog = mainPopupDialog;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_main_popup, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            Bundle args = getArguments();
            // Kept in a field because openPopupUrl later reads its dates and name.
            popup = (PopupData) args.getSerializable(ARG_OBJECT);
            container = (RelativeLayout) view.findViewById(R.id.main_popup_item);

            try {

                imageView = (ImageView) view.findViewById(R.id.main_popup_image);

                GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.main_popup_bg);
                // mutate() gives this page its own drawable state, so recolouring it does not
                // change other drawables loaded from the same resource.
                GradientDrawable imageDrawable = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.main_popup_image_bg).mutate();

                // bgClrGbcd is hex without the '#'; "FF8800" becomes "#FF8800", and null falls
                // back to black. An unparseable value throws into the catch below, which skips the
                // rest of setup, including the click handler.
                imageDrawable.setColor(Color.parseColor("#" + ValueUtil.orDefault(popup.bgClrGbcd, "000000")));
                Log.d("UX-10404 mMainPopupDetailInfoVO.bgClrGbcd  " + popup.bgClrGbcd);
                imageView.requestLayout();

                // ImageView setting
                imageView.setBackground(imageDrawable);
                // Clipping to the outline makes the image corners follow the background drawable's
                // shape.
                imageView.setClipToOutline(true);

                imageView.setFitsSystemWindows(true);
                // ImageView setting

                TextView mainTitle = (TextView) view.findViewById(R.id.main_popup_title);
                mainTitle.setText(ValueUtil.orDefault(popup.dispNm, ""));

                TextView mainSubTitle = (TextView) view.findViewById(R.id.main_popup_sub_title); //evntDescForMain
                String mainSubTitleValue = "";
                // Html.fromHtml collapses raw newlines, so each one becomes <br>; "A\nB" then
                // renders on two lines.
                if (!StringUtil.isEmpty(popup.evntDescForMain)) {
                    mainSubTitleValue = popup.evntDescForMain.replace("\n","<br>");
                }

                mainSubTitle.setText(Html.fromHtml(ValueUtil.orDefault(mainSubTitleValue, ""))); // 이벤트 문구는 html 효과 적용

                if(GlideUtils.isActivityValid(getActivity())) {
                    // The path is joined to the image base URL with exactly one slash:
                    // "/img/a.jpg" is used as is, and "img/a.jpg" gets a leading "/".
                    if (popup.dispImflNm.startsWith("/")) {
                        Glide.with(getActivity()).load(HmallURL.getImageBaseUrl() + ValueUtil.orDefault(popup.dispImflNm, "")).into(imageView);
                    } else {
                        Glide.with(getActivity()).load(HmallURL.getImageBaseUrl() + ValueUtil.orDefault("/" + popup.dispImflNm, "")).into(imageView);
                    }
                }


                String openUrl = popup.dispUrl;

                // The code is appended only when it is not null, empty or a single space. The
                // separator depends on whether a '?' is already present, so "/p?id=3" with code
                // "A1" becomes "/p?id=3&dispTrtyNmCd=A1".
                if(popup.dispTrtyNmCd != null && !popup.dispTrtyNmCd.equals("") && !popup.dispTrtyNmCd.equals(" ")) {
                    if(openUrl.contains("?")) {
                        openUrl = openUrl + "&dispTrtyNmCd=" + popup.dispTrtyNmCd;
                    } else {
                        openUrl = openUrl + "?dispTrtyNmCd=" + popup.dispTrtyNmCd;
                    }
                }

                // The final URL is stored as the tag, or an empty string when it is null; the
                // listener is attached only if setup reaches this point.
                container.setTag(ValueUtil.orDefault(openUrl, ""));
                container.setOnClickListener(clickListener);
            } catch (Exception e) {
                // 화면 구성 중 발생한 예외는 무시
            }


        }

        /**
         * An empty URL skips the analytics event and the navigation, but the dialog is still
         * dismissed at the end.
         */
        public final void openPopupUrl(String moveUrl) {
            if (!TextUtils.isEmpty(moveUrl)) {
                // GA 프로모션 클릭 이벤트 전송

                String dispStrt = this.popup.dispStrtDtm;
                String dispEnd = this.popup.dispEndDtm;

                try {
                    // The display period is reformatted to eight-digit yyyyMMdd values. If parsing
                    // fails, the original strings are sent unchanged.
                    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                    DateFormat outputFormat = new SimpleDateFormat("yyyyMMdd");

                    Date startDate = inputFormat.parse(dispStrt);
                    Date endDate = inputFormat.parse(dispEnd);

                    dispStrt = outputFormat.format(startDate);
                    dispEnd = outputFormat.format(endDate);

                } catch(ParseException e){
                    Log.e("[GA] ParseException : " + e.getMessage());
                }


                Map<String, String> gaMap = new HashMap<>();
                gaMap.put(GoogleAnalyticsBuilder.GAHitKey.PROMOTION_LOCATION, "메인");
                gaMap.put(GoogleAnalyticsBuilder.GAHitKey.PROMOTION_PERIOD, dispStrt + "_" + dispEnd);
                gaMap.put(GoogleAnalyticsBuilder.GAHitKey.PROMOTION_TYPE, "메인팝업");
                // The name is the 1-based current page plus the display name, so the second page
                // named "Sale" becomes "2_Sale".
                gaMap.put(GoogleAnalyticsBuilder.GAHitKey.PROMOTION_NAME, (dialog.pager.getCurrentItem() + 1) + "_" + this.popup.dispNm);

                GoogleAnalyticsBuilder analytics = new GoogleAnalyticsBuilder(getActivity().getApplicationContext());
                analytics.sendEcommerce(GoogleAnalyticsBuilder.GAEcommerceStepKey.PROMOTION_CLICK,
                        null,
                        null,
                        gaMap);

                // 팝업 순번을 url에 전달

                Log.d("UX-14872 moveUrl : " + moveUrl);

                if(moveUrl.contains("?")) {
                    moveUrl += "&" + "dispOrdg=";
                } else {
                    moveUrl += "?" + "dispOrdg=";
                }
                // The order comes from the pager's current item, which is the page the user sees
                // and taps. "/p?id=3" on the first page becomes "/p?id=3&dispOrdg=1".
                moveUrl += dialog.pager.getCurrentItem() + 1;


                // URLs on the main domain open the main screen, and all others open WebActivity.
                if (CommonUtil.isMainDomainUrl(moveUrl)) {

                    Log.d("UX-14872 isIndexPath moveUrl : " + moveUrl);
                    Uri uri = Uri.parse(moveUrl);
                    //메인 딥링크 들어오면 저장 필요
                    if (uri.getQueryParameter("mainSeq") != null || uri.getQueryParameter("mainDispSeq") != null) {
                        // Tab details are stored only when the URL carries mainSeq or mainDispSeq.
                        // goMainTab sees the URL after dispOrdg has been added.
                        goMainTab(uri, moveUrl);
                    }


                    boolean isMainExist = CommonUtil.getInstance().isActivityRunning(getActivity(), "com.obnevan.main.MainActivity");

                    Log.d("UX-14872 메인 여부: " + isMainExist);
                    Intent nextPage;
                    // The extra name stays "x" on the running-main path and becomes "tabSeq" only
                    // on the init path, so the sequence goes under different names on the two
                    // paths.
                    String mainTab = "x";
                    String mainSeq;
                    if (!isMainExist) {
                        Log.d("UX-14872 메인 없음" );
                        // When MainActivity is not running, the app goes through InitActivity with
                        // the "pagemv" key.
                        nextPage = new Intent(getActivity(), InitActivity.class);
                        nextPage.putExtra("key", "pagemv");
                        mainTab = "tabSeq";

                        mainSeq = CommonUtil.getMainSeqOrDispSeq(moveUrl);
                        Log.d("UX-14872 mainDispSeq : " + mainSeq );
                    } else {
                        Log.d("UX-14872 메인 있음");
                        nextPage = new Intent(getActivity(), MainActivity.class);
                        nextPage.putExtra("key", "pagemv");
                        nextPage.putExtra(StaticParameter.isSplashKey, "N");
                        // REORDER_TO_FRONT brings the existing MainActivity forward instead of
                        // stacking a new one, and isSplashKey "N" is sent only on this path.
                        nextPage.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        mainSeq = CommonUtil.getMainSeqOrDispSeq(moveUrl);
                        Log.d("UX-14872 mainDispSeq : " + mainSeq );
                    }


                    nextPage.putExtra(mainTab, mainSeq);
                    startActivity(nextPage);
                    CommonUtil.removeFromSet(StaticParameter.webActivityClassKey);

                } else {
                    Log.d("UX-14872 index url 아님" );
                    Intent i = new Intent(getActivity(), WebActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    // The full URL, including dispOrdg, is passed under urlKey; REORDER_TO_FRONT
                    // reuses an existing WebActivity if there is one.
                    i.putExtra(StaticParameter.urlKey, moveUrl);
                    getActivity().startActivity(i);
                }
            }
            // Runs on every path, including an empty URL.
            dialog.dismissAllowingStateLoss();
        }

        /**
         * 메인 탭 이동에 필요한 탭 순번과 추가 파라미터를 저장한다.
         *
         * @param uri 이동 대상 URI
         * @param moveUrl 이동 대상 URL
         */

        public void goMainTab(Uri uri, String moveUrl) {
            try {
                // Continues only when a main or display sequence can be extracted from the URL.
                String tabSeq = CommonUtil.getMainSeqOrDispSeq(moveUrl);
                if (StringUtil.isEmpty(tabSeq) == false) {
                    SharedPreferences pref = getActivity().getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
                    // tabDispSeq 설정 -S
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putBoolean("tabDispSeqYn", true);
                    // A non-numeric sequence makes parseInt throw before commit, so the catch
                    // below skips everything and nothing is written.
                    edit.putInt("tabDispSeq", Integer.parseInt(tabSeq));
                    // commit() writes synchronously, so the values are stored before openPopupUrl
                    // starts the next activity.
                    edit.commit();
                    // tabDispSeq 설정 -E

                    // 딥링크 넘어올 때 메인 탭 관련 파라미터 설정 - S
                    StringBuilder mainTabParameterBuilder = new StringBuilder();
                    StringBuilder parameterNamesBuilder = new StringBuilder();

                    // Copies every other query parameter as key=encoded value, and separately
                    // collects its name. "?mainSeq=5&a=1&dispOrdg=2" gives "a=1&dispOrdg=2&" and
                    // "a&dispOrdg&".
                    for (String key : uri.getQueryParameterNames()) {
                        if (!"mainSeq".equals(key) && !"mainDispSeq".equals(key)) {
                            String tmp = String.format("%s=%s&", key, Uri.encode(uri.getQueryParameter(key)));
                            mainTabParameterBuilder.append(tmp);

                            tmp = String.format("%s&", key);
                            parameterNamesBuilder.append(tmp);

                        }
                    }

                    // The trailing '&' is removed from both strings. When there are no other
                    // parameters, the three stored values are left untouched.
                    if (parameterNamesBuilder.length() > 0) {
                        HmallPreference hp = HmallPreference.getInstance(getActivity());
                        hp.setMainTabAppendUrlParameter(mainTabParameterBuilder.delete(mainTabParameterBuilder.length() - 1, mainTabParameterBuilder.length()).toString());
                        hp.setMainTabAppendUrlParameterNames(parameterNamesBuilder.delete(parameterNamesBuilder.length() - 1, parameterNamesBuilder.length()).toString());
                        hp.setMainTabAppendMainSeq(tabSeq);

                    }
                    // 딥링크 넘어올 때 메인 탭 관련 파라미터 설정 - E

                    Log.i("linktest", "shouldOverride");

                }


            } catch (NumberFormatException e) {
            }
        }
    }

    public class MainPopupDetailInfoVO implements Serializable {
        @SerializedName("dispNm")
        private String dispNm;
        @SerializedName("dispUrl")
        private String dispUrl;
        @SerializedName("dispImflNm")
        private String dispImflNm;
        @SerializedName("bgClrGbcd")
        private String bgClrGbcd;
        @SerializedName("dispStrtDtm")
        public String dispStrtDtm;
        @SerializedName("dispEndDtm")
        public String dispEndDtm;
        @SerializedName("evntDescForMain")
        private String evntDescForMain;
    }

    /**
     * Wraps the list that Gson reads from the "ad_mbl_main_pop_list" key.
     */
    public static class MainPopupInfoVO {
        @SerializedName("ad_mbl_main_pop_list")
        public List<MainPopupDetailInfoVO> mainPopupDetailInfoVOList;
    }
}
