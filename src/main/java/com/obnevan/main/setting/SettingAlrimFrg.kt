/*
 * Shows and edits a customer's marketing-consent settings. The settings cover a master marketing
 * switch, four channel checkboxes (email, SMS, phone, post), an ad-push switch and a night-push
 * switch. loadSettingsFromServer fills the widgets from the server and copies each loaded value
 * into a baseline field, so hasChangedSettings can later tell whether the user edited anything.
 * The touch and change handlers enforce dependencies between the controls: a channel tap turns the
 * master switch on, ad push needs the master switch and notification permission, and night push
 * also needs ad push. Saving writes the push flags locally, passes them to c.r and
 * CommonUtil.requestPushAgreement, then posts every flag with requestCustAppInfV2 and shows a
 * summary dialog whose dismissal pops the back stack. isInitializing stays true until the load
 * callback ends, so the switch handlers ignore input and programmatic updates during the load.
 */
package com.obnevan.main.setting

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obnevan.common.ConstValue
import com.obnevan.common.lib.GaUtil
import com.obnevan.common.lib.Utils
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.ixvotor.c
import com.obnevan.LocalDB.DBManger
import com.obnevan.R
import com.obnevan.common.CommonUtil
import com.obnevan.common.StaticParameter
import com.obnevan.common.lib.Log
import com.obnevan.common.network.repository.AppInfoRepository
import com.obnevan.common.network.vo.CustAppInfResVO
import com.obnevan.common.network.vo.CustAppInfVO
import com.obnevan.common.network.vo.SelectCustAppInfResVo
import com.obnevan.common.network.vo.SelectCustAppInfVO
import com.obnevan.common.view.HmallConfirmDialog
import com.obnevan.common.view.HmallMktgDialog
import com.obnevan.common.view.HmallToast
import com.obnevan.common.view.PushOffBottomSheet
import com.obnevan.databinding.FragmentSettingAlrimBinding
import com.obnevan.main.DeviceAlrimGuideBottomSheetDialog
import com.obnevan.system.utils.StringUtil
import org.json.JSONException
import org.json.JSONObject

// [EN] File-level TAG for Logcat filtering of notification-permission flow.
// [KO] 알림 권한 플로우 로그 필터링용 공용 TAG.
private const val LOG_TAG = "GHTEST_SETTING_ALRIM"

/**
 * The fragment owns the binding, the baseline flags and the toast instances. It is removed from
 * its screen by popping the parent fragment manager's back stack, either directly or through a
 * confirm or summary dialog.
 */
class SettingAlrimFrg : Fragment() {
    /**
     * lateinit: it is assigned in onCreateView, and any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingAlrimBinding
    lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * The baseline fields from here to isNightAdChecked hold the values shown right after the
     * server load (all false until then). hasChangedSettings compares them against the live
     * widgets.
     */
    var isEmailSelected = false
    var isSMSSelected = false
    var isPhoneSelected = false
    var isPostSelected = false
    var isMarketingChecked = false  // 마케팅 스위치는 false가 기본
    var isAdNotiChecked = false
    var isNightAdChecked = false
    var primaryToast: HmallToast? = null // 마케팅 동의 안내 토스트
    var secondaryToast: HmallToast? = null // 광고성 알림 동의 안내 토스트
    var isInitializing = true // 서버 조회 중에는 광고성/야간 스위치 변경을 무시

    /**
     * The layout is inflated without a parent, and the view is kept in binding for every later UI
     * read and write.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSettingAlrimBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Order matters here. The load starts first and answers asynchronously, the listeners attach,
     * the back callback is tied to viewLifecycleOwner so it is removed with the view, and the
     * receiver registered here is unregistered in onDestroyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the load callback runs after the listeners are attached, setting
        // switchNight.isChecked there fires its change listener. isInitializing is still true at
        // that point, so the listener skips its checks.
        loadSettingsFromServer()
        initTouchListener()
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitWithConfirm()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // [EN] Register local broadcast receiver with ViewCreated lifecycle.
        // [KO] 뷰 생성주기에 맞춰 로컬 브로드캐스트 리시버 등록.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            localBroadcast, IntentFilter(ConstValue.Broadcast.ALARM_PERMISSION_SETTING)
        )
    }

    /**
     * The comparison is exact and case-sensitive: "Y" gives true, while "y", "YES" or " Y" give
     * false. The extension is a member, so it can only be used inside this fragment.
     */
    fun String.isYesValue(): Boolean {
        return this.equals("Y")
    }

    /**
     * Fetches consent flags for the stored customer numbers and decides which push flags to pass
     * to c.r and requestPushAgreement. Server values are used when the response carries an
     * encrypted customer id; otherwise the values last saved in shared preferences are used. In
     * both cases the widgets are then set from the server response.
     */
    private fun loadSettingsFromServer() {

        try {
            // The flag is raised again on each load so a reload also suppresses the switch
            // handlers until its callback ends.
            isInitializing = true

            val pref: SharedPreferences =
                requireContext().getSharedPreferences("hmall_pref", Context.MODE_PRIVATE)

            val req = SelectCustAppInfVO().apply {
                // Both identifiers come from the local DB property store. ecrytCustIdntVal may be
                // overwritten by the server's value in the success branch.
                custNo = DBManger.getInstance(requireContext()).sqlProperty.getValue(StaticParameter.propertyCustNoKey)
                ecrytCustIdntVal =
                    DBManger.getInstance(requireContext()).sqlProperty.getValue(StaticParameter.propertyEncCustNoKey)
            }

            // The first lambda handles success and the second handles error. requireContext and
            // the binding are touched only after the isAdded check, because a late response can
            // arrive after the fragment is detached, and requireContext would then throw.
            AppInfoRepository().requestSelectCustAppInf(
                req,
                { result ->
                    if (!isAdded) return@requestSelectCustAppInf
                    // The success payload must be a SelectCustAppInfResVo; any other type makes
                    // this cast throw ClassCastException.
                    val res = result as SelectCustAppInfResVo
                    val editor = pref.edit()

                    // null 방지: API 응답에서 null이 올 경우 "N"을 기본값으로 사용
                    res.respData.custMktgAgrYn = res.respData.custMktgAgrYn ?: "N"
                    res.respData.nghtNotfYn = res.respData.nghtNotfYn ?: "N"
                    res.respData.emailAgrYn = res.respData.emailAgrYn ?: "N"
                    res.respData.smsAgrYn = res.respData.smsAgrYn ?: "N"
                    res.respData.telAgrYn = res.respData.telAgrYn ?: "N"
                    res.respData.paperAgrYn = res.respData.paperAgrYn ?: "N"
                    res.respData.mktgAgrYn = res.respData.mktgAgrYn ?: "N"

                    Log.d(
                        "GHTEST_SETTING_ALRIM",
                        "SelectCustAppInf 동의값 조회 API respData.custMktgAgrYn :  ${res.respData.custMktgAgrYn}"
                    )
                    Log.d(
                        "GHTEST_SETTING_ALRIM",
                        "SelectCustAppInf 동의값 조회 API respData.nghtNotfYn : ${res.respData.nghtNotfYn}"
                    )
                    Log.d(
                        "GHTEST_SETTING_ALRIM",
                        "SelectCustAppInf 동의값 조회 API respData.ecrytCustIdntVal  : ${res.respData.ecrytCustIdntVal}"
                    )
                    Log.d(
                        "GHTEST_SETTING_ALRIM",
                        "SelectCustAppInf 동의값 조회 API respData.emailAgrYn  : ${res.respData.emailAgrYn}"
                    )
                    Log.d(
                        "GHTEST_SETTING_ALRIM",
                        "SelectCustAppInf 동의값 조회 API respData.smsAgrYn  : ${res.respData.smsAgrYn}"
                    )
                    Log.d(
                        "GHTEST_SETTING_ALRIM",
                        "SelectCustAppInf 동의값 조회 API respData.telAgrYn  : ${res.respData.telAgrYn}"
                    )
                    Log.d(
                        "GHTEST_SETTING_ALRIM",
                        "SelectCustAppInf 동의값 조회 API respData.paperAgrYn  : ${res.respData.paperAgrYn}"
                    )
                    Log.d(
                        "GHTEST_SETTING_ALRIM",
                        "SelectCustAppInf 동의값 조회 API respData.mktgAgrTn :  ${res.respData.mktgAgrYn}"
                    )

                    // Takes the server branch only when the encrypted id is non-empty and not the
                    // literal text "null". For example, an id of "null" falls through to the local
                    // fallback below.
                    if (!StringUtil.isEmpty(res.respData.ecrytCustIdntVal) && "null" != res.respData.ecrytCustIdntVal) {
                        editor.putString("mktPushYn", res.respData.mktgAgrYn)
                        editor.putString("nightPushYn", res.respData.nghtNotfYn)
                        // commit writes synchronously, so the getString calls in the following
                        // logs already read the new values.
                        editor.commit()
                        // The server's encrypted id replaces the local one, and the c.s call below
                        // reads it back from the DB.
                        DBManger.getInstance(requireContext()).sqlProperty.setValue(StaticParameter.propertyEncCustNoKey,res.respData.ecrytCustIdntVal)
                        Log.d(
                            "GHTEST_SETTING_ALRIM",
                            "UX-11633 마케팅 동의화면 신설  [Ixvotor] SelectCustAppInf 동의값 조회 API hmall_pref mktPushYn 저장 : ${
                                pref.getString(
                                    "mktPushYn",
                                    "N"
                                )
                            }"
                        )
                        Log.d(
                            "GHTEST_SETTING_ALRIM",
                            "UX-11633 마케팅 동의화면 신설  [Ixvotor] SelectCustAppInf 동의값 조회 API hmall_pref nightPushYn 저장 : ${
                                pref.getString(
                                    "nightPushYn",
                                    "N"
                                )
                            }"
                        )
                        try {
                            // c.s is called with the id before c.r receives the flag JSON; the
                            // fallback branch keeps the same order.
                            c.s(requireContext(), DBManger.getInstance(requireContext()).sqlProperty.getValue(StaticParameter.propertyEncCustNoKey))

                            val jsonObject = JSONObject()
                            // The keys chkPushYn and chkNightYn are the same ones saveTagsAndPrefs
                            // sends, so c.r always gets the same JSON shape.
                            jsonObject.put("chkPushYn", res.respData.mktgAgrYn) //광고성 푸쉬 수신동의여부
                            jsonObject.put("chkNightYn", res.respData.nghtNotfYn) //야간 동의여부
                            c.r(requireContext(), jsonObject)
                            android.util.Log.d(
                                "GHTEST_SETTING_ALRIM",
                                "initData > callCustAppInfo response.respData.mktgAgrYn: ${res.respData.mktgAgrYn}"
                            )
                            android.util.Log.d(
                                "GHTEST_SETTING_ALRIM",
                                "initData > callCustAppInfo response.respData.nghtNotfYn: ${res.respData.nghtNotfYn}"
                            )
                            // The source label here is "LOGIN", while the save path sends "CONFIG"
                            // for the same call.
                            CommonUtil.requestPushAgreement(requireContext(), "Y", res.respData.mktgAgrYn, res.respData.nghtNotfYn, "LOGIN", "Y")
                        } catch (e: JSONException) {
                            Log.e(e.message)
                        }


                    } else {
                        // Fallback when the response has no usable encrypted id. A locally stored
                        // id is passed to c.s; if there is none, CommonUtil.setGuestUserId runs
                        // instead.
                        val encCustNo = DBManger.getInstance(requireContext()).sqlProperty.getValue(StaticParameter.propertyEncCustNoKey)
                        Log.d(
                            "GHTEST_SETTING_ALRIM",
                            "UX-10328, Ixvotor local DB encCustNo : $encCustNo")

                        // 로컬 DB의 암호화 고객번호가 있으면 사용하고, 없으면 비회원으로 설정
                        if (StringUtil.isEmpty(encCustNo).not() && "null" != encCustNo) {
                            c.s(requireContext(), encCustNo)
                        } else {
                            CommonUtil.setGuestUserId(requireContext())
                        }
                        // Missing preferences default to "N", so a first run with no saved values
                        // sends N for both flags.
                        val localMktPushYn = pref.getString("mktPushYn", "N")
                        val localNgtPushYn = pref.getString("nightPushYn", "N")
                        try {
                            val jsonObject = JSONObject()
                            jsonObject.put("chkPushYn", localMktPushYn)
                            jsonObject.put("chkNightYn", localNgtPushYn)
                            c.r(requireContext(), jsonObject)
                            android.util.Log.d("GHTEST_SETTING_ALRIM", "initData > callCustAppInfo localMktPushYn: $localMktPushYn")
                            android.util.Log.d("GHTEST_SETTING_ALRIM", "initData > callCustAppInfo localNgtPushYn: $localNgtPushYn")
                            CommonUtil.requestPushAgreement(requireContext(), "Y", localMktPushYn, localNgtPushYn,"LOGIN", "Y")
                        } catch (e: JSONException) {
                            Log.e(e.message)
                        }
                        Log.d( "GHTEST_SETTING_ALRIM", "UX-11633 마케팅 동의화면 신설  setTag, PUSH DB MktPushYn : $localMktPushYn")
                        Log.d( "GHTEST_SETTING_ALRIM", "UX-11633 마케팅 동의화면 신설  setTag, PUSH DB NgtPushYn : $localNgtPushYn")
                    }

                    Log.d("GHTEST_SETTING_ALRIM", "UX-11633 마케팅 동의화면 신설 [Ixvotor] SelectCustAppInf 동의값 조회 API respData.mktgAgrYn :  ${res.respData.mktgAgrYn}")


                    // The widgets follow the server response even when the fallback branch sent
                    // local preference values. The ad-push and night switches therefore show
                    // mktgAgrYn and nghtNotfYn from the server.
                    binding.switchMarketing.isChecked = res.respData.custMktgAgrYn.isYesValue()
                    // Each baseline is read back from its widget right after being set, so the
                    // baseline always equals what is displayed.
                    isMarketingChecked = binding.switchMarketing.isChecked

                    binding.cbEmail.isSelected = res.respData.emailAgrYn.isYesValue()
                    isEmailSelected = binding.cbEmail.isSelected

                    binding.cbMessage.isSelected = res.respData.smsAgrYn.isYesValue()
                    isSMSSelected = binding.cbMessage.isSelected

                    binding.cbCall.isSelected = res.respData.telAgrYn.isYesValue()
                    isPhoneSelected = binding.cbCall.isSelected

                    binding.cbPaper.isSelected = res.respData.paperAgrYn.isYesValue()
                    isPostSelected = binding.cbPaper.isSelected

                    binding.switchAdPush.isChecked = res.respData.mktgAgrYn.isYesValue()
                    isAdNotiChecked = binding.switchAdPush.isChecked

                    // When this changes the night switch's value, its change listener fires. The
                    // listener returns early because isInitializing is still true.
                    binding.switchNight.isChecked = res.respData.nghtNotfYn.isYesValue()
                    isNightAdChecked = binding.switchNight.isChecked

                    // Cleared only after every widget is set. If the callback returned early
                    // because the fragment was detached, the flag stays true.
                    isInitializing = false
                },
                { error ->
                    Log.e("requestSelectCustAppInf error ")
                    // On error the widgets keep their current state and the baselines stay false.
                    // Clearing the flag re-enables the switch handlers.
                    isInitializing = false
                }
            )
        }catch (e: Exception) {
            // Reached when building or sending the request throws, for example when requireContext
            // fails because the fragment is not attached.
            android.util.Log.d("GHTEST__", "SettingAlrimFrg ERROR: ${e.message}")
            isInitializing = false
        }
    }

    /**
     * Wires every control. The master and ad-push switches use touch listeners that consume
     * events, while the night switch uses a checked-change listener, which also reacts to
     * programmatic changes.
     */
    private fun initTouchListener() {
        binding.btnBack.setOnClickListener{ exitWithConfirm() }

        // 이메일 동의하기 컨테이너 클릭 리스너
        binding.llEmail.setOnClickListener {
            // The checkbox is toggled first; then, if the master switch is off, it is turned on.
            // Unchecking a channel never turns the master off. Example: master off, tap email, and
            // email becomes selected and master becomes on. Setting isChecked here does not run
            // selectAllAgreements, which only the master's touch listener calls.
            touchEmail()
            if(!isMarketingAgreed()){
                binding.switchMarketing.isChecked = true
            }
        }

        // 문자 동의하기 컨테이너 클릭 리스너
        binding.llMessage.setOnClickListener {
            touchMessage()
            if(!isMarketingAgreed()){
                binding.switchMarketing.isChecked = true
            }
        }

        // 전화 동의하기 컨테이너 클릭 리스너
        binding.llCall.setOnClickListener {
            touchCall()
            if(!isMarketingAgreed()){
                binding.switchMarketing.isChecked = true
            }
        }

        // 우편 동의하기 컨테이너 클릭 리스너
        binding.llPaper.setOnClickListener {
            touchPaper()
            if(!isMarketingAgreed()){
                binding.switchMarketing.isChecked = true
            }
        }

        // 1. 마케팅 스위치 토글 시
        binding.switchMarketing.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Acts only on ACTION_DOWN and returns true for every event, so the switch never
                // toggles itself and its state flips as the finger goes down. Turning it on
                // selects all four channels but leaves the ad-push and night switches alone.
                // Turning it off clears everything.
                if (binding.switchMarketing.isChecked) {
                    //마케팅 수신동의 전부 꺼짐
                    binding.switchMarketing.isChecked = false
                    turnOffAllAgreements()
                } else {
                    binding.switchMarketing.isChecked = true
                    selectAllAgreements()
                }
            }
            true // 이벤트 소비 → 자동 상태변경 막음
        }

        //광고성 토글
        binding.switchAdPush.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // During the load, touches are ignored but still consumed, so the switch does not
                // move.
                if(!isInitializing) {
                    // The switch is flipped first, then validated and possibly reverted. Turning
                    // on without permission reverts it and asks SettingAct.instance to show the
                    // guide (nothing is shown when instance is null). Turning on with the master
                    // off reverts it and shows a toast. Turning off with the master on opens the
                    // confirm sheet. ensurePushPermission, with its subscription side effects,
                    // runs only on a turn-on attempt, because && short-circuits.
                    binding.switchAdPush.isChecked = !binding.switchAdPush.isChecked

                    // 켜려는데 알림 권한이 없으면 끄고 기기 알림 설정 안내
                    if (binding.switchAdPush.isChecked && !ensurePushPermission()) {
                        binding.switchAdPush.isChecked = false
                        Log.d("GHTEST_SETTING_ALRIM","앱권한 onMarketingClick")
                        SettingAct.instance?.showDeviceAlrimGuideDialog()

                    } else {
                        if(!isMarketingAgreed()){
                            // 마케팅 미동의 상태에서 켜기 시도 시 토스트 띄우고 꺼진상태 유지
                            if(binding.switchAdPush.isChecked){
                                binding.switchAdPush.isChecked = false
                                showMarketingToast("먼저 맞춤형 마케팅 수신에 동의해주세요.")
                            }
                        }else{
                            if(!binding.switchAdPush.isChecked) { //켜져있던걸 광고성 끌때
                                // 확인 바텀시트에서 끄기를 고르지 않으면 이전 상태로 복원
                                val pushNight = binding.switchNight.isChecked
                                binding.switchNight.isChecked = false

                                // Five of the six callbacks restore ad push to on and night to its
                                // earlier value; only pushOff keeps both off. None of them saves
                                // anything, so the result still needs the save button.
                                PushOffBottomSheet(object :PushOffBottomSheet.PushOffPopupListener {
                                    override fun backKeyClose() {
                                        binding.switchAdPush.isChecked = true
                                        binding.switchNight.isChecked = pushNight
                                    }
                                    override fun btnXclose() {
                                        binding.switchAdPush.isChecked = true
                                        binding.switchNight.isChecked = pushNight
                                    }
                                    override fun pullDownClose() {
                                        binding.switchAdPush.isChecked = true
                                        binding.switchNight.isChecked = pushNight
                                    }

                                    override fun otherWayClose() {
                                        binding.switchAdPush.isChecked = true
                                        binding.switchNight.isChecked = pushNight
                                    }

                                    override fun pushMaintain() {
                                        binding.switchAdPush.isChecked = true
                                        binding.switchNight.isChecked = pushNight
                                    }

                                    override fun pushOff() {
                                        binding.switchAdPush.isChecked = false
                                        binding.switchNight.isChecked = false
                                    }
                                }).show(parentFragmentManager, "pushOffPopup")

                            }
                        }
                    }
                }
            }
            true // 이벤트 소비 → 자동 상태변경 막음
        }

        // 야간광고성 토글 (일반 리스너 사용)
        binding.switchNight.setOnCheckedChangeListener { _, isChecked ->
            if(!isInitializing ) {

                // 켜려는데 알림 권한이 없으면 끄고 기기 알림 설정 안내
                if (binding.switchNight.isChecked && !ensurePushPermission()) {
                    // Unlike the other switches, this listener runs on every isChecked change,
                    // including the resets it makes itself. A reset to false re-enters with an
                    // unchecked switch, and any repeated toast is skipped while the first is still
                    // showing. A turn-on must pass three checks in order: notification permission,
                    // the master switch, then ad push.
                    binding.switchNight.isChecked = false
                    Log.d("GHTEST_SETTING_ALRIM", "앱권한 onMarketingClick")
                    SettingAct.instance?.showDeviceAlrimGuideDialog()
                } else {
                    if (!isMarketingAgreed()) {
                        // 마케팅 미동의 상태 → 토스트 띄우고 꺼진상태 유지
                        binding.switchNight.isChecked = false
                        showMarketingToast("먼저 맞춤형 마케팅 수신에 동의해주세요.")
                    } else {
                        // Night push depends on ad push. Example: master on and ad push off, so
                        // turning night on reverts it and shows the ad-push toast.
                        if (binding.switchNight.isChecked && !binding.switchAdPush.isChecked) {
                            // 광고성 알림 미동의 상태 → 토스트 띄우고 꺼진상태 유지
                            binding.switchNight.isChecked = false
                            showAdPushToast("먼저 광고성 알림 수신에 동의해주세요")
                        }
                    }
                }
            }
        }

        // 취소 버튼
        binding.btnCancel.setOnClickListener {
            // The cancel button, the back button and system back all go through exitWithConfirm.
            // Save is wired to setSingleClickListener, so repeated taps within its delay are
            // dropped.
            exitWithConfirm()
        }
        // 저장 버튼
        binding.btnSave.setSingleClickListener { savePushInfo() }

    }

    /**
     * Returns true if any of the seven controls differs from its baseline. Toggling email on and
     * then off again counts as unchanged, so the screen exits without a dialog.
     */
    private fun hasChangedSettings(): Boolean {
        // 초기 로드값 vs 현재
        if (isEmailSelected != binding.cbEmail.isSelected) return true
        if (isSMSSelected != binding.cbMessage.isSelected) return true
        if (isPhoneSelected != binding.cbCall.isSelected) return true
        if (isPostSelected != binding.cbPaper.isSelected) return true
        if (isMarketingChecked != binding.switchMarketing.isChecked) return true
        if (isAdNotiChecked != binding.switchAdPush.isChecked) return true
        if (isNightAdChecked != binding.switchNight.isChecked) return true
        return false
    }

    /**
     * Sends the two push flags to c.r, stores them in shared preferences, and sends
     * requestPushAgreement with source "CONFIG" only when both customer numbers are present. All
     * three steps sit in one try, so a JSONException from put skips the preference write and the
     * server call. The two log-string parameters are not read in the body.
     */
    private fun saveTagsAndPrefs(pushTagYn: String, nightTagYn: String, logSuccessString: String, logFailString: String) {

        val tempMktpushFlag = pushTagYn
        val tempNgtPushFlag = nightTagYn

        val pCon = requireContext()
        // 1. Ixvotor 태그 전송

        val properties = JSONObject()
        try {
            properties.put("chkPushYn", tempMktpushFlag) //광고성 푸쉬 수신동의여부
            properties.put("chkNightYn", tempNgtPushFlag) //야간 수신동의여부
            c.r(pCon, properties)
            Log.d( "GHTEST_SETTING_ALRIM", "[Ixvotor] setTags tags : $properties")
            Log.d("GHTEST_SETTING_ALRIM",
                    "UX-11296 [Ixvotor] onPushClick setTags tags : $properties")

            // 2. 클라이언트에 셋팅값 저장
            val settingPrefs = pCon.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE)
            val editor = settingPrefs.edit()
            editor.putString("mktPushYn", tempMktpushFlag) // 광고성 푸쉬 수신동의여부
            editor.putString("nightPushYn", tempNgtPushFlag) // 야간 광고성 푸쉬 수신동의여부
            // commit writes synchronously before the DB lookups and the agreement request below.
            editor.commit()

            Log.d("GHTEST_SETTING_ALRIM", "UX-11296 [Ixvotor] hmall_pref값 onPushClick mktFlag : ${tempMktpushFlag}")
            Log.d("GHTEST_SETTING_ALRIM", "UX-11296 [Ixvotor] hmall_pref값 onPushClick nightFlag : ${tempNgtPushFlag}")

            // 3. 회원 식별값이 모두 있을 때만 푸시 동의 정보 전송
            val encCustNo = DBManger.getInstance(pCon).sqlProperty.getValue(StaticParameter.propertyEncCustNoKey)
            val custNo = DBManger.getInstance(pCon).sqlProperty.getValue(StaticParameter.propertyCustNoKey)

            // Only StringUtil.isEmpty is checked here, with no check for the literal "null".
            // Guests without ids still get the c.r call and the preference write.
            if (!StringUtil.isEmpty(encCustNo) && !StringUtil.isEmpty(custNo)) {
                CommonUtil.requestPushAgreement(pCon, "Y", tempMktpushFlag, tempNgtPushFlag,"CONFIG", "Y")
            }

        } catch (e: JSONException) {
            Log.e(e.message)
        }
    }

    /**
     * Converts each widget to "Y" or "N" and writes the push flags locally through
     * saveTagsAndPrefs. It then posts all seven flags with app and device details to the server.
     * The local write happens before the server call, so the preferences hold the new flags
     * whatever the server answers.
     */
    private fun savePushInfo() {
        val custMktgAgrYn     = if (binding.switchMarketing.isChecked) "Y" else "N"
        val emailAgrYn        = if (binding.cbEmail.isSelected) "Y" else "N"
        val smsAgrYn          = if (binding.cbMessage.isSelected) "Y" else "N"
        val telAgrYn          = if (binding.cbCall.isSelected) "Y" else "N"
        val paperAgrYn        = if (binding.cbPaper.isSelected) "Y" else "N"
        val adPushChkYn       = if (binding.switchAdPush.isChecked) "Y" else "N"
        val nightChkYn        = if (binding.switchNight.isChecked) "Y" else "N"

        var logSuccessString = "logSuccessString: "
        var logFailString = "logFailString: "

        // Ixvotor 태그 및 로컬 설정 저장
        saveTagsAndPrefs(adPushChkYn, nightChkYn, logSuccessString, logFailString)

        // get App Info
        val packageInfo: PackageInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        val appVersionName = packageInfo.versionName
        // API 28+ reads longVersionCode; older releases use the int versionCode. Either way the
        // number is sent as text, so versionCode 1234 becomes "1234".
        val appNo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode.toString()
        } else {
            packageInfo.versionCode.toString()
        }

        val opsyVer = Build.VERSION.RELEASE
        val device = Build.MODEL

        // 앱 설정 정보 저장 요청
        val request = CustAppInfVO().apply {
            custNo            = DBManger.getInstance(requireContext()).sqlProperty.getValue(StaticParameter.propertyCustNoKey)
            ecrytCustIdntVal  = DBManger.getInstance(requireContext()).sqlProperty.getValue(StaticParameter.propertyEncCustNoKey)
            infAgrYn          = StaticParameter.yesValue
            flagNm            = "SETTING"
            appVerNm          = appVersionName
            this.appNo        = appNo
            appOpsyGbcd       = "01"
            appOpsyVer        = opsyVer
            dvicId            = device
            linChkYn          = "Y"
            // mktgAgrYn carries the ad-push switch and custMktgAgrYn carries the master switch,
            // the same mapping the load uses to fill the widgets.
            mktgAgrYn         = adPushChkYn
            nghtNotfYn        = nightChkYn
            this.custMktgAgrYn = custMktgAgrYn
            this.emailAgrYn   = emailAgrYn
            this.smsAgrYn     = smsAgrYn
            this.telAgrYn     = telAgrYn
            this.paperAgrYn   = paperAgrYn

        }
        AppInfoRepository().requestCustAppInfV2(
            request,
            { res ->
                val resultValue: CustAppInfResVO = res as CustAppInfResVO
                // The response is logged before the isAdded check, so the logs appear even when
                // the fragment is gone.
                Log.d(
                    "GHTEST_SETTING_ALRIM",
                    "[Ixvotor] API requestCustAppInf RESPONSE ###" + " " + resultValue.respData.code
                )
                Log.d(
                    "GHTEST_SETTING_ALRIM",
                    "[Ixvotor] API requestCustAppInf RESPONSE ###" + " " + resultValue.respData.message
                )
                Log.d(
                    "GHTEST_SETTING_ALRIM",
                    "[Ixvotor] API requestCustAppInf RESPONSE ###" + " " + resultValue.respMsg
                )

                // The summary dialog needs an attached fragment. Its dismiss callback pops the
                // back stack, which closes this screen after a successful save.
                if (!isAdded) return@requestCustAppInfV2
                HmallMktgDialog(
                    requireContext(),
                    custMktgAgrYn,
                    emailAgrYn,
                    smsAgrYn,
                    telAgrYn,
                    paperAgrYn,
                    adPushChkYn,
                    nightChkYn,
                    object : HmallMktgDialog.MktgDialogListener {
                        override fun dismiss() {
                            parentFragmentManager.popBackStack()
                        }
                    }
                ).show()

            },
            { error ->
                Log.e("requestCustAppInf error ${error.errorMessage}")
                // On failure the screen stays open with the edited values, and the one-button
                // dialog is shown only when the fragment is still attached.
                if (isAdded) showConfirmDialog("변경에 실패했어요.\n잠시 후 다시 시도해주세요.")
            }
        )
    }

    // 체크박스 컨테이너 클릭 리스너
    private fun touchEmail() {
        // The channel checkboxes keep their state in isSelected rather than a checked property;
        // each tap inverts it.
        binding.cbEmail.isSelected = !binding.cbEmail.isSelected
        android.util.Log.d("GHTEST_SETTING_ALRIM", "touchEmail ${binding.cbEmail.isSelected}")
    }

    private fun touchMessage() {
        binding.cbMessage.isSelected = !binding.cbMessage.isSelected
        android.util.Log.d("GHTEST_SETTING_ALRIM", "touchMessage ${binding.cbMessage.isSelected}")
    }

    private fun touchCall() {
        binding.cbCall.isSelected = !binding.cbCall.isSelected
        android.util.Log.d("GHTEST_SETTING_ALRIM", "touchCall ${binding.cbCall.isSelected}")
    }

    private fun touchPaper() {
        binding.cbPaper.isSelected = !binding.cbPaper.isSelected
        android.util.Log.d("GHTEST_SETTING_ALRIM", "touchPaper ${binding.cbPaper.isSelected}")
    }

    /**
     * Only the four channels are selected; the ad-push and night switches keep their state.
     */
    private fun selectAllAgreements() {
        binding.cbEmail.isSelected = true
        binding.cbMessage.isSelected = true
        binding.cbCall.isSelected = true
        binding.cbPaper.isSelected = true
    }

    /**
     * The master is set on before clearing the night switch. The night change listener then finds
     * marketing agreed and shows no toast, and the final line turns the master off. The master
     * touch handler has already set it false, so that flag ends false.
     */
    private fun turnOffAllAgreements() {
        binding.switchMarketing.isChecked = true
        binding.switchNight.isChecked = false
        binding.switchAdPush.isChecked = false
        binding.cbEmail.isSelected = false
        binding.cbMessage.isSelected = false
        binding.cbCall.isSelected = false
        binding.cbPaper.isSelected = false
        binding.switchMarketing.isChecked = false
    }

    /**
     * Any difference from the baselines triggers the confirm dialog. Choosing cancel leaves the
     * screen open, and choosing exit pops the back stack without saving.
     */
    private fun exitWithConfirm() {
        android.util.Log.d("GHTEST_SETTING_ALRIM", "btnCancel isCahngedValue(): ${hasChangedSettings()}")
        if (hasChangedSettings()) {
            // 변경사항 있을 때 다이얼로그 띄우기
            val dialog = HmallConfirmDialog(
                requireContext(),
                "저장하지 않고 나가면\n이전 설정이 유지돼요.",
                "계속할까요?",
                "취소",
                "나가기",
                270,
                object : HmallConfirmDialog.OnClickListener {
                    override fun onCancelClick() {
                        // 취소 → 수정 모드 유지 (아무것도 안 해도 됨)
                    }
                    override fun onConfirmClick() {
                        // 나가기 → 이번엔 모달 없이 즉시 .popBackStack()
                        parentFragmentManager.popBackStack()
                    }
                }
            )
            // The transparent window background means only the dialog's own layout is drawn,
            // without the default window frame.
            dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

            dialog.show()
        } else {
            // 변경사항 없으면 곧장 뒤로가기
            parentFragmentManager.popBackStack()
        }
    }

    // 기기 알림 설정 안내 다이얼로그 노출 (이미 떠 있으면 닫고 새로 띄움)
    private fun showDeviceAlrimGuideDialog2() {
        Log.d("GHTEST_SETTING_ALRIM", "UX-11707 MainActivity or HmallWebviewLayerDialog showDeviceAlrimGuideDialog()")
        val loc_fm = requireActivity().supportFragmentManager
        // The lookup uses the activity's fragment manager and the tag "deviceAlrimDialog". Only a
        // found DialogFragment is dismissed before a new sheet is shown under the same tag.
        val deviceAlrimdigFrg: Fragment? = loc_fm.findFragmentByTag("deviceAlrimDialog")
        if (deviceAlrimdigFrg is DialogFragment) {
            Log.d("GHTEST_SETTING_ALRIM", "UX-11707 기존 기기 알림 설정 안내 다이얼로그 닫기" )
            deviceAlrimdigFrg.dismiss()
        }
        val deviceAlrimdigFrg2 = DeviceAlrimGuideBottomSheetDialog()
        deviceAlrimdigFrg2.show(loc_fm, "deviceAlrimDialog")
    }


    // 마케팅 스위치 토글된 상태인지 여부 함수
    private fun isMarketingAgreed(): Boolean {
        // Reads the live master switch, not the isMarketingChecked baseline, so unsaved edits
        // count.
        return binding.switchMarketing.isChecked
    }

    // 마케팅 동의 안내 하단 토스트 노출 함수
    fun showMarketingToast(content: String) {
        // While the previous toast is showing, the call returns without creating another, so
        // repeated taps do not stack toasts. Otherwise a new toast is built with the given text.
        if(primaryToast == null) {
            primaryToast = HmallToast(requireContext(), content, R.drawable.ic_toast_alert)
        }else{
            if (primaryToast?.isShowing == true) {
                return
            }
            primaryToast = HmallToast(requireContext(), content, R.drawable.ic_toast_alert)
        }
        primaryToast?.show()
    }

    // 광고성 알림 수신 동의 안내 하단 토스트 노출 함수
    fun showAdPushToast(content: String) {
        // Same pattern as showMarketingToast, but with its own field, so the ad-push toast is not
        // blocked by a visible marketing toast.
        if(secondaryToast == null) {
            secondaryToast = HmallToast(requireContext(), content, R.drawable.ic_toast_alert)
        }else{
            if (secondaryToast?.isShowing == true) {
                return
            }
            secondaryToast = HmallToast(requireContext(), content, R.drawable.ic_toast_alert)
        }
        secondaryToast?.show()
    }

    // 확인 버튼만 있는 안내 다이얼로그
    fun showConfirmDialog(body: String) {
        // Only the confirm label is given, and both callbacks do nothing here.
        val dialog = HmallConfirmDialog(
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
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.show()
    }

    // 알림 권한 확인 및 Ixvotor 구독 상태 맞춤
    private fun ensurePushPermission(): Boolean {
        // Returns true when notifications are allowed and false otherwise. With Android 13+ and
        // target 33+, the POST_NOTIFICATIONS runtime permission decides, and a denial also calls
        // c.w. Otherwise areNotificationsEnabled decides. When allowed and c.j(pCon) is false, c.t
        // is called with a callback that only logs, and true is returned at once without waiting
        // for it.
        val pCon = requireContext()

        var notificationsEnabled = false
        var targetSDKVersion = 0

        try {
            // If the package lookup fails, targetSDKVersion stays 0 and the older
            // areNotificationsEnabled branch is used even on Android 13.
            targetSDKVersion = requireContext().packageManager.getApplicationInfo(requireContext().packageName, 0).targetSdkVersion
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(e.message)
        }

        // Both conditions are needed. Example: a device on API 33 with an app targeting 32 takes
        // the else branch.
        if (targetSDKVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13이상, targetSDKVersion 33 이상
            if (ContextCompat.checkSelfPermission(pCon, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) { // 알림 권한 미허용
                Log.d("GHTEST_SETTING_ALRIM", "UX-11707 앱권한 Javascript Interface NOTIFICATION Permission NOT Granted")
                // Ixvotor 구독 해제
                c.w(pCon) { isUnSubscribed ->
                    Log.d("UX-13082 [Ixvotor] Unsubscribe onSuccess isUnSubscribed : $isUnSubscribed");
                }
                return false
            } else {
                Log.d("GHTEST_SETTING_ALRIM", "UX-11296 사용자 권한 허용 subscribe 3 isSubscribe : ${c.j(pCon)}")
                // 사용자 권한 허용(granted) : 구독되어 있지 않으면 구독
                Log.d("GHTEST_SETTING_ALRIM", "UX-11707  앱권한 Javascript Interface NOTIFICATION Permission Granted")
                if (c.j(pCon)) {
                    return true
                } else {
                    c.t(pCon, true)  { isSubscribed ->
                        Log.d("GHTEST_SETTING_ALRIM", "UX-11707 앱권한 [Ixvotor] subscribe onSuccess isSubscribed : $isSubscribed")
                        Log.d("GHTEST_SETTING_ALRIM", "UX-11296 [Ixvotor] subscribe onSuccess isSubscribed : $isSubscribed")
                    }
                }
            }
        } else {
            Log.d("GHTEST_SETTING_ALRIM", "UX-11707 NotificationManagerCompat.from(pCon).areNotificationsEnabled() : ${NotificationManagerCompat.from(pCon).areNotificationsEnabled()}")
            notificationsEnabled = NotificationManagerCompat.from(pCon).areNotificationsEnabled()
            if (notificationsEnabled) {
                if (c.j(pCon)) {
                    return true
                } else {
                    c.t(pCon, true)  { isSubscribed ->
                        Log.d("GHTEST_SETTING_ALRIM", "UX-11707 AOS 33 under 앱권한 [Ixvotor] subscribe onSuccess isSubscribed : $isSubscribed")
                        Log.d("GHTEST_SETTING_ALRIM", "UX-11296 [Ixvotor] subscribe onSuccess isSubscribed : $isSubscribed")
                    }
                }
            } else {
                Log.d("GHTEST_SETTING_ALRIM", "UX-11707 AOS 33 under 앱권한 Javascript Interface NOTIFICATION Permission NOT Granted")
                return false
            }
        }
        // Reached after c.t is called in either branch.
        return true
    }

    // delay(ms) 안에 들어온 연속 클릭은 무시
    fun TextView.setSingleClickListener(delay: Long = 500, onClick: (View) -> Unit){
        // Each view gets its own anonymous listener holding lastClickTime. With the 500 ms
        // default, clicks at 1000 and 1600 run, while one at 1300 is dropped. A dropped click does
        // not move lastClickTime. Exceptions from onClick, including those thrown inside
        // savePushInfo, are caught and logged.
        this.setOnClickListener(object : View.OnClickListener{
            private var lastClickTime: Long = 0

            override fun onClick(view: View?) {
                try {
                    val current = System.currentTimeMillis()
                    if (current - lastClickTime < delay) return
                    lastClickTime = current
                    onClick.invoke(view!!)
                }catch (e: Exception){
                    android.util.Log.d("GHTEST_SETTING_ALRIM", "singleClickListener error: ${e.message}")
                }
            }
        })
    }

    /**
     * initData sets it true around its switch update and resets it in a finally block.
     */
    private var ignoreToggle: Boolean = true

        // [EN] Build the system notification settings intent.
    // [KO] 시스템 알림 설정 화면으로 이동하는 인텐트 생성.
fun getAppDetailSettingIntent(context: Context): Intent{
        // The O-and-later branch is described above. Older releases open the app details page
        // through a "package:" URI; for a package named a.b the data is "package:a.b".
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

    // [EN] Launcher for a runtime permission request; logs the result.
    // [KO] 런타임 권한 요청 런처, 결과를 로그로 남김.
    private val requestNotificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->

            val hasPermission =
                NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

            // Registration happens in a property initializer, during fragment construction, which
            // the Activity Result API requires before the fragment is created. isGranted is the
            // dialog's answer, while hasPermission re-reads the system state.
            Log.d(LOG_TAG, "requestNotificationPermission isGranted=$isGranted, hasPermission=$hasPermission")
            // [EN] Only logs the permission result.
            // [KO] 여기선 로그만 기록합니다.
        }

    /**
     * Registered in onViewCreated and unregistered in onDestroyView. Only the
     * ALARM_PERMISSION_SETTING action passes the check; other actions and null intents are
     * ignored.
     */
    private val localBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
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
        // Returns a new SettingFrg, not an instance of this class.
        return SettingFrg()
    }

    /**
     * A page view is sent on every resume, including returns from system settings or the back
     * stack.
     */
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
     * This pairs with the registration in onViewCreated. The fragment is still attached here, so
     * requireContext succeeds.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // [EN] Unregister local broadcast receiver with ViewCreated lifecycle.
        // [KO] 뷰 생성주기에 맞춰 로컬 브로드캐스트 리시버 해제.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(localBroadcast)

    }

    /**
     * 토글 상태를 업데이트한다.
     */
    private fun initData() {
       // The switch is looked up by id with a safe call; if the layout has no switchAlarm, nothing
       // changes. The finally block clears ignoreToggle even when reading the permission throws.
       try {
           ignoreToggle =true

           // [EN] Check whether notifications are enabled.
           // [KO] 알림 허용 여부 확인.
           val hasPermission =
               NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

           Log.d(LOG_TAG, "initData hasPermissionAlarm=$hasPermission")

           binding.root.findViewById<SwitchCompat>(R.id.switchAlarm)?.isChecked = hasPermission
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
        binding.root.findViewById<View>(R.id.frmBack)?.setOnClickListener {
            // This back path pops immediately with no unsaved-change check, unlike
            // exitWithConfirm.
            Log.d(LOG_TAG, "initListeners frmBack click")
            parentFragmentManager.popBackStack()
        }

        // Opens the notification or app-details settings screen from getAppDetailSettingIntent. A
        // failure to start it, such as no matching activity, is caught and logged.
        binding.root.findViewById<View>(R.id.txtPermissionChang)?.setOnClickListener {
            Log.d(LOG_TAG, "initListeners txtPermissionChang click")
            try {
                // [EN] Launch permission/settings based on SDK capability.
                // [KO] SDK 대응 분기 후 권한/설정 실행.
                val setAlm = getAppDetailSettingIntent(requireActivity())

                Log.d(LOG_TAG, "initListeners Intent=${setAlm.action}, pkg=${setAlm.`package`}")

                startActivity(setAlm)
            } catch (e: Exception) {
                Log.e(LOG_TAG, "initListeners txtPermissionChang error: ${e.message}")
            }
        }
    }
}
