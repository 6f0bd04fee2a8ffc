package ads

import android.os.Build

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

import debug.DebugSettings

class SslSocketFactories {
    companion object {
        @JvmStatic
        fun createSocketFactory(): SSLSocketFactory = SSLContext.getInstance(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "TLSv1.3"
            else "TLSv1.2"
        ).apply {
            // The custom trust manager is only installed when the debug setting asks for it
            if (DebugSettings.isTrustAllEnabled()) {
                init(null, arrayOf(TrustManagers.trustAll()), null)
            } else {
                init(null, null, null)
            }
            createSSLEngine()
        }.socketFactory
    }
}
