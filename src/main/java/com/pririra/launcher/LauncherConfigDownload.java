/*
 * Runs on its own thread to fetch a JSON service configuration over HTTP and, when it differs from
 * the stored copy, save it through the LauncherServiceConfigData singleton. run calls
 * downloadConfig first; when notifyOnFinish is false it then re-initialises the config, applies
 * its debug flag to logging, records the current time in private shared preferences and sends
 * message 4000 to the handler. When notifyOnFinish is true, run stops after the download and the
 * handler hears only message 6000 from downloadConfig. Failed or non-JSON downloads also report
 * code -201 through LauncherPririRa.
 */
package com.pririra.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.pririra.launcher.data.LauncherServiceConfigData;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import app.pririra.support.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class LauncherConfigDownload extends Thread {

	private final Context context;
	private final String url;
	private Handler handler;
	private final Boolean notifyOnFinish;

	public LauncherConfigDownload(Context context, String url, Handler handler, boolean notifyOnFinish) {
		this.context = context;
		this.handler = handler;
		this.url = url;
		this.notifyOnFinish = notifyOnFinish;
	}
	@Override
	public void run() {
		// 서버 설정 정보 다운로드
		this.downloadConfig();

		// With notifyOnFinish true the caller has already had 6000 from downloadConfig, so none of
		// the steps below run: no initConfig, no timestamp, no 4000. With false they run even when
		// the download failed or was not JSON, since downloadConfig returns nothing to check.
		if (notifyOnFinish) return;
		
		// 설정 초기화
		this.initConfig();
		
		// 마지막 DB 업데이트 타임 기록
		SharedPreferences.Editor editor = context.getSharedPreferences(
			context.getApplicationContext().getPackageName() +
			StringDecoder.decode("") + StringDecoder.decode(""),
			Context.MODE_PRIVATE).edit();
		
		if (editor != null) {
			
			PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") +
					System.currentTimeMillis());
			
			// The clock is read a second time here, so the stored value can be slightly later than
			// the logged one.
			editor.putLong(StringDecoder.decode(""), System.currentTimeMillis());

			// apply writes asynchronously, so the handler message below may arrive before the
			// value reaches disk.
			editor.apply();
		}
		
		if(this.handler != null) {
		
			// 처리 완료 알림
			this.handler.sendEmptyMessage(4000);
		}
	}
	
	/** 다운로드 받은 데이터로 설정값을 초기화 */
	private void initConfig() {
		
		if(this.context == null) {
			return ;
		}
		
		LauncherServiceConfigData serviceConfig = LauncherServiceConfigData.getInstance();
		// init runs again here, after downloadConfig's possible setServiceConfig, before
		// getDebugMode is read.
		serviceConfig.init(this.context);
		
		// 디버그 기록 모드 설정
		PririRaLog.setDebugEnabled(serviceConfig.getDebugMode());
	}
	
	/** 서버로부터 설정 정보를 받는다 */
	private void downloadConfig() {
		// An empty URL or a null context ends the download silently: no handler message and no
		// -201 result.
		if(StringUtil.isEmpty(this.url) || this.context == null) {
			return ;
		}
		
		PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + this.url);

		LauncherConfigDownload.this.logMessage(StringDecoder.decode("") + this.url);
		
		HttpURLConnection httpConnection = null;
		InputStream is = null;
		ByteArrayOutputStream strBuilder = new ByteArrayOutputStream();
		boolean downloaded = false;

		byte[] bytes = new byte[1024];
		int readBytes = 0;
		
		// Both limits are in milliseconds: 3000 ms to connect and 3000 ms for each wait between
		// reads.
		int connectTimeout = 3 * 1000;	// 3 초
		int readTimeout = 3 * 1000;		// 3 초

		try {
			
			URL urlObj = new URL(this.url);			
			
			httpConnection = (HttpURLConnection)urlObj.openConnection();
			
			httpConnection.setConnectTimeout(connectTimeout);
			httpConnection.setReadTimeout(readTimeout);
			
			is = new BufferedInputStream(httpConnection.getInputStream());

			// Reads in 1024-byte chunks; only readBytes are copied because the last read usually
			// fills just part of the buffer.
			while( (readBytes = is.read(bytes)) != -1) {
				
				strBuilder.write(bytes, 0, readBytes);
			}

			LauncherConfigDownload.this.logMessage(StringDecoder.decode("") + 
					strBuilder);			

			// Set only after the whole body is read, so any exception leaves it false.
			downloaded = true;
	
		} catch (SocketTimeoutException se) {
			// 서버 응답이 없음
			LauncherConfigDownload.this.logMessage(StringDecoder.decode("") + 
					se.getMessage());
		} catch (IOException e) {
			// SocketTimeoutException is an IOException, so the earlier clause takes it; only other
			// I/O errors reach here and have their stack trace logged.
			PririRaLog.logException(e);
			LauncherConfigDownload.this.logMessage(StringDecoder.decode("") + e.getMessage());
		} catch (Exception e) {
			LauncherConfigDownload.this.logMessage(StringDecoder.decode("") + 
					e.getMessage());
		}
		finally {
			
			// The finally block closes the stream and disconnects on every path, including
			// timeouts and exceptions.
			if (is != null) {

				try {
					is.close();
				} catch (Exception e) {
					PririRaLog.logException(e);
				}
			}
			
			if (httpConnection != null) {
				
				httpConnection.disconnect();
			}
		}

		// 다운로드 실패 시 에러 결과 전달
		if (!downloaded) {
			// 6000 goes to the handler only for callers that asked for notification; the -201
			// result below is sent either way.
			if(this.handler != null && this.notifyOnFinish) {
				this.handler.sendEmptyMessage(6000);
			}
			
			this.sendResult2(-201, StringDecoder.decode(""));
			
			return ;
		}

		// Bytes are decoded with the platform default charset.
		String breakPoint = strBuilder.toString();
		
		// The JSONObject is built only to check syntax and then discarded; the raw text is what
		// gets compared and stored.
		try {
			
			// JSON 형식 검증
			new JSONObject(breakPoint);
		} catch (JSONException e) {

			// JSON 형식이 아니면 에러 결과 전달 후 종료
			if(this.handler != null && this.notifyOnFinish) {
				this.handler.sendEmptyMessage(6000);
			}

			this.sendResult2(-201, StringDecoder.decode(""));

			return ;
		}
		
		LauncherServiceConfigData serviceConfig = LauncherServiceConfigData.getInstance();
		serviceConfig.init(this.context);

		String configData = serviceConfig.readData();
		
		// Stores only when nothing is saved yet or the text differs character for character, so an
		// unchanged download causes no write, while the same JSON with different whitespace counts
		// as changed.
		if(configData == null || !configData.equals(breakPoint)) {
			// 데이터 다운로드 시 DB 업데이트
			PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

			serviceConfig.setServiceConfig(breakPoint);
		}
		
		PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") +
						serviceConfig.getNotificationMessage());
		PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + 
						serviceConfig.getNotificationMessageDetail());
		
		// Reached on success, so with notifyOnFinish set the handler gets 6000 for success and
		// failure alike.
		if(this.handler != null && notifyOnFinish) {
			this.handler.sendEmptyMessage(6000);
		}
	}
	
	/** 전달받은 메시지를 Debug 메시지로 출력 */
	private void logMessage(String message) {
		
		PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") +
				getClass().getName() + StringDecoder.decode("") + message);		
	}
	
	/** 결과 값을 전달 */
	private void sendResult2(int code, String message) {

		// Result codes go through the LauncherPririRa singleton, not the handler.
		LauncherPririRa pririRa	= LauncherPririRa.getInstance();

		pririRa.sendResult(code, message);
	}
}
