package com.obnevan.main.onlyWeb;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;

/**
 * The light web screen that a push opens on low-end phones: one OnlyWebFrg showing the URL of
 * the push (extra StaticParameter.URL), or the home page when the push carries none.
 */
public class OnlyWebActivity extends FragmentActivity {
    private static final String TAG = "OnlyWebActivity";
    private static final String KEY_CONTAINER_ID = "container_id";
    private OnlyWebCtl mOnlyWebCtl;
    private int mContainerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        mContainerId = savedInstanceState == null ? 0 : savedInstanceState.getInt(KEY_CONTAINER_ID);
        if (mContainerId == 0) {
            mContainerId = View.generateViewId();
        }
        container.setId(mContainerId);
        setContentView(container);

        String url = getIntent().getStringExtra(StaticParameter.URL);
        if (url == null || url.isEmpty()) {
            url = StaticParameter.URL_MAIN_ADDRESS;
        }
        Log.d(TAG, "onCreate url " + url);
        mOnlyWebCtl = new OnlyWebCtl(this, url, new OnlyWebCtl.ICallbackToAct() {
            @Override
            public void getVistiedItemsCodes(String codes) {
            }

            @Override
            public void setCartCount(String count) {
            }
        });
        getSupportFragmentManager().beginTransaction().replace(container.getId(), mOnlyWebCtl.asFragCreate()).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, mContainerId);
    }
}
