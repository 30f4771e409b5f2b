/*
 * Creates the notification detail web fragment and answers its callbacks. asFragCreate builds the
 * fragment with the start URL and keeps it in mFragmet, which getUrl and setUrlOnWebView both go
 * through. When the page tries to navigate, sendUrl hands the target URL back and closes the
 * activity. On API 19 exactly it does this through shared preferences; on every other level it
 * does it through the activity result. getData shows the fragment's URL row when a stored property
 * is true.
 */
package com.obnevan.main.NotifyList.notifyDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.CommonControl;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;

public class NotifyDetailWebCtl extends CommonControl {
    private String TAG ="WEBCONTROLLER#############>>>>>>>";

    protected interface ICallbackToAct {

        public void getVistiedItemsCodes(String jsonStr);

    }

    private String url;
    private ICallbackToAct mICallbackToAct;

    protected NotifyDetailWebFrg mFragmet = null;

    protected NotifyDetailWebCtl(Context context, String url, ICallbackToAct mICallbackToAct) {
        super(context);
        this.url = url;
        this.mICallbackToAct = mICallbackToAct;
    }

    protected PFragment asFragCreate() {
        // Each call replaces mFragmet, so later calls act on the newest fragment.
        mFragmet = NotifyDetailWebFrg.with(callbackToFrag, url);
        pActivity = mFragmet.getActivity();
        return pOnCreate(mFragmet);
    }

    protected NotifyDetailWebFrg.ICallbackEvent callbackToFrag = new NotifyDetailWebFrg.ICallbackEvent() {


        @Override
        public void sendUrl(String url) {
            Log.i("DUER"," 노티 디테일 URL"+url);
            // Only API level 19 takes this branch. The URL is stored under "KITKAT_Close" in the
            // "com.obnevan" preferences, and commit writes it synchronously before the activity
            // finishes.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT){


                Log.i("DUER"," KITKAT ");

                SharedPreferences pref = mFragmet.pCon.getApplicationContext().getSharedPreferences("com.obnevan" , 0);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("KITKAT_Close",url);
                editor.commit();

                mFragmet.pActivity.finish();
            } else{
                    Log.i("DUER","KITKAT 아님");
                    // Reuses the activity's launch intent as the result data, adding the target
                    // URL under StaticParameter.URL.
                    Intent intent = mFragmet.pActivity.getIntent();
                    intent.putExtra(StaticParameter.URL,url);
                    mFragmet.pActivity.setResult(Activity.RESULT_OK, intent);
                    mFragmet.pActivity.finish();
            }

        }

        @Override
        public void getData()
        {
            // The URL row is shown only when the stored show-URL property equals PROPERTY_TRUE;
            // equals is called on the stored value, so that property has to exist.
            if(DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_SHOW_URL).equals(StaticParameter.PROPERTY_TRUE)){
                mFragmet.showURL();
            }
        }

    };

    /**
     * Needs asFragCreate to have run, and it returns the page currently shown rather than the
     * start URL.
     */
    protected String getUrl() {
        return mFragmet.getUrl();
    }


    public void setUrlOnWebView(String url){
        // Before asFragCreate has run, the call does nothing.
        if(mFragmet!=null){
            mFragmet.setUrlOnWebView(url);
        }
    }


}
