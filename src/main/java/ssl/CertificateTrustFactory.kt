/*
 * Builds a TrustManagerFactory whose trust store holds only the six certificates bundled as raw
 * resources. Each resource is read as text, stripped of PEM markers and newlines, Base64-decoded
 * and parsed as X.509. Each certificate is then stored under its paired alias in an empty
 * in-memory KeyStore, which initialises a factory of the default algorithm.
 */
package ssl

import android.content.Context
import android.util.Base64
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.TrustManagerFactory
import modern.payments.ecomandroid.R

fun createTrustManagerFactory(context: Context): TrustManagerFactory {
    return buildTrustManagerFactory(context)
}

private fun decodeBase64Stream(base64cert: String): InputStream =
    Base64.decode(base64cert, Base64.NO_WRAP).inputStream()

private fun pemToStream(pem: String): InputStream =
    decodeBase64Stream(pem.stripPemMarkers())

private fun loadCertificateStream(certRes: Int, context: Context): InputStream =
    pemToStream(context.readRawCertificate(certRes).trimIndent())

/**
 * ISO-8859-1 maps every byte to exactly one character.
 */
private fun Context.readRawCertificate(certRes: Int): String =
    String(resources.openRawResource(certRes).use { it.readBytes() }, Charsets.ISO_8859_1)

/**
 * Each resource id is paired with the alias its certificate gets in the KeyStore, and
 * buildTrustManagerFactory relies on this list order to match streams to aliases.
 */
private val CERTIFICATE_RESOURCES: List<Pair<Int, String>> =
    listOf(
        R.raw.russian_trusted_sub_ca to "russian_trusted_sub_ca",
        R.raw.russian_trusted_root_ca to "russian_trusted_root_ca",
        R.raw.bank_cert to "bank_cert",
        R.raw.r11 to "r11",
        R.raw.s_ca_test_root to "s_ca_test_root",
        R.raw.s_ca_test_g2 to "s_ca_test_g2"
    )

private fun buildTrustManagerFactory(context: Context): TrustManagerFactory {
    val certificateFactory = CertificateFactory.getInstance("X.509")
    val certStreams = CERTIFICATE_RESOURCES.map { (certRes, _) ->
        loadCertificateStream(certRes, context)
    }

    val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())

    // Loading with null creates an empty store, and a KeyStore must be loaded before any entry is
    // set.
    keyStore.load(null, null)

    certStreams.forEachIndexed { i, certStream ->
        val certificate = certStream.use { certificateFactory.generateCertificate(it) }
        // The index ties each stream back to its alias, because map keeps the list order.
        keyStore.setCertificateEntry(CERTIFICATE_RESOURCES[i].second, certificate)
    }

    return TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
        init(keyStore)
    }
}

private fun String.stripPemMarkers(): String =
        replace("\\s+", "")
        .replace("\n", "")
        .replace("-----BEGIN PUBLIC KEY-----", "")
        .replace("-----END PUBLIC KEY-----", "")
        .replace("-----BEGIN CERTIFICATE-----", "")
        .replace("-----END CERTIFICATE-----", "")
