package ru.drarerex.managers.managers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import ru.drarerex.core.managers.IBufferManager

/** Copies text to the system clipboard (missing from the tree; bound in managersModule). */
class BufferManager(private val context: Context) : IBufferManager {

    override fun copyToBuffer(value: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(value, value))
    }
}
