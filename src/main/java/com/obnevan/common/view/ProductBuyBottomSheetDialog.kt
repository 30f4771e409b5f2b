/*
 * Shows a web page in a full-height bottom sheet that cannot be dragged, laid over an
 * MLItemDialog, and turns some page navigations and JavaScript calls into ProductBuyLayerListener
 * callbacks. The secondary constructor supplies the item sheet, the page address and the listener.
 * onViewCreated sizes the content to the item sheet's root height and then calls initWebView,
 * which sets up the WebView, installs its clients and the "AndroidJS" bridge, and loads the
 * address. Navigations to the order, login, basket or restock-list paths dismiss the sheet and
 * call the matching listener method. onDestroyView destroys the WebView, so nothing may touch
 * binding.wv after that.
 */
package com.obnevan.common.view

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obnevan.R
import com.obnevan.common.StaticParameter
import com.obnevan.common.data.ConstansUtil
import com.obnevan.common.lib.Log
import com.obnevan.databinding.DialogProductBuyBinding
import com.obnevan.main.DeviceAlrimGuideBottomSheetDialog
import com.obnevan.main.mobilelive.ui.dialog.MLItemDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProductBuyBottomSheetDialog() : BottomSheetDialogFragment() {

    /**
     * These lateinit fields are set only by the secondary constructor; an instance built with the
     * empty constructor throws UninitializedPropertyAccessException when any of them is read.
     */
    lateinit var parentView: MLItemDialog
    lateinit var url: String
    lateinit var listener: ProductBuyLayerListener

    constructor(parentView: MLItemDialog, url: String, listener: ProductBuyLayerListener) : this() {
        this.parentView = parentView
        this.url = url
        this.listener = listener
    }

    lateinit var binding: DialogProductBuyBinding
    /**
     * show commits a fragment transaction that runs later, so the dialog does not exist yet when
     * this returns and isShowing can still report false.
     */
    fun showBuyLayer(manager: FragmentManager, tag: String) {
        show(manager, tag)
    }

    /**
     * Returns false while no dialog has been created, for example before the show transaction has
     * run.
     */
    fun isShowing(): Boolean {
        return dialog?.isShowing ?: false // mDialog 상태 확인
    }

    /**
     * The dialog is built with this theme when the fragment creates it.
     */
    override fun getTheme(): Int {
        return R.style.J5
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the fragment manager after a turn or a process restore, the sheet no
        // longer has the caller's item sheet, page and listener, so it closes before it is shown.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogProductBuyBinding.inflate(inflater) // DialogProductBuyBinding 초기화

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // pauseTimers and resumeTimers act on every WebView in the process, not just this one, so
        // pausing this sheet also pauses JavaScript timers in other web views.
        binding.wv.pauseTimers() // js 타이머 정지
    }

    override fun onResume() {
        super.onResume()
        binding.wv.resumeTimers() // js 타이머 재개
    }

    override fun onDestroyView() {
        // The order matters: stop loading, drop the bridge and detach from the parent before
        // destroy. super runs last, so binding still points at the live WebView during the
        // teardown.
        binding.wv.stopLoading()
        binding.wv.removeJavascriptInterface("AndroidJS")
        (binding.wv.parent as? ViewGroup)?.removeView(binding.wv)
        binding.wv.destroy()
        super.onDestroyView()
    }

    /**
     * By onStart the dialog has its content, so the design_bottom_sheet container exists. Forcing
     * STATE_EXPANDED and turning off dragging keeps the sheet at the height set in onViewCreated.
     */
    override fun onStart() {
        super.onStart()

        // 바텀 시트 동작 설정
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).apply {
                isDraggable = false // 드래그 비활성화
                state = BottomSheetBehavior.STATE_EXPANDED //전체 화면 설정 -> 전체화면으로 설정하고 레이아웃 높이 지정
            }
        }
    }
    /**
     * Holds the last height the page sent through receiveHeight. It is written on the WebView's
     * JavaScript bridge thread.
     */
    var targetBottom: Float = 0f
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hidden until the delayed reveal below, so the user does not see the layout while its
        // height and padding settle.
        binding.rootLayout.visibility = View.INVISIBLE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Runs only on API 30 and above. The padding is the part of the keyboard that rises
            // above the navigation bar. Example: ime 900, nav 120 gives 900 − 120 = 780; with the
            // keyboard hidden, ime 0 gives max(0, 120) − 120 = 0. Returning windowInsets unchanged
            // passes the insets on to child views.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root.rootView) { _, windowInsets ->
                // 1. 정식 방식 (IME: 키보드, NAV: 제스처/버튼바)
                val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
                val navInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())

                // 2. 로직 적용
                // 키보드가 네비게이션 바보다 높이 올라온 만큼만 패딩으로
                val illegalKeyHeight = maxOf(imeInsets.bottom, navInsets.bottom) - navInsets.bottom
                binding.root.rootView.setPadding(0, 0, 0, illegalKeyHeight.coerceAtLeast(0)) // 음수 방지
                windowInsets
            }
        }

        // 레이아웃 업데이트가 반영될 시간을 주기 위해 대기 후 표시
        CoroutineScope(Dispatchers.Main).launch {
            // 1초 대기하여 높이 변화가 적용되도록 함
            delay(1000)
            // Runs on the main thread one second after onViewCreated. By then the height set below
            // and the inset padding have been laid out.
            binding.rootLayout.visibility = View.VISIBLE
        }

        // 윈도우 하드웨어 가속
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )

        // 배경 딤(dim) 적용
        dialog?.window?.setDimAmount(0.5f) // 딤 정도 조절 0.5

        // Copies the item sheet root's current height. Example: a root of 1800 px makes rootLayout
        // 1800 px. If that root has not been laid out yet, its height is 0.
        val layoutParams = binding.rootLayout.layoutParams
        layoutParams.height = parentView.binding.root.height
        binding.rootLayout.layoutParams = layoutParams
        // Must come after the layout setup, because initWebView starts loading url and reads
        // listener and the binding.
        initWebView()
    }

    /**
     * The show listener takes effect only if this runs before the dialog is shown.
     * FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen's decor bounds.
     */
    fun Dialog.transparentBackgroundForBottomSheet() {
        setOnShowListener { dialog ->
            (dialog as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
        }
        // 	윈도 영역 제한 해제
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }


    /**
     * Closes the sheet through the same dismiss that the navigation handlers and the bridge use.
     */
    fun close() {
        dismiss()
        Log.d("GHTEST_LAYER_TEST","close")
    }

    override fun dismiss() {
        super.dismiss()
    }

    // 딤 제거 후 반투명 배경 적용
    fun setDimAmount() {
        // With the dim at 0, the fixed ARGB colour painted as the window background is the only
        // darkening behind the sheet.
        dialog?.window?.setDimAmount(0f)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#80000000")))
    }

    // 딤과 배경 제거
    fun setDimClean() {
        dialog?.window?.setDimAmount(0f)
        // A null drawable leaves the window with no background and no dim, so content behind the
        // sheet shows through.
        dialog?.window?.setBackgroundDrawable(null)
    }

    /**
     * Settings, clients and the bridge are all installed before loadUrl, so the first page load
     * already runs under them.
     */
    fun initWebView() {
        // 쿠키 매니저 설정
        CookieManager.getInstance().setAcceptCookie(true) // 쿠키 허용
        binding.wv.settings.javaScriptEnabled = true // 자바스크립트 허용
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.wv, true) // 타사 쿠키 허용

        // Builds on the current agent string, so each run of initWebView appends another suffix
        // with the play action and the app version code.
        binding.wv.settings.userAgentString = "${binding.wv.settings.userAgentString} ObneVan_${StaticParameter.playAction}_${ConstansUtil.getVersionCode(context)}"
        Log.d("UX-10931 useragent : ${binding.wv.settings.userAgentString}")
        // Timers are global to all WebViews, so they are restarted here in case another WebView
        // paused them.
        binding.wv.resumeTimers()

        //webView 설정 활성화
        binding.wv.settings.apply {
            textZoom = 100 // 글자크기 고정
            domStorageEnabled = true
            allowFileAccess = false
            allowContentAccess = true
            databaseEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true) // 멀티 윈도우 설정
            cacheMode = WebSettings.LOAD_DEFAULT
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }


        //Webview 앱 호출 설정
        binding.wv.webViewClient = object : WebViewClient() {
            // Uses the String overload. Only the first matching case runs, and it matches by
            // substring, so a URL that contains both the order path and the login path goes to
            // buy. Returning false still lets the WebView load the URL even after the sheet has
            // been dismissed.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {

                Log.d("GHTEST_", "should url: $url")
                url?.let {
                    when {
                        it.contains(StaticParameter.orderPath) -> { // 주문페이지 연결
                            dismiss()
                            // The listener receives the full URL, query included, and not just the
                            // matched path.
                            listener.buy(url)
                        }
                        it.contains(StaticParameter.loginFormPath) -> { // 로그인 페이지 연결
                            dismiss()
                            listener.login(url)
                        }
                        it.contains(StaticParameter.basketListPath) -> {
                            dismiss()
                            listener.basket()
                        }
                        it.contains(StaticParameter.itemRestockAlrimListPath) -> { // 입고알림 목록 연결
                            dismiss()
                            listener.rishpAlrimList()
                        }

                        else -> {}
                    }
                }
                return false
            }
        }

        binding.wv.webChromeClient = object : WebChromeClient() {
            // Returning true tells the WebView that the app handles the alert. The page stays
            // blocked until the only button calls confirm, and setCancelable(false) removes every
            // other way to close the dialog.
            override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
                if (activity?.isFinishing == false) {
                    // Built with the WebView's context and not the fragment's, so it still works
                    // once the fragment is detached, as long as the activity is not finishing.
                    val builder = AlertDialog.Builder(view.context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                    val dialog = builder.setTitle("안내").setMessage(message)
                        .setPositiveButton(R.string.S8) { _, _ ->
                            result.confirm()
                        }.setCancelable(false).create()

                    dialog.show()
                }
                return true
            }
        }

        // js 연결
        binding.wv.addJavascriptInterface(MLBItemPopupBridge(),"AndroidJS")

        // 투명 처리
        binding.wv.setBackgroundColor(Color.TRANSPARENT) // 웹뷰 배경
        // The bridge is attached before this call, so the page can call AndroidJS while it is
        // still loading.
        binding.wv.loadUrl(url)

        // 바텀시트 컨테이너 배경 투명
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT) // BottomSheetDialogFragment 의 rootView
    }

    /**
     * Converts dp to pixels with the display density and truncates toward zero; the Int receiver
     * is not used. Example: 10 dp at density 2.625 gives 26.25, which becomes 26 px.
     */
    fun Int.dpToPx(context: Context, dp: Float): Int {
        val metrics = context.resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            metrics
        ).toInt()
    }

    /**
     * The WebView calls these methods on its own background bridge thread, not the main thread.
     * That is why the permission replies below move evaluateJavascript onto Dispatchers.Main.
     */
    inner class MLBItemPopupBridge {
        @JavascriptInterface
        fun showBasketToast() {
            Log.d("GHTEST_", "showBasketToast()")
            listener.showBasketToast()
        }
        @JavascriptInterface
        fun receiveHeight(height: Float) {
            val density = resources.displayMetrics.density

            // Stores the value exactly as the page sent it; nothing here converts it with the
            // density.
            targetBottom = height
            Log.d("GHTEST_TEST","받은 값: $height")
        }
        @JavascriptInterface
        fun btnClose() {
            dismiss()
        }

        @JavascriptInterface
        fun otherWayClose() {
            dismiss()
        }

        /**
         * Only logs. The ecType argument is ignored.
         */
        @JavascriptInterface
        fun GA_DATA(ecType: String?) {
            Log.d("JavascriptInterface GA_DATA")
        }

        /**
         * 기기 알림 허용 여부를 확인해 웹으로 'Y' / 'N' 콜백 전달
         */
        @JavascriptInterface
        fun getDeviceNotiPermission() {
            // Checks the POST_NOTIFICATIONS runtime permission only when both the app's
            // targetSdkVersion and the device are 33 or higher; otherwise it checks the app-wide
            // notification switch. If the package lookup fails, the target stays 0 and the second
            // branch runs. Example: target 34 on an API 31 device takes the else branch.
            Log.d("UX-11707 JavascriptInterface PushListRequest getDeviceNotiPermission()")
            var tagetSdkVer = 0
            try {
                val ai = requireContext().packageManager
                    .getApplicationInfo(requireContext().packageName, 0)
                tagetSdkVer = ai.targetSdkVersion
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e(e.message)
            }
            if (tagetSdkVer >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //33이상 체크 로직
                val granted =
                    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
                if (granted == PackageManager.PERMISSION_GRANTED) {
                    Log.d("UX-11707 PushListRequest POST_NOTIFICATIONS PERMISSION_GRANTED OOOOOOO")
                    // evaluateJavascript must run on the main thread. The page has to define
                    // getDeviceNotiPermissionCallback, or the reply has no effect.
                    CoroutineScope(Dispatchers.Main).launch {
                        // 알림 허용 상태 'Y' 콜백 전달
                        binding.wv.evaluateJavascript(
                            "getDeviceNotiPermissionCallback('Y')",
                            null
                        )
                    }
                } else {
                    Log.d("UX-11707 PushListRequest POST_NOTIFICATIONS PERMISSION_GRANTED XXXXXX")
                    CoroutineScope(Dispatchers.Main).launch {
                        // 알림 미허용 상태 'N' 콜백 전달
                        binding.wv.evaluateJavascript(
                            "getDeviceNotiPermissionCallback('N')",
                            null
                        )
                    }
                }
            } else { //33미만 체크 로직
                // areNotificationsEnabled reflects whether the user has turned off all
                // notifications for the app in system settings.
                val manager = NotificationManagerCompat.from(requireContext())
                Log.d("UX-11707 NotificationManagerCompat.from(pCon).areNotificationsEnabled() : ${manager.areNotificationsEnabled()}")
                if (manager.areNotificationsEnabled()) {
                    // 알림 허용 상태 'Y' 콜백 전달
                    Log.d("UX-11707 AOS 33 under PushListRequest POST_NOTIFICATIONS PERMISSION_GRANTED OOOOOOO")
                    CoroutineScope(Dispatchers.Main).launch {
                        binding.wv.evaluateJavascript(
                            "getDeviceNotiPermissionCallback('Y')",
                            null
                        )
                    }
                } else {
                    // 알림 미허용 상태 'N' 콜백 전달
                    Log.d("UX-11707 AOS 33 under PushListRequest POST_NOTIFICATIONS PERMISSION_GRANTED XXXXXXX")
                    CoroutineScope(Dispatchers.Main).launch {
                        binding.wv.evaluateJavascript(
                            "getDeviceNotiPermissionCallback('N')",
                            null
                        )
                    }
                }
            }
        }

        /**
         * 기기 알림 설정 안내 다이얼로그 띄우는 로직
         */
        @JavascriptInterface
        fun showDeviceNotiPermissionGuidePopup() {
            // Looks for an earlier guide under the same tag in this sheet's child manager and
            // dismisses it first, so repeated calls replace the guide rather than stack new ones.
            // Because the guide belongs to the child manager, it goes away with this sheet.
            Log.d( "UX-11707 MainActivity or HmallWebviewLayerDialog showDeviceAlrimGuideDialog()")
            val childFragmentManager = childFragmentManager
            val existDialogFragment = childFragmentManager.findFragmentByTag("deviceAlrimDialog")
            if(existDialogFragment != null && existDialogFragment is DialogFragment) {
                Log.d("UX-11707 기존 기기 알림 설정 안내 다이얼로그 닫기")
                existDialogFragment.dismiss()
            }
            val deviceAlrimGuideDialog = DeviceAlrimGuideBottomSheetDialog()
            deviceAlrimGuideDialog.launchInNewTask = true
            deviceAlrimGuideDialog.show(childFragmentManager, "deviceAlrimDialog")
        }

    }

    /**
     * 외부 창이 닫힐 시 불려질 콜백 메소드
     * */
    interface ProductBuyLayerListener {
        /**
         * buy and login receive the URL that triggered them. Each navigation callback is called
         * right after dismiss, so implementations should not expect this sheet to still be on
         * screen.
         */
        fun buy(url: String)
        fun login(url: String)
        fun basket()
        fun rishpAlrimList()
        fun present()
        /**
         * Called from the JavaScript bridge thread and not the main thread.
         */
        fun showBasketToast()
    }

    fun Window.addNavigationHeightAsBottomPadding(view: View = decorView) {
        // Posting waits until the view is attached and the root insets are available. If there are
        // none, the bottom padding becomes 0, and only the bottom padding is changed.
        view.post {
            val bottomInset = ViewCompat.getRootWindowInsets(view)
                ?.getInsets(WindowInsetsCompat.Type.navigationBars())
                ?.bottom ?: 0

            view.updatePadding(bottom = bottomInset)
        }
    }

}
