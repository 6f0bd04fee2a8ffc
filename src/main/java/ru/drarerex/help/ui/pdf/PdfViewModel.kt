/*
 * Downloads the document at url once, when the view model is created, and keeps the bytes for as
 * long as the view model lives. The title is published at once, while the download runs on the IO
 * dispatcher. The bytes are then posted to LiveData on the main thread. Any failure is swallowed,
 * so dataStream then never emits, but title still does.
 */
package ru.drarerex.help.ui.pdf

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

class PdfViewModel(url: String, title: String) : ViewModel() {

    private val _dataStream = MutableLiveData<ByteArray>()
    private val _title = MutableLiveData<String>()

    // Each read gives a new LiveData with a fresh stream over the kept bytes, so a recreated view can read it again.
    val dataStream get() = _dataStream.map { BufferedInputStream(ByteArrayInputStream(it)) }
    /**
     * The cast exposes title as read-only to observers.
     */
    val title get() = _title as LiveData<String>

    init {
        // Set synchronously, so the title appears before the download completes.
        _title.value = title

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The wrapper records timing for the request, and the result is cast back to
                // URLConnection.
                val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection
                // Reads the whole body into memory. The finally block disconnects HTTP connections
                // even when reading throws.
                val data = try {
                    connection
                        .apply {
                            connect()
                        }.inputStream.use { it.readBytes() }
                } finally {
                    (connection as? HttpURLConnection)?.disconnect()
                }
                // LiveData.value may be set only on the main thread, hence the switch from IO.
                withContext(Dispatchers.Main) {
                    _dataStream.value = data
                }
            } catch (_: Throwable) {
                // download errors are ignored
            }
        }
    }
}
