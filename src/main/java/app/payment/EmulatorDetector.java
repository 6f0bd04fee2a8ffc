/*
 * Reads the ro.kernel.qemu system property and returns its text. First it calls
 * android.os.SystemProperties.get by reflection and caches the Method. Once that path throws,
 * checked is set, and every later call goes straight to running the getprop command and reading
 * the first line it prints. A failure in the reflective path also falls through to getprop within
 * the same call.
 */
package app.payment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public final class EmulatorDetector {
    public boolean checked;
    public Method getPropMethod;

    // Reads ro.kernel.qemu via SystemProperties; once reflection has failed, the getprop command is used instead.
    public final String isEmulator() {
        if (!this.checked) {
            try {
                if (this.getPropMethod == null) {
                    this.getPropMethod = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
                }
                String p2 = (String) this.getPropMethod.invoke(null, "ro.kernel.qemu", "");
                // A null result from the reflective call is turned into an empty string.
                return p2 == null ? "" : p2;
            } catch (Exception e2) {
                timber.log.Timber.Forest.tag("GET PROPERTIES EXCEPTION").d(e2.toString());
                this.getPropMethod = null;
                // Clearing the cached method and setting checked makes every later call skip
                // reflection.
                this.checked = true;
            }
        }
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"getprop", "ro.kernel.qemu", ""});
            // readLine returns null when the command prints nothing, so this path can return null,
            // unlike the other paths.
            return new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        } catch (IOException e) {
            timber.log.Timber.Forest.tag("GET PROPERTIES EXCEPTION").d(e.toString());
            return "";
        } finally {
            if (process != null) {
                // The process is destroyed whether reading succeeded or failed.
                process.destroy();
            }
        }
    }
}
