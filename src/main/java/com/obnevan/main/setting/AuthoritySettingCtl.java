/*
 * Connects the authority settings fragment to the local property store for three on/off switches:
 * phone, camera and SD. asFragCreate builds the fragment with the callback below and passes it
 * through pOnCreate. From then on the fragment reports clicks and resumes to that callback, which
 * reads and writes properties through DBManger and redraws switch images on the fragment. mFragmet
 * is assigned only in asFragCreate, so it must run before any callback fires.
 */
package com.obnevan.main.setting;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.CommonControl;
import com.obnevan.common.lib.PFragment;

public class AuthoritySettingCtl extends CommonControl{

	AuthoritySettingFrg mFragmet;
    private String loginID;

	
	protected AuthoritySettingCtl(Context context, String loginID) {
		super(context);
        this.loginID = loginID;
	
	}
	
	
    protected PFragment asFragCreate()
    {
        mFragmet = AuthoritySettingFrg.with(callbackToFrag, loginID);
        return pOnCreate(mFragmet);
    }
    
    
    /**
     * 화면 FRAG의 이벤트를 받는다.
     */
    private AuthoritySettingFrg.ICallbackEvent callbackToFrag = new AuthoritySettingFrg.ICallbackEvent()
    {
    	
        /**
         * 화면에서 사용이 가능한 모든 클릭 이벤트를 불러옴
         */
        @Override
        public void onClick(View view, Activity pActivity)
        {
        	// The back row closes the hosting activity, and each of the three switch rows flips
        	// its stored property and its image; other view IDs are ignored.
        	switch(view.getId()){
        	case R.id.llBack:
        		pActivity.finish();
        		break;
        	case R.id.llPhone:
        		{
	        		String Show = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_AUTHORITY_PHONE);
	        		// Only the exact PROPERTY_FALSE value counts as off. For example, a stored
	        		// PROPERTY_FALSE becomes PROPERTY_TRUE with the right-side on image, while
	        		// PROPERTY_TRUE or any other value becomes PROPERTY_FALSE with the left-side
	        		// off image.
	        		if(Show.equals(StaticParameter.PROPERTY_FALSE)){
	        			DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_AUTHORITY_PHONE, StaticParameter.PROPERTY_TRUE);
	        			mFragmet.setImage(R.id.ivPhone, R.drawable.switch_on_right);
	        		}else{
	        			DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_AUTHORITY_PHONE, StaticParameter.PROPERTY_FALSE);
	        			mFragmet.setImage(R.id.ivPhone, R.drawable.switch_off_left);
	        		}
        		}
        		break;
        	case R.id.llCamera:
        		{
	        		String Show = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_AUTHORITY_CAMERA);
	        		// Same toggle as the phone row, applied to the camera property and ivCamera.
	        		if(Show.equals(StaticParameter.PROPERTY_FALSE)){
	        			DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_AUTHORITY_CAMERA, StaticParameter.PROPERTY_TRUE);
	        			mFragmet.setImage(R.id.ivCamera, R.drawable.switch_on_right);
	        		}else{
	        			DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_AUTHORITY_CAMERA, StaticParameter.PROPERTY_FALSE);
	        			mFragmet.setImage(R.id.ivCamera, R.drawable.switch_off_left);
	        		}
        		}
        		break;
        	case R.id.llSd:
        		{
	        		String Show = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_AUTHORITY_SD);
	        		// Same toggle again, for the SD property and ivSD.
	        		if(Show.equals(StaticParameter.PROPERTY_FALSE)){
	        			DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_AUTHORITY_SD, StaticParameter.PROPERTY_TRUE);
	        			mFragmet.setImage(R.id.ivSD, R.drawable.switch_on_right);
	        		}else{
	        			DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_AUTHORITY_SD, StaticParameter.PROPERTY_FALSE);
	        			mFragmet.setImage(R.id.ivSD, R.drawable.switch_off_left);
	        		}
        		}
        		break;
        	}
        }


		// Runs on each fragment resume to make the three images match storage. As in onClick,
		// every value other than PROPERTY_FALSE shows the on image, so the screen agrees with what
		// the next tap will flip.
		@Override
		public void checkInit() {
			String Show = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_AUTHORITY_PHONE);
    		if(Show.equals(StaticParameter.PROPERTY_FALSE)){
    			mFragmet.setImage(R.id.ivPhone, R.drawable.switch_off_left);
    		}else{
    			mFragmet.setImage(R.id.ivPhone, R.drawable.switch_on_right);
    		}
    		Show = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_AUTHORITY_CAMERA);
    		if(Show.equals(StaticParameter.PROPERTY_FALSE)){
    			mFragmet.setImage(R.id.ivCamera, R.drawable.switch_off_left);
    		}else{
    			mFragmet.setImage(R.id.ivCamera, R.drawable.switch_on_right);
    		}

    		Show = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_AUTHORITY_SD);
    		if(Show.equals(StaticParameter.PROPERTY_FALSE)){
    			mFragmet.setImage(R.id.ivSD, R.drawable.switch_off_left);
    		}else{
    			mFragmet.setImage(R.id.ivSD, R.drawable.switch_on_right);
    		}
		}
       
    };
}
