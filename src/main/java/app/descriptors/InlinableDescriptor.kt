package app.descriptors

import vt.c_2

/**
 * Adds an isInline query to what c_2 already declares.
 */
internal interface InlinableDescriptor : c_2 {
    fun isInline(): Boolean
}
