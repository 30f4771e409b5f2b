/*
 * Lets a caller pick one phone number from the device contacts. onCreate asks for READ_CONTACTS
 * through TedPermission and, once granted, opens the system phone picker. onActivityResult returns
 * the chosen name and number as "name" and "number" extras with RESULT_OK. A denied permission or
 * any other result just finishes, so the activity lives for a single pick. Content is laid out
 * edge to edge, with the root padded for the status bar and for the larger of the keyboard and
 * system-bar bottom insets. loadPhoneContacts separately logs each phone row in the contacts
 * provider.
 */
package com.obnevan.main;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.lib.Log;

import java.util.List;

public class DeviceContactsActivity extends Activity {
	/**
	 * Tag for the onActivityResult log line.
	 */
	public String logTag = "DUER";
	
	public static final int contactPickRequestCode = 9641;
	
	/**
	 * 단말의 주소록에서 이름명과 번호만 가져와서 로그로 출력한다.
	 */
	public final void loadPhoneContacts() {

		Cursor cursor = null;

		ContentResolver cr = getApplicationContext().getContentResolver();
		Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
		String[] queryField = { ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
				ContactsContract.CommonDataKinds.Phone.NUMBER };
		// Queries the Phone data table, so a contact with several numbers yields one row per
		// number.
		cursor = cr.query(phoneUri, queryField, null, null, null);
		if (cursor != null) {
			String name = "";
			String phonrNumber = "";

			while (cursor.moveToNext()) {
				// Indexes follow the projection: queryField[1] is the name and queryField[2] the
				// number.
				int nameIndex = cursor.getColumnIndex(queryField[1]);
				int numberIndex = cursor.getColumnIndex(queryField[2]);
				name = cursor.getString(nameIndex);
				phonrNumber = cursor.getString(numberIndex);
				// Only dashes are removed, for example 555-0100 becomes 5550100; spaces and other
				// separators stay.
				phonrNumber = phonrNumber.replace("-", "");
				Log.d(new Object[]{"getContact() ", "이름 : " + name + " 번호 : " + phonrNumber});
			}
		}
		cursor.close();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 0 matches the picker started in onPermissionGranted.
		if(requestCode == 0) {
			if (resultCode == RESULT_OK) {
				Log.d(logTag, "openDiviceContacts() callBack 연락처 선택 값 처리");
				
				// The returned URI names a single Phone row, so columns 0 and 1 are the name and
				// number in the projection's order.
				Uri contactData = data.getData();
				Cursor cursor = getContentResolver().query(contactData,
						new String[] {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
						null, null, null);
				cursor.moveToFirst();
				String name = cursor.getString(0);
				String number = cursor.getString(1);
				cursor.close();
				
				Intent result = new Intent();
				result.putExtra("name", name);
				result.putExtra("number", number);
				// Set before finish so the caller receives it.
				setResult(RESULT_OK, result);
			}
		}
		// Runs for every result, including a cancelled pick; if setResult was never called, the
		// caller sees RESULT_CANCELED.
		finish();
		return;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With the decor no longer fitting system windows, the insets listener below supplies the
		// padding.
		WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
		this.setContentView(R.layout.k1);
		try{
			// Any exception while setting up insets is logged and ignored, so the permission
			// request below still runs.
			CommonUtil.setStatusBarStyle(getWindow(),1234);
			View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
			ViewCompat.setOnApplyWindowInsetsListener(rootView,new OnApplyWindowInsetsListener() {
				@NonNull
				@Override
				public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
					view.setBackground(new ColorDrawable(Color.WHITE));
					Insets statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
					Insets imeBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
					Insets navigationBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
					
					// The bottom padding takes the larger inset, for example a keyboard of 800px
					// over a bar of 48px gives 800.
					int bottomHeight = Math.max(imeBarInsets.bottom,navigationBarInsets.bottom);
					view.setPadding(0,statusBarInsets.top,0,bottomHeight);
					return windowInsets;
				}
			});
		}catch (Exception e){Log.e("GHTEST",e.getMessage());}
		
		PermissionListener permissionlistener = new PermissionListener() {
			@Override
			public void onPermissionGranted() {
				Intent intent = new Intent(Intent.ACTION_PICK);
				intent.setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
				// Request code 0 routes the pick back to onActivityResult.
				startActivityForResult(intent, 0);
			}

			@Override
			public void onPermissionDenied(List<String> deniedPermissions) {
				// Finishing here returns no data to the caller.
				finish();
			}
		};
		// check() starts the request; the listener above drives the rest of the activity.
		TedPermission.create().setPermissionListener(permissionlistener).m(Manifest.permission.READ_CONTACTS).check();
	}
	
}
