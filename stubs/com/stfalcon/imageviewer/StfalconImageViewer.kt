// Stand-in for com.github.stfalcon-studio:StfalconImageViewer (not served): the builder the bank chat calls;
// show() opens a plain dialog with the first image, loaded by the caller's loader.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.widget.ImageView

class StfalconImageViewer<T> private constructor(private val dialog: Dialog) {
    class Builder<T>(private val context: Context, private val images: List<T>, private val loader: (ImageView, T) -> Unit) {
        fun show(): StfalconImageViewer<T> {
            val view = ImageView(context).also { v -> images.firstOrNull()?.let { loader(v, it) } }
            return StfalconImageViewer<T>(Dialog(context).apply { setContentView(view); show() })
        }
    }
}
