package com.obnevan.common.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.igaworks.IgawCommon;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.TedPermissionProvider;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.view.HmallShareDialog;
import com.obnevan.main.DeviceContactsActivity;
import com.obnevan.main.MainActivity;
import com.obnevan.main.NotifyList.PushListPMSActivity;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.Web.WebFrg;
import com.obnevan.main.fragment.maintab_webview_fragment;
import com.obnevan.main.media.EditImageActivity;
import com.obnevan.main.media.GalleryActivity;
import com.obnevan.main.media.GalleryVO;
import com.obnevan.main.tLiveWebActivity;
import com.obnevan.tracker.GoogleAnalyticsBuilder;
import com.obnevan.main.setting.SettingAct;
import com.obnevan.stubserver.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The pages' bridge ("AndroidJS") of WebActivity, called as a page calls it. */
@RunWith(RobolectricTestRunner.class)
public class WebviewJavascriptInterfaceTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    private ActivityController<WebActivity> controller;
    private WebActivity activity;

    @After
    public void close() throws Exception { // the app's screen registries are static: leave no web screen behind
        controller.pause().stop().destroy();
        Field roots = FileProvider.class.getDeclaredField("sCache"); // FileProvider keeps the folders of the test that first shared a file
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }
    private WebView web;

    private webviewJavascriptInterface bridge() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(StaticParameter.urlKey, StaticParameter.wwwBaseUrlAlt + "/main");
        controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        activity = controller.get();
        web = activity.findViewById(R.id.Xp);
        return (webviewJavascriptInterface) shadowOf(web).getJavascriptInterface("AndroidJS");
    }

    @Test
    public void loginIsStoredAndLogoutClearsIt() {
        webviewJavascriptInterface js = bridge();
        js.setLogin("kim01", "pw-1");
        assertEquals("kim01", DBManger.getInstance(activity).getSqlProperty().getProperty(StaticParameter.KEY_LOGIN_ID));

        js.webLogout();
        assertEquals("", DBManger.getInstance(activity).getSqlProperty().getProperty(StaticParameter.KEY_LOGIN_ID));
        assertEquals("0", DBManger.getInstance(activity).getSqlProperty().getProperty(StaticParameter.KEY_LOGIN_STATUS));
    }

    @Test
    public void pageMovesShareAndWindows() {
        webviewJavascriptInterface js = bridge();

        js.seturl("/p/pda/itemPtc?slitmCd=7");
        ShadowLooper.idleMainLooper();
        assertEquals(StaticParameter.wwwBaseUrlAlt + "/p/pda/itemPtc?slitmCd=7", shadowOf(web).getLastLoadedUrl());

        js.clipboard("https://shop/item/7", null);
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://shop/item/7", cm.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(activity).clearNextStartedActivities();
        js.openPushNoticeView();
        assertEquals(PushListPMSActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void shareOpensTheShareSheetOrTheStore() {
        webviewJavascriptInterface js = bridge();
        js.showShareableApp("Share", "https://shop/item/7");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://shop/item/7", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        js.shareFacebook("", "Look at this", "https://shop/item/7"); // no Facebook app here
        assertEquals(Uri.parse("market://details?id=com.facebook.katana"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void newWindowsOpenAndClose() {
        webviewJavascriptInterface js = bridge();
        js.openAppLoginView();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(StaticParameter.wwwBaseUrlAlt + "login?returnUrl=/login/return", login.getStringExtra(StaticParameter.EXTRA_LOAD_URL));

        String event = StaticParameter.wwwBaseUrlAlt + "event?no=3";
        js.showFullPopup(event);
        ShadowLooper.idleMainLooper();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(event + "&showFullWebview=Y", shadowOf((WebView) popup.findViewById(R.id.o8)).getLastLoadedUrl());
        popup.findViewById(R.id.q8).performClick();
        assertTrue(!popup.isShowing());
    }

    @Test
    public void appSettingsAndPushAgreementReachTheAppAndTheServer() throws Exception {
        webviewJavascriptInterface js = bridge();
        // alice logs in on a main-tab page, which then opens Settings: her id and the marketing row show, as from the drawer
        // (the page's login leaves no token cookie, so Settings knows her only from the page's extra)
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            waitFor(() -> main.get().tabPagerAdapter != null && main.get().tabPagerAdapter.getCount() > 1);
            WebView page = ((maintab_webview_fragment) main.get().tabPagerAdapter.getItem(0)).webView;
            webviewJavascriptInterface tab = (webviewJavascriptInterface) shadowOf(page).getJavascriptInterface("AndroidJS");
            tab.setLogin("alice", "alice-pw1");
            tab.openAppSettingView("alice");
            Intent open;
            do open = shadowOf(main.get()).getNextStartedActivity();
            while (!open.getComponent().getClassName().equals(SettingAct.class.getName()));
            // as the host and the start do: the manifest's providers are created, the server's app version stored
            Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "com.obnevan.FacebookInitProvider");
            activity.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).edit().putString("appVer", "100").commit();
            SettingAct settings = Robolectric.buildActivity(SettingAct.class, open).setup().get();
            assertEquals("alice", ((TextView) settings.findViewById(R.id.bm)).getText().toString());
            assertEquals(View.VISIBLE, settings.findViewById(R.id.zh).getVisibility());
            tab.setLogin("", "");
        } finally {
            main.destroy();
            MainActivity.instance = null;
        }

        DBManger.getInstance(activity).getSqlProperty().setProperty(StaticParameter.KEY_CUST_NO, "900002");
        DBManger.getInstance(activity).getSqlProperty().setProperty(StaticParameter.KEY_USER_ID, "bob");
        StubServer server = StubServer.shared();
        server.store().consents.remove("900002");
        js.setPmsSetConfig("Y", "N", "Y");
        assertEquals("Y", activity.getSharedPreferences("hmall_pref", 0).getString("mktPushYn", ""));
        waitFor(() -> server.store().consents.containsKey("900002"));
        JsonObject saved = server.store().consents.get("900002");
        assertEquals("Y", saved.get("mktgAgrYn").getAsString());
        assertEquals("CONFIG", saved.get("flagNm").getAsString());
        DBManger.getInstance(activity).getSqlProperty().setProperty(StaticParameter.KEY_CUST_NO, "");
        DBManger.getInstance(activity).getSqlProperty().setProperty(StaticParameter.KEY_USER_ID, "");
    }

    @Test
    public void cartCountComesFromTheServer() throws Exception {
        webviewJavascriptInterface js = bridge();
        DBManger.getInstance(activity).getSqlProperty().setProperty(StaticParameter.propertyIdKey, ""); // a guest
        CookieManager.getInstance().setCookie(StaticParameter.cookieDomain, "basktKey=guest-basket-1");
        js.BasketCnt("1");
        TextView badge = activity.findViewById(R.id.y8); // commonActivity.txtCartCount
        waitFor(() -> "3".equals(DBManger.getInstance(activity).getSqlProperty().getValue(StaticParameter.KEY_CART_COUNT)));
        ShadowLooper.idleMainLooper();
        assertEquals("3", badge.getText().toString());
    }

    /** The phone's pictures, as the media store lists them to GalleryHelper. */
    public static class Pictures extends ContentProvider {
        static final List<String> paths = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            for (String path : paths) c.addRow(new Object[]{path, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 0});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void twoGalleryPicturesAreUploadedAndStayOnThePhone() throws Exception {
        WebFrg.WebBridge js = (WebFrg.WebBridge) bridge();
        Pictures.paths.clear();
        for (int i = 0; i < 2; i++) {
            File photo = new File(activity.getCacheDir(), "phone" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap b = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
                b.eraseColor(i == 0 ? Color.BLUE : Color.RED);
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Pictures.paths.add(photo.getPath());
        }
        Robolectric.buildContentProvider(Pictures.class).create("media");
        Robolectric.buildContentProvider(TedPermissionProvider.class).create(); // as the system creates the manifest's providers
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        js.selectImageApp();
        ShadowLooper.idleMainLooper();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().visible().get();
        GridView grid = gallery.findViewById(R.id.E8);
        View first = grid.getChildAt(0), second = grid.getChildAt(1);
        first.performClick();
        TextView number = first.findViewById(R.id.so);
        assertTrue(number.isShown() && "1".equals(number.getText().toString())); // the number only on the picked cell
        assertTrue(!second.findViewById(R.id.so).isShown() && !second.findViewById(R.id.vo).isShown()); // no video time on a picture
        assertEquals(first.getWidth(), first.findViewById(R.id.s9).getWidth()); // the thumbnail fills its cell
        second.performClick();
        gallery.findViewById(R.id.Hn).performClick();

        ActivityController<EditImageActivity> edit = Robolectric.buildActivity(EditImageActivity.class,
                shadowOf(gallery).getNextStartedActivityForResult().intent).setup();
        edit.get().findViewById(R.id.edit_image_done).performClick();
        shadowOf(gallery).receiveResult(new Intent(gallery, EditImageActivity.class), Activity.RESULT_OK, shadowOf(edit.get()).getResultIntent());
        ArrayList<String> copies = new ArrayList<>(shadowOf(gallery).getResultIntent().getStringArrayListExtra("image_path_list"));
        Map<String, Object[]> uploads = StubServer.shared().store().uploads;
        int before = uploads.size();
        activity.onActivityResult(9806, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());

        waitFor(() -> uploads.size() == before + 2 && String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:getItemImgUrl("));
        String call = shadowOf(web).getLastLoadedUrl();
        assertTrue(call.startsWith("javascript:getItemImgUrl('" + StubServer.shared().url() + "/uploads/") && call.endsWith(".edit1.jpg', '1')"));
        for (int i = 0; i < 2; i++) {
            assertTrue(new File(Pictures.paths.get(i)).exists()); // the phone's pictures stay
            assertTrue(!new File(copies.get(i)).exists()); // the editor's copies are removed after upload
        }
    }

    private String answered() {
        ShadowLooper.idleMainLooper();
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void biometricLoginPromptsOrSaysWhyNotAndAnswersThePage() throws Exception {
        webviewJavascriptInterface js = bridge();
        js.startPingerPrintScan(); // no biometrics here: the app's own message, and the page hears "N"
        assertEquals("startPingerPrintScanCallback('N')", answered());
        assertEquals("생체로그인 사용이 불가한 환경입니다. 다른 방법으로 로그인해주세요.", ShadowToast.getTextOfLatestToast());
        js.canPingerPrintScan();
        assertEquals("canPingerPrintScanCallback('N')", answered());

        ShadowBiometricManager reader = Shadow.extract(activity.getSystemService(BiometricManager.class)); // a phone with a fingerprint reader
        reader.setCanAuthenticate(true);
        reader.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        js.startPingerPrintScan();
        ShadowLooper.idleMainLooper();
        assertEquals("본인 인증", ShadowBiometricPrompt.getCurrentPrompt().getTitle());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitFor(() -> "startPingerPrintScanCallback('Y')".equals(shadowOf(web).getLastEvaluatedJavascript()));
        js.setPingerPrintScan("Y");
        js.getPingerPrintScanSetting();
        assertEquals("getPingerPrintScanSettingCallback('Y')", answered());
        js.savePingerPrintUseId("kim'01");
        js.getPingerPrintUseId();
        assertEquals("getPingerPrintUseIdCallback('kim\\'01')", answered());
    }

    @Test
    public void shareShowsTheShareDialogWithItsChoices() {
        webviewJavascriptInterface js = bridge();
        js.openShare("{\"label\":\"Coat\"}"); // a share without all its texts shows nothing, as on the main tabs
        ShadowLooper.idleMainLooper();
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("shareDialog"));
        js.openShare("{\"label\":\"Coat\",\"image\":\"\",\"webBtnText\":\"web\",\"appBtnText\":\"app\",\"webUrl\":\"https://shop/item/7\","
                + "\"appUrl\":\"https://shop/item/7\",\"iosAppUrl\":\"\",\"urlCopy\":\"https://shop/item/7\",\"smsBody\":\"Coat https://shop/item/7\","
                + "\"otherShare\":\"Coat https://shop/item/7\",\"gaCategory\":\"item\",\"gaLabel\":\"7\"}");
        ShadowLooper.idleMainLooper();
        HmallShareDialog dialog = (HmallShareDialog) activity.getSupportFragmentManager().findFragmentByTag("shareDialog");
        for (android.view.View choice : new android.view.View[]{dialog.getBinding().btnSms, dialog.getBinding().btnKakao, dialog.getBinding().btnUrl, dialog.getBinding().btnShareOtherApp}) {
            assertTrue(choice.isShown());
        }
        dialog.getBinding().btnUrl.performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://shop/item/7", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aCutImageGoesToKakaoTalkAsAUriItMayRead() throws Exception {
        webviewJavascriptInterface js = bridge();
        shadowOf(activity).clearNextStartedActivities();
        js.cutImgShare(StubServer.shared().url() + "/img/coat.png", "kakaoTalk");
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.kakao.talk", send.getPackage());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM); // Android 7+ refuses a file:// Uri leaving the app
        assertEquals("content", image.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = activity.getContentResolver().openInputStream(image)) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void theShareSheetKeepsItsTextsWhenThePhoneTurns() {
        bridge().openShare("{\"label\":\"Cap\",\"image\":\"\",\"webBtnText\":\"\",\"appBtnText\":\"\",\"webUrl\":\"https://shop/item/8\",\"appUrl\":\"\","
                + "\"iosAppUrl\":\"\",\"urlCopy\":\"https://shop/item/8\",\"smsBody\":\"\",\"otherShare\":\"\",\"gaCategory\":\"item\",\"gaLabel\":\"8\"}");
        ShadowLooper.idleMainLooper();
        activity = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        ((HmallShareDialog) activity.getSupportFragmentManager().findFragmentByTag("shareDialog")).getBinding().btnUrl.performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://shop/item/8", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void liveRemoteOpensTheLivePageAndAnEmptyUrlNothing() {
        webviewJavascriptInterface js = bridge();
        shadowOf(activity).clearNextStartedActivities();
        js.dtvRemote("");
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        js.dtvRemote("https://shop/live/remote");
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals(tLiveWebActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("https://shop/live/remote", live.getStringExtra("url"));
    }

    /** Answers the last permission request as a phone does: the user allows all, but a permission that the
     *  app's manifest doesn't declare is refused at once. */
    private static void answerAsPhone(Activity asking) throws Exception {
        ShadowActivity.PermissionsRequest req = shadowOf(asking).getLastRequestedPermission();
        List<String> declared = Arrays.asList(asking.getPackageManager()
                .getPackageInfo(asking.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        int[] results = new int[req.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            if (declared.contains(req.requestedPermissions[i])) {
                shadowOf(asking.getApplication()).grantPermissions(req.requestedPermissions[i]);
            } else {
                results[i] = PackageManager.PERMISSION_DENIED;
            }
        }
        asking.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
    }

    @Test
    public void contactsPickAsksForTheContactsAndOpensThePicker() throws Exception {
        Robolectric.setupContentProvider(TedPermissionProvider.class, "com.obnevan.tedpermission.provider"); // as at the app's start
        webviewJavascriptInterface js = bridge();
        js.openDiviceContacts();
        ShadowActivity.IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9641, open.requestCode);
        DeviceContactsActivity contacts = Robolectric.buildActivity(DeviceContactsActivity.class, open.intent).setup().get();
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TedPermissionActivity asking = Robolectric.buildActivity(TedPermissionActivity.class, ask).setup().get();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(asking).clearNextStartedActivities(); // the platform's permission window
        answerAsPhone(asking);

        Intent pick = shadowOf(contacts).getNextStartedActivity(); // the phone's contact picker, not a finished screen
        assertNotNull("the contacts pick stopped at the permission", pick);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.getData());
        assertTrue(!contacts.isFinishing());
    }

    @Test
    public void analyticsHitsAreRecordedAndTheNotificationPermissionIsAnswered() {
        webviewJavascriptInterface js = bridge();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        int before = analytics.getLoggedEvents().size();
        Map<String, String> hit = new HashMap<>();
        hit.put(GoogleAnalyticsBuilder.GAHitKey.ACTION, "buy");
        js.GADataSend_Event(hit);
        js.GADataSend_Screen(null); // a page without screen values sends nothing
        List<Pair<String, Bundle>> events = analytics.getLoggedEvents();
        assertEquals(before + 1, events.size());
        assertEquals(GoogleAnalyticsBuilder.HIT_EVENT, events.get(before).first);
        assertEquals("buy", events.get(before).second.getString(GoogleAnalyticsBuilder.GAHitKey.ACTION));

        js.getDeviceNotiPermission();
        assertEquals("getDeviceNotiPermissionCallback('N')", answered());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        js.getDeviceNotiPermission();
        assertEquals("getDeviceNotiPermissionCallback('Y')", answered());
    }

    @Test
    public void aCartOfTwoProductsIsTrackedWithBoth() {
        webviewJavascriptInterface js = bridge();
        js.tagInterface("{\"tracker\":[{\"trkName\":\"selvedex\"}],\"action\":\"addToCart\",\"ProductModel\":["
                + "{\"productId\":\"P1\",\"productNm\":\"Tea\",\"price\":\"1000\",\"quantity\":\"1\"},"
                + "{\"productId\":\"P2\",\"productNm\":\"Cup\",\"price\":\"2000\",\"quantity\":\"2\"}]}");
        assertEquals("add_to_cart:[P1/Tea/1000.0x1, P2/Cup/2000.0x2]", IgawCommon.calls.get(IgawCommon.calls.size() - 1));
    }

    @Test
    public void theHeaderFollowsThePage() {
        webviewJavascriptInterface js = bridge();
        js.setVisibleMainGnb("N");
        ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.z8).getVisibility());
        js.setVisibleMainGnb("Y");
        ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.z8).getVisibility());
    }

    @Test
    public void kakaoLoginAnswersThePageWithTheSignInError() {
        WebFrg.WebBridge js = (WebFrg.WebBridge) bridge();
        js.kakaoLogin(); // the Kakao sign-in stand-in has no account server: no token
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:kakaoLoginCallBack('null', 'bearer')", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aPhotoTakenOpensTheImageEditorAndTheGalleryIsTheAppsOwn() throws Exception {
        WebFrg.WebBridge js = (WebFrg.WebBridge) bridge();
        ShadowActivity shadow = shadowOf(activity);
        js.selectImageApp();
        ShadowLooper.idleMainLooper();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(9805, camera.requestCode);
        try (FileOutputStream out = new FileOutputStream(WebFrg.sCaptureImagePath)) { // the camera writes the picture
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        activity.onActivityResult(9805, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult edit = shadow.getNextStartedActivityForResult(); // its result is uploaded (9806)
        assertEquals(EditImageActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(9806, edit.requestCode);
        ArrayList<GalleryVO> files = edit.intent.getParcelableArrayListExtra("selected_file_list");
        assertEquals(WebFrg.sCaptureImagePath, files.get(0).getPath());

        js.selectImageApp();
        ShadowLooper.idleMainLooper();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        assertEquals(9806, gallery.requestCode);

        DBManger.withDB(activity).withSQLProperty().setProperty(StaticParameter.PROPERTY_AUTHORITY_CAMERA, StaticParameter.PROPERTY_FALSE);
        js.selectImageApp(); // the camera switched off in the app's settings: the block message, no camera
        ShadowLooper.idleMainLooper();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        for (ShadowActivity.IntentForResult started; (started = shadow.getNextStartedActivityForResult()) != null; ) {
            assertTrue(started.requestCode != 9805);
        }
        assertEquals(activity.getString(R.string.authority_block), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        DBManger.withDB(activity).withSQLProperty().setProperty(StaticParameter.PROPERTY_AUTHORITY_CAMERA, StaticParameter.PROPERTY_TRUE);
    }
}
