/*
 * Shows a web page inside a dialog whose WebView is sized in dp, and passes the page's JavaScript
 * calls to the host through OnDialogListener. The constructor stores the url and size, onCreate
 * inflates the binding and sets up the WebView, and show sizes the view and loads the page. Page
 * calls land on AndroidJS. AndroidJS forwards them to an inner listener that wraps the caller's
 * listener: it dismisses the dialog for the close actions and answers the notification-permission
 * query itself by calling back into the page. Main-frame navigation only goes ahead on the
 * starting host.
 */
package com.obnevan.common.view

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.obnevan.common.StaticParameter
import com.obnevan.common.data.ConstansUtil
import com.obnevan.common.lib.Log
import com.obnevan.databinding.DialogWebviewBinding

class HmallWebviewLayerDialog(context : Context, url: String, width:Int, height: Int, val listener : OnDialogListener)
    : Dialog(context){

    /**
     * Set in onCreate; show, onBackPressed and the posted WebView callbacks all read it, so none
     * of them may run before the dialog has been created.
     */
    lateinit var binding: DialogWebviewBinding
    /**
     * These start values are overwritten by the init block at the end of the class, which runs
     * after these initializers; url is also the reference host for the navigation filter.
     */
    var url = ""
    var width = 0
    var height = 0

    /**
     * Bridge object registered on the page under the name AndroidJS; openLayer, changeGnb,
     * closeLayer and setUseAppBackButton only log, and the rest hand off to the listener it was
     * built with.
     */
    class AndroidJS(val listener : OnDialogListener) {

        @JavascriptInterface
        fun openLayer(funcName: String) {
            Log.d("GHTEST_LAYER_TEST","openLayer closeFuncName: $funcName")
        }


        @JavascriptInterface
        fun closeAndMovePage(url : String){
            listener.closeAndMovePage(url)
        }

        @JavascriptInterface
        fun closeAndOpenNewWebviewDialog(url : String, width : Int, height : Int){
            listener.closeAndOpenNewWebviewDialog(url,width,height)
        }

        @JavascriptInterface
        fun javascriptCallFromApp(funcName : String?){
            // A null name from the page is dropped here and never reaches the listener.
            if(funcName != null){
                listener.javascriptCallFromApp(funcName)
            }
        }



        @JavascriptInterface
        fun getDeviceNotiPermission(){
            Log.d("UX-11707 JavascriptInterface HmallWebviewLayerDialog  getDeviceNotiPermission()")
            listener.getDeviceNotiPermission()
        }

        @JavascriptInterface
        fun showDeviceNotiPermissionGuidePopup(){
            Log.d("UX-11707 JavascriptInterface HmallWebviewLayerDialog showDeviceNotiPermissionGuidePopup()")
            listener.showDeviceNotiPermissionGuidePopup()
        }

        @JavascriptInterface
        fun changeGnb(status : Int){
            Log.d("JavascriptInterface changeGnb $status")
        }

        @JavascriptInterface
        fun closeLayer(){
            Log.d("GHTEST_LAYER_TEST","closeLayer")
        }

        @JavascriptInterface
        fun GA_DATA(jsonData : String?){
            if(jsonData != null)
                listener.GA_DATA(jsonData)
        }

        @JavascriptInterface
        fun closeWebviewDialog(funcName : String?){
            // Forwards first and then logs; the inner listener in initWebView also dismisses the
            // dialog during that forward.
            listener.closeWebviewDialog(funcName)
            Log.d("GHTEST_LAYER_TEST","closeWebviewDialog closeFuncName: $funcName")
        }

        @JavascriptInterface
        fun GADataSend_Event(map : Map<String, String?>){
            listener.GADataSend_Event(map)
        }

        @JavascriptInterface
        fun setUseAppBackButton(stat: String){
            Log.d("GHTEST_LAYER_TEST","setUseAppBackButton $stat")
        }

    }


    /**
     * Called once from onCreate after binding exists; turns on cookies (third-party ones too, for
     * this view), JavaScript and DOM storage, tags the user agent, installs the navigation filter
     * and registers the bridge.
     */
    fun initWebView() {
        CookieManager.getInstance().setAcceptCookie(true)
        binding.wv.settings.javaScriptEnabled = true

        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.wv, true)

        binding.wv.settings.apply {

            // Appends a space and then a token built from StaticParameter.playAction and the app
            // version code to the current user agent.
            binding.wv.settings.userAgentString += " ".plus("ObneVan_" + StaticParameter.playAction + "_" + ConstansUtil.getVersionCode(context))

            Log.d("UX-10931 useragent : ${binding.wv.settings.userAgentString}")

            binding.wv.resumeTimers()

            // Fixed at 100 so the system font scale does not resize page text.
            textZoom = 100

            databaseEnabled = true
            allowFileAccess = false
            domStorageEnabled = true
            allowContentAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
            cacheMode = WebSettings.LOAD_DEFAULT
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            binding.wv.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // Null requests and sub-frame requests return false, so the WebView loads them
                    // itself.
                    if (request == null || !request.isForMainFrame) return false
                    val target = request.url
                    val page = Uri.parse(this@HmallWebviewLayerDialog.url)
                    return !(target.host == page.host && (target.scheme == "https" || target.scheme == page.scheme))
                }
            }

        }

        // The bridge gets this wrapper, not the caller's listener, so close actions also dismiss
        // the dialog and the permission query is answered here instead of being forwarded.
        binding.wv.addJavascriptInterface(AndroidJS(
            object : OnDialogListener{
                override fun GADataSend_Event(map: Map<String, String?>) {
                    listener.GADataSend_Event(map)
                }

                override fun GA_DATA(jsonData : String?) {
                    if(jsonData != null)
                        listener.GA_DATA(jsonData)
                }

                override fun closeWebviewDialog(funcName : String?) {
                    listener.closeWebviewDialog(funcName)

                    // Dismisses only after the caller has been notified.
                    dismiss()
                }

                override fun getDeviceNotiPermission() {
                    Log.d("UX-11707 JavascriptInterface HmallWebviewLayerDialog getDeviceNotiPermission()")

                    val pCon = context
                    // Stays 0 if the package lookup fails, which sends control to the
                    // areNotificationsEnabled branch below.
                    var targetSdkVersion = 0
                    try {
                        val info: ApplicationInfo = pCon.packageManager.getApplicationInfo(pCon.packageName, 0)
                        targetSdkVersion = info.targetSdkVersion
                    } catch (e: PackageManager.NameNotFoundException) {
                        Log.e(e.message)
                    }

                    var notificationPermission : Int = PackageManager.PERMISSION_DENIED
                    // The runtime permission is checked only when both the app's target SDK and
                    // the device are at API 33 or higher; in every other case the answer comes
                    // from whether notifications are enabled for the app.
                    if (targetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        notificationPermission =
                            ContextCompat.checkSelfPermission(pCon, Manifest.permission.POST_NOTIFICATIONS)

                         if (notificationPermission.equals(PackageManager.PERMISSION_GRANTED)) {
                            Log.d("UX-11707 HmallWebviewLayerDialog POST_NOTIFICATIONS PERMISSION_GRANTED OOOOOOO")
                             // Bridge calls arrive on a WebView background thread, so the reply to
                             // the page's getDeviceNotiPermissionCallback is posted to the main
                             // looper, where WebView calls have to run; 'Y' means allowed and 'N'
                             // means not.
                             Handler(Looper.getMainLooper()).post(Runnable {
                                 if (null != binding!!.wv) {
                                     binding!!.wv.evaluateJavascript("getDeviceNotiPermissionCallback('Y')", null)
                                 }
                             })
                        } else {
                            Log.d("UX-11707 POST_NOTIFICATIONS PERMISSION_GRANTED XXXXXX")
                             Handler(Looper.getMainLooper()).post(Runnable {
                                 if (null != binding!!.wv) {
                                    binding!!.wv.evaluateJavascript("getDeviceNotiPermissionCallback('N')", null)
                                }
                            })
                        }

                    } else {
                        Log.d("UX-11707 AOS 33 under NotificationManagerCompat.from(pCon).areNotificationsEnabled() : " + NotificationManagerCompat.from(pCon).areNotificationsEnabled()

                        )
                        if (!NotificationManagerCompat.from(pCon).areNotificationsEnabled()) {

                            Log.d("UX-11707 AOS 33 under HmallWebviewLayerDialog POST_NOTIFICATIONS PERMISSION_GRANTED xxxxxxxx")
                            Handler(Looper.getMainLooper()).post(Runnable {
                                if (null != binding!!.wv) {
                                    binding!!.wv.evaluateJavascript("getDeviceNotiPermissionCallback('N')", null)
                                }
                            })

                            Log.d("앱권한 Javascript Interface NOTIFICATION Permission NOT Granted")
                        } else {

                            Log.d("UX-11707 AOS 33 under HmallWebviewLayerDialog POST_NOTIFICATIONS PERMISSION_GRANTED OOOOOOO")
                            Handler(Looper.getMainLooper()).post(Runnable {
                                if (null != binding!!.wv) {
                                    binding!!.wv.evaluateJavascript("getDeviceNotiPermissionCallback('Y')", null)
                                }
                            })
                        }

                    }

                }


                override fun showDeviceNotiPermissionGuidePopup() {
                    Log.d("UX-11707 JavascriptInterface HmallWebviewLayerDialog showDeviceNotiPermissionGuidePopup()")
                    listener.showDeviceNotiPermissionGuidePopup()
                }

                override fun closeAndMovePage(url : String){
                    // Dismisses before forwarding, the reverse of the closeWebviewDialog order.
                    dismiss()
                    listener.closeAndMovePage(url)
                }

                override fun closeAndOpenNewWebviewDialog(url : String, width : Int, height : Int){
                    dismiss()
                    listener.closeAndOpenNewWebviewDialog(url,width,height)
                }

                override fun javascriptCallFromApp(funcName : String?) {
                    listener.javascriptCallFromApp(funcName)
                }
            }

        ), "AndroidJS")
    }

    override fun onBackPressed() {
        Log.d("GHTEST_LAYER_TEST","Back key pressed")
        // Steps back through the page history first; only when there is none left is the caller
        // told, with the name AndroidBackKeyPressed(), and the dialog closed.
        if (binding.wv.canGoBack()) {
            binding.wv.goBack()
        } else {
            listener.closeWebviewDialog("AndroidBackKeyPressed()")
            dismiss()
            Log.d("GHTEST_LAYER_TEST","Back key pressed dismiss")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWebView()
    }

    override fun show() {
        // Called first because it creates the dialog and so runs onCreate, which sets binding; the
        // WebView is then sized from the stored dp values and the url is loaded.
        super.show()
        val inWidth = this.width
        val inHeight = this.height

        val wvParams = binding.wv.layoutParams
        // For example, a width of 300 on a display with density 2.75 gives 825 px.
        wvParams.width =  inWidth.dpToPx(context, inWidth.toFloat())
        wvParams.height = inHeight.dpToPx(context, inHeight.toFloat())
        binding.wv.layoutParams = wvParams
        binding.wv.setBackgroundColor(Color.TRANSPARENT)

        binding.wv.loadUrl(url)
    }

    /**
     * Uses only the dp argument, scaled by the display density, and truncates the pixel result
     * toward zero.
     */
    fun Int.dpToPx(context: Context, dp: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    fun close() {
        dismiss()
        Log.d("GHTEST_LAYER_TEST","close")
    }




    /**
     * Callbacks the host implements; most take the page's call as it arrives, and
     * closeWebviewDialog is also called by the back key.
     */
    interface OnDialogListener {
        fun GA_DATA(jsonData : String?)

        fun GADataSend_Event(map: Map<String, String?>)

        fun closeWebviewDialog(funcName : String?)

        fun getDeviceNotiPermission()

        fun showDeviceNotiPermissionGuidePopup()

        fun closeAndMovePage(url : String)

        fun closeAndOpenNewWebviewDialog(url : String, width : Int, height : Int)

        fun javascriptCallFromApp(funcName : String?)
    }

    init {
        // Copies the constructor arguments over the field defaults declared above.
        this.url = url
        this.width = width
        this.height = height
    }
}
