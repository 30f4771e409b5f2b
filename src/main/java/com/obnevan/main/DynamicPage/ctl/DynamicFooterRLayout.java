/*
 * Inflates the footer row, adds it as the child of this RelativeLayout, and forwards clicks on its
 * buttons to the ICallbackToCtl given at construction. The three input_footerBtn buttons first
 * store a string in the clicked view's tag, so the receiver can read it from the view. The other
 * buttons pass the view unchanged. The one-argument constructor inflates nothing and sets no
 * listeners.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnevan.R;
import com.obnevan.main.DynamicPage.DynamicCtlBnnr;

public class DynamicFooterRLayout extends RelativeLayout
{
	private Context mContext = null;
	private RelativeLayout mView = null;
	
	private ICallbackToCtl mICallbackToCtl = null;

	/**
	 * Has no body; DynamicFooterCtl.initPage calls it.
	 */
	public void initPage() {

	}
	
	public DynamicFooterRLayout(Context context) {
		super(context);
		mContext = context;
	}
	
	public interface ICallbackToCtl {
		void OnClick(View v);
	}
	
	/**
	 * Inflates with a null parent and attaches the result only at the end through addView. All
	 * lookups below search this inflated tree.
	 */
	public DynamicFooterRLayout(Context context, View v, final ICallbackToCtl callback) {
		super(context);
		
		this.mContext = context;
		this.mICallbackToCtl = callback;
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = (RelativeLayout) inflater.inflate(R.layout.layout_main_tab_dynamic_footer_row, null);
		
		mView.findViewById(R.id.globalMarketLink).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				callback.OnClick(v);
			}
        });
		
		mView.findViewById(R.id.chinaApkLink).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				callback.OnClick(v);
			}
        });
		
		mView.findViewById(R.id.mail).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				callback.OnClick(v);
			}
        });
		
		
		mView.findViewById(R.id.phone).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				callback.OnClick(v);
			}
        });
		
		
		
		mView.findViewById(R.id.mail).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				callback.OnClick(v);
			}
        });
		
		
		
		mView.findViewById(R.id.bank).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				callback.OnClick(v);
			}
        });
		
		
		mView.findViewById(R.id.customFire).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				callback.OnClick(v);
			}
        });

		// On each click the tag is recomputed as DynamicCtlBnnr.getHttp applied to the agreement
		// API string resource, then the view is forwarded.
		mView.findViewById(R.id.input_footerBtn_1).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				TextView tv = (TextView)v;
				String text = DynamicCtlBnnr.getHttp(mContext.getResources().getString(R.string.string_api_Agree));
				v.setTag(text);
				callback.OnClick(v);
			}
		});

		mView.findViewById(R.id.input_footerBtn_2).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				TextView tv = (TextView)v;
				// Same as the first input button, but uses the privacy API string resource.
				String text = DynamicCtlBnnr.getHttp(mContext.getResources().getString(R.string.string_api_Privacy));
				v.setTag(text);
				callback.OnClick(v);
			}
		});

		mView.findViewById(R.id.input_footerBtn_3).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				TextView tv = (TextView)v;
				// Unlike the other two input buttons, this tag is the raw string resource, not
				// passed through getHttp.
				String text = mContext.getResources().getString(R.string.string_api_bizinfo);
				v.setTag(text);
				callback.OnClick(v);
			}
		});

		// Without this the inflated row would not be part of the view hierarchy.
		addView(mView);
	}
}
