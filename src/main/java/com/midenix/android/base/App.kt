/*
 * Sets up the application when its process starts. It first publishes a static context and a
 * shared AppViewModel, then initializes logging, MMKV storage, crash handling, config and crash
 * reporting, and registers a push alias for a logged-in user.
 */
package com.midenix.android.base

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.midenix.android.common.MMKVManager
import com.midenix.android.utils.CrashHandler
import com.example.projecttest.utils.LogUtil
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic
import kotlin.properties.Delegates

class App : BaseApp() {
    companion object {

        @JvmStatic
        var appContext: Context by Delegates.notNull()

        lateinit var appViewModel: AppViewModel
    }

    override fun onCreate() {
        super.onCreate()
        // This must come before initialize(), because setJpushAlias reads appContext, and a
        // notNull delegate throws if it is read before being set.
        appContext = applicationContext
        appViewModel = getAppViewModelProvider().get(AppViewModel::class.java)

        initialize()
    }


    /**
     * MMKV.initialize runs before setJpushAlias because that call reads login state and user info
     * through MMKVManager.
     */
    fun initialize(){
        //初始化 log
        Logger.addLogAdapter(AndroidLogAdapter())
        //初始化 MMKV
        MMKV.initialize(this)
        //初始化 CrashHandler
        CrashHandler.getInstance().init(applicationContext)
        //设置日志开关
        LogUtil.isDebug(false)
        //初始化 config
        Config.initConfig()
        //set jpush alias
        setJpushAlias()
        // 初始化bugly
        // 调试时，将第三个参数改为true
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
    }


    /**
     * If no user is logged in, nothing happens. If user info is null, the !! throws, and the catch
     * only prints the error, so no alias is set.
     */
    fun setJpushAlias() {
        if (MMKVManager.isLoggedIn()) {
            try {
                val aid = MMKVManager.getUserInfo()!!.user_info.aid
                JPushInterface.setAlias(appContext, 0, aid)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
