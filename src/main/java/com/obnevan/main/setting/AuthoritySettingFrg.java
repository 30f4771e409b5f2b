/*
 * Displays the authority settings layout, with a back row and three switch rows. It forwards each
 * row click and each resume to an ICallbackEvent supplied through with(). The callback owner
 * decides what a click means and calls setImage to redraw the switches, since the fragment holds
 * no switch state of its own.
 */
package com.obnevan.main.setting;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obnevan.R;
import com.obnevan.common.lib.PFragment;

public class AuthoritySettingFrg extends PFragment implements View.OnClickListener{

	private ICallbackEvent mICallbackEvent;
	private View view;
	private String loginID;
	
	/**
	 * 권한 설정 프레그먼트 생성
	 */
	protected static AuthoritySettingFrg with(ICallbackEvent mICallbackEvent,String loginID){
		AuthoritySettingFrg frag = new AuthoritySettingFrg();
		frag.setCallback(mICallbackEvent, loginID);
		return frag;
	}
	
	/***
	 * 권한 설정 프레그먼트 콜백 설정
	 */
	protected void setCallback(ICallbackEvent mICallbackEvent,String loginID)
	{
		this.mICallbackEvent = mICallbackEvent;
		this.loginID = loginID;
	}
	
	@Override
	public View abCreateView(LayoutInflater inflater, ViewGroup container) {
		// setImage and the click listeners depend on view, so this must run before the callback
		// touches the fragment.
		view = inflater.inflate(R.layout.fragment_setting_authority, container, false);
		llBack = (LinearLayout)view.findViewById(R.id.llBack);
		llPhone = (LinearLayout)view.findViewById(R.id.llPhone);
		llCamera = (LinearLayout)view.findViewById(R.id.llCamera);
		llSd = (LinearLayout)view.findViewById(R.id.llSd);
		
		llBack.setOnClickListener(this);
		llPhone.setOnClickListener(this);
		llCamera.setOnClickListener(this);
		llSd.setOnClickListener(this);
		
		
		return view;
	}
	
	protected void setImage(int imagingView, int res){
		ImageView iv = (ImageView)view.findViewById(imagingView);
		iv.setImageResource(res);
	}
	
	  @Override
      public boolean abResume_isRefresh()
      {
		  // Switch images are reloaded from storage on every resume. Without a callback supplied
		  // through with(), nothing is reloaded.
		  if(mICallbackEvent != null)
		  {
			  mICallbackEvent.checkInit();
		  }
          return false;
      }
	  
	
	  @Override
      public void onClick(View v)
      {
          if(mICallbackEvent != null)
          {
          	// pActivity comes from PFragment and is passed along so the callback can act on the
          	// activity, for example by finishing it.
          	mICallbackEvent.onClick(v,pActivity);
          }

      }
	
	  private LinearLayout llBack;
	  private LinearLayout llPhone;
	  private LinearLayout llCamera;
	  private LinearLayout llSd;
	/**
	 * Contract for the controller: onClick receives every registered row click, and checkInit
	 * redraws the switch state on resume.
	 */
	protected static interface ICallbackEvent{
		public  void onClick(View view,Activity pActivity);
		public void checkInit();
		
	}



}
