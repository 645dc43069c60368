/*
 * Process-wide mutable flags, all false until code assigns them.
 */
package com.selmero.core.utils

object AppSetting {
    var closeAd = false
    var bannerIsFollow = false
    var privacyCanShow = false
}
