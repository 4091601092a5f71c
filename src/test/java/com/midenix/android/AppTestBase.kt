package com.midenix.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.projecttest.net.NetRepository
import com.midenix.android.common.MMKVManager
import com.midenix.android.common.getRequestBody
import com.midenix.android.base.U
import com.midenix.android.stub.ApiServerStub
import com.midenix.android.stub.StubServers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Base of the app's Robolectric tests: the server stand-ins run on 127.0.0.1 for the whole JVM,
 * each test starts logged out, and the activities a test starts are destroyed after it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            StubServers.start()
        }
    }

    val api: ApiServerStub get() = StubServers.api
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun loggedOut() {
        // Runs before every test so login state never leaks from one test into the next.
        MMKVManager.clearLoginData()
    }

    @After
    fun closeActivities() {
        // Newest first; runCatching lets one failing teardown not stop the others and tolerates
        // activities already closed.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    fun <A : Activity> start(type: Class<A>, intent: Intent? = null): A {
        // The controller is kept so closeActivities can tear it down.
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        return controller.get()
    }

    /** Closes an activity that start() opened, as leaving its screen does. */
    fun destroy(activity: Activity) {
        // The activity must have been opened by start(); otherwise indexOfFirst gives -1 and
        // removeAt throws.
        controllers.removeAt(controllers.indexOfFirst { it.get() === activity }).pause().stop().destroy()
    }

    /** Starts the activity the app asked for last, checking its class. */
    fun <A : Activity> startNext(type: Class<A>): A {
        // Reads and removes the newest started intent from the queue.
        val intent = nextStarted()
        if (intent.component?.className != type.name) fail("expected ${type.name}, got $intent")
        return start(type, intent)
    }

    fun nextStarted(): Intent =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: throw AssertionError("no activity started")

    /** Runs the main looper until cond holds (network answers come from background threads). */
    fun waitUntil(what: String = "condition", cond: () -> Boolean) {
        // Polls every 10 ms for up to 10 seconds, then fails with the given description.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Matches a toast whose text appears in the view with id textView1.
     */
    fun waitToast(text: String) = waitUntil("toast $text") { ShadowToast.showedCustomToast(text, R.id.textView1) }

    /** Logs in through the app's own repository and storage, as the login screens do. */
    fun login(account: String = ApiServerStub.ZHANGSAN, password: String = ApiServerStub.ZHANGSAN_PASSWORD, cid: String = "") {
        val body = mapOf("cid" to cid, "userLoginId" to account, "password" to password,
            "sourceCode" to U.NETSOURCECODE, "tempRand" to "test").getRequestBody()
        val answer = runBlocking { NetRepository.accountLogin(body) }
        // A null result fails the test with the server's message instead of storing an empty
        // login.
        MMKVManager.setLoginSuccess(answer.result ?: throw AssertionError(answer.message))
    }

    fun latestDialog() = ShadowDialog.getLatestDialog()

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // Unlike AppStart.texts, blank texts are kept here.
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
