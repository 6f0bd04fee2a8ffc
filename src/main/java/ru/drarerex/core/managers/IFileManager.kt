package ru.drarerex.core.managers

import android.graphics.Bitmap
import android.net.Uri

import java.io.File
import java.io.IOException

import kr.p_2

interface IFileManager {

    fun getCameraTempFile(): p_2<File>

    fun getCameraTempUri(): p_2<Uri>

    /**
     * Failure can come two ways, a null Bitmap or an IOException, so callers handle both.
     */
    @Throws(IOException::class)
    fun loadImage(imageUri: Uri, maxImageDimension: Int): Bitmap?

    fun saveToTempFile(uri: Uri): p_2<File>

    fun saveTroikaConfirmationTemp(bytes: ByteArray, symname: String): p_2<File>

    fun deleteTroikaConfirmationTemp()

    @Throws(IOException::class)
    fun zip(inputFiles: List<File>): File?

}
