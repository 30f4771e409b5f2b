/*
 * Shows the user's push-notification inbox as a list. On every onResume it zeroes a stored badge
 * counter, cancels the app's status-bar notifications and requests the customer's push history. On
 * success the response rows are turned into a MatrixCursor, filtered by category, and bound
 * through PushHistoryAdapter; on failure an empty-inbox layout is shown. The view fields that
 * abCreateView looks up are used later by the response and error handlers. Tapping a row opens
 * MainActivity or WebActivity depending on its link, and the settings button opens SettingAct.
 */
package com.obnevan.main.NotifyList;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.google.gson.internal.LinkedTreeMap;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.Msg;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.common.network.repository.AppInfoRepository;
import com.obnevan.common.network.vo.CustPushHistoryResVO;
import com.obnevan.common.network.vo.CustPushHistoryVO;
import com.obnevan.main.MainActivity;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.setting.SettingAct;
import com.obnevan.system.utils.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;

/**
 * DESC : 알림함 리스트 화면
 */
public class OnNotiListFrg extends PFragment {
	public static String TAG = "OnNotiListFrg";
	/**
	 * Set from getActivity() in abCreateView; used as the adapter's context and, through
	 * getActivity2, by the settings click handler.
	 */
	public Context activity = null;
	/**
	 * Holds the unfiltered cursor built from the latest response; each successful response
	 * replaces it before the rows are copied into the filtered cursor.
	 */
	public Cursor pushCursor = null;
	public ListView listView;
	public ProgressBar progressBar;
	public LinearLayout emptyLayout;

	public TextView settingButton;
	public LinearLayout listLayout;
	public TextView emptyTextView;
	public View contentView;




	/**
	 * Binds push-history rows to list items. newView builds a ViewHolder once per item view and
	 * stores it as the view's tag, and bindView reads it back so recycled views skip findViewById.
	 */
	public class PushHistoryAdapter extends CursorAdapter {

		/**
		 * Overwritten on every bindView call, so it only reflects the row bound most recently.
		 */
		public Msg msg;

		public PushHistoryAdapter(Context context, Cursor cursor, boolean autoRequery) {
			super(context, cursor, autoRequery);
		}

		public class ViewHolder {
			public TextView titleView; 
			public TextView bodyView;
			public View iconView;
			public TextView timeView;
			public RoundedImageView thumbnailView;
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			ViewHolder tag = (ViewHolder) view.getTag();
			// Msg is read from the cursor's current row, which CursorAdapter positions before
			// calling bindView.
			msg = new Msg(cursor);
			Log.d(" msg.msgGrpCd:" + msg.msgGrpCd + " // msg.msgGrpNm:" + msg.msgGrpNm
					+ " // msg.msgType:" + msg.msgType
					+ " // sendcode: " + msg.sendCode
					+ " // pushImg: " + msg.pushImg);

			// 푸시 문구 내 (광고) 표기 삭제
			msg.pushTitle = msg.pushTitle.replaceAll("\\(광고\\) *", "");
			// Both replacements use regex replaceAll: a title "(광고) 세일" becomes "세일" because
			// trailing spaces after the marker are also removed, and every "방송알림:" in the body is
			// dropped.
			msg.pushMsg = msg.pushMsg.replaceAll("방송알림:", "");

			tag.titleView.setText(msg.pushTitle);
			tag.bodyView.setText(msg.pushMsg);
			tag.timeView.setText(formatDate(msg.regDate));

			// An empty or null map1 leaves iconView with no background.
			tag.iconView.setBackgroundResource(0);
			if(!"".equals(msg.map1)){//카테고리 미지정의 경우 flag아이콘을 처리하지 않음.
				if(msg.map1 != null){
					// Each known category code selects a drawable pair, read versus unread. Any
					// unlisted code, including CATEGORY_09, falls to default and gets a single
					// icon whatever the read state.
					switch (msg.map1) {
						case "CATEGORY_01":
							// Only the exact value "Y" picks the first drawable; any other readYn,
							// including null, picks the second.
							if("Y".equals(msg.readYn)) tag.iconView.setBackgroundResource(R.drawable.g7);
							else tag.iconView.setBackgroundResource(R.drawable.f7);
							break;
						case "CATEGORY_02":
							if("Y".equals(msg.readYn)) tag.iconView.setBackgroundResource(R.drawable.W6);
							else tag.iconView.setBackgroundResource(R.drawable.V6);
							break;
						case "CATEGORY_03":
							if("Y".equals(msg.readYn)) tag.iconView.setBackgroundResource(R.drawable.c7);
							else tag.iconView.setBackgroundResource(R.drawable.b7);
							break;
						case "CATEGORY_04":
							if("Y".equals(msg.readYn)) tag.iconView.setBackgroundResource(R.drawable.P6);
							else tag.iconView.setBackgroundResource(R.drawable.O6);
							break;
						case "CATEGORY_05":
							if("Y".equals(msg.readYn)) tag.iconView.setBackgroundResource(R.drawable.e7);
							else tag.iconView.setBackgroundResource(R.drawable.d7);
							break;
						case "CATEGORY_06":
							if("Y".equals(msg.readYn)) tag.iconView.setBackgroundResource(R.drawable.a7);
							else tag.iconView.setBackgroundResource(R.drawable.Z6);
							break;
						case "CATEGORY_07":
							if("Y".equals(msg.readYn)) tag.iconView.setBackgroundResource(R.drawable.S6);
							else tag.iconView.setBackgroundResource(R.drawable.R6);
							break;
						case "CATEGORY_08":
							if("Y".equals(msg.readYn)) tag.iconView.setBackgroundResource(R.drawable.Y6);
							else tag.iconView.setBackgroundResource(R.drawable.X6);
							break;
						case "CATEGORY_10":
							if("Y".equals(msg.readYn)) tag.iconView.setBackgroundResource(R.drawable.U6);
							else tag.iconView.setBackgroundResource(R.drawable.T6);
							break;
						case "CATEGORY_11":
							if("Y".equals(msg.readYn)) tag.iconView.setBackgroundResource(R.drawable.J7);
							else tag.iconView.setBackgroundResource(R.drawable.J7);
							break;
						default:
							tag.iconView.setBackgroundResource(R.drawable.I7);
							break;
					}
				}

			}


			// Hidden first because item views are recycled, so an image from a previously bound
			// row must not remain; only a successful load makes it visible again.
			tag.thumbnailView.setVisibility(View.GONE);
			// Only a non-empty pushImg starts a load, and the load callbacks decide the final
			// visibility.
			if(!"".equals(msg.pushImg)){
				ImageLoader.with(pCon).load(msg.pushImg).into(tag.thumbnailView, new ImageLoadCallback() {
					@Override
					public void onError() {
						tag.thumbnailView.setVisibility(View.GONE);
						Log.d("Picasso onError");
					}

					@Override
					public void onSuccess() {
						tag.thumbnailView.setVisibility(View.VISIBLE);
						Log.d("Picasso onSuccess");
					}
				});
			}else{
				tag.thumbnailView.setVisibility(View.GONE);
			}
			
		}

		/**
		 * Expects at least twelve leading digits in year, month, day, hour, minute order. Month
		 * "03" becomes "3월", month "11" stays "11월", and day "05" keeps its zero as "05일". A
		 * shorter string throws StringIndexOutOfBoundsException, and a non-numeric hour throws
		 * NumberFormatException.
		 */
		public final String formatDate(String regDate) {
			String returnStr = "";
			if (StringUtil.isEmpty(regDate))
				return returnStr;
			returnStr = regDate.substring(0, 4) + "년 ";
			if (regDate.charAt(4) == '0') {
				returnStr += regDate.substring(5, 6) + "월 ";
			} else {
				returnStr += regDate.substring(4, 6) + "월 ";
			}
			returnStr += regDate.substring(6, 8) + "일 ";

			int timeInt = Integer.parseInt(regDate.substring(8, 10));
			// Hour "00" gives "오전 0:" and "09" gives "오전 9:", without padding. Hour "12" gives "오후
			// 12:", and "14" gives "오후 2:" via the subtraction below; minutes are appended
			// unchanged, so "14" and "35" yield "오후 2:35".
			if (timeInt <= 11) {
				returnStr += "오전 " + timeInt + ":";
			} else {
				if(timeInt == 12) {
					returnStr += "오후 12:";
				}
				else {
					returnStr += "오후 " + (Integer.parseInt(regDate.substring(8, 10)) - 12) + ":";
				}
			}
			returnStr += regDate.substring(10, 12);
			return returnStr;
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			LayoutInflater li = LayoutInflater.from(context);
			// Inflated with a null parent; CursorAdapter attaches the returned view to the list
			// itself.
			View view = li.inflate(R.layout.a5, null);
			ViewHolder tag = new ViewHolder();
			tag.titleView = (TextView) view.findViewById(R.id.Do);
			tag.bodyView = (TextView) view.findViewById(R.id.Co);
			tag.iconView = view.findViewById(R.id.Gp);
			tag.timeView = (TextView) view.findViewById(R.id.Bo);
			tag.thumbnailView = (RoundedImageView) view.findViewById(R.id.B9);
			view.setTag(tag);
			return view;
		}
	}
	
	//====================================
	// lifecycle
	//====================================
	
	public String category = "";
	
    public static OnNotiListFrg newInstance() {
        return new OnNotiListFrg();
    }

	/** Clicks in the list, handed to the controller (Frag -> Ctl). */
	public interface ICallbackEvent {
		void OnClick(View v);
	}

	private ICallbackEvent mICallbackEvent;
	private String listTag;

	/**
	 * Factory that stores the click callback on a new instance before it is attached.
	 */
	public static OnNotiListFrg with(ICallbackEvent callback) {
		OnNotiListFrg f = newInstance();
		f.mICallbackEvent = callback;
		return f;
	}

	/** Names the list (ALL, LIST, SHOPNEWS) that this page shows. */
	public void setTag(String tag) {
		this.listTag = tag;
	}
    
    /**
     * The filter is read when the history response arrives in onResume. "CATEGORY_00" keeps every
     * row; any other value keeps only rows whose map1 is exactly equal, and the default "" keeps
     * only rows with an empty map1.
     */
    public void setCategory(String category) {
    	this.category = category;
    }
    
    public String getCategory() {
    	return category;
    }

	@Override
	public boolean abResume_isRefresh() {
		return false;
	}

	public View rootView = null;


	@Override
	public View abCreateView(LayoutInflater inflater, ViewGroup container)  {

		// attachToRoot is false because the fragment framework adds the returned view to the
		// container.
		rootView = inflater.inflate(R.layout.c5, container, false);
		
		activity = getActivity();
		progressBar = (ProgressBar) rootView.findViewById(R.id.wc);
		// Keeps the spinner drawn above its siblings while the request is pending.
		progressBar.bringToFront();
		emptyLayout = (LinearLayout) rootView.findViewById(R.id.Wb);
		listLayout = (LinearLayout) rootView.findViewById(R.id.Xb);
		listView = (ListView) rootView.findViewById(R.id.Wa);
		contentView = rootView.findViewById(R.id.mp);
		emptyTextView = (TextView) rootView.findViewById(R.id.Wn);




		settingButton = (TextView) rootView.findViewById(R.id.lm);
		settingButton.setOnClickListener(settingClickListener);
		
		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onResume() {
		super.onResume();

		// A no-argument Handler binds to the looper of the thread running onResume, so posted work
		// runs on that thread after the adapter is set.
		Handler mHandler = new Handler();

		try {
			// reset badge count
			SharedPreferences prefs = pCon.getSharedPreferences("badge_prefs", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			// Resets the badge counter to 0 each time the inbox is shown.
			editor.putInt("badge_count", 0);
			editor.apply();

			Log.d("UX-10666 savedBadgeCount : " + prefs.getInt("badge_count", 0));

			//API 호출 전 읽음처리 //
			NotificationManager notificationManager = (NotificationManager) pCon.getSystemService(Context.NOTIFICATION_SERVICE);
			// cancelAll removes every notification this app has posted, before the history is even
			// fetched.
			notificationManager.cancelAll();

			CustPushHistoryVO	vo = new CustPushHistoryVO();
			// The customer number comes from the local property store and identifies whose history
			// is requested.
			vo.setCustNo(DBManger.getInstance(pCon).getSqlProperty().getValue(StaticParameter.propertyCustNoKey));

			// The first lambda handles a successful response and the second handles a failed
			// request; exceptions thrown synchronously while building or sending the request go to
			// the catch block below.
			new AppInfoRepository().requestCustPushHistory(vo, response -> {
				CustPushHistoryResVO res = (CustPushHistoryResVO) response;

				Log.d("[PUSH_HISTORY] API requestCustPushHistory RESPONSE ### res.respMsg : " + res.respMsg );
				Log.d("[PUSH_HISTORY] res.respData.custPushHistoryList.size() : " +  res.respData.custPushHistoryList.size());

				// Column order defines both the keys read from each response map and the cursor
				// layout read by Msg. "_id" must be present because CursorAdapter requires a
				// column with that name.
				final String[] FROM = { "_id", "userMsgId", "msgGrpCd", "msgGrpNm", "appLink"
						, "msgId", "pushTitle", "pushMsg", "msgText", "pushImg"
						, "map1", "map2", "map3", "map4", "map5", "map6", "msgType"
						, "readYn", "expireDate", "regDate", "sendCode"};

				// Convert to cursor
				MatrixCursor c = toMatrixCursor(res.respData.custPushHistoryList, FROM);

				// Same columns as the source cursor, so copied rows line up index by index.
				final MatrixCursor filteredCursor = new MatrixCursor(FROM);
				pushCursor = c;
				if (pushCursor.moveToFirst()) {
					do {
						String userMsgId = pushCursor.getString(pushCursor.getColumnIndex("userMsgId"));
						String expireDate = pushCursor.getString(pushCursor.getColumnIndex("expireDate"));
						String pushTitle = pushCursor.getString(pushCursor.getColumnIndex("pushTitle"));
						String map1 = pushCursor.getString(pushCursor.getColumnIndex("map1"));

						// Every column is copied through getString, so non-null values become
						// their toString() text and nulls stay null.
						Object[] newRow = new Object[pushCursor.getColumnCount()];
						for (int i = 0; i < pushCursor.getColumnCount(); i++) {
							newRow[i] = pushCursor.getString(i);
						}
						Log.d("[PUSH_HISTORY] userMsgId: " + userMsgId
								+ ", expireDate: " + expireDate + ", pushTitle: "
								+ pushTitle + ", map1:" + map1);

						// Applies the category filter described at setCategory to each row's map1.
						if(category.equals("CATEGORY_00") || category.equals(map1)) {
							filteredCursor.addRow(newRow);
						}
					} while (pushCursor.moveToNext());
				}
				// autoRequery is false because the cursor is an in-memory copy with nothing to
				// requery.
				final PushHistoryAdapter	adapter = new PushHistoryAdapter(activity, filteredCursor, false);

				Log.d("[PUSH_HISTORY]  >> Tag  : " + category);

				listView.setAdapter(adapter);

				mHandler.post(new Runnable() {
					@Override
					public void run() {
						getProgressBar(OnNotiListFrg.this).setVisibility(View.GONE);
						// An empty filtered cursor, whether the response had no rows or none
						// matched the category, shows the empty layout with its background and
						// message.
						int count = filteredCursor.getCount();
						if (count > 0) {
							updateViewVisibility(OnNotiListFrg.this, View.VISIBLE, View.GONE);
						} else {
							updateViewVisibility(OnNotiListFrg.this, View.GONE, View.VISIBLE);
							getContentView(OnNotiListFrg.this).setBackgroundResource(R.drawable.H7);
							getEmptyTextView(OnNotiListFrg.this).setText("알림함이 비어있습니다.");
						}
					}
				});


				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {

						// getItem returns the adapter's cursor already moved to the clicked
						// position.
						Cursor itemCursor = (Cursor) adapter.getItem(position);
						Msg msg = new Msg(itemCursor);

						JSONObject jMsg = new JSONObject();
						try {
							jMsg.put("msgId", msg.msgId);
						} catch (JSONException e) {
							Log.e(e.getMessage());
						}
						JSONArray jMsgArray = new JSONArray();
						jMsgArray.put(jMsg);


						Log.d("ReadMsg Start");

						Intent intent = null;
						String link = msg.appLink;
						Uri uri = Uri.parse(link);

						// Main-domain links close an open WebActivity registered under the
						// web-activity key, then return to MainActivity with CLEAR_TOP so
						// activities above it are finished.
						if(CommonUtil.isMainDomainUrl(link)) { //메인도메인인경우
							if(CommonUtil.containsPushKey(StaticParameter.webActivityClassKey)) {
								if(WebActivity.pWebActivity!=null) {
									try {
										CommonUtil.removeFromSet(StaticParameter.webActivityClassKey);
										WebActivity.pWebActivity.finish();
									} catch (Exception e) {
										Log.e(e.getMessage());
									}
								}
							}

							intent = new Intent(pCon, MainActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.putExtra("key", "login");

							String tabSeq =  CommonUtil.getMainSeqOrDispSeq(link);

							if (!StringUtil.isEmpty(tabSeq)) {

								try{

									// The flag and both preference puts happen before parseInt. If
									// tabSeq is not numeric, parsing throws before commit, so
									// nothing is saved, but featureFlag5 has already been cleared.
									StaticParameter.featureFlag5 = false;

									SharedPreferences.Editor prefs = getActivity().getSharedPreferences("hmall_pref", Activity.MODE_PRIVATE).edit();
									prefs.putBoolean("tabDispSeqYn", true);
									prefs.putInt("tabDispSeq", Integer.parseInt(tabSeq));
									prefs.commit();

								}catch(NumberFormatException e){}

							}

						}else {
							// Other links open only if they contain the item suffix or start with
							// "http"; anything else returns without starting an activity.
							if(link.indexOf(StaticParameter.itemPtcSuffix) > -1 || link.startsWith("http")) {
								if(CommonUtil.containsPushKey(StaticParameter.webActivityClassKey)) {
									if(WebActivity.pWebActivity!=null) {
										try {
											CommonUtil.removeFromSet(StaticParameter.webActivityClassKey);
											WebActivity.pWebActivity.finish();
										} catch (Exception e) {
											Log.e(e.getMessage());
										}
									}
								}
								Log.i("DUER", "== 새창으로 링크이동");
								intent =  new Intent(pCon, WebActivity.class);

								// Links containing "movePushNoticeView" are replaced by the fixed
								// order-delivery-status page instead of being loaded as given.
								if(link.contains("movePushNoticeView")) {
									intent.putExtra(StaticParameter.urlKey, StaticParameter.wwwBaseUrlAlt + StaticParameter.orderDeliveryStatusPath);
								} else {
									intent.putExtra(StaticParameter.urlKey, link);
								}

								// Tells WebActivity that it was opened from this inbox.
								intent.putExtra("fromPushList", true);
							}else {
								return;
							}
						}

						startActivity(intent);
					}
				});
			}, error -> {
				// Request failure: hides the spinner and shows the empty layout, with an "(API
				// error)" suffix only in debug builds.
				Log.e("[PUSH_HISTORY] requestCustPushHistory error ");
				progressBar.setVisibility(View.GONE);

				setListVisibility(View.GONE, View.VISIBLE);
				contentView.setBackgroundResource(R.drawable.H7);
				if(StaticParameter.isDebug)
					emptyTextView.setText("알림함이 비어있습니다.(API error)");
				else
					emptyTextView.setText("알림함이 비어있습니다.");
			});

		} catch (Exception e) {

			// Same empty-state handling as the error callback, for exceptions thrown while setting
			// up or sending the request.
			Log.e(e.getMessage());
			Log.e("[PUSH_HISTORY] requestCustPushHistory Exception : " + e.getMessage());

			progressBar.setVisibility(View.GONE);

			setListVisibility(View.GONE, View.VISIBLE);
			contentView.setBackgroundResource(R.drawable.H7);
			if(StaticParameter.isDebug)
				emptyTextView.setText("알림함이 비어있습니다.(API error)");
			else
				emptyTextView.setText("알림함이 비어있습니다.");
		}
	}

	/**
	 * Static accessors used by the posted Runnable to reach the fragment's views through the outer
	 * instance.
	 */
	public static ProgressBar getProgressBar(OnNotiListFrg fragment) {
		return fragment.progressBar;
	}

	public static View getContentView(OnNotiListFrg fragment) {
		return fragment.contentView;
	}

	public static TextView getEmptyTextView(OnNotiListFrg fragment) {
		return fragment.emptyTextView;
	}

	public static void updateViewVisibility(OnNotiListFrg fragment, int visibility, int emptyVisibility) {
		fragment.setListVisibility(visibility, emptyVisibility);
	}

	/**
	 * Builds one row per map, reading values by column name. A missing key yields null for that
	 * cell, and an empty list gives a cursor with columns but zero rows.
	 */
	public static MatrixCursor toMatrixCursor(
			ArrayList<LinkedTreeMap<String, Object>> data, String[] FROM) {
		MatrixCursor c = new MatrixCursor(FROM);
		for (LinkedTreeMap<String, Object> row : data) {
			Object[] newRow = new Object[FROM.length];
			for (int i = 0; i < FROM.length; i++) {
				newRow[i] = row.get(FROM[i]);
			}
			c.addRow(newRow);
		}
		return c;
	}

    /**
     * Opens settings with the stored login ID; the id check ignores clicks from any other view
     * given this listener.
     */
    public View.OnClickListener settingClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// 환경설정 클릭
			if(v.getId() == R.id.lm) {
				Intent intent = new Intent(getActivity2(OnNotiListFrg.this), SettingAct.class);
				String 	loginID = DBManger.getInstance(getActivity2(OnNotiListFrg.this)).getSqlProperty().getValue(StaticParameter.propertyIdKey);
				intent.putExtra("loginID", loginID);
				pActivity.startActivity(intent);
			}
		}
    };

    public static Context getActivity2(OnNotiListFrg fragment) {
    	return fragment.activity;
	}

	/**
	 * Shows the list and hides the empty layout, or the reverse, depending on the two values
	 * passed.
	 */
	public final void setListVisibility(int visibility, int emptyVisibility) {
		listLayout.setVisibility(visibility);
		emptyLayout.setVisibility(emptyVisibility);
	}

	private void showToast(final String message) {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ToastManager.getInstance().show(getActivity(), message);
			}
		});
	}



}
