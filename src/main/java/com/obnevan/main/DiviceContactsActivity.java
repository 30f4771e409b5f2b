/*
 * Lets the user pick one phone contact through the system picker and hands that contact's name and
 * number back to the calling activity as result extras. onCreate chooses how to open the picker by
 * platform level: below Lollipop it opens directly, on Lollipop only when the permission is
 * already held, and above Lollipop after a runtime request through TedPermission. onActivityResult
 * then reads the chosen row, puts both values into a result intent and finishes.
 */
package com.obnevan.main;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.lib.Log;
import com.obnevan.main.mobilelive.util.NumberHelper;
import com.obnevan.main.mobilelive.vo.MLBaseVO;

import java.util.ArrayList;

import strings.StringDecoder;

public class DiviceContactsActivity extends Activity
{
	public static final int contactPickRequestCode = 9641;
	private String logTag = NumberHelper.decode("");

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.divice_contacts_view);

		// Below Lollipop no permission check is made, and the data URI is the phone-data table, so
		// the picker lists phone entries rather than whole contacts.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
		{
			Intent intent = new Intent(MLBaseVO.decode(""));
			intent.setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
			startActivityForResult(intent, 0);
		}
		else if(Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP)
		{
			String reqPermission = NumberHelper.decode("");

			// On Lollipop no request is made: the picker opens only if the permission is already
			// granted, and otherwise the activity stays on its own layout.
			if(CommonUtil.isGrantedPermission(getApplicationContext(), reqPermission))
			{
				Intent intent = new Intent(MLBaseVO.decode(""));
				intent.setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
				startActivityForResult(intent, 0);
			}
		}
		else
		{
			// Ask for the contacts permission at runtime before opening the picker
			PermissionListener permissionlistener = new PermissionListener()
			{
				@Override
				public void onPermissionGranted()
				{
					Intent intent = new Intent(StringDecoder.decode(""));
					intent.setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
					startActivityForResult(intent, 0);
				}

				@Override
				public void onPermissionDenied(ArrayList<String> deniedPermissions)
				{
					// A denied permission closes the activity without setting a result, so the
					// caller receives RESULT_CANCELED.
					finish();
				}
			};

			new TedPermission(this).setPermissionListener(permissionlistener).setPermissions(NumberHelper.decode("")).check();

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode)
		{
			// Every picker launch in onCreate uses request code 0, so this is the only branch that
			// returns data; any other code just closes the activity.
			case 0:
			{
				if(resultCode == RESULT_OK)
				{
					Log.d(logTag, MLBaseVO.decode(""));

					Uri contactData = data.getData();

					// The two projection columns are read by position, with column 0 taken as the
					// name and column 1 as the number, so this array's order must match the
					// getString indexes below.
					Cursor cur = getContentResolver().query(contactData, new String[] { NumberHelper.decode(""), MLBaseVO.decode("") }, null, null, null);
					cur.moveToFirst();
					String name = cur.getString(0);
					String number = cur.getString(1);
					cur.close();

					Intent intent = new Intent();
					intent.putExtra(NumberHelper.decode(""), name);
					intent.putExtra(MLBaseVO.decode(""), number);
					setResult(RESULT_OK, intent);
					finish();
				}
				else
				{
					// If the user backs out of the picker, the activity finishes with no result
					// intent.
					finish();
				}
				break;
			}
			default:
			{
				finish();
				break;
			}
		}
	}

	/**
	 * Walks every row of the phone-data table and logs each name and number, closing the cursor
	 * after the loop; a null cursor skips all of it. Columns are looked up by name from projection
	 * entries 1 and 2, so entry 0 is queried but not read.
	 */
	private void logPhoneContacts()
	{
		ContentResolver contentResolver = getApplicationContext().getContentResolver();
		Uri CONTENT_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

		String[] projection = new String[] { NumberHelper.decode(""), MLBaseVO.decode(""), NumberHelper.decode("") };
		String selection = null;
		String[] selectionArgs = null;
		String sortOrder = null;

		Cursor cursor = contentResolver.query(CONTENT_URI, projection, selection, selectionArgs, sortOrder);

		if(cursor != null)
		{
			while(cursor.moveToNext())
			{
				int nameIndex = cursor.getColumnIndex(projection[1]);
				int numberIndex = cursor.getColumnIndex(projection[2]);

				String name = cursor.getString(nameIndex);
				String number = cursor.getString(numberIndex);

				// Removes every occurrence of the decoded substring from the number before it is
				// logged.
				number = number.replace(MLBaseVO.decode(""), "");
				Log.d(NumberHelper.decode(""), new StringBuilder().insert(0, MLBaseVO.decode("")).append(name).append(NumberHelper.decode("")).append(number).toString());
			}
			cursor.close();
		}
	}
}
