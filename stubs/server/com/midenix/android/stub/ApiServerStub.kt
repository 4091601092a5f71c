// Stand-in for the app's API server (both hosts of IpManager): every endpoint of net/Api.kt over a small
// in-memory data set (accounts, SMS codes, tokens, bindings, orders, messages), plus the /h5 pages and /img images.
package com.midenix.android.stub

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.Deflater

class ApiServerStub {

    companion object {
        const val CID_1 = "C001"
        const val CID_2 = "C002"
        const val ZHANGSAN = "zhangsan"
        const val ZHANGSAN_PHONE = "13800000001"
        const val ZHANGSAN_PASSWORD = "123456"
        /** in CID_1 and CID_2; has no orders and no messages */
        const val MULTI = "multi"
        const val MULTI_PHONE = "13800000002"
        const val MULTI_PASSWORD = "654321"
    }

    private class ApiError(val code: String, message: String) : Exception(message)
    private class Account(val aid: String, val name: String, val phone: String, val password: String,
                          val dept: String, val cids: List<String>)
    private class Session(val account: Account, val cid: String, val sessionId: String)
    private class Msg(val id: Long, val aid: String, val cid: String, val type: String, val content: String,
                      val time: String, var received: Boolean)

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val server = MockWebServer()
    private var base = ""

    private val accounts = listOf(
        Account("A001", ZHANGSAN, ZHANGSAN_PHONE, ZHANGSAN_PASSWORD, "技术部", listOf(CID_1)),
        Account("A002", MULTI, MULTI_PHONE, MULTI_PASSWORD, "财务部", listOf(CID_1, CID_2)))
    private val companies = mapOf(CID_1 to "示例科技有限公司", CID_2 to "示例贸易有限公司")
    private val permissions = mapOf(
        CID_1 to permission(true, true, true, true, true, true, true, true, true, true, "1,2,3,4", "1,2,3,4"),
        CID_2 to permission(false, true, false, false, false, false, true, false, false, false, "2", "1,2"))
    private val serverTels = mapOf(CID_1 to listOf(
        mapOf("name" to "差旅服务热线", "tel" to "4000000001"),
        mapOf("name" to "专属客服", "tel" to "4000000002", "proxyItem" to mapOf(
            "all" to listOf("4000000002"), "air" to listOf("01000000001", "01000000002"),
            "hotel" to listOf("01000000003"), "train" to listOf("01000000004"), "car" to listOf<String>()))))
    private val msgTypes = listOf("car", "airplan", "hotel", "train", "interairplan", "other")
    private val messages = (1..20L).map {
        val type = msgTypes[(it % msgTypes.size).toInt()]
        Msg(it, "A001", CID_1, type, "您的${type}订单 O2024%04d 状态已更新".format(it),
            "2024-05-%02d 10:00:00".format(it), it % 3 == 0L)
    }
    private val smsCodes = HashMap<String, String>()       // phone -> code
    private val sessions = HashMap<String, Session>()      // app-token -> session
    private val bindings = HashMap<String, Pair<Account, String>>() // openid -> account, cid

    /** Starts on 127.0.0.1 and returns the base url, e.g. http://127.0.0.1:PORT (no trailing slash). */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = synchronized(this@ApiServerStub) { handle(request) }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        base = "http://127.0.0.1:${server.port}"
        return base
    }

    fun shutdown() = server.shutdown()

    /** The last SMS code issued for the phone and not used yet. */
    @Synchronized
    fun lastSmsCode(phone: String): String? = smsCodes[phone]

    /** The next request the server received (in arrival order), with its headers and body. */
    fun takeRequest(): RecordedRequest = server.takeRequest()

    private fun handle(r: RecordedRequest): MockResponse {
        val path = r.requestUrl?.encodedPath ?: ""
        if (r.method == "GET" && path.startsWith("/h5/")) return MockResponse()
            .setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html><head><meta charset=\"utf-8\"><title>$path</title></head><body><h1>$path</h1></body></html>")
        if (r.method == "GET" && path.startsWith("/img/") && path.endsWith(".png")) return MockResponse()
            .setHeader("Content-Type", "image/png").setBody(Buffer().write(tinyPng()))
        if (r.method != "POST") return MockResponse().setResponseCode(404)
        val text = r.body.readUtf8()
        return try {
            val result: Any? = when (path) {
                "/openapi/accountLogin/findUserLogin" -> {
                    val f = form(text)
                    (find(f["acctel"] ?: "")?.cids?.size ?: 0) > 1
                }
                "/openapi/accountLogin/sendSmsPass" -> {
                    val f = form(text)
                    val a = accounts.find { it.phone == f["phone"] } ?: throw ApiError("1005", "手机号未注册")
                    company(a, f["dCid"] ?: "")
                    smsCodes[a.phone] = "%06d".format((0..999999).random())
                    null
                }
                "/openapi/accountLogin/login" -> {
                    val j = json(text)
                    val a = find(j.str("userLoginId")) ?: throw ApiError("1001", "用户名或密码错误")
                    val cid = company(a, j.str("cid"))
                    checkSecret(a, j.str("password"), j.str("loginType") == "1")
                    login(a, cid)
                }
                "/app/binding" -> {
                    val f = form(text)
                    val openId = f["openid"] ?: ""
                    if (openId.isEmpty()) throw ApiError("1006", "openid不能为空")
                    if (f["username"].isNullOrEmpty()) {
                        val (a, cid) = bindings[openId] ?: throw ApiError("102", "未绑定")
                        login(a, cid)
                    } else {
                        val a = find(f["username"]!!) ?: throw ApiError("1001", "用户名或密码错误")
                        val cid = company(a, f["cid"] ?: "")
                        checkSecret(a, f["password"] ?: "", false)
                        bindings[openId] = a to cid
                        login(a, cid)
                    }
                }
                "/app/urlConfig" -> urlConfig()
                in tokenPaths -> loggedIn(path, sessions[r.getHeader("app-token") ?: ""] ?: throw ApiError("401", "登录已过期"), text)
                else -> return MockResponse().setResponseCode(404)
            }
            answer(result, "200", "成功")
        } catch (e: ApiError) {
            answer(null, e.code, e.message ?: "")
        }
    }

    private val tokenPaths = setOf("/crm/advertise/getAdvertiseList", "/order/getAccOrder", "/openapi/accountLogin/appGetSessionId",
        "/crm/product/get", "/order/getServerTel", "/app/message/list", "/app/message/read", "/app/message/unreadNum")

    private fun loggedIn(path: String, s: Session, text: String): Any? = when (path) {
        "/crm/advertise/getAdvertiseList" -> (1..3).map {
            mapOf("imgUrl" to "$base/img/banner$it.png", "url" to "$base/h5/ad/$it", "title" to "活动$it")
        }
        "/order/getAccOrder" -> if (s.account.aid == "A001" && s.cid == CID_1) (0..6).map { order(it) } else listOf()
        "/openapi/accountLogin/appGetSessionId" -> mapOf("session_id" to s.sessionId)
        "/crm/product/get" -> permissions[s.cid]
        "/order/getServerTel" -> serverTels[s.cid] ?: listOf<Any>()
        "/app/message/list" -> {
            val j = json(text)
            val index = j.int("pageIndex")
            val size = j.int("pageSize")
            if (index < 1 || size < 1) throw ApiError("1007", "分页参数错误")
            val mine = mine(s).sortedByDescending { it.id }
            val from = minOf((index - 1) * size, mine.size)
            val to = minOf(from + size, mine.size)
            mapOf("hasPre" to (index > 1), "hasNext" to (to < mine.size), "items" to mine.subList(from, to).map {
                mapOf("id" to it.id, "accountId" to s.account.aid, "accountName" to s.account.name, "cid" to it.cid,
                    "msgContent" to it.content, "msgType" to it.type, "orderNo" to "O2024%04d".format(it.id),
                    "createTime" to it.time, "updateTime" to it.time, "received" to it.received,
                    "detailUrl" to "/h5/message/detail?id=${it.id}")
            })
        }
        "/app/message/read" -> {
            val j = json(text)
            val ids = j.get("meesageIds")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asLong } ?: listOf()
            when (j.int("type")) {
                0 -> mine(s).filter { it.id in ids }.forEach { it.received = true }
                1 -> mine(s).forEach { it.received = true }
                else -> throw ApiError("1007", "参数错误")
            }
            true
        }
        else -> mine(s).count { !it.received } // "/app/message/unreadNum"
    }

    private fun mine(s: Session) = messages.filter { it.aid == s.account.aid && it.cid == s.cid }

    private fun find(loginId: String) = accounts.find { loginId.isNotEmpty() && (it.name == loginId || it.phone == loginId) }

    /** The company the account logs into: its only one, or the given cid, which must be one of its own. */
    private fun company(a: Account, cid: String): String = when {
        cid.isEmpty() && a.cids.size == 1 -> a.cids[0]
        cid.isEmpty() -> throw ApiError("1002", "请输入客户编号")
        cid in a.cids -> cid
        else -> throw ApiError("1003", "客户编号错误")
    }

    private fun checkSecret(a: Account, secret: String, sms: Boolean) {
        if (!sms) {
            if (secret != a.password) throw ApiError("1001", "用户名或密码错误")
        } else if (secret.isEmpty() || smsCodes[a.phone] != secret) {
            throw ApiError("1004", "验证码错误")
        } else smsCodes.remove(a.phone)
    }

    private fun login(a: Account, cid: String): Map<String, Any> {
        val token = UUID.randomUUID().toString().replace("-", "")
        val s = Session(a, cid, UUID.randomUUID().toString().replace("-", "").uppercase())
        sessions[token] = s
        return mapOf(
            "app_token" to token, "session_id" to s.sessionId,
            "user_info" to mapOf("aid" to a.aid, "name" to a.name, "dept_name" to a.dept),
            "company_info" to mapOf("cid" to cid, "cname" to companies[cid], "product" to permissions[cid]!!["permissonString"],
                "agent_id" to "AG$cid", "service_tel" to "4000000001",
                "helpline_tel" to listOf(mapOf("air" to listOf(mapOf("product_name" to "机票", "contact_tel" to "01000000001"))))),
            "home_user_news" to listOf(
                mapOf("title" to "我的差标", "des" to "${companies[cid]}差旅标准", "url" to "$base/h5/standard"),
                mapOf("title" to "公告", "des" to "端午节假期服务安排", "url" to "$base/h5/notice/1")))
    }

    private fun urlConfig() = mapOf(
        "agreement" to "/h5/agreement", "privacy" to "/h5/privacy", "forgetPassword" to "/h5/forgetPassword",
        "menuAir" to "/h5/air", "menuHotel" to "/h5/hotel", "menuTrain" to "/h5/train", "menuCar" to "/h5/car",
        "menuTravel" to "/h5/travel", "menuExpense" to "/h5/expense", "menuApproval" to "/h5/approval",
        "menuOrder" to "/h5/order",
        "personal" to listOf(
            mapOf("icon" to "$base/img/passenger.png", "name" to "常用旅客", "url" to "/h5/passenger"),
            mapOf("icon" to "$base/img/invoice.png", "name" to "发票抬头", "url" to "/h5/invoice")))

    private fun permission(vararg v: Any) = listOf("train", "hotel", "domesticAir", "internationalAir", "expense",
        "internationalAirDemand", "travel", "outDomesticAir", "outHotel", "car", "permissonString",
        "groupPermissonString").zip(v).toMap()

    // goSegment, backSegment, segmentInfo, seatNo, level, segmentStationInfo, segmentTime, tripTime (per type 0..6)
    private val orderKinds = listOf(
        listOf("北京-上海", "", "CA1501", "12A", "经济舱", "首都T3-虹桥T2", "08:00", "2小时10分"),
        listOf("上海-广州", "", "MU5301", "23C", "经济舱", "虹桥T2-白云T2", "13:30", "2小时40分"),
        listOf("上海静安酒店", "", "高级大床房", "含早", "四星", "静安区南京西路1号", "2", "1"),
        listOf("北京南-上海虹桥", "", "G1", "05车12F", "二等座", "北京南-上海虹桥", "09:00", "4小时28分"),
        listOf("上海-东京", "", "NH920", "30K", "经济舱", "浦东T2-成田T1", "10:00", "3小时"),
        listOf("东京-上海", "", "NH919", "31A", "经济舱", "成田T1-浦东T2", "16:00", "3小时30分"),
        listOf("公司", "虹桥机场", "专车 沪A12345", "", "舒适型", "", "18:00", "40分钟"))

    private fun order(t: Int): Map<String, Any> {
        val k = orderKinds[t]
        val id = "O2024%04d".format(100 + t)
        return mapOf("statusDesc" to "已出票", "type" to t, "segmentInfo" to k[2], "segmentDate" to "2024-06-%02d".format(10 + t),
            "goSegment" to k[0], "backSegment" to k[1], "createTime" to "2024-06-01 09:00:00", "names" to listOf("zhangsan"),
            "status" to "1", "totalMoney" to "${500 + 100 * t}.00", "orderId" to id, "seatNo" to k[3],
            "line" to k[5], "arriveDate" to "2024-06-%02d".format(11 + t), "directionalUrl" to "/h5/order/detail?orderId=$id",
            "level" to k[4], "segmentTime" to k[6], "tripTime" to k[7], "segmentWeek" to "周一", "segmentStationInfo" to k[5])
    }

    private fun answer(result: Any?, code: String, message: String) = MockResponse()
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(gson.toJson(mapOf("result" to result, "code" to code, "message" to message)))

    private fun form(text: String) = text.split('&').filter { it.isNotEmpty() }.associate {
        val kv = it.split('=', limit = 2)
        URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
    }

    private fun json(text: String): JsonObject =
        runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: throw ApiError("1007", "参数错误")

    private fun JsonObject.str(k: String) = get(k)?.takeUnless { it.isJsonNull }?.asString ?: ""

    private fun JsonObject.int(k: String) = runCatching { get(k).asInt }.getOrDefault(-1)
}

/** A small valid PNG (16x16, RGB), built in code. */
internal fun tinyPng(): ByteArray {
    val raw = ByteArrayOutputStream()
    repeat(16) { y -> raw.write(0); repeat(16) { x -> raw.write(byteArrayOf(64, (x * 16).toByte(), (y * 16).toByte())) } }
    val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
    val idat = ByteArrayOutputStream().apply { val b = ByteArray(1024); while (!deflater.finished()) write(b, 0, deflater.deflate(b)) }
    val out = ByteArrayOutputStream()
    val data = DataOutputStream(out)
    fun chunk(type: String, body: ByteArray) {
        val crc = CRC32().apply { update(type.toByteArray()); update(body) }
        data.writeInt(body.size); data.write(type.toByteArray()); data.write(body); data.writeInt(crc.value.toInt())
    }
    data.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
    chunk("IHDR", ByteArrayOutputStream().apply {
        DataOutputStream(this).run { writeInt(16); writeInt(16); write(byteArrayOf(8, 2, 0, 0, 0)) }
    }.toByteArray())
    chunk("IDAT", idat.toByteArray())
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}
