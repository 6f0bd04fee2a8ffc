/*
 * Checks the bank sum-info dialog's view binding: inflate must bind each field to the view with
 * its id, and bind on a view lacking them must throw.
 */
package ru.drarerex.bank.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.miletra.gorod.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// App joins the build with the start; until then the plain Application hosts the resources.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogBankSumInfoBindingTest {

    /**
     * AppTheme wrapped over the app context so theme attributes in the layout resolve.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    @Test
    fun inflatesItsLayoutAndBindsItsViews() {
        val binding = DialogBankSumInfoBinding.inflate(LayoutInflater.from(context))

        assertSame(binding.titleTextView, binding.root.findViewById(R.id.titleTextView))
        assertSame(binding.subtitleTextView, binding.root.findViewById(R.id.subtitleTextView))
        assertSame(binding.dragImageView, binding.root.findViewById(R.id.dragImageView))
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        // An empty FrameLayout has none of the ids, and the message must end with dragImageView's
        // resource name, the first id bind checks.
        val error = assertThrows(NullPointerException::class.java) {
            DialogBankSumInfoBinding.bind(FrameLayout(context))
        }
        assertTrue(error.message!!.endsWith("id/dragImageView"))
    }
}
