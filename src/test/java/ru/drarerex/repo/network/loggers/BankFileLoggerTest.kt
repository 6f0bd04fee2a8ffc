/*
 * Checks that BankFileLogger, used as the Logger of OkHttp's HttpLoggingInterceptor at BODY level,
 * keeps only the request and response lines of a call to a MockWebServer. The call's header value
 * and body must not reach the log.
 */
package ru.drarerex.repo.network.loggers

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BankFileLoggerTest {

    @Test
    fun writesOnlyTheRequestAndResponseLinesOfABankCall() {
        val logger = BankFileLogger(ApplicationProvider.getApplicationContext())
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("{\"secret\":\"card\"}").addHeader("X-Token", "t0ken"))
            val client = OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor(logger).setLevel(HttpLoggingInterceptor.Level.BODY))
                .build()
            // Closing the response releases it before use shuts the server down.
            client.newCall(Request.Builder().url(server.url("/accounts")).build()).execute().close()
        }

        val files = logger.getFiles()
        // One call gives exactly one log file.
        assertEquals(1, files.size)
        val lines = files.single().readLines().filter { it.isNotBlank() }
        assertTrue(lines.any { it.contains("--> GET ") && it.endsWith("/accounts") })
        assertTrue(lines.any { it.contains("<-- 200") })
        // Every kept line has its arrow right after ": ", so no header or body line remains.
        assertTrue(lines.all { it.contains(": --> ") || it.contains(": <-- ") })
        // Neither the body's field nor the header's value may appear anywhere in the file.
        assertFalse(lines.any { it.contains("secret") || it.contains("t0ken") })
    }
}
