/*
 * Base of all picker list rows, including divider, spacer and header rows.
 */
package com.kakao.sdk.friend.data

internal sealed class PickerRow {
    object DividerRow : PickerRow()

    object SpacerRow : PickerRow()

    data class Header(
        val title: String,
    ) : PickerRow()
}
