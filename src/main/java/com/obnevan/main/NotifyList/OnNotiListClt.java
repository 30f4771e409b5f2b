/*
 * Creates and caches the notification-list fragments for each tab position, and passes their click
 * events on to the adapter's callback. getFrag looks up a fragment in a map that the caller owns.
 * When none is found, it builds one through asFragCreate, tags it by position and stores it.
 * mDynamicFrag always holds the fragment most recently returned or created.
 */
package com.obnevan.main.NotifyList;

import android.content.Context;
import android.view.View;

import com.obnevan.common.lib.CommonControl;
import com.obnevan.common.lib.PFragment;

import java.util.HashMap;

public class OnNotiListClt extends CommonControl {

    protected interface ICallbackToAdapter {
        public void OnClick(View v);

    }

    private Context mContext = null;
    private ICallbackToAdapter mICallbackToAdapter = null;
    private PFragment mDynamicFrag = null;

    protected OnNotiListClt(Context context, ICallbackToAdapter callbackToAdapter) {
        super(context);
        this.mContext = context;
        this.mICallbackToAdapter = callbackToAdapter;
    }


    /**
     * Each call builds a new fragment wired to callbackToFrag and overwrites mDynamicFrag; getFrag
     * casts what this returns to OnNotiListFrg.
     */
    protected PFragment asFragCreate() {
        mDynamicFrag = OnNotiListFrg.with(callbackToFrag);

        return pOnCreate(mDynamicFrag);
    }


    protected PFragment getFrag(HashMap<String, PFragment> fragmentHashMap, int position) {

        // The decimal position is the map key, so position 2 is stored under "2".
        String key = Integer.toString(position);

        mDynamicFrag = (PFragment) fragmentHashMap.get(key);

        if (mDynamicFrag == null) {

            mDynamicFrag = this.asFragCreate();

            // Position 0 is tagged "ALL" and 1 is tagged "LIST"; any other value, negative ones
            // included, gets "SHOPNEWS".
            if(position==0){
                ((OnNotiListFrg) mDynamicFrag).setTag("ALL");
            }else if(position==1){
                ((OnNotiListFrg) mDynamicFrag).setTag("LIST");
            }else {
                ((OnNotiListFrg) mDynamicFrag).setTag("SHOPNEWS");
            }

            fragmentHashMap.put(key, mDynamicFrag);
        }
        return mDynamicFrag;
    }


    private OnNotiListFrg.ICallbackEvent callbackToFrag = new OnNotiListFrg.ICallbackEvent() {
        @Override
        public void OnClick(View v) {
            // Uses the callback given to the constructor, so that callback must be non-null before
            // the first click.
            mICallbackToAdapter.OnClick(v);
        }

    };


}
