package com.obnevan.common.view

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import com.obnevan.R
import com.obnevan.common.CommonUtil

/***********************************************************
 * 공통 Extention
 ***********************************************************/

/**
 * 홈 배너 자동 넘김
 * vw : ViewPager2
 * item : 넘길 바너
 * 듀레이션은 300 고정
 */
fun durationAddViewPager2(vw : ViewPager2, item : Int) {
    // Slides toward the next page with a fixed 300 ms animation, using the default easing and the
    // pager's current page size (its height when vertical).
    vw.setCurrentItemDuration(item, 300)
}

/**
 * ViewPager2 홈배너 자동넘김...
 */
fun ViewPager2.setCurrentItemDuration(
    item: Int,
    duration: Long,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    pagePxWidth: Int = if (orientation == ViewPager2.ORIENTATION_VERTICAL) height else width
) {
    val pxToDrag: Int = pagePxWidth * (item - currentItem)
    var previousValue = 0
    val animator = ValueAnimator.ofInt(0, pxToDrag)
    animator.addUpdateListener { valueAnimator ->
        val currentValue = valueAnimator.animatedValue as Int
        // fakeDragBy takes offsets relative to the previous call, so only the change since the
        // last frame is passed.
        val currentPxToDrag = (currentValue - previousValue).toFloat()
        // A negative offset drags content leftward, toward the following page.
        fakeDragBy(-currentPxToDrag)
        previousValue = currentValue
    }
    animator.addListener(object : Animator.AnimatorListener {
        // fakeDragBy only works between beginFakeDrag and endFakeDrag. Ending the drag lets the
        // pager settle on a page.
        override fun onAnimationStart(animation: Animator) { beginFakeDrag() }
        override fun onAnimationEnd(animation: Animator) { endFakeDrag() }
        override fun onAnimationCancel(animation: Animator) { /* Ignored */ }
        override fun onAnimationRepeat(animation: Animator) { /* Ignored */ }
    })
    animator.interpolator = interpolator
    animator.duration = duration
    animator.start()
}

/**
 * 라이브 상세 스테이터스바 투명 처리
 */
fun transparentLiveStatusBar(window : Window, rootView : View?) {
    // Content is drawn behind the system bars, so the insets listener below must apply the top and
    // bottom offsets itself.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    try {
        rootView?.let {

            ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
                // statusbar
                val statusbar = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // 재생바 모음 컨테이너
                val headerLayout = v.findViewById<RelativeLayout>(R.id.Mh)!!
                // 닫기버튼, 썸네일 같은 Row 컨테이너
                val rowLayout = v.findViewById<RelativeLayout>(R.id.Fh)!!
                //headerLayout에 statusbar 마진 처리
                val headerParam = headerLayout.layoutParams as ViewGroup.MarginLayoutParams
                headerParam.topMargin = statusbar.top
                headerLayout.layoutParams = headerParam
                //Row Margin Top
                val rowParam = rowLayout.layoutParams as ViewGroup.MarginLayoutParams
                // The header margin was just set to statusbar.top, so a 60 px inset gives 60 + 24
                // + 60 = 144 px.
                rowParam.topMargin = statusbar.top + 24 + ((headerLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) // 24 = 12 + 12
                rowLayout.layoutParams = rowParam
                //rootView에 bottom 마진 처리 (최초 시청하기 레이아웃 visible gone)
                val rootParam = v.layoutParams as ViewGroup.MarginLayoutParams
                rootParam.bottomMargin = statusbar.bottom
                v.layoutParams = rootParam
                // Returning CONSUMED stops child views from receiving these insets again.
                WindowInsetsCompat.CONSUMED
            }
        } ?: run {
            // rootView가 없는 경우 fit 처리
            WindowCompat.setDecorFitsSystemWindows(window, true)
            // Without a root view, the window goes back to fitting system windows and gets a fixed
            // status bar style.
            CommonUtil.setStatusBarStyle(window, 4321)
        }
    } catch (ex : Exception) {
        // Any failure, such as a missing view or non-margin layout params, falls back to the same
        // fitted layout.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        CommonUtil.setStatusBarStyle(window, 4321)
    }
}

/**
 * 앱 스플래시 화면 스테이터스바 투명 처리
 * Bottombar margin 처리
 */
fun transparentSplashStatusBar(window : Window) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { v, insets ->
        val statusbar = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Only the bottom padding follows the system-bar inset, so the splash still draws under
        // the status bar.
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, statusbar.bottom)
        WindowInsetsCompat.CONSUMED
    }
}
