/*
 * Loads the native library "secrets" once; both functions are implemented natively and take a
 * package name.
 */
package ru.drarerex.repo

class Secrets {
    companion object {
        init {
            System.loadLibrary("secrets")
        }
    }

    external fun getVHJYLOOJ(packageName: String): String

    external fun getdebug(packageName: String): String
}
