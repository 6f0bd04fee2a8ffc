/*
 * Computes the lowercase hex MD5 of the installed package file and caches it under
 * DataKey.ApplicationMD5. fetchValue only reads the cache: on a miss it calls
 * startCollection(null) and throws DataUnavailableException. The value appears only once a worker
 * from createFingerprintWorker has run and passed its result to setCachedValue. getDispatcher and
 * getRequestor hand the constructor's source and cache to whatever schedules that work.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.collect.Callback;
import app.collect.DataKey;
import app.dispatch.ComponentSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class ApplicationMd5Provider
    extends BaseCollector<String>
    implements ChecksumTask<String>, MainThreadRunner {

    @NonNull
    private final Context context;
    @NonNull
    private final ComponentSource<?> source;
    @NonNull
    private final Cache requestor;

    ApplicationMd5Provider(
            @NonNull final Context context,
            @NonNull final Cache requestor,
            @NonNull final ComponentSource<?> source
    ) {
        super(DataKey.ApplicationMD5);
        this.context = context;
        this.requestor = requestor;
        this.source = source;
    }

    @NonNull
    @Override
    public ComponentSource<?> getDispatcher() {
        return this.source;
    }

    @NonNull
    @Override
    public Cache getRequestor() {
        return this.requestor;
    }

    @Override
    public Worker createFingerprintWorker(@Nullable Callback callback) {
        return new Worker() {
            // Resolves applicationInfo.sourceDir of this app's own package; NameNotFoundException
            // gives null, and run then returns without touching the cache.
            private File getApkFile() throws Exception {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    File result = new File(packageManager
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                        .applicationInfo.sourceDir);
                    return result;
                }
                catch (PackageManager.NameNotFoundException e) {
                    return null;
                }
            }

            @Override
            public void run() {
                final File file = ApplicationMd5Provider.this.callSafely(() -> getApkFile());
                if (file == null) {
                    return;
                }
                String result = null;

                try (final InputStream in = new FileInputStream(file)) {
                    final MessageDigest digest = MessageDigest.getInstance("MD5");
                    final byte[] buffer = new byte[1024];
                    int buflen;
                    // read returns -1 at end of stream, and only the bytes actually read in each
                    // pass are fed to the digest.
                    while ((buflen = in.read(buffer)) > 0) {
                        digest.update(buffer, 0, buflen);
                    }
                    final byte[] hashBytes = digest.digest();
                    final StringBuilder sb = new StringBuilder();

                    for (byte b : hashBytes) {
                        // b & 0xFF maps the signed byte to 0..255, so byte -1 becomes ff rather
                        // than ffffffff; 0x0a gives "a" and is padded to "0a", keeping every byte
                        // two characters and the digest 32 characters.
                        final StringBuilder hex = new StringBuilder(
                            Integer.toHexString(b & 0xFF)
                        );
                        while (hex.length() < 2) {
                            hex.insert(0, "0");
                        }
                        sb.append(hex);
                    }

                    result = sb.toString();
                }
                catch (final IOException | NoSuchAlgorithmException ignored) {
                }

                // After an I/O or algorithm failure result is still null, and it is stored anyway,
                // so fetchValue keeps reporting the value as unavailable.
                ApplicationMd5Provider.this.setCachedValue(result);
            }
        };
    }

    @NonNull
    @Override
    protected String fetchValue() throws CollectorStateException, DataUnavailableException, NotAvailableException {
        String cachedValue = getCachedValue();
        if (cachedValue == null) {
            startCollection(null);
            throw new DataUnavailableException("cachedValue == null");
        }
        return cachedValue;
    }
}
