/*
 * Keeps one app-wide Context that must be assigned before it is read.
 */
package com.selmero.core.extension

import android.content.Context
import android.content.res.Resources

object Environment {
    lateinit var APP_CONTEXT: Context
}

/**
 * Adding 0.5 before truncation rounds to nearest, e.g. 10dp at density 1.5 gives 15.
 */
fun dp2px(dp: Float) = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
