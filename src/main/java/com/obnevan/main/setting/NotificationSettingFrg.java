/*
 * Displays the notification settings layout and hands its row clicks and resume refreshes to an
 * ICallbackEvent supplied through with(). It also exposes helpers the callback owner can use to
 * change the screen: set text and images, enable or disable rows, show or hide views by ID, and
 * show a network error toast. Every helper works on view, so abCreateView must have run first.
 */
package com.obnevan.main.setting;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnevan.R;
import com.obnevan.common.lib.PFragment;

public class NotificationSettingFrg extends PFragment implements View.OnClickListener{

	private ICallbackEvent mICallbackEvent;
	private View view;
	private String loginID;
	
	/**
	 * 알림 설정 프레그먼트 생성
	 */
	protected static NotificationSettingFrg with(ICallbackEvent mICallbackEvent,String loginID){
		NotificationSettingFrg frag = new NotificationSettingFrg();
		frag.setCallback(mICallbackEvent, loginID);
		return frag;
	}
	
	/***
	 * 알림 설정 프레그먼트 콜백 설정
	 */
	protected void setCallback(ICallbackEvent mICallbackEvent,String loginID)
	{
		this.mICallbackEvent = mICallbackEvent;
		this.loginID = loginID;
	}
	
	@Override
	public View abCreateView(LayoutInflater inflater, ViewGroup container) {
		view = inflater.inflate(R.layout.fragment_setting_alarm, container, false);
		// These eight rows get this fragment as their click listener; every click goes to the
		// callback, which tells the rows apart by view ID.
		llAlarmReceive = (LinearLayout)view.findViewById(R.id.llAlarmReceive);	llAlarmReceive.setOnClickListener(this);
		llMarketing = (LinearLayout)view.findViewById(R.id.llMarketing);		llMarketing.setOnClickListener(this);
		llMute = (LinearLayout)view.findViewById(R.id.llMute );					llMute.setOnClickListener(this);
		llBenefit = (LinearLayout)view.findViewById(R.id.llBenefit );			llBenefit.setOnClickListener(this);
		llEvent = (LinearLayout)view.findViewById(R.id.llEvent );				llEvent.setOnClickListener(this);
		llTv = (LinearLayout)view.findViewById(R.id.llTv );						llTv.setOnClickListener(this);
		llDepartment = (LinearLayout)view.findViewById(R.id.llDepartment ); 	llDepartment.setOnClickListener(this);
		llSuitable = (LinearLayout)view.findViewById(R.id.llSuitable ); 		llSuitable.setOnClickListener(this);
		
		llOrderHelp = (LinearLayout)view.findViewById(R.id.llOrderHelp ); 	
		llQandA = (LinearLayout)view.findViewById(R.id.llQandA ); 	
		llBack = (LinearLayout)view.findViewById(R.id.llBack); 
		// ll_bottom is looked up but, unlike the other rows, gets no click listener here.
		ll_bottom = (LinearLayout)view.findViewById(R.id.ll_bottom ); 	
		
		llBack.setOnClickListener(this);
		llOrderHelp.setOnClickListener(this);
		llQandA.setOnClickListener(this);
		
		
		
		return view;
	}
	
	protected void setText(int res, String text){
		TextView tv = (TextView)view.findViewById(res);
		tv.setText(text);
	}
	
	protected void setImage(int imagingView, int res){
		ImageView iv = (ImageView)view.findViewById(imagingView);
		iv.setImageResource(res);
	}
	
	  @Override
      public boolean abResume_isRefresh()
      {
		  // The callback is called without a null check, so the fragment has to be created through
		  // with() with a non-null callback before it resumes.
		  mICallbackEvent.checkInit();
          return false;
      }

	  /**
	   * Enables or disables the eight rows from llMute to llQandA; llAlarmReceive, llMarketing and
	   * llBack stay as they are, and a disabled row no longer passes taps to onClick.
	   */
	  protected void setEnableBlowNoti(boolean enable){
		  llMute.setEnabled(enable);
		  llBenefit.setEnabled(enable);
		  llEvent.setEnabled(enable);
		  llTv.setEnabled(enable);
		  llDepartment.setEnabled(enable);
		  llSuitable.setEnabled(enable);
		  llOrderHelp.setEnabled(enable);
		  llQandA.setEnabled(enable);
	  }
	  
	  protected void setVisible(int layoutId){
		  // findViewById returns null for an ID that is not in this layout, and the resulting
		  // exception is swallowed, so an unknown ID is ignored; the two methods below behave the
		  // same way.
		  try{
			  view.findViewById(layoutId).setVisibility(View.VISIBLE);
		  }catch(Exception e){}
	  }
	  
	  protected void setViewDisplay(int layoutId, int viewOption){
		  try{
			  // viewOption goes straight to setVisibility, so it has to be View.VISIBLE, INVISIBLE
			  // or GONE.
			  view.findViewById(layoutId).setVisibility(viewOption);
		  }catch(Exception e){}
	  }
	  
	  protected void setVisibleLayout(int layoutId, boolean b){
		  try{
			  // true shows the view; false uses GONE, which removes it from the layout instead of
			  // hiding it in place.
			  if(b){
				  view.findViewById(layoutId).setVisibility(View.VISIBLE);
			  }else{
				  view.findViewById(layoutId).setVisibility(View.GONE);
			  }
		  }catch(Exception e){}
	  }
	  
	  private LinearLayout llBack;
	  @Override
      public void onClick(View v)
      {
          if(mICallbackEvent != null)
          {
          	mICallbackEvent.onClick(v,pActivity);
          }
      }
	  
	  private LinearLayout llAlarmReceive;
	  private LinearLayout llMarketing;
	  private LinearLayout llMute;
	  private LinearLayout llBenefit;
	  private LinearLayout llEvent;
	  private LinearLayout llTv;
	  private LinearLayout llDepartment;
	  private LinearLayout llSuitable;
	  private LinearLayout llOrderHelp;
	  private LinearLayout llQandA;
	  private LinearLayout ll_bottom;
	  
	protected static interface ICallbackEvent{
		public  void onClick(View view,Activity pActivity);
		public void checkInit();
		
	}
	
	protected void networkFailed(String type)
	{
		// A null type is shown as the text null, so the toast then ends with [error#null].
		String imsi = "null";
		if (type != null)
			imsi = type;
		
		Toast.makeText(pCon, "네트워크에 일시적 문제가 있습니다. 다시 시도하여 주시기 바랍니다.[error#"+imsi+"].", Toast.LENGTH_SHORT).show();
	}


}
