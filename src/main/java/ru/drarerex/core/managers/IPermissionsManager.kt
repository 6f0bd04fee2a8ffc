package ru.drarerex.core.managers

interface IPermissionsManager {

    /**
     * Takes the permission name as a plain String and answers only granted or not.
     */
    fun isGranted(permission: String): Boolean


    /**
     * True when an su binary is found on one of the usual paths (a rooted device); runs off the
     * main thread.
     */
    fun checkRoot(): io.reactivex.Single<Boolean> = io.reactivex.Single.fromCallable {
        listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk", "/data/local/xbin/su", "/data/local/bin/su")
            .any { java.io.File(it).exists() }
    }.subscribeOn(io.reactivex.schedulers.Schedulers.io())

}
