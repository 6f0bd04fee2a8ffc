/*
 * Keeps one SVG metro map in the app's external files directory and records its hash in
 * preferences, so callers can skip a download when the stored copy is current.
 */
package ru.drarerex.managers.managers

import android.content.Context
import ru.drarerex.core.managers.IMetroMapManager
import ru.drarerex.core.storage.IPreferences
import java.io.File
import java.io.InputStream

class MetroMapManager(
    private val context: Context,
    private val preferences: IPreferences
) : IMetroMapManager {

    override fun getSvgMap(): File {
        return File(context.getExternalFilesDir(null), METRO_MAP)
    }

    override fun hasActualMap(hash: String?): Boolean {
        val actualHash = preferences.metroMapHash
        val file = File(context.getExternalFilesDir(null), METRO_MAP)
        val exists = file.exists()
        // Both conditions must hold: a matching hash with the file deleted returns false, and two
        // null hashes count as a match.
        return actualHash == hash && exists
    }

    override fun saveSvgMap(byteStream: InputStream, hash: String?): File? {
        val file = File(context.getExternalFilesDir(null), METRO_MAP)
        if (file.exists()) {
            file.delete()
        }

        // Both streams are closed by use even if copying throws, and in that case the hash below
        // is not updated.
        byteStream.use { input ->
            file.outputStream().use { output ->
                input.copyTo(output)
            }
        }

        preferences.metroMapHash = hash
        return file
    }

    companion object {
        const val METRO_MAP = "moscow_metro_map.svg"
    }

}
