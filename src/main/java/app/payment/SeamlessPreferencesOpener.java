/*
 * Opens SharedPreferences through a delegate and hands off to the factory with a growing attempt
 * count. Each call counts itself as attempt i + 1 and returns null at attempt 10. From attempt 4
 * on, when os.v_2.g is true for the result, it clears the file named by the package name plus the
 * factory's suffix.
 */
package app.payment;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class SeamlessPreferencesOpener {
    public static SharedPreferences loadPreferences(PreferencesFactory factory, Context context, int i, kotlin.jvm.functions.Function0 delegate) {
        Object result;
        Object clearResult;
        Object obj;
        int i2 = i + 1;
        if (i2 > 1) {
            timber.log.Timber.Forest.d("Seamless SP count of try - " + i2);
        }
        // Attempt 10 returns null without calling the delegate; for example, i = 9 gives i2 = 10.
        if (10 == i2) {
            return null;
        }
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            // Any Throwable from the delegate is captured as a failure value instead of
            // propagating.
            result = os.v_2.b((SharedPreferences) delegate.invoke());
        } catch (Throwable th) {
            kotlin.Result.Companion companion2 = kotlin.Result.Companion;
            result = os.v_2.b(kotlin.ResultKt.createFailure(th));
        }
        // After repeated failures the stored preferences are wiped before the next try
        if (os.v_2.g(result) && i2 > 3) {
            try {
                // Mode 0 is Context.MODE_PRIVATE. apply writes the cleared file asynchronously,
                // and errors from clearing are captured rather than thrown.
                context.getSharedPreferences(context.getPackageName() + factory.getNameSuffix(), 0).edit().clear().apply();
                clearResult = os.v_2.b(kotlin.Unit.INSTANCE);
            } catch (Throwable th2) {
                kotlin.Result.Companion companion3 = kotlin.Result.Companion;
                clearResult = os.v_2.b(kotlin.ResultKt.createFailure(th2));
            }
            if (os.v_2.g(clearResult)) {
                timber.log.Timber.Forest.d("SP result --- " + os.v_2.e(clearResult));
            }
        }
        // When os.v_2.g is true, the result is dropped. A null preferences object, including a
        // null returned by the delegate, goes to factory.open with the incremented count.
        if (os.v_2.g(result)) {
            obj = null;
        } else {
            obj = result;
        }
        SharedPreferences sharedPreferences = (SharedPreferences) obj;
        if (sharedPreferences == null) {
            return factory.open(context, i2, delegate);
        }
        return sharedPreferences;
    }
}
