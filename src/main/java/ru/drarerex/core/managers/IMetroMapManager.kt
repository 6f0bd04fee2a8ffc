/*
 * Saves an SVG map stream with an optional hash, tests a hash, and returns the file.
 */
package ru.drarerex.core.managers

import java.io.File
import java.io.IOException
import java.io.InputStream

interface IMetroMapManager {

    fun hasActualMap(hash: String?): Boolean
    @Throws(IOException::class)
    fun saveSvgMap(byteStream: InputStream, hash: String?): File?
    fun getSvgMap(): File?

}
