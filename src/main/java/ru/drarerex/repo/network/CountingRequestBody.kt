/*
 * Wraps an OkHttp request body so that bytes written during upload are counted and each write
 * reports the running total and the declared length to a listener. writeTo sends the delegate's
 * output through a buffer over a counting sink, so reports arrive as buffered segments reach the
 * real sink.
 */
package ru.drarerex.repo.network

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer
import okhttp3.RequestBody
import java.io.IOException

class CountingRequestBody(private val delegate: RequestBody, private val listener: ProgressListener) : RequestBody() {

    /**
     * If the delegate cannot give its length, -1 is returned, which OkHttp treats as unknown, and
     * the listener receives that same -1.
     */
    override fun contentLength(): Long {
        return try {
            delegate.contentLength()
        } catch (e: IOException) {
            -1L
        }
    }

    override fun contentType() = delegate.contentType()

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val countingSink = CountingSink(sink)
        val bufferedSink = countingSink.buffer()
        delegate.writeTo(bufferedSink)
        // The flush pushes bytes still held in the buffer through the counting sink, so the last
        // report reaches the full total.
        bufferedSink.flush()
    }

    private inner class CountingSink constructor(delegate: Sink) :
        ForwardingSink(delegate) {
        private var bytesWritten: Long = 0

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            listener.onRequestProgress(bytesWritten, contentLength())
        }
    }

    interface ProgressListener {

        fun onRequestProgress(bytesWritten: Long, contentLength: Long)
    }
}
