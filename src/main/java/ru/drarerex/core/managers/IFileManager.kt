/*
 * Handles temporary files: camera files and URIs, URI copies and named byte saves come back as
 * Singles, while bitmap loading and zipping run synchronously and may throw IOException.
 */
package ru.drarerex.core.managers

import android.graphics.Bitmap
import android.net.Uri

import java.io.File
import java.io.IOException

import io.reactivex.rxjava3.core.Single

interface IFileManager {

    fun getCameraTempFile(): Single<File>

    fun getCameraTempUri(): Single<Uri>

    @Throws(IOException::class)
    fun loadImage(imageUri: Uri, maxImageDimension: Int): Bitmap?

    fun saveToTempFile(uri: Uri): Single<File>

    fun saveTroikaConfirmationTemp(bytes: ByteArray, symname: String): Single<File>

    fun deleteTroikaConfirmationTemp()

    @Throws(IOException::class)
    fun zip(inputFiles: List<File>): File

}
