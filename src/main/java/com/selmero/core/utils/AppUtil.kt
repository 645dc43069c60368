/*
 * Reads the app's version code and its CHANNEL manifest meta-data entry through the package
 * manager.
 */
package com.selmero.core.utils

import android.content.Context
import android.content.pm.PackageManager

object AppUtil {
    fun getVersionCode(context: Context) = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}

/**
 * Yields an empty string, not null, when meta-data or the CHANNEL key is absent.
 */
fun getChannel(context: Context) =
    context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData?.get("CHANNEL")?.toString() ?: ""
