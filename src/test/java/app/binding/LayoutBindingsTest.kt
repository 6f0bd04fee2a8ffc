package app.binding

import android.app.Application
import android.view.LayoutInflater
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.miletra.gorod.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Every layout the build wrote, inflated through its view binding as the screens inflate it (the
// binding's bind throws when a view it requires is missing), shown in a window and measured at a
// phone's width.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingsTest {
    // OtherFragment's layout holds the market's MenuView, which stays out of the build with the market tabs; nothing opens it.
    private val leftOut = setOf("ru.drarerex.other.databinding.FragmentOtherBinding")

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val window = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val inflater = window.layoutInflater
        val classes = File("target/classes")
        val bindings = classes.walk().filter { it.name.endsWith("Binding.class") && it.parentFile.name == "databinding" }
            .map { Class.forName(it.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.')) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && it.name !in leftOut }.toList()
        val failures = bindings.mapNotNull { type ->
            runCatching {
                // A <merge> layout's binding inflates into a parent only.
                val binding = type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }?.invoke(null, inflater, null, false)
                    ?: type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(window))
                val root = (binding as ViewBinding).root
                window.setContentView(generateSequence<View>(root) { it.parent as? View }.last())
                root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2200, MeasureSpec.AT_MOST))
            }.exceptionOrNull()?.let { "${type.simpleName}: ${(it as? InvocationTargetException)?.targetException ?: it}" }
        }
        assertTrue(bindings.size > 500)
        assertEquals("", failures.joinToString("\n"))
    }
}
