/*
 * A compound login button. Each constructor inflates item_custom_login_btn into this
 * RelativeLayout and keeps its text and icon views. When XML attributes are given, it then applies
 * the text and icon from the LoginMenuItem styleable.
 */
package com.obnevan.login.item;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.common.lib.Log;
import com.obnevan.system.utils.FontTextView;

public class LoginMenuItem  extends RelativeLayout {
    public FontTextView title;
    public ImageView iconS;
    LayoutInflater mInflater;
    View view;
    private Context mContext = null;
    public LoginMenuItem(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        init();
    }

    public LoginMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        init();
        // This must run after init, because setTitle and setIcon write into the views that init
        // looks up. The context-only constructor skips this step and keeps the layout's own text
        // and icon.
        attrSet(attrs);
    }

    public LoginMenuItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        init();
        attrSet(attrs);
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LoginMenuItem(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        init();
        attrSet(attrs);
    }

    private void attrSet(AttributeSet attrs){
        setTitle(getText(attrs));
        setIcon(getSrc(attrs));
    }
    private void init(){
        //커스텀하게 만든 item_custom_login_btn.xml을 inflate 시킨다.
        view = mInflater.inflate(R.layout.item_custom_login_btn, this, true);
        title = (FontTextView) view.findViewById(R.id.loginText);
        iconS = (ImageView) view.findViewById(R.id.loginIcon);
    }
    protected String getText(AttributeSet attrs) {
        String text = null;
        try {
            TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.LoginMenuItem);
            // Index 1 of the LoginMenuItem styleable is read as the text, so the result depends on
            // the attribute order in that declaration. A missing attribute yields null, which
            // setTitle passes on to the text view.
            text = arr.getString(1);
            arr.recycle();
        } catch (Exception e) {
            Log.e("err : " + e.getMessage());
        }
        return text;
    }
    protected int getSrc(AttributeSet attrs) {
        // The Facebook icon is kept only if reading throws. A missing attribute makes
        // getResourceId return 0 instead.
        int src = R.drawable.ic_login_sns_facebook;
        try {
            TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.LoginMenuItem);
            src = arr.getResourceId(0, 0);
            arr.recycle();
        } catch (Exception e) {
            Log.e("err : " + e.getMessage());
        }
        return src;
    }
    public void setTitle(String text) {
        title.setText(text);
    }
    public void setIcon(int id){
        Log.e(id + "__id");
        // Zero means no icon was given, so the layout's default image stays in place.
        if(id != 0){
            iconS.setImageResource(id);
        }
    }
}
