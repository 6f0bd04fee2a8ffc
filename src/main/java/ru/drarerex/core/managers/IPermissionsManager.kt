package ru.drarerex.core.managers

interface IPermissionsManager {

    /**
     * Takes the permission name as a plain String and answers only granted or not.
     */
    fun isGranted(permission: String): Boolean

}
