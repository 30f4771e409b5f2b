/*
 * Asks the user to let the app draw over other apps, using a custom layout on a transparent,
 * centered dialog 270dp wide, and reports the choice through the OnPermissionResult callback
 * handed to newInstance. Allow reports true, opens the system overlay-permission screen for this
 * package and dismisses. Deny reports false, dismisses, and shows a second AlertDialog whose
 * positive button opens the same screen. onStart sizes the window, onResume makes the back key
 * dismiss it, and onCancel reports false.
 */
package com.obnevan.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.obnevan.R;

/**
 * 다른 앱 위에 팝업 창을 표시하기 위해 다이얼로그 표시 후 설정 화면으로 넘어가게 한다.
 */
public class CustomOverlayPermissionDialog extends DialogFragment {

    /**
     * 사용자 권한 선택 후 결과를 Activity쪽에서 처리하는 인터페이스
     */
	public interface OnPermissionResult{
		/**
		 * Receives true from Allow and false from Deny or cancel; true is sent before settings
		 * opens, so it means the user chose to go to settings, not that the permission was
		 * granted.
		 */
		void onResult(boolean allowed);
	}
	
	/**
	 * May be null; every use checks it first.
	 */
	public OnPermissionResult permissionResult;

    /**
     * Negative-button handler of the follow-up dialog from onDenyClick; the button index is
     * ignored.
     */
    public static void dismissDialog(DialogInterface dialog, int idx) {
        dialog.dismiss();
    }

    /**
     * Takes the activity as a parameter because it runs from the follow-up dialog after this
     * fragment has been dismissed.
     */
    public static void openOverlayPermissionSettings(FragmentActivity activity, DialogInterface dialog, int idx) {
        // The package: URI opens the settings screen on this app's own entry instead of the full
        // app list.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        // NEW_TASK together with MULTIPLE_TASK launches settings in a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        activity.startActivity(intent);
        dialog.dismiss();
    }

    /**
     * The callback is kept in a field; nothing is put in an arguments bundle.
     */
    public static CustomOverlayPermissionDialog newInstance(OnPermissionResult Result) {
    	CustomOverlayPermissionDialog customDialog = new CustomOverlayPermissionDialog();
    	customDialog.permissionResult = Result;
    	return customDialog;
    }
	
	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		// Needs getActivity() to be non-null, which holds while the fragment is attached.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		
		//dialog content xml
        View view = getActivity().getLayoutInflater().inflate(R.layout.V0,null);
        builder.setView(view);
        
        //dialog allow button setting here...
        TextView Allow = (TextView)view.findViewById(R.id.c2);
        // Ids c2 and g2 must be TextViews in R.layout.V0, or these casts throw.
        TextView Deny = (TextView)view.findViewById(R.id.g2);
        // These are plain views in the custom layout, not AlertDialog buttons, so a click does not
        // close the dialog; each handler dismisses it itself.
        Allow.setOnClickListener(v -> onAllowClick(v));
        Deny.setOnClickListener(v -> onDenyClick(v));
        
		AlertDialog dialog = builder.create();
		
		//background color transparency setting
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		//dialog outside canceled set
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);// set cancel
		return dialog;
	}

    /**
     * Reports first, then opens settings while the fragment is still attached and getActivity() is
     * available, and dismisses last.
     */
    public final void onAllowClick(View view) {
    	if(this.permissionResult != null)
    		this.permissionResult.onResult(true);
        goToOverlaySettings();
        this.dismiss();
    }

    public final void onDenyClick(View view) {
    	if(this.permissionResult != null)
    		this.permissionResult.onResult(false);
        FragmentActivity activity = getActivity();
        // A detached fragment has no context for the follow-up dialog, so the method stops after
        // reporting false.
        if (activity == null) return;
        this.dismiss();
        // The message view is built in code: 16dip text, at most three lines, with an ellipsis at
        // the end when longer.
        TextView msg = new TextView(activity);
        msg.setText(R.string.W8);
        // Padding is in raw pixels, not dp.
        msg.setPadding(50, 30, 50, 30);
        msg.setTextColor(Color.parseColor("#111111"));
        msg.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        msg.setLineSpacing(0, 1.0f);
        msg.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        msg.setSingleLine(false);
        msg.setMaxLines(3);
        msg.setEllipsize(TextUtils.TruncateAt.END);
        
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("title")
                .setView(msg)
                .setCancelable(false)
                .setNegativeButton("닫기", (dialog, idx) -> dismissDialog(dialog, idx))
                .setPositiveButton("설정", (dialog, idx) -> openOverlayPermissionSettings(activity, dialog, idx))
        ;
        AlertDialog dialog = builder.create();
        // Replaces the builder's title with an empty one after create.
        dialog.setTitle("");
        dialog.show();
    }
	
	@Override
	public void onResume() {
		super.onResume();
        // Set on each resume. Back key-up is swallowed and key-down dismisses, so one press closes
        // the dialog once; dismiss does not run onCancel, so the callback is not told about a back
        // press.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    } else {
                    	dismiss();
                    	return true;
                    }
                }
                return false;
            }
        });
	}
	
	/**
	 * Builds the same intent as openOverlayPermissionSettings but gets the activity from the
	 * fragment, so it only works while attached.
	 */
	public void goToOverlaySettings() { 
    	Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        getActivity().startActivity(intent);
    }
	
	@Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        //背景色を透明化
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Converts 270dp to pixels with rounding, for example density 2.625 gives 708.75 +
                // 0.5 = 709.25, cast to 709.
                int Pxto270dp = (int) (270 * this.getResources().getDisplayMetrics().density + 0.5f);
                window.setLayout(Pxto270dp,ViewGroup.LayoutParams.WRAP_CONTENT); // 270dp
                window.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

        }
    }
    
    /**
     * Reports false whenever the dialog is cancelled instead of closed through a button.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
    	super.onCancel(dialog);
    	if(this.permissionResult != null)
    		this.permissionResult.onResult(false);
    }
}
