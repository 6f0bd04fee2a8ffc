/*
 * A function object with no arguments that returns a new, separate ReentrantReadWriteLock on each
 * call.
 */
package app.payment

import java.util.concurrent.locks.ReentrantReadWriteLock

internal object ReadWriteLockFactory : () -> ReentrantReadWriteLock {
    override fun invoke(): ReentrantReadWriteLock = ReentrantReadWriteLock()
}
