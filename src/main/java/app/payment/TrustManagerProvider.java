/*
 * Builds a TrustManagerFactory backed only by certificates bundled as raw resources. Each resource
 * is read as text, stripped of PEM markers and line breaks, Base64-decoded, parsed as X.509, and
 * stored in an empty in-memory KeyStore under its paired alias. The factory is then initialised
 * from that store using the platform's default algorithm. Any failure, checked or not, leaves the
 * method through rethrow.
 */
package app.payment;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManagerFactory;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import spay.sdk.R;

public abstract class TrustManagerProvider {

    /**
     * Pairs each raw resource ID with the alias for its key store entry. The second loop reads
     * aliases by position, so their order must match the order in which streams are built.
     */
    public static final List certificateResources = CollectionsKt.listOf(new Pair[]{TuplesKt.to(R.raw.spay_ift_test_ext_g2_phone_auth, "ift_test_ext_g2"), TuplesKt.to(R.raw.spay_r11, "r11")});

    public static final TrustManagerFactory createTrustManagerFactory(Context context) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            Iterable iterable = certificateResources;
            ArrayList streams = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Pair pair : (Iterable<Pair>) iterable) {
                int resId = ((Number) pair.getFirst()).intValue();
                byte[] bytes;
                try (InputStream raw = context.getResources().openRawResource(resId)) {
                    bytes = ByteStreamsKt.readBytes(raw);
                }
                // ISO-8859-1 maps each byte to exactly one char, so any byte sequence becomes a
                // string without loss.
                Charset charset = StandardCharsets.ISO_8859_1;
                String base64 = StringsKt.trimIndent(new String(bytes, charset));
                base64 = StringsKt.replace$default(base64, "\\s+", "", false, 4, null);
                base64 = StringsKt.replace$default(base64, "\n", "", false, 4, null);
                base64 = StringsKt.replace$default(base64, "-----BEGIN PUBLIC KEY-----", "", false, 4, null);
                base64 = StringsKt.replace$default(base64, "-----END PUBLIC KEY-----", "", false, 4, null);
                base64 = StringsKt.replace$default(base64, "-----BEGIN CERTIFICATE-----", "", false, 4, null);
                base64 = StringsKt.replace$default(base64, "-----END CERTIFICATE-----", "", false, 4, null);
                // Flag 2 is NO_WRAP; decoding throws IllegalArgumentException if characters
                // outside the Base64 alphabet remain after stripping.
                byte[] decoded = Base64.decode(base64, 2);
                streams.add(new ByteArrayInputStream(decoded));
            }
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream and password sets up an empty key store, which is
            // required before any entry can be added.
            keyStore.load(null, null);
            int index = 0;
            for (Object item : streams) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                InputStream stream = (InputStream) item;
                Certificate certificate = null;
                // Each stream is closed after parsing whether or not generateCertificate succeeds;
                // a failure is rethrown after the close.
                try {
                    certificate = certificateFactory.generateCertificate(stream);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(stream, e);
                    }
                }
                CloseableKt.closeFinally(stream, null);
                // Example: the second stream is stored under the second pair's alias, "r11".
                keyStore.setCertificateEntry((String) ((Pair) certificateResources.get(index)).getSecond(), certificate);
                index = nextIndex;
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            return trustManagerFactory;
        } catch (Throwable error) {
            // rethrow throws the original error itself; its return type only allows this line to
            // be written as a throw.
            throw rethrow(error);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
