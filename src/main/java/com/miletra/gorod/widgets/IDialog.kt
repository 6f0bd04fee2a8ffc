/*
 * Mixin that stores a non-cancelable progress dialog in the implementer's dialog property. The
 * dialog's cancel text dismisses it, then runs the optional callback.
 */
package com.miletra.gorod.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.miletra.gorod.R

interface IDialog {

    var dialog: AlertDialog?

    fun showProgressDialog(context: Context, onCancel: (() -> Unit)? = null) {
        dialog = AlertDialog.Builder(context, R.style.AppAlertTheme)
            .setView(getProgressView(context, onCancel))
            .setCancelable(false)
            .show()
    }

    private fun getProgressView(context: Context, onCancel: (() -> Unit)?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null)

        val cancelTextView = view.findViewById<TextView>(R.id.cancelTextView)
        cancelTextView.setOnClickListener {
            // Dismisses through the property, so it closes whichever dialog is stored when
            // clicked, which may be a later one if showProgressDialog ran again.
            dialog?.dismiss()
            onCancel?.invoke()
        }

        return view
    }
}
