/*
 * Shows open source license text fetched from the server. onCreate inflates the layout, starts an
 * asynchronous GET to licenseUrl and makes the title area act as a back button. When the JSON
 * response holds a non-empty message under the expected key, that message is written into the
 * message TextView. Missing or empty values are only logged, and network failures show a toast.
 */
package com.obnevan.main.setting;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.obnevan.R;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.main.mobilelive.util.DisplayHelper;
import com.obnevan.main.mobilelive.vo.MLQuestionVO;

import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.SmartNetWork;
import util.StringDecoder;

import org.json.JSONObject;

/**
 * 오픈소스 라이센스 Activity
 * 라이센스 정보 표시. ( 라이센스 정보는 서버에서 제공 )
 */
public class OpenSourceLicenseActivity extends Activity {

    

    /**
     * Built once when the class loads, from BASE_URL and a decoded suffix.
     */
    public static String licenseUrl = StaticParameter.BASE_URL + MLQuestionVO.decodeXorString("") ;

	//Message
	private TextView messageView;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before loadLicense runs, because it looks up the message view.
		setContentView(R.layout.activity_open_source_license);
		
		loadLicense();

		//닫기 ClickListener
		findViewById(R.id.lnaOpenSourceLicenseTitle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
	}//end onCreate()

	/**
	 * 라이센스 정보 조회
	 */
	private void loadLicense(){
		// Looked up before the request starts, so the response callback can write to it.
		messageView = (TextView)findViewById(R.id.txtMessage);
		new SmartNetWork().commonGetData(this, licenseUrl, new SmartNetWork.SmartNetWorkListener() {
			@Override
			public void onResponse(int requestCode , JSONObject result) {
				DisplayHelper.decode("");
				// A missing key or a JSON null value stops here with only a log entry, and the
				// view is left unchanged.
				if(result.isNull(StringDecoder.decode(""))){
					Log.e(DisplayHelper.decode(""));
					return;
				}
				String message = result.optString( StringDecoder.decode("") );
				// An empty string stops here too, so the view is only updated with real text.
				if(TextUtils.isEmpty(message)){
					Log.e(DisplayHelper.decode(""));
					return;
				}
				setMessageFrom(OpenSourceLicenseActivity.this, message);
			}
			@Override
			public void onErrorResponse(int requestCode , VolleyError error) {
				Log.e(error.toString());
				// The HTTP status code is added only when the error carries a network response;
				// otherwise only the decoded text is shown.
				ToastManager.getInstance().show(OpenSourceLicenseActivity.this, StringDecoder.decode("")
						+ (error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : ""));
			}
		} );
		
	}//end loadLicense()

	/**
	 * 메세지 표시
	 * @param context
	 * @param message
	 */
	public static void setMessageFrom( OpenSourceLicenseActivity context , String message ){
		// Forwards to the instance method, so the callback updates the view of the activity that
		// made the request.
		context.showMessage( message );
	}//end setMessageFrom()
	
	/**
	 * 메세지 표시
	 * @param message
	 */
	private void showMessage( String message ){
		messageView.setText( message );
	}

}
