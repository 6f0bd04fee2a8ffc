/*
 * Stand-in for the Zhara FM radio's live HLS stream (ZharaFmConstants.STREAM_URL, hls-01-zharafm.hostingradio.ru),
 * which can't be had here: an okhttp3 MockWebServer on this machine that serves the live media playlist (a window of
 * the last six 2-second segments, moving on with the clock) and the segments it makes itself: fragmented MP4 with
 * 16-bit mono PCM of a 440 Hz tone, after one init segment. start() points the app at it through the system property
 * gorod.radio.stream.url that ZharaFmConstants reads. The track's name comes from the API stand-in's radio metadata.
 */
package backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import kotlin.math.PI
import kotlin.math.sin

class RadioStreamStandIn : Dispatcher() {

    private val server = MockWebServer().also { it.dispatcher = this }
    private val startedAt = System.currentTimeMillis()

    fun start(): RadioStreamStandIn {
        server.start()
        System.setProperty("gorod.radio.stream.url", server.url("/zharafm/playlist.m3u8").toString())
        return this
    }

    fun stop() {
        System.clearProperty("gorod.radio.stream.url")
        server.shutdown()
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val name = request.requestUrl!!.encodedPath.removePrefix("/zharafm/")
        val segment = Regex("seg-(\\d+)\\.m4s").matchEntire(name)?.groupValues?.get(1)?.toLongOrNull()
        return when {
            name == "playlist.m3u8" -> MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl").setBody(playlist())
            name == "init.mp4" -> MockResponse().setHeader("Content-Type", "audio/mp4").setBody(Buffer().write(initSegment))
            segment != null -> MockResponse().setHeader("Content-Type", "audio/mp4").setBody(Buffer().write(segment(segment)))
            else -> MockResponse().setResponseCode(404)
        }
    }

    /** The live window: the newest segment is the one the clock is in, after five older ones. */
    private fun playlist(): String {
        val last = (System.currentTimeMillis() - startedAt) / SEGMENT_MS + WINDOW - 1
        val first = last - WINDOW + 1
        return (first..last).joinToString("", "#EXTM3U\n#EXT-X-VERSION:7\n#EXT-X-TARGETDURATION:${SEGMENT_MS / 1000}\n" +
            "#EXT-X-MEDIA-SEQUENCE:$first\n#EXT-X-MAP:URI=\"init.mp4\"\n") { "#EXTINF:${SEGMENT_MS / 1000}.0,\nseg-$it.m4s\n" }
    }

    private fun box(type: String, content: DataOutputStream.() -> Unit): ByteArray {
        val body = ByteArrayOutputStream().also { DataOutputStream(it).content() }.toByteArray()
        return ByteArrayOutputStream().also { DataOutputStream(it).run { writeInt(8 + body.size); writeBytes(type); write(body) } }.toByteArray()
    }

    private fun DataOutputStream.unityMatrix() = intArrayOf(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000).forEach(::writeInt)

    // ftyp and moov: one sound track of 16-bit little-endian PCM ('sowt'), no samples of its own; each fragment's
    // samples take the durations and sizes trex gives.
    private val initSegment = box("ftyp") { writeBytes("iso6"); writeInt(0); writeBytes("iso6mp41") } + box("moov") {
        write(box("mvhd") { writeInt(0); writeInt(0); writeInt(0); writeInt(RATE); writeInt(0); writeInt(0x10000); writeShort(0x100)
            write(ByteArray(10)); unityMatrix(); write(ByteArray(24)); writeInt(2) })
        write(box("trak") {
            write(box("tkhd") { writeInt(7); writeInt(0); writeInt(0); writeInt(1); writeInt(0); writeInt(0); write(ByteArray(8))
                writeShort(0); writeShort(0); writeShort(0x100); writeShort(0); unityMatrix(); writeInt(0); writeInt(0) })
            write(box("mdia") {
                write(box("mdhd") { writeInt(0); writeInt(0); writeInt(0); writeInt(RATE); writeInt(0); writeShort(0x55c4); writeShort(0) })
                write(box("hdlr") { writeInt(0); writeInt(0); writeBytes("soun"); write(ByteArray(12)); writeBytes("Zhara FM\u0000") })
                write(box("minf") { write(box("stbl") {
                    write(box("stsd") { writeInt(0); writeInt(1)
                        write(box("sowt") { write(ByteArray(6)); writeShort(1); write(ByteArray(8)); writeShort(1); writeShort(16)
                            writeInt(0); writeInt(RATE shl 16) }) })
                    for (table in listOf("stts", "stsc", "stco")) write(box(table) { writeInt(0); writeInt(0) })
                    write(box("stsz") { writeInt(0); writeInt(0); writeInt(0) })
                }) })
            })
        })
        write(box("mvex") { write(box("trex") { writeInt(0); writeInt(1); writeInt(1); writeInt(SAMPLE_FRAMES); writeInt(SAMPLE_FRAMES * 2); writeInt(0) }) })
    }

    /** Segment [n]: one fragment (moof) of the tone's frames from n * SEGMENT_FRAMES on, and its data (mdat). */
    private fun segment(n: Long): ByteArray {
        val frames = SEGMENT_FRAMES
        val pcm = ByteArray(frames * 2)
        for (i in 0 until frames) {
            val v = (sin(2 * PI * 440 * ((n * frames + i) % RATE) / RATE) * 6000).toInt()
            pcm[2 * i] = v.toByte()
            pcm[2 * i + 1] = (v shr 8).toByte()
        }
        fun moof(dataOffset: Int) = box("moof") {
            write(box("mfhd") { writeInt(0); writeInt(n.toInt() + 1) })
            write(box("traf") {
                write(box("tfhd") { writeInt(0x020000); writeInt(1) }) // the data offset counts from the moof
                write(box("tfdt") { writeInt(0x01000000); writeLong(n * frames) })
                write(box("trun") { writeInt(1); writeInt(frames / SAMPLE_FRAMES); writeInt(dataOffset) })
            })
        }
        return moof(moof(0).size + 8) + box("mdat") { write(pcm) }
    }

    private companion object {
        const val RATE = 44100
        const val SEGMENT_MS = 2000L
        const val SEGMENT_FRAMES = RATE * 2
        const val SAMPLE_FRAMES = RATE / 10
        const val WINDOW = 6
    }
}
