package com.example.projecttest.net

import com.midenix.android.entity.Banner
import com.midenix.android.entity.CustomS
import com.midenix.android.entity.HomeOrder
import com.midenix.android.entity.Message
import com.midenix.android.entity.ProductPermission
import com.midenix.android.entity.SessionId
import com.midenix.android.entity.UrlConfig
import com.midenix.android.entity.User
import com.midenix.android.net.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.HashMap

interface Api {

    /**
     * 点击登录
     * @param acctel 账号
     * @param sourceCode 来源编码
     */
    @FormUrlEncoded
    @POST("/openapi/accountLogin/findUserLogin")
    suspend fun checkUserName(
        @Field("acctel") acctel:String,
        @Field("sourceCode") sourceCode:String
    ):ApiResponse<Boolean?>


    /**
     * 短信验证码
     * @param map 请求参数
     */
    @FormUrlEncoded
    @POST("/openapi/accountLogin/sendSmsPass")
    suspend fun sendSmsPass(@FieldMap map: HashMap<String, Any>):ApiResponse<Any?>

    /**
     * 登录
     * @param body 请求参数
     */
    @POST("/openapi/accountLogin/login")
    suspend fun accountLogin(@Body body: RequestBody):ApiResponse<User?>

    /**
     * 三方注册接口
     * @param map 请求参数
     */
    @FormUrlEncoded
    @POST("/app/binding")
    suspend fun binding(@FieldMap map: HashMap<String, Any>):ApiResponse<User?>

    /**
     * 获取首页广告
     * @param body 请求参数
     */
    @POST("/crm/advertise/getAdvertiseList")
    suspend fun getAdvertiseList(@Body body: RequestBody):ApiResponse<List<Banner>>

    /**
     * 获取客服电话
     * @param body 请求参数
     */
    @POST("/order/getServerTel")
    suspend fun getServerTel(@Body body: RequestBody):ApiResponse<List<CustomS>>

    /**
     * 获取首页订单列表
     * @param body 请求参数
     */
    @POST("/order/getAccOrder")
    suspend fun getAccOrder(@Body body: RequestBody):ApiResponse<List<HomeOrder>>

    /**
     * 从登陆接口获取sessionId
     * @param body 请求参数
     */
    @POST("/openapi/accountLogin/appGetSessionId")
    suspend fun appGetSessionId(@Body body: RequestBody):ApiResponse<SessionId>

    /**
     * 获取产品权限
     * @param body 请求参数
     */
    @POST("/crm/product/get")
    suspend fun getProduct(@Body body: RequestBody):ApiResponse<ProductPermission>

    /**
     * 获取URL配置
     * @param body 请求参数
     */
    @POST("/app/urlConfig")
    suspend fun getUrlConfig(@Body body: RequestBody):ApiResponse<UrlConfig>

    /**
     * 新消息数
     * @param body 请求参数
     */
    @POST("/app/message/unreadNum")
    suspend fun unreadNumMessage(@Body body: RequestBody):ApiResponse<Int>

    /**
     * 获取消息列表
     * @param body 请求参数
     */
    @POST("/app/message/list")
    suspend fun messageList(@Body body: RequestBody):ApiResponse<Message>

    /**
     * 消息已读
     * @param body 请求参数
     */
    @POST("/app/message/read")
    suspend fun messageRead(@Body body: RequestBody):ApiResponse<Boolean>

}
