/*
 * Bridges JS calls to LogStorageNative: addLog turns a LogInfo into a JSON string, flushLog forces
 * a write, and readLogs joins the stored entries into one JSON array string. Each path calls
 * ensureInit first, which points the native storage at the activity's files directory.
 */
package uts.sdk.modules.cytsLogStorage

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.toDeferred

import kotlinx.coroutines.Deferred

import uts.cyts.log.storage.LogStorageNative

var initialized = false

val addLog: (LogInfo, ) -> Unit = { content ->
    ensureInit()
    LogStorageNative.addLogNative(toJson(content), )
}
val flushLog = fun() {
    ensureInit()
    LogStorageNative.flushLogNative()
}
val readLogs = fun(): UTSPromise<String> {
    ensureInit()
    return UTSPromise { resolve, _ ->
        val resultArray = LogStorageNative.readLogsNative()
        val items = UTSArray.fromNative(resultArray)
        val parts = UTSArray<String>()
        var i: Number = 0
        // Each item is cast to String and pasted verbatim, so the result is a JSON array when each
        // item is JSON text: items {"a":1} and {"b":2} give [{"a":1},{"b":2}], and no items give
        // [].
        while (i < items.length) {
            val itemStr = items[i] as String
            parts.push(itemStr)
            i++
        }
        resolve("[" + parts.join(",") + "]")
    }
}

/**
 * The body runs until its first success; if no activity is present the !! throws before
 * initialized is set.
 */
fun ensureInit() {
    if (initialized) return
    val activity = UTSAndroid.getUniActivity()!!
    LogStorageNative.init(activity.filesDir.absolutePath)
    initialized = true
}

/**
 * type and business are always written; each optional string field is written only when neither
 * null nor empty, so from = "" and from = null both omit "from".
 */
fun toJson(info: LogInfo, ): String {
    val obj = UTSJSONObject()
    obj.set("type", info.type)
    obj.set("business", info.business)
    var from = info.from
    if (from == null) { from = "" }
    if (from.isNotEmpty()) { obj.set("from", from,) }
    var to = info.to
    if (to == null) { to = "" }
    if (to.isNotEmpty()) { obj.set("to", to,) }
    var query = info.query
    if (query == null) { query = "" }
    if (query.isNotEmpty()) { obj.set("query", query,) }
    var identifier = info.identifier
    if (identifier == null) { identifier = "" }
    if (identifier.isNotEmpty()) { obj.set("identifier", identifier,) }
    var message = info.message
    if (message == null) { message = "" }
    if (message.isNotEmpty()) { obj.set("message", message,) }
    var url = info.url
    if (url == null) { url = "" }
    if (url.isNotEmpty()) { obj.set("url", url,) }
    var request = info.request
    if (request == null) { request = "" }
    if (request.isNotEmpty()) { obj.set("request", request,) }
    var response = info.response
    if (response == null) { response = "" }
    if (response.isNotEmpty()) { obj.set("response", response,) }
    // error is stored as a JSON string nested in the object, not as an object.
    if (info.error != null) {
        obj.set("error", JSON.stringify(info.error,), )
    }
    return JSON.stringify(obj, )
}

/**
 * ------------------------------
 * SDK
 */
fun addLogByJs(content: LogInfoJSONObject, ) {
    addLog(
        LogInfo(
            content.type,
            content.business,
            content.from,
            content.to,
            content.query,
            content.identifier,
            content.message,
            content.url,
            content.request,
            content.response,
            content.error
        )
    )
}
fun flushLogByJs() {
    flushLog()
}
suspend fun readLogsByJs(): Deferred<String> {
    return readLogs().toDeferred()
}
