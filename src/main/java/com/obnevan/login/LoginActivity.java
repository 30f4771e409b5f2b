/*
 * Shows the login screen inside the drawer activity. It inflates activity_login into the base
 * content container, then wires the login button and the keyboard-image toggle. Pressing the login
 * button sets the shared StaticParameter.ISLOGIN flag to true and finishes right away; no
 * credentials are read here. The toolbar shows a fixed title with an X icon that also finishes,
 * and every finish plays a slide-down animation.
 */
package com.obnevan.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.MaterialMenuView;
import com.obnevan.R;
import com.obnevan.common.BaseDrawerActivity;
import com.obnevan.common.StaticParameter;
import com.obnevan.login.item.LoginMenuItem;
import com.obnevan.system.utils.FontTextView;

public class LoginActivity extends BaseDrawerActivity implements View.OnClickListener {
    LoginMenuItem kakaoBtn, facebookBtn, naverBtn;
    FontTextView keyboardOpenBtn;
    ImageView keyboardOpenArrow , keyboardImg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent();
    }
    private void inflateContent() {
        RelativeLayout mainContentContainer = (RelativeLayout) findViewById(R.id.content);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.activity_login, mainContentContainer, true);
        initLoginSet();
    }
    @Override
    public void initToolbar_Main() {
        isNavigationBackButton = false ;
        initInfalteToolbar("toolbar_productdetail");
        initToolbar(false);
        setDisplayTitleText(false);
        TextView mTitleText = (TextView) findViewById( R.id.titleArea);
        mTitleText.setText("로그인");
        mLocationIcon = (MaterialMenuView) findViewById(R.id.locationIcon);
        mLocationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The icon is set to the X state and, like the login button, it only calls finish, so each
        // of these exits plays the same animation.
        mLocationIcon.setState(MaterialMenuDrawable.IconState.X);

    }
    private void initLoginSet(){
        FontTextView mLoginBtn = (FontTextView) findViewById(R.id.loginBtn);
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticParameter.ISLOGIN = true ;
                finish();
            }
        });
        kakaoBtn = (LoginMenuItem) findViewById(R.id.kakaoBtn);
        facebookBtn = (LoginMenuItem) findViewById(R.id.facebookBtn);
        naverBtn = (LoginMenuItem) findViewById(R.id.naverBtn);

        keyboardOpenBtn = (FontTextView) findViewById(R.id.keyboardOpenBtn);
        keyboardOpenBtn.setOnClickListener(this);
    }
    @Override
    public void finish() {
        // On every finish, the default exit transition is replaced with pull_in_top for the screen
        // that appears and push_out_down for this one.
        super.finish();
        overridePendingTransition(R.anim.pull_in_top, R.anim.push_out_down);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returns true without inflating anything, so this screen's options menu stays empty.
        return true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            // The arrow and image views are looked up again on each click. The image's current
            // visibility decides the next state, so each click flips between the image shown with
            // an up arrow and the image gone with a down arrow.
            case R.id.keyboardOpenBtn :
                keyboardOpenArrow =  (ImageView)findViewById(R.id.keyboardOpenArrow);
                keyboardImg = (ImageView)findViewById(R.id.keyboardImg);
                if(keyboardImg.getVisibility() == View.VISIBLE)
                {
                    keyboardImg.setVisibility(View.GONE);
                    keyboardOpenArrow.setImageResource(R.drawable.ic_login_pc_dropdown);
                }
                else {
                    keyboardImg.setVisibility(View.VISIBLE);
                    keyboardOpenArrow.setImageResource(R.drawable.ic_login_pc_dropup);
                }
                break;
        }
    }
}
