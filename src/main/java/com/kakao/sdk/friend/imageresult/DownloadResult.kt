package com.kakao.sdk.friend.imageresult

import android.graphics.Bitmap
import android.widget.ImageView

/**
 * [BitmapLoader]의 이미지 다운로드 결과를 전달하는 데이터 클래스입니다.
 * @property bitmap 이미지를 다운로드한 결과입니다.
 * @property error 이미지 다운로드에 실패하였을 때에 발생한 에러에 대한 설명입니다.
 * @property target [bitmap]을 표시할 대상 [ImageView]입니다.
 */
internal data class DownloadResult(
    val bitmap: Bitmap?,
    val error: String?,
    val target: ImageView
)
