/*
 * Stand-in for StfalconImageViewer (com.github.stfalcon-studio:StfalconImageViewer, JitPack, not
 * served here): Builder(context, images, loader).show() shows the first image in a plain full-screen
 * dialog, loaded into an ImageView by the caller's loader.
 */
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.widget.ImageView

class StfalconImageViewer<T> private constructor(private val dialog: Dialog) {

    fun dismiss() = dialog.dismiss()

    class Builder<T>(private val context: Context, private val images: List<T>, private val loader: (ImageView, T) -> Unit) {
        fun show(): StfalconImageViewer<T> {
            val view = ImageView(context)
            images.firstOrNull()?.let { loader(view, it) }
            val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            dialog.setContentView(view)
            view.setOnClickListener { dialog.dismiss() }
            dialog.show()
            return StfalconImageViewer(dialog)
        }
    }
}
