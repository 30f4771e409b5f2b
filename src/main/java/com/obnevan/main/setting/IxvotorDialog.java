/*
 * Lets the user pick one of two type labels and see a matching project ID; both are loaded from
 * and saved to the hmall_pref SharedPreferences under ixvotorType and ixvotorProjectId. Changing
 * the spinner switches the shown ID between two StaticParameter values. The save button writes
 * both values, and both buttons then close the dialog and ask whether to restart. Confirming shows
 * a toast and, one second later, starts InitActivity, finishes MainActivity when a push key is
 * present, and ends the process.
 */
package com.obnevan.main.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.main.MainActivity;
import com.obnevan.splash.InitActivity;

public class IxvotorDialog extends Dialog implements View.OnClickListener{
	public String[] ixvotorTypes = {"PROD","DEV"};

	public Spinner typeSpinner;
	public TextView projectIdView;
	public TextView closeButton;
	public TextView saveButton;

	public Context context;

	public IxvotorDialog(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.I0);

		typeSpinner = (Spinner) findViewById(R.id.qj);
		projectIdView = (TextView) findViewById(R.id.Si);
		closeButton = (TextView) findViewById(R.id.f3);
		saveButton = (TextView) findViewById(R.id.r4);

		ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
				android.R.layout.simple_spinner_item, ixvotorTypes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setAdapter(adapter);

		SharedPreferences pref = context.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
		// Missing keys fall back to "PROD" and to StaticParameter.clientUuid1, so a first run
		// shows the first option and its ID.
		String ixvotorType = pref.getString("ixvotorType", "PROD");
		typeSpinner.setSelection(findItemPosition(typeSpinner, ixvotorType));
		String ixvotorProjectId = pref.getString("ixvotorProjectId", StaticParameter.clientUuid1);
		projectIdView.setText(ixvotorProjectId);

		typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Selecting "DEV" shows clientUuid2, and any other item, here "PROD", shows
				// clientUuid1; either replaces whatever ID was displayed.
				if(typeSpinner.getSelectedItem().toString().equals("DEV")){
					projectIdView.setText(StaticParameter.clientUuid2);
				}else{
					projectIdView.setText(StaticParameter.clientUuid1);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		saveButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);

	}

	/**
	 * Scans items in order and compares each item's toString; it returns 0 when nothing matches,
	 * so an unknown stored type such as "TEST" selects "PROD".
	 */
	public int findItemPosition(Spinner spinner, String item) {
		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).toString().equals(item)) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The close button saves nothing, but like save it leaves the switch and reaches the
			// dismissal and the restart prompt.
			case R.id.f3:
				break;
			case R.id.r4:
				SharedPreferences pref = context.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putString("ixvotorType", typeSpinner.getSelectedItem().toString());
				editor.putString("ixvotorProjectId", projectIdView.getText().toString());
				// commit writes synchronously, so both values are stored before the restart path
				// can call System.exit.
				editor.commit();
				String ixvotorProjectId = pref.getString("ixvotorProjectId", StaticParameter.clientUuid1);
				break;
		}
		dismiss();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("안내")
				.setMessage("앱을 재시작 하겠습니까?")
				.setPositiveButton("확인",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						ToastManager.getInstance().show(context, "앱을 재시작 합니다.");
						// The no-arg Handler binds to the current thread's Looper, here the UI
						// thread handling this click, so the restart runs on that thread 1000 ms
						// after the toast call.
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								Intent intent = new Intent(context, InitActivity.class);
								context.startActivity(intent);
								if (CommonUtil.containsPushKey(StaticParameter.mainActivityClassKey))
									MainActivity.instance.finish();
								// Ends the whole process right after InitActivity is started, so
								// nothing after this line runs.
								System.exit(0);
							}
						}, 1000);
					}
				})
				.setNegativeButton("취소",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
		;
		AlertDialog dialog = builder.create();
		dialog.show();
	}
}
