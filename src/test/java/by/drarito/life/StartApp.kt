package by.drarito.life

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.support.v4.app.FragmentActivity

import by.drarito.life.screens.splash.SplashActivity

import java.io.File

import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Start command (see README): runs the app in Robolectric against the API stand-in, from
 * SplashActivity through each activity it starts, then prints what shows and saves a screenshot.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun run() {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("Showing ${activity.javaClass.simpleName}")
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            println("Showing ${activity.javaClass.simpleName}")
        }
        // Lets the first replies of the API stand-in arrive.
        val end = System.currentTimeMillis() + 2000
        waitUntil { System.currentTimeMillis() > end }
        (activity as? FragmentActivity)?.top()?.let { println("Screen ${it.javaClass.simpleName}") }

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot ${file.absolutePath}")
    }
}
