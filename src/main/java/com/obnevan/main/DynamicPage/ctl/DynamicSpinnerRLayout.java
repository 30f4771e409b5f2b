/*
 * Inflates a spinner row and fills the spinner with the titles of a DynamicHeaderBannerVo's
 * entries, reporting selections through ICallbackToFrag. init copies the banner data, builds the
 * adapter, attaches a listener and then selects the requested position. Every selection reports
 * the entry's lowDispTrtySeq. OnUpDateContents fires only from the second selection event after
 * init onward, which mbLeft tracks.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.obnevan.R;
import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.obnevan.main.DynamicVo.DynamicHeaderBannerVo;

import java.util.ArrayList;

public class DynamicSpinnerRLayout extends RelativeLayout {
    private Context             mContext;
    private Spinner             mLeftSpinner = null;
    private DynamicHeaderBannerVo mBannerVo = null;
    private View                mView = null;
	/**
	 * Stays false until the first selection event after init, and holds back OnUpDateContents
	 * until then.
	 */
	private boolean             mbLeft = false;
	private ICallbackToFrag 	mICallbackToFrag = null;

    public DynamicSpinnerRLayout(Context context) {
        super(context);
    }

    public DynamicSpinnerRLayout(Context context,View v, ICallbackToFrag cb) {
        super(context);
        mContext = context;
        mICallbackToFrag = cb;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = (RelativeLayout) inflater.inflate(R.layout.layout_main_tab_dynamic_spinner_row,null);
        this.addView(mView);
        
     }
   
	public void init(DynamicHeaderBannerVo vo, int pos)
    {
    	ArrayList<String>            StringList=new ArrayList<String>();
    	
        if(mBannerVo != null)
        	mBannerVo = null;
       
        if(mBannerVo == null)
        {
        	// A new DynamicHeaderBannerVo replaces any earlier one on each init, so the listener
        	// looks up entries of the latest call.
        	mBannerVo = new DynamicHeaderBannerVo(vo.tabId,vo.typeId,vo.arr);
        }
        
        // Reset so that the selection event caused by setSelection below does not trigger a
        // content update.
        mbLeft = false;
        
        int             nSize = mBannerVo.arr.size();
        
        for(int i=0;i<nSize;i++)
        {
        	// Spinner position i matches mBannerVo.arr index i, and the listener relies on this
        	// when it looks up entries by pos.
        	StringList.add(mBannerVo.arr.get(i).title);
        }
        
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
        		mContext, R.layout.item_home_tab_goodeal_spinner_dropdown,StringList);

        mLeftSpinner = (Spinner)this.findViewById(R.id.leftSpinner);
        mLeftSpinner.setAdapter(dataAdapter);
        dataAdapter.setDropDownViewResource(R.layout.item_home_tab_goodeal_spinner);

        mLeftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
             public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
            	mICallbackToFrag.OnUpdatelowDispTrtySeq(mBannerVo.arr.get(pos).lowDispTrtySeq);
            	// 첫화면 방지
            	if (mbLeft) {
 					String lCategory = parent.getItemAtPosition(pos).toString();
 					
 					// Example: after init with pos 2, the first event at position 2 only reports
 					// the sequence. Choosing position 0 afterwards also sends entry 0 with index
 					// 0.
 					mICallbackToFrag.OnUpDateContents(mBannerVo.arr.get(pos),pos);
 				}
            	
            	mbLeft = true;
             }
             public void onNothingSelected(AdapterView<?> parent) { }
        });

        // Selects the caller's position, which produces the first selection event handled above.
        mLeftSpinner.setSelection(pos);
    }
	
	  public interface ICallbackToFrag {
			void 	OnClick(View v);
			void 	OnUpdatelowDispTrtySeq(String str);
			void    OnUpDateContents(DynamicBannerVo vo, int i);
     }

}
