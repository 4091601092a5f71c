/*
 * Starts the app under Robolectric as a fresh launch would. MainActivity is built first, and each
 * activity the app starts is built in turn with its own intent until no more are pending. Between
 * steps, settle gives background network replies time to reach the main looper. The last screen's
 * visible texts, and any open dialog's, are printed. The screen is then drawn into a PNG with the
 * dialog centred over it.
 */
package com.midenix.android.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.midenix.android.stub.StubServers
import com.midenix.android.ui.main.MainActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (README): brings up the API stand-ins on 127.0.0.1, starts the app as a new
 * user would (Application, then the launcher MainActivity), follows the activities it opens,
 * prints the screen it reached and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    companion object {
        /**
         * The stub servers start once before the test, so the app's first requests already have
         * something to answer them.
         */
        @BeforeClass
        @JvmStatic
        fun servers() {
            StubServers.start()
        }
    }

    @Test
    fun start() {
        // setup drives the activity through create, start and resume.
        var activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            settle()
            // nextStartedActivity removes the intent it returns, so each started activity is built
            // once, and the loop ends when nothing new was started.
            val next = app.nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            // Passing the started intent keeps its extras. The previous activity is not destroyed,
            // only left behind.
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
        settle()
        println("Screen: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  $it") }
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            println("Dialog:")
            texts(dialog.window!!.decorView).forEach { println("  $it") }
        }
        val root = activity.window.decorView
        // createBitmap rejects a zero width or height, which an unlaid-out decor view can have, so
        // both are raised to at least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        if (dialog != null && dialog.isShowing) {
            val dialogView = dialog.window!!.decorView
            val canvas = Canvas(bitmap)
            // Centres the dialog on the screen image: a 1080x1920 root with an 800x400 dialog
            // shifts the canvas by 140 and 760.
            canvas.translate((root.width - dialogView.width) / 2f, (root.height - dialogView.height) / 2f)
            dialogView.draw(canvas)
        }
        // The relative path resolves against the JVM's working directory.
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.absolutePath}")
    }

    /** Lets the network answers (background threads) reach the main looper. */
    private fun settle() {
        // Twenty rounds of idling with 100 ms sleeps give background replies about two seconds to
        // post their results. The final idle runs whatever the last sleep let in.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(view: View): List<String> {
        // A hidden view hides its whole subtree. Texts are collected depth-first in child order,
        // and blank TextViews are skipped.
        if (view.visibility != View.VISIBLE) return emptyList()
        if (view is TextView) return if (view.text.isNullOrBlank()) emptyList() else listOf(view.text.toString())
        if (view is ViewGroup) return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        return emptyList()
    }
}
