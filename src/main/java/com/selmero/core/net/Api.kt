/*
 * Builds form-encoded POST requests to host plus "/api/", sending the JSON payload as a single
 * "data" form field. The endpoint calls sit on that helper: update returns the request for the
 * caller to observe, updateFeedBack sends a tracking event, and config writes ad and privacy flags
 * into AppSetting.
 */
package com.selmero.core.net

import com.alibaba.fastjson.JSONObject
import com.wnl.core.http.RequestLiveData
import com.selmero.core.bean.ConfigBean
import com.selmero.core.bean.FeedEventBean
import com.selmero.core.bean.UpdateData
import com.selmero.core.extension.Environment
import com.selmero.core.utils.AppSetting
import com.selmero.core.utils.AppUtil
import com.selmero.core.utils.getChannel

object Api {

    val host: String
        get() = if (productionEnvironment()) {
            "https://api.example"
        } else {
            "http://test-api.example"
        }

    /**
     * Returns a constant true, so host and both data mappers always take their production branch.
     */
    private fun productionEnvironment(): Boolean {
        return true
    }

    /**
     * For url "common/update" the address becomes host + "/api/common/update".
     */
    private fun <T> post(
        url: String,
        cls: Class<T>,
        block: ((JSONObject) -> Unit)? = null
    ) = RequestLiveData<T>("${host}/api/$url", cls)
        .method("POST")
        .contentType("application/x-www-form-urlencoded")
        .apply {
            // Without a block the data field is still sent, with an empty value.
            if (block == null) {
                formBody("data", "")
            } else {
                val jsonObject = JSONObject()
                block(jsonObject)
                formBody("data", jsonObject.toJSONString())
            }
        }

    fun mapRequestData(data: String): String {
        return when {
            productionEnvironment() -> AESUtils.encrypt(data)
            else -> data
        }
    }

    fun decodeResult(data: String): String {
        return when {
            productionEnvironment() -> AESUtils.decrypt(data)
            else -> data
        }
    }

    fun update() =
        post("common/update", UpdateData::class.java)//应用更新

    fun updateFeedBack(event_type: Int = 1) {
        post(
            "track/jrttEvent",
            FeedEventBean::class.java
        ) { it["event_type"] = event_type }.observe { }
    }

    fun config(){
        post("Common/config", ConfigBean::class.java).observe {
            // A null wrapper or data leaves all three settings unchanged.
            it.b?.data?.apply {
                // Elvis binds tighter than ==, so a null reward_close_version compares as 0. Ads
                // close only when the channel is listed and that version equals the installed
                // version code.
                AppSetting.closeAd = close_channel?.contains(getChannel(Environment.APP_CONTEXT)) == true
                        && reward_close_version ?: 0 == AppUtil.getVersionCode(Environment.APP_CONTEXT)
                AppSetting.bannerIsFollow = bannerAd == 1
                AppSetting.privacyCanShow = show_privacy_channel?.contains(getChannel(Environment.APP_CONTEXT)) == true
            }
        }
    }

}
