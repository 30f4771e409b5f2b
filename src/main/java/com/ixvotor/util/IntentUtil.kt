/*
 * Turns a URL into an Intent that opens it, or null when none is built. The String overload parses
 * the text and delegates to the Uri overload, which branches on the category UrlScheme.of gives
 * for the scheme. Web links, dial, email, intent: URIs, market links and custom schemes each get
 * their own Intent, and any other category gives null. setPackageFromResolveInfoList is shared by
 * the intent: and custom branches. Any exception thrown while building, such as from a malformed
 * intent: URI, is caught and becomes null.
 */
package com.ixvotor.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import unnamed.UrlScheme

object IntentUtil {

    /**
     * Pins the intent to this app only when one of its own activities matches. Otherwise,
     * including when the query returns an empty list, the intent is left implicit; flags 0 adds no
     * extra match options.
     */
    fun setPackageFromResolveInfoList(context: Context, intent: Intent) {
        val resolveInfoList = context.packageManager.queryIntentActivities(intent, 0)
        for (resolveInfo in resolveInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            if (packageName == context.packageName) {
                intent.setPackage(context.packageName)
                break
            }
        }
    }

    fun createIntentIfResolveActivity(context: Context, url: String): Intent? {
        val uri = Uri.parse(url)
        return createIntentIfResolveActivity(context, uri)
    }

    fun createIntentIfResolveActivity(context: Context, url: Uri): Intent? {
        return try {
            when (UrlScheme.of(url.scheme)) {
                UrlScheme.HTTP, UrlScheme.HTTPS -> {
                    if (url.toString().contains("play.google.com/store/apps/details")) {
                        val appId = url.getQueryParameter("id")

                        appId?.let {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$it"))
                            // Pinning to the store package means only that app can take the market
                            // link, and the intent is returned only if resolveActivity finds it.
                            intent.setPackage("com.android.vending")
                            if (intent.resolveActivity(context.packageManager) != null) {
                                return intent
                            }
                        }
                        null
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW, url)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (intent.resolveActivity(context.packageManager) != null) {
                                return null
                            } else {
                                intent
                            }
                        } else {
                            // GET_RESOLVED_FILTER fills resolveInfo.filter, which the host check
                            // below reads.
                            val resolveInfos = context.packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
                            var result: Intent? = null
                            // Target an app whose intent filter declares this URL's host
                            for (resolveInfo in resolveInfos) {
                                val authorities = resolveInfo.filter.authoritiesIterator() ?: continue
                                while (authorities.hasNext()) {
                                    val authority = authorities.next()
                                    // break leaves only the inner loop, so the outer loop keeps
                                    // going and a later match replaces the package. If apps A then
                                    // B both declare this host, the intent ends up pinned to B.
                                    if (authority.host == url.host) {
                                        intent.setPackage(resolveInfo.activityInfo.packageName)
                                        result = intent
                                        break
                                    }
                                }
                            }
                            result
                        }
                    }
                }
                UrlScheme.TEL -> {
                    Intent(Intent.ACTION_DIAL, url)
                }
                UrlScheme.MAIL_TO -> {
                    Intent(Intent.ACTION_SENDTO, url)
                }
                UrlScheme.INTENT -> {
                    val intent = Intent.parseUri(url.toString(), Intent.URI_INTENT_SCHEME)
                    // With component and selector cleared, the URI text cannot name a specific
                    // target, so resolution goes by action, data and categories.
                    intent.component = null
                    intent.selector = null
                    // Clears only the four URI grant flags and keeps the rest; for example,
                    // NEW_TASK plus the read grant leaves just NEW_TASK.
                    intent.flags = intent.flags and (
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                        ).inv()
                    setPackageFromResolveInfoList(context, intent)
                    intent
                }
                UrlScheme.MARKET -> {
                    Intent(Intent.ACTION_VIEW, url)
                }
                UrlScheme.CUSTOM -> {
                    val intent = Intent(Intent.ACTION_VIEW, url)
                    setPackageFromResolveInfoList(context, intent)
                    intent
                }
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }
}
