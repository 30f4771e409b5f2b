/*
 * A bottom sheet that offers four ways to share one item: a KakaoTalk feed message, an SMS draft,
 * copying a URL to the clipboard, and the system share chooser. Every value it shares is kept as a
 * string in the fragment arguments, and the properties read them back on each access. onCreate
 * must run before any share action, because it creates the analytics builder that each action uses
 * to log an event afterwards. onViewCreated wires the buttons of the inflated layout to those
 * actions.
 */
package com.obnevan.common.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obnevan.R
import com.obnevan.common.CommonUtil
import com.obnevan.common.StaticParameter
import com.obnevan.common.lib.Log
import com.obnevan.databinding.DialogHmallShareBinding
import com.obnevan.system.utils.StringUtil
import com.obnevan.tracker.GoogleAnalyticsBuilder
import com.kakao.sdk.template.model.Content
import com.kakao.sdk.template.model.FeedTemplate
import com.kakao.sdk.template.model.ItemContent
import com.kakao.sdk.template.model.Link
import com.kakao.sdk.template.model.Social
import com.kakao.sdk.user.UserApiClient
import java.util.HashMap

/**
 * HmallShareDialog
 *
 * @param label 라벨
 * @param image 이미지
 * @param webBtnText 웹 버튼 텍스트
 * @param appBtnText 앱 버튼 텍스트
 * @param webUrl 웹 URL
 * @param appUrl 앱 URL
 * @param iosAppUrl ios 앱 URL
 * @param urlCopy URL 복사
 * @param smsBody 문자 본문
 * @param otherShare 다른앱 공유
 * @param gaLabel GA 라벨
 * @param gaCategory GA 카테고리
 */
class HmallShareDialog() : BottomSheetDialogFragment() {

    // The values stay in the arguments, so that the fragment manager can make the sheet again
    // with them after a turn or a process restore.
    constructor(
        label: String,
        image: String,
        webBtnText: String,
        appBtnText: String,
        webUrl: String,
        appUrl: String,
        iosAppUrl: String,
        urlCopy: String,
        smsBody: String,
        otherShare: String,
        gaCategory: String,
        gaLabel: String,
    ) : this() {
        // The keys here must match the ones the property getters below pass to arg, or those
        // getters silently return "".
        arguments = bundleOf("label" to label, "image" to image, "webBtnText" to webBtnText, "appBtnText" to appBtnText,
            "webUrl" to webUrl, "appUrl" to appUrl, "iosAppUrl" to iosAppUrl, "urlCopy" to urlCopy, "smsBody" to smsBody,
            "otherShare" to otherShare, "gaCategory" to gaCategory, "gaLabel" to gaLabel)
    }

    /**
     * A missing key or a null value gives "", so the getters never return null. requireArguments
     * throws if the sheet was created with the no-argument constructor and no arguments were set.
     */
    private fun arg(key: String): String = requireArguments().getString(key, "")

    val label get() = arg("label")
    val image get() = arg("image")
    /**
     * Setters write back into the same Bundle, so a later getter call returns the written value.
     */
    var webBtnText: String
        get() = arg("webBtnText")
        set(value) = requireArguments().putString("webBtnText", value)
    var appBtnText: String
        get() = arg("appBtnText")
        set(value) = requireArguments().putString("appBtnText", value)
    var webUrl: String
        get() = arg("webUrl")
        set(value) = requireArguments().putString("webUrl", value)
    val appUrl get() = arg("appUrl")
    val iosAppUrl get() = arg("iosAppUrl")
    val urlCopy get() = arg("urlCopy")
    val smsBody get() = arg("smsBody")
    val otherShare get() = arg("otherShare")
    val gaCategory get() = arg("gaCategory")
    val gaLabel get() = arg("gaLabel")

    /**
     * Action names for the analytics events, each built from the shared prefix plus a channel
     * suffix.
     */
    object gaAction{
        const val shareTxt = "공유하기"
        const val gaActionForKakao = shareTxt+"_카카오톡"
        const val gaActionForSms = shareTxt+"_문자"
        const val gaActionForUrlCopy = shareTxt+"_URL복사"
        const val gaActionForOtherApp = shareTxt+"_다른앱"
    }

    /**
     * Assigned in onCreate. Calling sendGAEvent before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var GA_Builder: GoogleAnalyticsBuilder

    lateinit var binding: DialogHmallShareBinding

    /**
     * sendGAEvent
     *
     * @param action 액션
     * @param label 라벨
     * @param category 카테고리
     */
    private fun sendGAEvent(action: String, label: String, category: String) {
        // The three hit keys (action, label, category) are the whole payload sent for each share
        // event.
        val paramsMap = HashMap<String, String>()
        val action = action
        val gaCategoryTemp = category
        paramsMap.put(GoogleAnalyticsBuilder.GAHitKey.ACTION, action)
        paramsMap.put(GoogleAnalyticsBuilder.GAHitKey.LABEL, label)
        paramsMap.put(GoogleAnalyticsBuilder.GAHitKey.CATEGORY, gaCategoryTemp)
        Log.d("GHTEST_GA", "action: ${action} ## label: $label ## category: $gaCategoryTemp")

        GA_Builder.sendEvent(paramsMap)
    }

    fun copyUrl(){
        //URL 복사
        val clipboard =  context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is what the system may show for the clip; only urlCopy becomes the copied
        // text.
        val clip = ClipData.newPlainText("URL 복사", urlCopy)
        clipboard.setPrimaryClip(clip)

        sendGAEvent(gaAction.gaActionForUrlCopy, gaLabel, gaCategory)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needs an attached activity, which onCreate guarantees.
        GA_Builder = GoogleAnalyticsBuilder(requireActivity())

        // setStyle only has an effect before the dialog is created, which is why it is called here
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.ShareBottomSheetStyle)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a field because onViewCreated reads it to attach the click
        // listeners.
        binding = DialogHmallShareBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnKakao.setOnClickListener {
            sendKakao()
        }

        binding.btnSms.setOnClickListener {
            sendSms()
        }

        binding.btnUrl.setOnClickListener {
            copyUrl()
        }

        binding.btnShareOtherApp.setOnClickListener {
            sendOtherApp()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * webBtnText, appBtnText and webUrl are vars because the defaults below are written back into
     * the dialog's arguments, so later calls see the substituted values. An empty webUrl falls back
     * to appUrl.
     */
    fun sendKakao() {
        webBtnText = if (StringUtil.isEmpty(webBtnText)) "웹으로 보기" else webBtnText
        appBtnText = if (StringUtil.isEmpty(appBtnText)) "앱으로 보기" else appBtnText

        if(StringUtil.isEmpty(webUrl)){
            webUrl = appUrl
        }
        try {
            // Both maps hold a single entry, keyed by appUrl, whose value is "?os" or "&os". The
            // Android and iOS execution params therefore always end up identical.
            var kakaoParamsMap = HashMap<String,String>()
            var noneKakaoParamsMap = HashMap<String,String>()

            // 앱 URL에 쿼리가 없으면 "?os", 있으면 "&os" 사용
            if(TextUtils.isEmpty(CommonUtil.getUriQuery(StaticParameter.wwwBaseUrlAlt, appUrl))) {
                kakaoParamsMap.put(appUrl, "?os")
                noneKakaoParamsMap.put(appUrl, "?os")
            } else {
                kakaoParamsMap.put(appUrl, "&os")
                noneKakaoParamsMap.put(appUrl, "&os")
            }

            // The main content and the first button link to webUrl, which may by now equal appUrl.
            // For example, with webUrl "" and appUrl "x", every link in the message points to "x",
            // and only the second button carries the execution params.
            val template = FeedTemplate(
                content = Content(
                    title = label,
                    imageUrl = image,
                    link = Link(webUrl, webUrl),
                    description = "",
                    imageWidth = 300,
                    imageHeight = 300
                ),
                itemContent = ItemContent(),
                social = Social(),
                buttons = listOf(
                    com.kakao.sdk.template.model.Button(
                        title = webBtnText,
                        link = Link(
                            webUrl = webUrl,
                            mobileWebUrl = webUrl
                        )
                    ),
                    com.kakao.sdk.template.model.Button(
                        title = appBtnText,
                        link = Link(
                            webUrl = appUrl,
                            mobileWebUrl = appUrl,
                            androidExecutionParams = kakaoParamsMap,
                            iosExecutionParams = noneKakaoParamsMap
                        ))
                )
            )
            // The result of the KakaoTalk availability check decides between the app route
            // (shareKakaoLink) and the web route (shareKakaoWebLink).
            if(UserApiClient.instance.isKakaoTalkLoginAvailable(requireContext())) {
                CommonUtil.shareKakaoLink(requireContext(), template)
            } else {
                CommonUtil.shareKakaoWebLink(requireContext(), template)
            }
            // Skipped if building or sending the template throws, because the catch below only
            // logs the exception.
            sendGAEvent(gaAction.gaActionForKakao, gaLabel, gaCategory)
        } catch (e: java.lang.Exception) {
            Log.e("webviewJavascriptInterface kakaoLink : ${e.message}")
        }
    }


    fun sendOtherApp() {
        // Any app that accepts ACTION_SEND with plain text can receive otherShare as its text.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, otherShare)
            type = "text/plain"
        }

        // Create intent to show chooser
        val chooser = Intent.createChooser(sendIntent, "공유할 앱")

        // Verify the intent will resolve to at least one activity
        if (chooser.resolveActivity(requireContext().packageManager) != null) {
            requireContext().startActivity(chooser)
        }

        // The event is logged whether or not the chooser could be started.
        sendGAEvent(gaAction.gaActionForOtherApp, gaLabel, gaCategory)
    }

    fun sendSms() {
        // A bare "smsto:" URI leaves the recipient empty, and "sms_body" pre-fills the message
        // text.
        val smsIntent: Intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("smsto:")
            putExtra("sms_body", smsBody)
        }

        // startActivity is called only if some app handles the intent, otherwise nothing opens.
        if (smsIntent.resolveActivity(requireContext().getPackageManager()) != null) {
            smsIntent.apply {
                // The flag is added only on the path that starts the activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            requireContext().startActivity(smsIntent)
        }
        // Like the other share actions, the event is logged even when no SMS app was found.
        sendGAEvent(gaAction.gaActionForSms, gaLabel, gaCategory)
    }

}
