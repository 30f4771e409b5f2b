/*
 * Collects stateless Android helpers for unit conversion, screen metrics, soft-keyboard control
 * and drawable tinting, all reached through this singleton object. Conversions divide or scale by
 * the current display metrics of the given Context. Keyboard display needs focus first:
 * showKeyboard requests focus, then shows the input method once the window has focus, and
 * showKeyboardWithDelay only defers that call. The two tint helpers share one wrap, mutate and
 * tint sequence, differing only in whether the tint is a single color or a state list.
 */
package com.solrevel.android.auth.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.ResultReceiver
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import kotlin.math.roundToInt

object CommonUtils {

    /** The names under which the app calls this object (CommonUtils.b.c(px, context) = pxToDp). */
    @JvmStatic
    val b: CommonUtils get() = this

    fun c(px: Number, context: Context): Float = pxToDp(px, context)


    /**
     * Default wait in milliseconds used by showKeyboardWithDelay.
     */
    const val DELAY_MS = 350L

    /**
     * Converts pixels to dp.
     */
    fun pxToDp(px: Number, context: Context): Float {
        // The result stays fractional: 300 px at density 2.0 gives 150.0 dp.
        return px.toFloat() / context.resources.displayMetrics.density
    }

    /**
     * Converts pixels to sp.
     */
    fun pxToSp(px: Number, context: Context): Int {
        // The float result is truncated toward zero, so 45 px at scaledDensity 2.0 gives 22, not
        // 22.5.
        return (px.toFloat() / context.resources.displayMetrics.scaledDensity).toInt()
    }

    /**
     * Converts dp to pixels.
     */
    fun dpToPx(dip: Number, context: Context): Int {
        // Non-positive (and NaN) values are returned truncated, without conversion
        if (!(dip.toFloat() > 0)) {
            return dip.toFloat().toInt()
        }

        // The converted value is truncated and then raised to at least 1, so any positive input
        // stays visible: 0.2 dp at density 2.0 gives 0.4, truncated to 0, returned as 1.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip.toFloat(), context.resources.displayMetrics).toInt()
            .coerceAtLeast(1)
    }

    /**
     * Converts sp to pixels.
     */
    fun spToPx(sp: Number, context: Context): Int {
        // Non-positive (and NaN) values are returned truncated, without conversion
        if (!(sp.toFloat() > 0)) {
            return sp.toFloat().toInt()
        }

        // Applies the same truncate-then-minimum-of-1 rule as dpToPx, but scales by the sp unit.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics).toInt()
            .coerceAtLeast(1)
    }

    /**
     * Converts percentage (0-100) to alpha value (0-255).
     */
    fun Int.percentToAlpha(): Int {
        // The integer product is divided as a float and then rounded: 50 gives 12750 / 100 =
        // 127.5, which rounds to 128.
        return (this * 255 / 100f).roundToInt()
    }

    /**
     * Executes the callback when the view window gains focus.
     */
    fun View.doWhenWindowFocused(function: (view: View) -> Unit) {
        if (this.hasWindowFocus()) {
            function(this)
        } else {
            // The listener removes itself on the first focus gain, so the callback runs only once;
            // focus-loss events are ignored.
            this.viewTreeObserver.addOnWindowFocusChangeListener(object :
                ViewTreeObserver.OnWindowFocusChangeListener {
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        this@doWhenWindowFocused.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                        function(this@doWhenWindowFocused)
                    }
                }
            })
        }
    }

    /**
     * Gets the screen height excluding the status bar.
     */
    fun getVisibleScreenHeight(context: Context): Int {
        // If the status bar dimension is not found, getStatusBarHeight returns 0 and the full
        // display height is returned.
        return getScreenHeight(context) - getStatusBarHeight(context)
    }

    /**
     * Gets the screen height in pixels.
     */
    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /**
     * Gets the screen width in pixels.
     */
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * Gets the status bar height in pixels.
     */
    fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when no resource matches, which selects the 0 fallback below.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    fun hideKeyboard(view: View?) {
        if (view == null) return
        // The safe cast yields null if the service is missing or of another type, making the hide
        // call a no-op.
        val inputManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideKeyboardAndClearFocus(editText: EditText?) {
        hideKeyboard(editText)
        editText?.clearFocus()
    }

    /**
     * Each field is handled in turn; an empty argument list does nothing.
     */
    fun hideKeyboardAndClearFocuses(vararg editTexts: EditText) {
        editTexts.forEach {
            hideKeyboardAndClearFocus(it)
        }
    }

    fun showKeyboard(view: View?) {
        if (view == null) return
        // Focus is requested first so that findFocus can return the focused descendant; otherwise
        // the view itself becomes the target.
        view.requestFocus()

        val imm = ContextCompat.getSystemService(view.context, InputMethodManager::class.java) ?: return
        val targetView = view.findFocus() ?: view

        // From API level Q the keyboard is shown only once the target's window has focus, waiting
        // through a one-shot listener when necessary.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (targetView.hasWindowFocus()) {
                imm.showSoftInput(targetView, 0)
                if (targetView is EditText) {
                    // Moves the cursor to the end of any existing text.
                    targetView.setSelection(targetView.length())
                }
            } else {
                targetView.viewTreeObserver.addOnWindowFocusChangeListener(object :
                    ViewTreeObserver.OnWindowFocusChangeListener {
                    override fun onWindowFocusChanged(hasFocus: Boolean) {
                        if (hasFocus) {
                            targetView.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                            imm.showSoftInput(targetView, 0)
                            if (targetView is EditText) {
                                targetView.setSelection(targetView.length())
                            }
                        }
                    }
                })
            }
            // Returning here keeps the reflective path below from running on newer releases.
            return
        }

        try {
            val method = InputMethodManager::class.java.getMethod(
                "showSoftInputUnchecked",
                Int::class.javaPrimitiveType,
                ResultReceiver::class.java
            )
            method.isAccessible = true
            // The method is looked up by name and invoked with flag 0 and a null ResultReceiver;
            // no target view is passed.
            method.invoke(imm, 0, null)
        } catch (e: Exception) {
            // Any failure in the lookup or the call falls back to the public showSoftInput.
            imm.showSoftInput(targetView, 0)
        } finally {
            // Runs in finally, so the cursor moves whether the reflective call or the fallback was
            // used.
            if (targetView is EditText) {
                targetView.setSelection(targetView.length())
            }
        }
    }

    fun showKeyboardWithDelay(view: View?, delay: Long = DELAY_MS) {
        if (view == null) return
        // The call is posted to the view's message queue and runs after the delay, by default
        // DELAY_MS.
        view.postDelayed({ showKeyboard(view) }, delay)
    }

    fun tintDrawable(icon: Drawable, color: Int, tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN): Drawable {
        // mutate gives the wrapper its own state, so the tint does not spread to other drawables
        // loaded from the same resource; callers must use the returned drawable.
        val wrappedDrawable = DrawableCompat.wrap(icon).mutate()
        DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(color))
        DrawableCompat.setTintMode(wrappedDrawable, tintMode)
        return wrappedDrawable
    }

    fun tintDrawableWithStateList(icon: Drawable, tintList: ColorStateList?, tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN): Drawable {
        val wrappedDrawable = DrawableCompat.wrap(icon).mutate()
        // A null tintList is passed straight through to setTintList.
        DrawableCompat.setTintList(wrappedDrawable, tintList)
        DrawableCompat.setTintMode(wrappedDrawable, tintMode)
        return wrappedDrawable
    }
}
