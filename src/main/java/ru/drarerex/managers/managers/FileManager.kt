/*
 * Handles image and file work in the app's external cache: it copies a picked URI into a temp
 * file, gives the camera a temp file and its FileProvider URI, decodes a downsampled bitmap turned
 * upright by its EXIF orientation, writes confirmation images, and zips files. Two cache
 * subfolders are shared. "common" holds temp.jpg and copies named temp.<ext>, so a saved copy with
 * a jpg extension replaces the camera file. "troika_confirmation" holds the images that
 * deleteTroikaConfirmationTemp removes. loadImage opens the URI twice, once for bounds and once
 * for pixels, and then a third time for EXIF on content and file URIs.
 */
package ru.drarerex.managers.managers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import io.reactivex.rxjava3.core.Single
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.math.max
import ru.drarerex.core.managers.IFileManager
import ru.drarerex.core.utils.subscribeOnIo

internal class FileManager(private val context: Context) : IFileManager {

    private fun getFileExtension(uri: Uri): String? {
        // For content URIs, the extension comes from the provider's MIME type, so image/png gives
        // png; any other scheme takes the extension from the path text.
        return if ("content" == uri.scheme) {
            val cr = context.contentResolver
            val mimeTypeMap = MimeTypeMap.getSingleton()
            mimeTypeMap.getExtensionFromMimeType(cr.getType(uri))
        } else {
            val path = uri.path ?: ""
            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(path)).toString())
        }
    }

    private fun maybeTransformBitmap(uri: Uri, source: Bitmap): Bitmap {
        val orientation = getExifOrientationTag(uri)
        // ROTATE_270 uses -90 degrees, which is the same turn. The two mirrored diagonal cases
        // rotate first and then flip horizontally.
        val matrix: Matrix? = when (orientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL ->
                Matrix().apply { postScale(-1f, 1f) }
            ExifInterface.ORIENTATION_FLIP_VERTICAL ->
                Matrix().apply { postScale(1f, -1f) }
            ExifInterface.ORIENTATION_ROTATE_90 ->
                Matrix().apply { postRotate(90f) }
            ExifInterface.ORIENTATION_ROTATE_180 ->
                Matrix().apply { postRotate(180f) }
            ExifInterface.ORIENTATION_ROTATE_270 ->
                Matrix().apply { postRotate(-90f) }
            ExifInterface.ORIENTATION_TRANSPOSE ->
                Matrix().apply {
                    postRotate(90f)
                    postScale(-1f, 1f)
                }
            ExifInterface.ORIENTATION_TRANSVERSE ->
                Matrix().apply {
                    postRotate(-90f)
                    postScale(-1f, 1f)
                }
            else -> null
        }

        return if (matrix == null) {
            source
        } else {
            // The filter flag smooths the resampled pixels. For orientations with no transform,
            // the decoded bitmap is returned unchanged.
            Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        }
    }

    private fun getExifOrientationTag(imageUri: Uri): Int {
        // A return of 0 falls to the no-transform branch of maybeTransformBitmap, and so do a null
        // stream and a failed read.
        if ("content" != imageUri.scheme && "file" != imageUri.scheme) {
            return 0
        }
        var exif: ExifInterface? = null
        try {
            context.contentResolver.openInputStream(imageUri)?.use { imageInputStream ->
                exif = ExifInterface(imageInputStream)
            } ?: return 0
        } catch (e: IOException) {
            Log.e("FileManager", "Failed to open file to read rotation meta data: $imageUri", e)
        }
        return exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            ?: 0
    }

    override fun deleteTroikaConfirmationTemp() {
        val rootDir = File(context.externalCacheDir, "troika_confirmation")
        deleteDirectoryRecursive(rootDir)
    }

    /**
     * Children are deleted first because File.delete returns false on a non-empty directory. A
     * missing path is neither a directory nor deletable, so it passes without error.
     */
    private fun deleteDirectoryRecursive(file: File) {
        if (file.isDirectory) {
            file.listFiles()?.forEach {
                deleteDirectoryRecursive(it)
            }
        }

        file.delete()
    }

    private fun getCameraTempFileInternal(): File {
        val tempDir = File(context.externalCacheDir, "common")
        tempDir.mkdirs()
        val tempFile = File(tempDir, "temp.jpg")
        return tempFile
    }

    override fun getCameraTempFile(): Single<File> =
        Single.fromCallable {
            getCameraTempFileInternal()
        }.subscribeOnIo()

    override fun getCameraTempUri(): Single<Uri> =
        Single.fromCallable {
            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie under a path it exposes, or getUriForFile throws.
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.file_provider",
                getCameraTempFileInternal()
            )
        }.subscribeOnIo()

    @Throws(IOException::class)
    override fun loadImage(imageUri: Uri, maxImageDimension: Int): Bitmap {
        var inputStream: InputStream? = null
        var bitmapInputStream: InputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(imageUri)

            val onlyBoundsOptions = BitmapFactory.Options()
            onlyBoundsOptions.inJustDecodeBounds = true
            BitmapFactory.decodeStream(inputStream, null, onlyBoundsOptions)

            // Integer division gives the sample size. For example, a 4000x3000 image with a limit
            // of 1024 gives max(3, 2) = 3, which the decoder rounds down to 2, so the bitmap comes
            // out at 2000x1500. An image smaller than the limit gives 0, which is treated as 1, so
            // it is decoded at full size.
            val scale = max(onlyBoundsOptions.outWidth / maxImageDimension, onlyBoundsOptions.outHeight / maxImageDimension)

            val bitmapOptions = BitmapFactory.Options()
            bitmapOptions.inSampleSize = scale
            // A second stream is opened because the bounds pass has already consumed the first.
            bitmapInputStream = context.contentResolver.openInputStream(imageUri)
            val resultBitmap = BitmapFactory.decodeStream(bitmapInputStream, null, bitmapOptions)
                ?: throw IOException("Failed to decode image: $imageUri")
            return maybeTransformBitmap(imageUri, resultBitmap)
        } finally {
            inputStream?.close()
            bitmapInputStream?.close()
        }
    }

    override fun saveToTempFile(uri: Uri): Single<File> {
        return Single.fromCallable {
            val tempDir = File(context.externalCacheDir, "common")
            tempDir.mkdirs()
            val tempFile = File(tempDir, "temp.${getFileExtension(uri)}")
            // The copy goes to a side file first, so a source at the same path is read in full.
            val copyFile = File(tempDir, "${tempFile.name}.part")

            val inStream = context.contentResolver.openInputStream(uri)
            val bufferedIn =
                if (inStream is BufferedInputStream) inStream else BufferedInputStream(inStream)
            bufferedIn.use {
                val outStream = copyFile.outputStream()
                val bufferedOut = BufferedOutputStream(outStream)
                bufferedOut.use {
                    bufferedIn.copyTo(bufferedOut)
                }
            }
            // The target is replaced only after the copy has fully finished, and a failed rename
            // becomes the Single's error.
            if (!copyFile.renameTo(tempFile)) {
                throw IOException("Failed to move copy to $tempFile")
            }

            tempFile
        }.subscribeOnIo()
    }

    override fun saveTroikaConfirmationTemp(bytes: ByteArray, symname: String): Single<File> {
        return Single.fromCallable {
            val rootDir = File(context.externalCacheDir, "troika_confirmation")
            rootDir.mkdirs()
            // An existing file with the same symname is overwritten.
            File(rootDir, "$symname.jpeg").also { tempFile ->
                val outputStream = tempFile.outputStream()
                val bufferedOutputStream = BufferedOutputStream(outputStream)
                bufferedOutputStream.use {
                    it.write(bytes)
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun zip(inputFiles: List<File>): File {
        // The archive is written next to the first input, and an empty list throws from first().
        // Entries are named by file name only, so two inputs that share a name make
        // ZipOutputStream throw for a duplicate entry.
        val outputFile = File(inputFiles.first().parentFile, "output.zip")
        val outStream = outputFile.outputStream()
        val bufferedOutStream = BufferedOutputStream(outStream)
        val outZipStream = ZipOutputStream(bufferedOutStream)
        // Closing the zip stream also closes the buffered and file streams beneath it.
        outZipStream.use { zipOutputStream ->
            inputFiles.forEach { inputFile ->
                val inStream = inputFile.inputStream()
                val bufferedInStream = BufferedInputStream(inStream)
                bufferedInStream.use {
                    val zipEntry = ZipEntry(inputFile.name)
                    outZipStream.putNextEntry(zipEntry)
                    // The next putNextEntry, or closing the zip stream, closes this entry.
                    bufferedInStream.copyTo(zipOutputStream)
                }
            }
        }
        return outputFile
    }

}
