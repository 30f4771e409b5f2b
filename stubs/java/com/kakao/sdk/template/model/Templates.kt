// Stand-in for the Kakao SDK v2 share templates (not served by any reachable registry): the feed
// template that the app builds, as plain data.
package com.kakao.sdk.template.model

data class Link @JvmOverloads constructor(
    val webUrl: String? = null,
    val mobileWebUrl: String? = null,
    val androidExecutionParams: Map<String, String>? = null,
    val iosExecutionParams: Map<String, String>? = null
)

data class Content @JvmOverloads constructor(
    val title: String? = null,
    val imageUrl: String? = null,
    val link: Link = Link(),
    val description: String? = null,
    val imageWidth: Int? = null,
    val imageHeight: Int? = null
)

class ItemContent

class Social

data class Button(val title: String, val link: Link)

data class FeedTemplate @JvmOverloads constructor(
    val content: Content,
    val itemContent: ItemContent? = null,
    val social: Social? = null,
    val buttons: List<Button>? = null
)
