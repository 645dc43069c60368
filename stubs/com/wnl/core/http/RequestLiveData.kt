// Stand-in for the outside HTTP library; request.host replaces each url's scheme and host.
package com.wnl.core.http

import com.alibaba.fastjson.JSON
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class RequestLiveData<T>(url: String, private val cls: Class<T>) {
    private val connection =
        URL(url.replaceFirst(Regex("^\\w+://[^/]+"), System.getProperty("request.host") ?: "$0")).openConnection() as HttpURLConnection
    private var form = ""
    var b: T? = null

    fun method(method: String) = apply { connection.requestMethod = method }

    fun contentType(type: String) = apply { connection.setRequestProperty("Content-Type", type) }

    fun formBody(key: String, value: String) = apply { form += "&$key=" + URLEncoder.encode(value, "UTF-8") }

    fun observe(block: (RequestLiveData<T>) -> Unit) {
        b = try {
            connection.doOutput = true
            connection.outputStream.use { it.write(form.drop(1).toByteArray()) }
            JSON.parseObject(String(connection.inputStream.readBytes()), cls)
        } catch (e: Exception) { null }
        block(this)
    }
}
