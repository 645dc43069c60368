/*
 * Models the config response, with channel lists, a version gate and a banner flag, parsed from
 * JSON.
 */
package com.selmero.core.bean

class ConfigBean {
    var data: Data? = null

    class Data {
        var close_channel: List<String>? = null
        var reward_close_version: Int? = null
        var bannerAd = 0
        var show_privacy_channel: List<String>? = null
    }
}

class UpdateData

class FeedEventBean
