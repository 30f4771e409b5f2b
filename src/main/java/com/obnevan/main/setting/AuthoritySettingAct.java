/*
 * Hosts the authority settings screen: it reads the login ID from the launching intent's "ID"
 * extra, builds the controller with it, and puts the controller's fragment into the frameBody
 * container.
 */
package com.obnevan.main.setting;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obnevan.R;
import com.obnevan.common.BaseActivity;

public class AuthoritySettingAct extends BaseActivity{

	private FragmentManager mFragMan;
	private String loginID;

	private AuthoritySettingCtl mAuthoritySettingCtl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		mFragMan = getSupportFragmentManager();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        
        loginID = getIntent().getStringExtra("ID");
        mFragMan = getSupportFragmentManager();
      
        mAuthoritySettingCtl = new AuthoritySettingCtl(this,loginID);
        // A fragment already in frameBody, such as one the framework restored after recreation, is
        // removed first so the new fragment is not stacked on top of it.
        Fragment restored = mFragMan.findFragmentById(R.id.frameBody);
        if(restored != null)
        {
        	mFragMan.beginTransaction().remove(restored).commit();
        }
        pFragAdd(R.id.frameBody, mAuthoritySettingCtl.asFragCreate());
        
    }
	
	
	/**
	 * 프레그먼트를 추가한다.
	 * @param addId
	 * @param frag 추가할 프레그먼트
	 */
	public void pFragAdd(int addId,Fragment frag)
	{
		// A null fragment is skipped without error, and the add is committed asynchronously with
		// an empty tag.
		if(frag != null)
		{
			FragmentTransaction fragTrans = mFragMan.beginTransaction();
	        fragTrans.add(addId, frag,"");
	        fragTrans.commit();	
		}	
	}
}
