package com.obnevan.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.StaticParameter;
import com.obnevan.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tabs and bottom bar from the server, switching tab, the daily main popup rule, the push consent popup; an edited image back to the main screen, uploaded for its page. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
    }

    private static void settle(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("key", "login");
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle(() -> a.tabPagerAdapter != null && a.tabPagerAdapter.getCount() > 1);
        return a;
    }

    @Test
    public void homeShowsServerTabsAndSwitchesTab() throws Exception {
        MainActivity a = start();
        int tabs = (int) server.store().list("tabs").stream().filter(t -> !t.get("vip").getAsBoolean()).count(); // a guest: the general tabs
        assertEquals(tabs, a.tabPagerAdapter.getCount());
        assertEquals(tabs, a.tabLayout.getTabCount());
        assertEquals("no error layer before any page failed", android.view.View.GONE,
                ((com.obnevan.main.fragment.maintab_webview_fragment) a.tabPagerAdapter.getItem(0)).networkFailLayout.getVisibility());
        a.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, a.currentTabIndex);
        assertEquals(a.dynamicTabVo.template_list[1].dispTrtyNm, a.bottomBarViewModel.getPage().getValue());

        // The bottom bar is built twice (placeholder, then the server's icons): the rebuild selects
        // its first tab with no listener of the earlier build left to open that tab's page.
        java.util.List<com.google.gson.JsonObject> bar = server.store().list("banners").stream()
                .filter(b -> b.get("zone").getAsString().equals("tabbar")).collect(java.util.stream.Collectors.toList());
        com.google.android.material.tabs.TabLayout bottom = a.findViewById(com.obnevan.R.id.p1);
        settle(() -> bottom.getTabCount() == bar.size());
        assertEquals(bar.size(), bottom.getTabCount());
        String firstBarLink = bar.get(0).get("bnnrLinkUrl").getAsString();
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            assertFalse("no page opened unasked: " + i, String.valueOf(i.getStringExtra(StaticParameter.urlKey)).endsWith(firstBarLink));
        }
    }

    @Test
    public void eachTabLoadsItsOwnPageWhenClicked() throws Exception {
        MainActivity a = start();
        java.util.List<com.google.gson.JsonObject> tabs = server.store().list("tabs").stream()
                .filter(t -> !t.get("vip").getAsBoolean()).collect(java.util.stream.Collectors.toList());
        com.google.android.material.tabs.TabLayout top = a.findViewById(com.obnevan.R.id.Dc);
        for (int t = 1; t < tabs.size(); t++) {
            top.getTabAt(t).view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            android.webkit.WebView page = ((com.obnevan.main.fragment.maintab_webview_fragment) a.tabPagerAdapter.getItem(t)).webView;
            String url = shadowOf(page).getLastLoadedUrl();
            assertTrue(tabs.get(t).get("dispTrtyNm") + " loads its page: " + url,
                    url != null && url.contains(tabs.get(t).get("appMainCallUrl").getAsString()));
        }
    }

    @Test
    public void aHomeTabsVideoGoesFullScreenInTheMainWindow() throws Exception {
        MainActivity a = start();
        com.obnevan.main.fragment.maintab_webview_fragment tab = (com.obnevan.main.fragment.maintab_webview_fragment) a.tabPagerAdapter.getItem(a.currentTabIndex);
        int keepOn = android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        tab.videoChromeClient.onShowCustomView(new android.view.View(a), () -> { }); // the page's video asks for full screen
        assertEquals(keepOn, a.getWindow().getAttributes().flags & keepOn);
        tab.videoChromeClient.onHideCustomView();
        assertEquals(0, a.getWindow().getAttributes().flags & keepOn);
    }

    /** The main popup as shown a day after the last one: its first page, laid out. */
    private static android.view.View popupPage(MainActivity a) throws Exception {
        DBManger.getInstance(a).getSqlProperty().putString(StaticParameter.popUpTimeKey,
                String.valueOf(System.currentTimeMillis() - 86400000L - 1000L));
        MainActivity.getDialogListener(a).onDialogConfirm();
        java.util.function.Supplier<MainPopupDialog> popup = () ->
                (MainPopupDialog) a.getSupportFragmentManager().findFragmentByTag("MainPopupDialog");
        java.util.function.Supplier<android.view.View> page = () -> {
            if (popup.get() == null || !popup.get().isAdded()) return null;
            for (androidx.fragment.app.Fragment f : popup.get().getChildFragmentManager().getFragments()) {
                if (f instanceof MainPopupDialog.MainPopupFragment && f.getView() != null) return f.getView();
            }
            return null;
        };
        settle(() -> page.get() != null && page.get().getHeight() > 0);
        return page.get();
    }

    @Test
    public void mainPopupShowsItsPageWithItsButtons() throws Exception {
        MainActivity a = start();
        android.view.View page = popupPage(a);
        android.widget.TextView title = page.findViewById(com.obnevan.R.id.main_popup_title);
        com.google.gson.JsonObject first = server.store().list("popups").get(0);
        assertEquals(first.get("dispNm").getAsString(), title.getText().toString());
        android.view.View today = a.getSupportFragmentManager().findFragmentByTag("MainPopupDialog").getView().findViewById(com.obnevan.R.id.main_popup_today_close);
        android.graphics.Rect shown = new android.graphics.Rect(), button = new android.graphics.Rect();
        assertTrue("the page is seen", page.getGlobalVisibleRect(shown) && title.isShown());
        assertTrue("with its buttons", today.getGlobalVisibleRect(button));
        assertTrue("below the page, not over it: " + shown + " " + button, button.top >= shown.bottom);

        android.widget.ImageView picture = page.findViewById(com.obnevan.R.id.main_popup_image);
        settle(() -> picture.getDrawable() != null);
        assertTrue("its picture is asked of this run's server", server.received().stream()
                .anyMatch(r -> r.method.equals("GET") && r.path.equals(first.get("dispImflNm").getAsString())));
        assertTrue("and loads from it", picture.getDrawable() != null);
    }

    @Test
    public void tappingAMainPopupPageLoadsItOnTheServer() throws Exception {
        MainActivity a = start();
        popupPage(a).findViewById(com.obnevan.R.id.main_popup_item).performClick();
        Intent web;
        do web = shadowOf(a).getNextStartedActivity();
        while (web != null && !web.getComponent().getClassName().endsWith("WebActivity"));
        org.robolectric.android.controller.ActivityController<com.obnevan.main.Web.WebActivity> page =
                Robolectric.buildActivity(com.obnevan.main.Web.WebActivity.class, web).setup();
        shadowOf(Looper.getMainLooper()).idle();
        android.net.Uri loaded = android.net.Uri.parse(shadowOf((android.webkit.WebView) page.get().findViewById(com.obnevan.R.id.Xp)).getLastLoadedUrl());
        assertEquals(android.net.Uri.parse(server.url()).getAuthority(), loaded.getAuthority());
        String path = android.net.Uri.parse(server.store().list("popups").get(0).get("dispUrl").getAsString()).getPath();
        assertTrue(loaded + " opens " + path, loaded.getPath().endsWith(path));
        page.pause().stop().destroy();
    }

    @Test
    public void serverBottomBarLeavesThePageTabsInPlace() throws Exception {
        MainActivity a = start();
        a.commonController.requestBottomGnbIcon();   // the bar's icons arrive after the page tabs
        shadowOf(Looper.getMainLooper()).idle();
        com.google.android.material.tabs.TabLayout bottom = a.findViewById(com.obnevan.R.id.p1);
        long bar = server.store().list("banners").stream().filter(b -> b.get("zone").getAsString().equals("tabbar")).count();
        settle(() -> bottom.getTabCount() == bar);
        assertEquals(bar, bottom.getTabCount());
        org.junit.Assert.assertSame(a.findViewById(com.obnevan.R.id.Dc), a.tabLayout);
    }

    @Test
    public void categoryButtonOpensTheCategoryDrawer() throws Exception {
        MainActivity a = start();
        com.google.android.material.tabs.TabLayout bottom = a.findViewById(com.obnevan.R.id.p1);
        long bar = server.store().list("banners").stream().filter(b -> b.get("zone").getAsString().equals("tabbar")).count();
        settle(() -> bottom.getTabCount() == bar);   // the server's bar replaced the placeholder
        com.google.android.material.tabs.TabLayout.Tab category = null;
        for (int i = 0; i < bottom.getTabCount(); i++) {
            if ("카테고리".equals(bottom.getTabAt(i).getTag())) category = bottom.getTabAt(i);
        }
        assertTrue("the server's category button", category != null);
        category.view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.mDrawerLayout.isDrawerOpen(a.mLeftDrawerView));
    }

    @Test
    public void mainPopupIsAskedOncePerDay() throws Exception {
        MainActivity a = start();
        DBManger.getInstance(a).getSqlProperty().putString(StaticParameter.popUpTimeKey, String.valueOf(System.currentTimeMillis()));
        int before = count("main-popup");
        MainActivity.getDialogListener(a).onDialogConfirm();
        settle(() -> false);
        assertEquals("shown less than a day ago: not asked again", before, count("main-popup"));

        DBManger.getInstance(a).getSqlProperty().putString(StaticParameter.popUpTimeKey,
                String.valueOf(System.currentTimeMillis() - 86400000L - 1000L));
        MainActivity.getDialogListener(a).onDialogConfirm();
        settle(() -> count("main-popup") > before);
        assertTrue("a day later the popup info is asked again", count("main-popup") > before);
    }

    @Test
    public void pushAgreeIsStoredAndSent() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        MainActivity a = start();
        com.google.gson.JsonObject kept = server.store().consents.get("900002");
        try {
            // what the splash's dismissal does for a logged-in customer without ad push consent
            DBManger.getInstance(app).getSqlProperty().putString(StaticParameter.propertyCustNoKey, "900002");
            DBManger.getInstance(app).getSqlProperty().putString(StaticParameter.propertyEncCustNoKey, "enc900002");
            MainActivity.setDialogListener(a, MainActivity.getDialogListener(a));
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog agree = shownPushAgree();
            assertTrue("the push consent popup is shown", agree != null);
            int before = server.received().size();
            agree.findViewById(com.obnevan.R.id.in).performClick();
            settle(() -> sentConsent(before) != null);
            assertEquals("Y", app.getSharedPreferences("hmall_pref", android.content.Context.MODE_PRIVATE).getString("mktPushYn", ""));
            com.google.gson.JsonObject sent = sentConsent(before);
            assertEquals("Y", sent.get("mktgAgrYn").getAsString());
            assertEquals("900002", sent.get("custNo").getAsString());
            assertFalse(agree.isShowing());
        } finally {
            if (kept == null) server.store().consents.remove("900002"); else server.store().consents.put("900002", kept);
            DBManger.getInstance(app).getSqlProperty().putString(StaticParameter.propertyCustNoKey, "");
            DBManger.getInstance(app).getSqlProperty().putString(StaticParameter.propertyEncCustNoKey, "");
        }
    }

    @Test
    public void editedImageComesBackToMainAndIsUploadedForThePage() throws Exception {
        MainActivity a = start();
        java.io.File f = new java.io.File(a.getCacheDir(), "edited.jpg");
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(400, 400, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, o);
        }
        a.startEditImageActivity(f.getPath());
        Intent edit;
        do edit = shadowOf(a).getNextStartedActivity();
        while (edit != null && !edit.getComponent().getClassName().endsWith("EditImageActivity"));
        int before = server.received().size();
        shadowOf(a).receiveResult(edit, android.app.Activity.RESULT_OK,
                new Intent().putExtra("image_path_list", new java.util.ArrayList<>(java.util.List.of(f.getPath()))));
        android.webkit.WebView page = ((com.obnevan.main.fragment.maintab_webview_fragment) a.tabPagerAdapter.getItem(a.currentTabIndex)).webView;
        settle(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).startsWith("getItemImgUrl"));
        StubServer.Received up = server.received().subList(before, server.received().size()).stream()
                .filter(r -> r.path.endsWith("/resizeimg/insert")).findFirst().orElse(null);
        assertTrue("the image is uploaded", up != null && up.body.contains("filename=\"edited.jpg\""));
        String js = shadowOf(page).getLastEvaluatedJavascript().replace("\\/", "/"); // a JSON-quoted address
        assertTrue("the page gets the uploaded image's address: " + js,
                js.matches("getItemImgUrl\\(\"http://127\\.0\\.0\\.1:\\d+/uploads/.*edited\\.jpg\", \"1\"\\)"));
        assertFalse("the sent picture is removed", f.exists());
    }

    private static android.app.Dialog shownPushAgree() {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof PopupPushAgreeDialog && d.isShowing()) return d;
        }
        return null;
    }

    private com.google.gson.JsonObject sentConsent(int from) {
        java.util.List<StubServer.Received> all = server.received();
        for (StubServer.Received r : all.subList(from, all.size())) {
            if (r.path.contains("/app/cust-app-inf")) return com.google.gson.JsonParser.parseString(r.body).getAsJsonObject();
        }
        return null;
    }

    private int count(String path) {
        return (int) server.received().stream().filter(r -> r.path.contains(path)).count();
    }
}
