package com.obnevan.main;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.tabs.TabLayout;
import com.obnevan.R;
import com.obnevan.common.BackPressCloseHandler;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.commonActivity;
import com.obnevan.common.lib.Log;
import com.obnevan.common.view.HmallConfirmDialog;
import com.obnevan.common.view.IconWithConfirmDialog;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.Web.WebFrg;
import com.obnevan.main.adapter.mainTabViewPagerAdapter;
import com.obnevan.main.fragment.SeeAllDialogAdapter;
import com.obnevan.main.fragment.SeeAllDialogFragment;
import com.obnevan.main.fragment.maintab_webview_fragment;
import com.obnevan.main.media.EditImageActivity;
import com.obnevan.main.media.GalleryVO;
import com.obnevan.main.vo.SeeAllItem;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import unnamed.NotNull;

/**
 *  App main tab screen.
 */
public class MainActivity extends commonActivity implements maintab_webview_fragment.OnMainTabLayoutInterface,
    WebFrg.MainActionEventFromWebFrg {
    /**
     * Static reference used by the dialogs below, which are built on it instead of this.
     */
    public static MainActivity instance;
    public BackPressCloseHandler backPressCloseHandler;
    public TabLayout tabLayout;
    public ImageView headerImage;
    public CommonController commonController = null;
    public mainTabViewPagerAdapter tabPagerAdapter = null;
    /**
     * Index of the selected tab. The dialog callbacks use it to find the web view that receives
     * script calls.
     */
    public int currentTabIndex = 0;
    /**
     * Mirrors whether the go-to-top button is shown.
     */
    public boolean goOnTopVisible = true;

    /**
     * Shows a single-button confirm from a JSON string. If "funcName" is given, it is run in the
     * current tab's page on confirm.
     */
    @Override
    public void showConfirm(String result) {
        try {
            JSONObject jsonData = new JSONObject(result);
            Log.d("GHTEST_JSON", "jsonData: " + jsonData);

            // getString throws when "title" is missing. The catch below then only logs, and no
            // dialog is shown.
            String title = jsonData.getString("title");
            // Absent optional keys give null for content and funcName, the default label for
            // btnText, and 0 for width.
            String content = jsonData.optString("content", null);
            String btnText = jsonData.optString("btnText", "확인");
            final String funcName = jsonData.optString("funcName", null);
            int width = jsonData.optInt("width", 0);
            boolean titleBold = jsonData.optBoolean("titleBold", false);

            Dialog dialog = new HmallConfirmDialog(this, title, content, null, btnText, width, new HmallConfirmDialog.OnClickListener() {
                @Override
                public void onConfirmClick() {
                    if (funcName != null) {
                        // Posted to the main looper so the script runs after the click callback
                        // returns. "javascript:" plus funcName is loaded as-is, so funcName must
                        // be a complete call expression.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:" + funcName);
                            }
                        });
                    }
                }

                @Override
                public void onCancelClick() {

                }
            });
            // The default window background is replaced with a transparent one so only the
            // dialog's own layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            Log.e(e.getMessage());
        }


    }

    /**
     * Device 알림 설정
     */
    public void showDeviceAlrimGuideDialog() {
        Log.d("UX-11707 MainActivity or HmallWebviewLayerDialog showDeviceAlrimGuideDialog()");

        FragmentManager fragmentManager = getSupportFragmentManager();

        // 이미 디바이스 알림설정 다이얼로그가 떠 있으면 닫기
        Fragment existingDialog = fragmentManager.findFragmentByTag("deviceAlrimDialog");
        // Only one dialog with this tag is kept. An open one is dismissed before a new one is
        // shown.
        if (existingDialog != null && existingDialog instanceof DialogFragment) {
            Log.d("UX-11707 기존 기기 알림 설정 안내 다이얼로그 닫기");
            ((DialogFragment) existingDialog).dismiss();
        }

        // 디바이스 알림설정 다이얼로그 플래그먼트 띄우기
        new DeviceAlrimGuideBottomSheetDialog().show(fragmentManager, "deviceAlrimDialog");
    }

    /**
     * Builds the see-all popup from the "banner" array in the JSON string from the page.
     */
    @Override
    public void showFullPopup(String result) {
        try {

            JSONObject jsonData = new JSONObject(result);
            // If "banner" is absent, data is null and the call below throws. The catch logs it and
            // no popup is shown.
            JSONArray data = jsonData.optJSONArray("banner");
            Log.d("GHTEST_SADF", "data: " + data);
            List<SeeAllItem> list = new ArrayList<>();
            // An empty array leaves the list empty, and the popup is still shown with no items.
            if (data.length() > 0) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    Log.d("GHTEST_SADF", "item: " + item);

                    // Missing item fields become empty strings, so SeeAllItem never receives null
                    // from here.
                    String img = item.optString("img", "");
                    String title = item.optString("title", "");
                    String content = item.optString("content", "");
                    String dispUrl = item.optString("dispUrl", "");
                    String bgClr = item.optString("bgClr", "");
                    String adExpsYn = item.optString("adExpsYn", "");

                    String ga_category = item.optString("ga_category", "");
                    String ga_action = item.optString("ga_action", "");
                    String ga_label = item.optString("ga_label", "");

                    Log.d("GHTEST_sadf", "final dispUrl: " + dispUrl);

                    list.add(new SeeAllItem(img, title, content, dispUrl, bgClr, adExpsYn, ga_category, ga_action, ga_label));
                }
            }

            SeeAllDialogFragment dialogFragment = new SeeAllDialogFragment(list, new SeeAllDialogAdapter.SeeAllListener() {
                @Override
                public void onLinkClick(@NotNull String url, @NotNull String ga_category, @NotNull String ga_action, @NotNull String ga_label) {
                    // Opens the link in a separate non-transparent WebActivity, then reports the
                    // click with the item's analytics fields.
                    Intent intent = new Intent(com.obnevan.main.MainActivity.this, WebActivity.class);
                    intent.putExtra(StaticParameter.isTranceparentKey, false);
                    intent.putExtra(StaticParameter.urlKey, url);
                    startActivity(intent);

                    // Reads the current tab's template entry. currentTabIndex must be within
                    // template_list.
                    Log.d("GHTEST_", MainActivity.getTabData(MainActivity.this).template_list[currentTabIndex].dispTrtyNm);

                    openWebPage(com.obnevan.main.MainActivity.this, ga_category, ga_action, ga_label);

                }
            });
            dialogFragment.show(getSupportFragmentManager(), "seeAll");
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     *  맨위로 가는 버튼 보기 처리
     */
    @Override
    public void showGoOnTopBtn() {
        View goOnTopBtn = findViewById(R.id.btn_go_on_top);

        // Only acts when the button is hidden, so repeated calls do not re-log or re-set the flag.
        if(goOnTopBtn.getVisibility() != View.VISIBLE) {
            goOnTopBtn.setVisibility(View.VISIBLE);
            Log.d("UX-11699 hideGoOnTopBtn VISIBLE");
            // Keeps goOnTopVisible in step with the button's visibility.
            goOnTopVisible = true;
        }
    }

    @Override
    public void showIconCheckConfirm(final String msg) {
        // Plain message with a single label. Both buttons only close the dialog and run nothing in
        // the page.
        IconWithConfirmDialog confirm = new IconWithConfirmDialog(this, msg, null, null, "확인", true, 0, 0, new IconWithConfirmDialog.OnClickListener() {
            @Override
            public void onLeftBtnClick() {

            }

            @Override
            public void onRightBtnClick() {

            }
        });
        confirm.show();
    }

    /**
     * Single-button confirm with a check icon. "funcName", if present, runs in the current tab's
     * page when the right button is pressed.
     */
    @Override
    public void showIconChkConfirm(String result) {
        try {
            JSONObject jsonData = new JSONObject(result);
            Log.d("GHTEST_JSON", "jsonData: " + jsonData);

            String title = jsonData.getString("title");
            String content = jsonData.optString("content", null);
            String btnText = jsonData.optString("btnText", "확인");
            final String funcName = jsonData.optString("funcName", null);
            boolean titleBold = jsonData.optBoolean("titleBold", false);
            int width = jsonData.optInt("width", 0);

            Log.d("GHTEST_NATIVE", "showIconCheckConfirm msg: " + content);
            // Uses the static instance rather than this, so instance must be set before the web
            // page calls this.
            IconWithConfirmDialog confirm = new IconWithConfirmDialog(instance, title, content, null, btnText, titleBold, 0, width, new IconWithConfirmDialog.OnClickListener() {
                @Override
                public void onLeftBtnClick() {

                }

                @Override
                public void onRightBtnClick() {
                    if (funcName != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:" + funcName);
                            }
                        });
                    }
                }
            });
            confirm.show();
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    @Override
    public void showIconChkTwoBtnConfirm(String result) {
        try {
            JSONObject jsonData = new JSONObject(result);
            Log.d("GHTEST_JSON", "jsonData: " + jsonData);

            String title = jsonData.getString("title");
            String content = jsonData.optString("content", null);
            String btnLeftText = jsonData.optString("btnLeftText", "취소");
            String btnRightText = jsonData.optString("btnRightText", "확인");
            final String funcLeftName = jsonData.optString("funcLeftName", null);
            final String funcRightName = jsonData.optString("funcRightName", null);
            int width = jsonData.optInt("width", 0);
            boolean titleBold = jsonData.optBoolean("titleBold", false);

            Log.d("GHTEST_NATIVE", "showIconCheckCOnfirm msg: " + content);
            // Each button runs its own page function. A missing function name makes that button
            // only close the dialog.
            IconWithConfirmDialog confirm = new IconWithConfirmDialog(instance, title, content, btnLeftText, btnRightText, titleBold, 0, width, new IconWithConfirmDialog.OnClickListener() {
                @Override
                public void onLeftBtnClick() {
                    if (funcLeftName != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:" + funcLeftName);
                            }
                        });
                    }
                }

                @Override
                public void onRightBtnClick() {
                    if (funcRightName != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:" + funcRightName);
                            }
                        });
                    }
                }
            });
            confirm.show();
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    @Override
    public void showIconWarningConfirm(String result) {
        try {
            JSONObject jsonData = new JSONObject(result);
            Log.d("GHTEST_JSON", "jsonData: " + jsonData);

            String title = jsonData.getString("title");
            String content = jsonData.optString("content", null);
            String btnText = jsonData.optString("btnText", "확인");
            final String funcName = jsonData.optString("funcName", null);
            int width = jsonData.optInt("width", 0);
            boolean titleBold = jsonData.optBoolean("titleBold", false);

            Log.d("GHTEST_NATIVE", "showIconCheckCOnfirm msg: " + content);
            // Same as showIconChkConfirm except that 1 is passed instead of 0.
            IconWithConfirmDialog confirm = new IconWithConfirmDialog(instance, title, content, null, btnText, titleBold, 1, width, new IconWithConfirmDialog.OnClickListener() {
                @Override
                public void onLeftBtnClick() {

                }

                @Override
                public void onRightBtnClick() {
                    if (funcName != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:" + funcName);
                            }
                        });
                    }
                }
            });
            confirm.show();
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    @Override
    public void showIconWarningTwoBtnConfirm(String result) {
        try {
            JSONObject jsonData = new JSONObject(result);
            Log.d("GHTEST_JSON", "jsonData: " + jsonData);

            String title = jsonData.getString("title");
            String content = jsonData.optString("content", null);
            String btnLeftText = jsonData.optString("btnLeftText", "취소");
            String btnRightText = jsonData.optString("btnRightText", "확인");
            final String funcLeftName = jsonData.optString("funcLeftName", null);
            final String funcRightName = jsonData.optString("funcRightName", null);
            int width = jsonData.optInt("width", 0);
            boolean titleBold = jsonData.optBoolean("titleBold", false);

            Log.d("GHTEST_NATIVE", "showIconCheckCOnfirm msg: " + content);
            // Same as showIconChkTwoBtnConfirm except that 1 is passed instead of 0.
            IconWithConfirmDialog confirm = new IconWithConfirmDialog(instance, title, content, btnLeftText, btnRightText, titleBold, 1, width, new IconWithConfirmDialog.OnClickListener() {
                @Override
                public void onLeftBtnClick() {
                    if (funcLeftName != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:" + funcLeftName);
                            }
                        });
                    }
                }

                @Override
                public void onRightBtnClick() {
                    if (funcRightName != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:" + funcRightName);
                            }
                        });
                    }
                }
            });
            confirm.show();
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * Two-button confirm. Each button can run its own function in the current tab's page.
     */
    @Override
    public void showTwoBtnConfirm(String result) {
        try {
            JSONObject jsonData = new JSONObject(result);
            Log.d("GHTEST_JSON", "jsonData: " + jsonData);

            String title = jsonData.getString("title");
            String content = jsonData.optString("content", null);
            String btnLeftText = jsonData.optString("btnLeftText", "취소");
            String btnRightText = jsonData.optString("btnRightText", "확인");
            final String funcLeftName = jsonData.optString("funcLeftName", null);
            final String funcRightName = jsonData.optString("funcRightName", null);
            int width = jsonData.optInt("width", 0);
            boolean titleBold = jsonData.optBoolean("titleBold", false);

            Dialog dialog = new HmallConfirmDialog(this, title, content, btnLeftText, btnRightText, width, new HmallConfirmDialog.OnClickListener() {
                @Override
                public void onConfirmClick() {

                    // Confirm maps to the right-hand function and cancel to the left-hand one,
                    // matching the right/left button texts passed above.
                    if (funcRightName != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:" + funcRightName);
                            }
                        });
                    }
                }

                @Override
                public void onCancelClick() {
                    if (funcLeftName != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:" + funcLeftName);
                            }
                        });
                    }
                }
            });
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * Opens the image editor for one image file.
     */
    public final void startEditImageActivity(String imagePath) {
        // Wraps the single path in a one-item list, because the editor reads a list under
        // "selected_file_list".
        GalleryVO selectedItem = new GalleryVO(imagePath, 1);
        ArrayList<GalleryVO> selectedFileList = new ArrayList<>();
        selectedFileList.add(selectedItem);

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("selected_file_list", selectedFileList);

        Intent editImageIntent = new Intent(this, EditImageActivity.class);
        editImageIntent.putExtras(bundle);
        // The result comes back to onActivityResult with request code 9806, and the handler there
        // must check that same code.
        startActivityForResult(editImageIntent, 9806);
    }

}
