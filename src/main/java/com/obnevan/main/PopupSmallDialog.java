/*
 * Shows a small dialog whose image is fetched with Picasso from url[0]. Tapping a loaded image
 * opens url[1] in WebActivity, first sending url[2] as a tag when that entry is present. The left
 * button stores the current time under the mini-popup property, and the right button only closes
 * the dialog. onCreate starts the image load through a message to dataSetHandler. When url[0] is
 * missing or empty, or the image fails to load, the progress bar and the image are hidden and only
 * the buttons remain.
 */
package com.obnevan.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.system.utils.StringUtil;
import com.rey.material.widget.TextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import kr.co.cyviro.tracker.CyviRo;

public class PopupSmallDialog extends Dialog {

    private TextView tvLeft;
    private TextView tvRight;
    private String TAG = "star";
    private ImageView mImgView;
    private Activity pCon;
    /**
     * Holds the image URL in [0], the click target in [1] and an optional tag in [2]; [1] and [2]
     * are read only after a successful load and a tap.
     */
    private String[] url;
    private ProgressBar pb;

    public PopupSmallDialog(Activity pCon, String[] url) {
        super(pCon, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.pCon = pCon;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_small_popup);

        mImgView = (ImageView) findViewById(R.id.iv_small_popup);
        tvLeft = (TextView) findViewById(R.id.tvLeft);
        tvRight = (TextView) findViewById(R.id.tvRight);
        pb = (ProgressBar) findViewById(R.id.pb);

        tvLeft.setText(pCon.getString(R.string.string_popup_don_not_show));
        tvRight.setText(pCon.getString(R.string.string_common_close));

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.i("DUER", "오늘 하루 그만 보기");
                long now = System.currentTimeMillis();
                // Uses PROPERTY_MINI_POPUP_TIME, a key different from PopupDialog's, so the two
                // popups store separate times.
                DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_MINI_POPUP_TIME, System.currentTimeMillis());
                Log.i("DUER", "NOW" + now);
                dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("DUER", "닫기");
                dismiss();
            }
        });

        // handleMessage runs only after onCreate returns, when mImgView and pb have already been
        // assigned.
        dataSetHandler.sendEmptyMessage(0);
    }

    /**
     * Returns this app's versionCode, or 0 when the package lookup throws NameNotFoundException.
     */
    public final int getVersionCode(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packeageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packeageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return 0;
    }

    /**
     * Bound to the looper of the thread that constructs the dialog; the message's contents are
     * ignored.
     */
    private Handler dataSetHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Short-circuit order checks null, then length, before url[0] is read, so an empty
            // array skips loading.
            if (url != null && url.length > 0 && !StringUtil.isEmpty(url[0])) {
                // fit() scales the image to the ImageView's measured bounds, which delays the
                // request until the view has been laid out.
                Picasso.get()
                        .load(url[0]) // 이미지의 URL
                        .fit() // 이미지의 사이즈
                        .into(mImgView, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                Log.i("duer", "성공");
                                pb.setVisibility(View.GONE);
                                // Alpha 0 makes the background fully transparent once the image is
                                // shown.
                                mImgView.setBackgroundColor(0x00FFFFFF);
                                // The click handler is attached only on success, so a skipped or
                                // failed image cannot be tapped.
                                mImgView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Any exception is caught, including a two-element array
                                        // where url[2] does not exist, so tagging is skipped but
                                        // url[1] still opens.
                                        try {
                                            if (!StringUtil.isEmpty(url[2])) {
                                                CyviRo.setCustomMvtTag("mvt3", "모바일메인팝업_" + url[2]);
                                                CyviRo.sendTransaction();
                                                // Debug builds also show url[2] in a toast.
                                                if (StaticParameter.DEBUG) {
                                                    Toast.makeText(pCon, url[2], Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.getStackTrace();
                                        }
                                        // Opens url[1] with request code 1, so the result goes to
                                        // pCon, then closes the dialog.
                                        Intent i = new Intent(pCon, WebActivity.class);
                                        i.putExtra(StaticParameter.URL, url[1]);
                                        pCon.startActivityForResult(i, 1);
                                        dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onError(Exception e) {
                                // Hides both views, leaving only the buttons.
                                Log.i("duer", " 실패");
                                pb.setVisibility(View.GONE);
                                mImgView.setVisibility(View.GONE);
                            }
                        });
            } else {
                // Same hidden state as a failed load when there is no usable image URL.
                pb.setVisibility(View.GONE);
                Log.i("DUER", "여기");
                mImgView.setVisibility(View.GONE);
            }

        }
    };

}
