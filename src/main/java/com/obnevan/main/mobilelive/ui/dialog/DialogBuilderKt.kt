/*
 * Converts a dp value to whole pixels with the system display density, dropping any fraction: 1.3f
 * at density 3.0 gives 3.9, so 3.
 */
@file:JvmName("DialogBuilderKt")

package com.obnevan.main.mobilelive.ui.dialog

import android.content.res.Resources

fun Float.fromDpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
