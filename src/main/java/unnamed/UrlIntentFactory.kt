/*
 * Builds an Intent that can open a URI, choosing the kind of intent by the scheme that
 * UrlScheme.fromScheme reports, or returns null when no intent fits. createIntentForUrlString
 * parses a string and defers to createIntentForUrl. For intent: and custom schemes,
 * restrictToOwnPackage pins the intent to this app when one of this app's activities can handle
 * it. Any exception while building yields null.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

/**
 * url에 대한 intent를 생성합니다
 */
object UrlIntentFactory {

    @SuppressLint("QueryPermissionsNeeded")
    @Suppress("NestedBlockDepth")
    fun createIntentForUrl(context: Context, url: Uri): Intent? {
        try {
            return when (UrlScheme.fromScheme(url.scheme)) {
                UrlScheme.HTTP, UrlScheme.HTTPS -> {
                    // Play Store detail links skip this branch and are rewritten below into a
                    // market: URI aimed at the Play Store app.
                    if (!url.toString().contains("play.google.com/store/apps/details")) {
                        val intent = Intent(Intent.ACTION_VIEW, url)

                        // on over Android 11
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (intent.resolveActivity(context.packageManager) == null) {
                                return intent
                            }

                            return null
                        }

                        // under Android 11
                        val packageManager = context.packageManager
                        // GET_RESOLVED_FILTER fills resolveInfo.filter, so each handler's declared
                        // authorities can be compared with the URL's host.
                        val resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
                        var filterIntent: Intent? = null
                        resolveInfoList.forEach { resolveInfo ->
                            val authorities = resolveInfo.filter.authoritiesIterator() ?: return@forEach
                            while (authorities.hasNext()) {
                                if (authorities.next().host == url.host) {
                                    intent.setPackage(resolveInfo.activityInfo.packageName)
                                    filterIntent = intent
                                    // The break leaves only the authority loop, so a later handler
                                    // that also matches sets the package again and wins.
                                    break
                                }
                            }
                        }
                        // Stays null when no handler's filter lists the URL's host.
                        return filterIntent
                    }

                    val id = url.getQueryParameter("id") ?: return null
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id"))
                    intent.setPackage("com.android.vending")
                    // Null when no activity in the Play Store package resolves the market intent.
                    if (intent.resolveActivity(context.packageManager) != null) return intent
                    null
                }
                // Dial opens the dialer with the number filled in.
                UrlScheme.TEL -> Intent(Intent.ACTION_DIAL, url)
                UrlScheme.MAIL_TO -> Intent(Intent.ACTION_SENDTO, url)
                UrlScheme.INTENT -> {
                    // Clearing component and selector after parsing means only the action, data
                    // and categories choose the target.
                    val intent = Intent.parseUri(url.toString(), Intent.URI_INTENT_SCHEME)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    restrictToOwnPackage(context, intent)
                    return intent
                }
                UrlScheme.MARKET -> Intent(Intent.ACTION_VIEW, url)
                UrlScheme.CUSTOM -> {
                    val intent = Intent(Intent.ACTION_VIEW, url)
                    restrictToOwnPackage(context, intent)
                    intent
                }
                else -> null
            }
        } catch (e: Exception) {
        }
        return null
    }

    fun createIntentForUrlString(context: Context, url: String): Intent? {
        return createIntentForUrl(context, Uri.parse(url))
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun restrictToOwnPackage(context: Context, intent: Intent) {
        val packageManager = context.packageManager
        val resolveInfoList = packageManager.queryIntentActivities(intent, 0)
        resolveInfoList.forEach { resolveInfo ->
            if (resolveInfo.activityInfo.packageName == context.packageName) {
                intent.setPackage(context.packageName)
                return
            }
        }
    }
}
