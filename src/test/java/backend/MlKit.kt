package backend

import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.robolectric.Robolectric

/**
 * Starts ML Kit (the scanners' barcode detector needs it) as Android does, by its content provider, which
 * Robolectric doesn't run at the start; once, as Android runs it once a process: ML Kit's context is static, the
 * tests share one JVM, and a second start throws.
 */
fun startMlKit() {
    if (runCatching { MlKitContext.getInstance() }.isFailure) {
        Robolectric.setupContentProvider(MlKitInitProvider::class.java, "com.miletra.gorod.mlkitinitprovider")
    }
}
