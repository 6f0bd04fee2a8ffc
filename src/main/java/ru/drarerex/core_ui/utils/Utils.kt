/*
 * Shared helpers: a device label, dotted version comparison, and an Rx transformer that keeps
 * resubscribing a Single after timeouts or selected errors.
 */
package ru.drarerex.core_ui.utils

import android.os.Build

import io.reactivex.Flowable
import io.reactivex.SingleTransformer

import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import ru.drarerex.core.RegistrationInProgressException

/**
 * Model comes first, then manufacturer after a space; null parts are skipped.
 */
fun getDevice(): String {
    var device = ""
    Build.MODEL?.let { model ->
        device += model
    }
    Build.MANUFACTURER?.let { manufacturer ->
        device += " $manufacturer"
    }
    return device
}

/**
 * Returns -1, 0 or 1. Example "1.10" vs "1.9": index 1 differs, 10 > 9, result 1. "1.2" vs "1.2.0"
 * gives -1 by length. Non-numeric segments throw NumberFormatException.
 */
fun compareVersions(str1: String, str2: String): Int {
    // Dropping trailing empty pieces makes "1.2." equal "1.2".
    val vals1 = str1.split(Regex("\\.")).dropLastWhile { it.isEmpty() }
    val vals2 = str2.split(Regex("\\.")).dropLastWhile { it.isEmpty() }
    var i = 0
    // set index to first non-equal ordinal or length of shortest version string
    while (i < vals1.size && i < vals2.size && vals1[i] == vals2[i]) {
        i++
    }
    // compare first non-equal ordinal number
    return if (i < vals1.size && i < vals2.size) {
        val diff: Int = Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i]))
        Integer.signum(diff)
    } else { // the strings are equal or one string is a substring of the other
        // e.g. "1.2.3" = "1.2.3" or "1.2.3" < "1.2.3.4"
        Integer.signum(vals1.size - vals2.size)
    }
}

/**
 * Retries without limit; timeoutAction runs before every retry. A timeout resubscribes
 * immediately, IOException or RegistrationInProgressException after timeoutMillis, any other error
 * propagates.
 */
fun <T : Any> interceptTimeout(timeoutMillis: Long, timeoutAction: () -> Unit): SingleTransformer<T, T> {
    return SingleTransformer<T, T> { single ->
        single.timeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .retryWhen { errors ->
                errors.flatMap { error ->
                    when (error) {
                        is TimeoutException -> {
                            timeoutAction.invoke()
                            Flowable.timer(0, TimeUnit.MILLISECONDS)
                        }

                        is IOException,
                        is RegistrationInProgressException,
                            -> {
                            timeoutAction.invoke()
                            Flowable.timer(timeoutMillis, TimeUnit.MILLISECONDS)
                        }

                        else -> Flowable.error<Throwable>(error)
                    }
                }
            }
    }
}
