package com.obnevan.main.setting

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obnevan.R
import com.obnevan.common.ConstValue
import com.obnevan.common.lib.GaUtil
import com.obnevan.common.lib.Log
import com.obnevan.common.lib.Utils
import com.obnevan.databinding.FragmentSettingAlrimBinding

// [EN] File-level TAG for Logcat filtering of notification-permission flow.
// [KO] 알림 권한 플로우 로그 필터링용 공용 TAG.
private const val LOG_TAG = "GHTEST_SETTING_ALRIM"

/**
 * 마이페이지 설정
 */
class SettingAlrimFrg : Fragment() {
    /**
     * Set to true while initData copies the system notification state onto the switch. The finally
     * block there clears it even if that copy throws.
     */
    private var ignoreToggle: Boolean = true

        // [EN] Build the system notification settings intent.
    // [KO] 시스템 알림 설정 화면으로 이동하는 인텐트 생성.
fun getAppDetailSettingIntent(context: Context): Intent{
        // From Android O, the per-app notification screen is opened by passing EXTRA_APP_PACKAGE.
        // Older versions lack that action, so they open the general app details screen, addressed
        // by a "package:" URI.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                // Open notification settings for this package.
                // [KO] 현재 패키지의 알림 설정 화면 열기.
        }
        }else{
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:" +  context.packageName)
            }
        }
        return intent
    }

    private var _binding: FragmentSettingAlrimBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    // [EN] Launcher for a runtime permission request; logs the result.
    // [KO] 런타임 권한 요청 런처, 결과를 로그로 남김.
    private val requestNotificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->

            val hasPermission =
                NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

            Log.d(LOG_TAG, "requestNotificationPermission isGranted=$isGranted, hasPermission=$hasPermission")
            // [EN] Only logs the permission result.
            // [KO] 여기선 로그만 기록합니다.
        }

    private val localBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A null intent compares unequal here, so it is ignored.
            if (intent?.action == ConstValue.Broadcast.ALARM_PERMISSION_SETTING) {
                // [EN] Read the current notification permission state.
                // [KO] 현재 알림 권한 상태 확인.
                val permissionAlarm =
                    NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            }
        }
    }

    /**
     * 프라그먼트 호출
     */
    fun create(): SettingFrg {
        return SettingFrg()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSettingAlrimBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 1) Initialize screen content and bindings.
        // 1) 화면 초기화
        initData()

        // 2) Setup toggle and click interactions.
        // 2) 토글/클릭 등 UI 이벤트 설정
        initListeners()

        // [EN] Register local broadcast receiver with ViewCreated lifecycle.
        // [KO] 뷰 생성주기에 맞춰 로컬 브로드캐스트 리시버 등록.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            localBroadcast, IntentFilter(ConstValue.Broadcast.ALARM_PERMISSION_SETTING)
        )
    }

    override fun onResume() {
        super.onResume()

        Utils.mLogE("sendGaPageInfo subject=${getString(R.string.page_setting_push)}")

        // [EN] Report GA page view.
        // [KO] GA 페이지뷰 전송.
        val ga_page_view = Bundle()
        ga_page_view.putString("current_screen_name", getString(R.string.page_setting_push))
        GaUtil.sendPageView(context, ga_page_view)
    }

    /**
     * The receiver is registered in onViewCreated and unregistered here, so each view instance
     * pairs one register with one unregister. requireContext still succeeds because the fragment
     * is attached during onDestroyView.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // [EN] Null binding to prevent memory leaks.
        // [KO] 메모리 누수 방지를 위해 바인딩 참조 해제.
        _binding = null

        // [EN] Unregister local broadcast receiver with ViewCreated lifecycle.
        // [KO] 뷰 생성주기에 맞춰 로컬 브로드캐스트 리시버 해제.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(localBroadcast)

    }

    /**
     * 토글 상태를 업데이트한다.
     */
    private fun initData() {
       // Any failure is logged and leaves the switch as it was. Either way ignoreToggle ends
       // false.
       try {
           ignoreToggle =true

           // [EN] Check whether notifications are enabled.
           // [KO] 알림 허용 여부 확인.
           val hasPermission =
               NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

           Log.d(LOG_TAG, "initData hasPermissionAlarm=$hasPermission")

           // The switch mirrors the system setting, not a stored preference. This runs only from
           // onViewCreated, so coming back from the system screen does not refresh it unless the
           // view is recreated.
           binding.switchAlarm.isChecked = hasPermission
       }   catch (e: Exception) {
           Log.e(LOG_TAG, "initData error: ${e.message}")
       } finally {
           ignoreToggle = false
       }
    }

    /**
     * UI 리스너를 등록한다.
     */
    private fun initListeners() {
        // [EN] Handle back button click.
        // [KO] 뒤로가기 버튼 동작 처리.
        binding.frmBack.setOnClickListener {
            Log.d(LOG_TAG, "initListeners frmBack click")
            parentFragmentManager.popBackStack()
        }

        binding.txtPermissionChang.setOnClickListener {
            Log.d(LOG_TAG, "initListeners txtPermissionChang click")
            try {
                // [EN] Launch permission/settings based on SDK capability.
                // [KO] SDK 대응 분기 후 권한/설정 실행.
                val setAlm = getAppDetailSettingIntent(requireActivity())

                Log.d(LOG_TAG, "initListeners Intent=${setAlm.action}, pkg=${setAlm.`package`}")

                // Throws ActivityNotFoundException if no settings activity resolves. The catch
                // below logs it and leaves the screen open.
                startActivity(setAlm)
            } catch (e: Exception) {
                Log.e(LOG_TAG, "initListeners txtPermissionChang error: ${e.message}")
            }
        }
    }
}
