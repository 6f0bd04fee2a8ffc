package app.gl

import android.opengl.GLES11Ext
import android.opengl.GLES20
import com.otaliastudios.opengl.core.Egloo
import com.otaliastudios.opengl.core.GlBindable
import com.otaliastudios.opengl.core.use

// OpenGL ES texture bound to a texture unit
class GlTexture private constructor(
    private val textureUnit: Int,  // e.g. GL_TEXTURE0
    val target: Int,       // e.g. GL_TEXTURE_2D
    id: Int?,
    val width: Int?,
    val height: Int?,
    val format: Int?,         // e.g. GL_RGBA
    internalFormat: Int?, // e.g. GL_RGBA
    val type: Int?           // e.g. GL_UNSIGNED_BYTE
) : GlBindable
{
    val textureId: Int

    init {
        this.textureId = if (id == null) {
            val ids = IntArray(1)
            GLES20.glGenTextures(1, ids, 0)
            Egloo.checkGlError("glGenTextures")
            ids[0]
        } else {
            id
        }

        // Only a newly generated texture gets storage and default parameters; a wrapped existing
        // id is left exactly as it was.
        if (id == null) {
            // Optional initial image allocation (no pixel upload).
            // Call glTexImage2D with 'null' data only if dimensions and formats are provided.
            use {
                // Storage is allocated only when all five values are set. The public constructor
                // passes null for all of them, so it never allocates here.
                if (width != null && height != null && format != null && internalFormat != null && type != null) {
                    GLES20.glTexImage2D(
                        target,
                        0,
                        internalFormat,
                        width,
                        height,
                        0,
                        format,
                        type,
                        null
                    )
                }

                // Default filtering and wrapping
                GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST.toFloat())
                GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
                GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                Egloo.checkGlError("glTexParameter")
            }

        }
    }

    // Wraps an existing texture id, or creates a new texture when id is null
    @JvmOverloads
    constructor(
        unit: Int= GLES20.GL_TEXTURE0,
        target: Int = GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
        id: Int? = null
    ) : this(unit, target, id, null,null,null,null,null)

    // The unit is activated first because glBindTexture applies to whichever unit is currently
    // active.
    override fun bind() {
        GLES20.glActiveTexture(textureUnit)
        GLES20.glBindTexture(target, textureId)
        Egloo.checkGlError("bind")
    }

    // The bind to 0 hits the unit that is still active, normally the one bind selected. Only
    // afterwards is the default unit made active again.
    override fun unbind() {
        GLES20.glBindTexture(target, 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        Egloo.checkGlError("unbind")
    }

    fun delete() {
        val ids = intArrayOf(textureId)
        GLES20.glDeleteTextures(1, ids, 0)
    }
}
