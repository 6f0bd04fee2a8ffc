package ru.drarerex.core.managers

import java.io.File

import io.reactivex.rxjava3.core.Single

interface IFirebaseManager {

    fun getToken(): Single<String>

    /**
     * The list inside Single is nullable, so callers must tell null from empty.
     */
    fun scanBarcode(scanner: wj.a_2, file: File): Single<List<xj.a_2>?>

}
