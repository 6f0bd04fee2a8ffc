/*
 * Calls InitResultHandler with each InitializationResult and checks what it reports through the
 * callback given first to its constructor. A config error becomes NotReady carrying its message.
 * Success reports whatever sdk.checkReady returns for the same context.
 */
package app.payment

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import spay.sdk.SdkInstance
import spay.sdk.api.InitializationResult
import spay.sdk.api.SdkReadyCheckResult

// App joins the build with the start; until then the plain Application hosts the resources.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InitResultHandlerTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val sdk = SdkInstance()
    private val results = mutableListOf<SdkReadyCheckResult>()
    /**
     * results collects each report. The handler gets the same SdkInstance and context as the test,
     * so the test can compute the expected readiness itself.
     */
    private val handler = InitResultHandler({ results += it }, sdk, context)

    @Test
    fun aConfigErrorReportsNotReadyWithItsMessage() {
        handler(InitializationResult.ConfigError("merchant config is empty"))

        assertEquals(listOf(SdkReadyCheckResult.NotReady("merchant config is empty")), results)
    }

    @Test
    fun aSuccessfulInitializationReportsTheSdkReadinessCheck() {
        handler(InitializationResult.Success)

        assertEquals(listOf(sdk.checkReady(context)), results)
    }
}
