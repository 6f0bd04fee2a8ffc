package ru.drarerex.core.managers

import java.io.File

import io.reactivex.rxjava3.core.Single

interface IFirebaseManager {

    fun getToken(): Single<String>

    /**
     * The list inside Single is nullable, so callers must tell null from empty.
     */
    fun scanBarcode(scanner: com.google.mlkit.vision.barcode.BarcodeScanner, file: File): Single<List<com.google.mlkit.vision.barcode.common.Barcode>>

}
