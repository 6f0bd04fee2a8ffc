/*
 * Abstraction answering whether a package with the given name is installed.
 */
package ru.drarerex.core.managers

interface ISystemManager {
    fun isPackageInstalled(packageName: String): Boolean
}
