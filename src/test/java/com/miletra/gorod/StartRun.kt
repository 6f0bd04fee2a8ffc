package com.miletra.gorod

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import backend.GorodApiStandIn
import backend.composeNodes
import backend.signIn
import backend.text
import com.miletra.gorod.ui.main.MainActivity
import java.io.File
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.home.ui.home.HomeViewModel

// The README's start command (run by name: -Dtest=StartRun): starts the program as a device
// would, against the API stand-in, follows each screen to the one it opens and prints what is visible; with Robolectric's
// native graphics (x86) it also saves a PNG of each window under target/start/.
@RunWith(RobolectricTestRunner::class)
class StartRun {

    private val api = GorodApiStandIn()

    // Robolectric runs no content providers, so WorkManager's startup initializer doesn't run: the test one stands in.
    @Before
    fun initWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() {
        api.stop()
        stopKoin()
    }

    @Test
    fun start() {
        api.start()
        follow(0)
    }

    // A signed-in user: signs in against the stand-in as the sign-in screens do, has the main screen
    // (bottom navigation, dashboard) open as sign-in leaves it, then starts from the launcher again.
    @Test
    @Suppress("RestrictedApi")
    fun signedIn() {
        api.start()
        signIn(api)
        ShadowChoreographer.setPaused(true) // frames as the clock moves: the dashboard animates without end
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.findViewById<ViewGroup>(R.id.tabsLayout).childCount.takeIf { it > 0 } }
        // the dashboard (the first tab's fragment, Compose) loaded: its model shows the user's blocks, their stories' pictures fetched
        val pictures = coil.Coil.imageLoader(main).memoryCache
        waitFor(main) { main.supportFragmentManager.fragments.firstNotNullOfOrNull { f -> f.viewModelStore.keys().firstNotNullOfOrNull { f.viewModelStore[it] as? HomeViewModel } }
            ?.container?.stateFlow?.value?.takeIf { s -> s.screenState == ScreenState.None && s.userData != null && s.stories.all { st -> pictures?.keys.orEmpty().any { it.key == st.image } } } }
        waitFor(main) { Unit } // a frame more, which draws the pictures fetched
        show(1, main)
        follow(1, MainActivity::class.java)
    }

    private fun follow(from: Int, open: Class<*>? = null) {
        val app = ApplicationProvider.getApplicationContext<App>()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var step = from
        while (intent != null && step < from + 5) {
            if (intent.component!!.className == open?.name) {
                println("== ${open.name} (the one open)")
                break
            }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            intent = waitFor(activity) { shadowOf(activity).nextStartedActivity }
            show(++step, activity)
        }
    }

    private fun show(step: Int, activity: Activity) {
        val dialogs = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
        val windows = listOf(activity.window.decorView) + dialogs
        println("== ${activity.javaClass.name}")
        windows.forEach { root -> texts(root).forEach { println("   $it") } }
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            windows.forEachIndexed { index, root ->
                val file = File("target/start/$step-${activity.javaClass.simpleName}-$index.png")
                file.parentFile.mkdirs()
                val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("   (saved ${file.path})")
            }
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewRootForTest -> composeNodes(view).mapNotNull { it.text()?.takeIf(String::isNotBlank) } // a Compose screen's texts
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
