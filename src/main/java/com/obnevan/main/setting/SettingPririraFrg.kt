/*
 * Runs a settings screen with one switch that turns the Pririra launcher feature on or off,
 * depending on the "display over other apps" overlay permission. The choice is stored under
 * "pririraPermission" in the "com.obnevan" shared preferences. The switch shows as on only when
 * that flag and the overlay permission are both true. Turning the switch on without the permission
 * reverts it, sets overlayPending and opens the system overlay settings; the result callback
 * registered in onCreate then rechecks the permission, syncs the switch and preference, and
 * reports the outcome through applyServiceAgreement. The flags initializing and ignoreSwitchChange
 * stop code-driven switch changes from reaching the listener.
 */
package com.obnevan.main.setting

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.pririra.launcher.PririraConstants
import com.pririra.launcher.LauncherLinker
import com.obnevan.common.lib.Log
import com.obnevan.common.view.HmallConfirmDialog
import com.obnevan.databinding.FragmentSettingCallgeteBinding

private const val LOG_TAG = "UX-11724"

/**
 * 마이페이지 설정
 */
class SettingPririraFrg : Fragment() {

    /**
     * Assigned in onCreateView, so initData, the switch listener and the result callback need the
     * view to exist.
     */
    private lateinit var binding: FragmentSettingCallgeteBinding

    // [EN] Set while waiting for the overlay permission screen to return.
    // [KO] 오버레이 권한 설정 화면 복귀 대기 중 여부 플래그.
    private var overlayPending: Boolean = false
    /**
     * Created in initData; until then applyServiceAgreement logs an error and does nothing.
     */
    private var launcherLinker: LauncherLinker? = null
    private val defaultRequestCode = 1000
    val overlayRequestCode = 5050
    /**
     * Registered in onCreate, because registerForActivityResult must be called before the fragment
     * is started.
     */
    private lateinit var overlayPermissionLauncher: ActivityResultLauncher<Intent>

    // [EN] Back press callback for this fragment.
    // [KO] 해당 Fragment의 뒤로가기 콜백.
    private lateinit var backPressedCallback: OnBackPressedCallback

    // [EN] Suppresses the switch listener during programmatic changes.
    // [KO] 코드로 스위치를 바꿀 때 리스너 동작 억제 플래그.
    private var ignoreSwitchChange = false
    private var intentFilter: IntentFilter? = null
    /**
     * Starts true so switch changes made before initData finishes are ignored; initData clears it
     * on both its success and failure paths.
     */
    private var initializing = true

    /**
     * [EN] Initialize the Pririra SDK when agreed and record the service agreement.
     * [KO] 동의 시 콜게이트 SDK 초기화 후 서비스 동의 여부 전달.
     */
    private fun applyServiceAgreement(agree: Boolean) {
        // A local copy of the mutable property lets the compiler smart-cast it to non-null.
        val linker = launcherLinker
        if (linker == null) {
            Log.e(LOG_TAG, "LauncherLinker is null")
            return
        }
        Log.d(LOG_TAG, "Pririra SDK initPririra 시작")
        // The SDK is initialised only on agreement, but setServiceAgreement runs in both cases, so
        // a refusal is also reported.
        if (agree) {
            linker.initPririraSDK(
                serviceId,
                PririraConstants.PRIRIRA_PRODUCTION_SERVER
            )
        }

        linker.setServiceAgreement("ExampleShop", serviceId, agree)
        Log.d(LOG_TAG, "Pririra SDK initPririra setServiceAgreement 완료 $agree")
    }

    private val serviceId = "YOUR_PRIRIRA_SERVICE_ID"

    /**
     * [EN] Initialize screen content and initial data.
     * [KO] 화면 초기화 및 초기 데이터 바인딩.
     */
    private fun initData() {
        try {
            initializing = true
            // A new linker is built each time the view is created.
            launcherLinker = LauncherLinker(requireContext())
            val pref =
                requireContext().getSharedPreferences("com.obnevan", android.content.Context.MODE_PRIVATE)
            val pririraFlag = pref.getBoolean("pririraPermission", false)
            val overlayGranted = Settings.canDrawOverlays(requireContext())
            // Example: the stored flag is true but the permission was later revoked in system
            // settings, so the switch shows off while the stored flag stays true.
            binding.switchPririra.isChecked = pririraFlag && overlayGranted
            initializing = false
        } catch (e: Exception) {
            Log.e(LOG_TAG, "initData error: ${e.message}")
            initializing = false
        }
    }

    /**
     * [EN] Wire UI event listeners.
     * [KO] UI 이벤트 리스너 연결.
     */
    private fun initListeners() {
        // [EN] Navigate back.
        // [KO] 뒤로 이동.
        binding.frmBack.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // The listener has three outcomes: on with permission, on without permission (which
        // requests it), and off.
        binding.switchPririra.setOnCheckedChangeListener { _, isChecked ->
            if (initializing || ignoreSwitchChange) return@setOnCheckedChangeListener

            val hasOverlay = Settings.canDrawOverlays(requireContext())
            val prefEditor =
                requireContext().getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).edit()
            if (isChecked) {
                if (!hasOverlay) {
                    // The switch is reverted under ignoreSwitchChange so this listener does not
                    // run again for the false value and send a refusal.
                    ignoreSwitchChange = true
                    binding.switchPririra.isChecked = false
                    ignoreSwitchChange = false

                    // Tells the result callback that a request is in progress, so a grant can turn
                    // the switch back on.
                    overlayPending = true
                    prefEditor.putBoolean("pririraPermission", false)
                    prefEditor.apply()

                    // The package URI opens the overlay setting for this app rather than the
                    // general list.
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${requireContext().packageName}")
                    )
                    overlayPermissionLauncher.launch(intent)
                } else {
                    prefEditor.putBoolean("pririraPermission", true)
                    prefEditor.apply()
                    Log.d(LOG_TAG, "initTouchListner initPririra true")
                    applyServiceAgreement(true)
                }
            } else {
                // Clears any pending request, so a later grant does not turn the switch back on.
                overlayPending = false
                prefEditor.putBoolean("pririraPermission", false)
                prefEditor.apply()
                Log.d(LOG_TAG, "initTouchListner initPririra false")
                applyServiceAgreement(false)
            }
        }
    }

    fun showConfirmDialog(body: String) {
        // Shows a single-button dialog with the given body; both click handlers do nothing, so
        // tapping only closes it.
        HmallConfirmDialog(
            requireContext(),
            body,
            null,
            null,
            "확인",
            27080,
            object : HmallConfirmDialog.OnClickListener {
                override fun onCancelClick() {
                }

                override fun onConfirmClick() {
                }
            }
        ).apply {
            // The window background is made transparent before the dialog is shown.
            window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to overlayRequestCode; it reports the agreement from the current permission
        // but changes neither the switch nor the preference.
        if (requestCode == overlayRequestCode) {
            val hasOverlay = Settings.canDrawOverlays(requireContext())
            if (hasOverlay) {
                // [EN] Overlay permission granted; run pririra init.
                // [KO] 오버레이 권한 허용 시 콜게이트 초기화 실행.
                Log.d(LOG_TAG, "다른 앱 위에 표시 권한 허용됨 → pririraInit 수행")
                applyServiceAgreement(true)
            } else {
                Log.d(LOG_TAG, "다른 앱 위에 표시 권한 미허용")
                applyServiceAgreement(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overlayPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val hasOverlay = Settings.canDrawOverlays(requireContext())
                val prefEditor =
                    requireContext().getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).edit()
                // Both conditions are needed. A granted permission with no pending request takes
                // the else branch and turns the switch, the preference and the agreement off.
                if (hasOverlay && overlayPending) {
                    // [EN] Sync switch when overlay permission is granted.
                    // [KO] 오버레이 권한 부여 시 스위치 상태 동기화.
                    Log.d(LOG_TAG, "Overlay 권한 허용됨 → 스위치 ON")
                    ignoreSwitchChange = true
                    binding.switchPririra.isChecked = true
                    ignoreSwitchChange = false
                    prefEditor.putBoolean("pririraPermission", true)
                    prefEditor.apply()
                    Log.d(LOG_TAG, "onCreate initPririra true")
                    applyServiceAgreement(true)
                } else {
                    Log.d(LOG_TAG, "Overlay 권한 미허용 → 스위치 OFF 유지")
                    ignoreSwitchChange = true
                    binding.switchPririra.isChecked = false
                    ignoreSwitchChange = false
                    prefEditor.putBoolean("pririraPermission", false)
                    prefEditor.apply()
                    Log.d(LOG_TAG, "onCreate initPririra false")
                    applyServiceAgreement(false)
                }
                // Reset after either branch so the next request starts clean.
                overlayPending = false
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container, so the root's layout parameters come from the parent
        // when the fragment manager attaches it.
        binding = FragmentSettingCallgeteBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 화면에 맞춰 초기 데이터 셋업
        initData()
        // UI 이벤트 연결
        initListeners()

        // [EN] Back press handled via callback.
        // [KO] 뒤로가기 콜백 처리.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.popBackStack()
            }
        }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // is not added twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }
}
