/*
 * Shows a holo-themed date picker seeded from a Calendar argument. It returns the picked date as a
 * fragment result under the "date_picker" key, in the "date" entry.
 */
package com.miletra.gorod.ui.common

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import java.util.Calendar

class HoloDatePickerDialog : AppCompatDialogFragment(), DatePickerDialog.OnDateSetListener {

    companion object {
        fun newInstance(date: Calendar?) = HoloDatePickerDialog().apply {
            arguments = Bundle().apply { putSerializable("date", date) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Month 0 is January in Calendar, so this is 1 January 2000, used only when no date
        // argument was passed; the time of day stays the current one.
        val minDate = Calendar.getInstance().apply { set(2000, 0, 1) }

        val date: Calendar = arguments?.getSerializable("date") as? Calendar ?: minDate

        return DatePickerDialog(
            requireActivity(),
            AlertDialog.THEME_HOLO_LIGHT,
            this,
            date.get(Calendar.YEAR),
            date.get(Calendar.MONTH),
            date.get(Calendar.DAY_OF_MONTH)
        )
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Only the date fields are set, so hour and minute come from now.
        val date = Calendar.getInstance().apply { set(year, month, dayOfMonth) }
        setFragmentResult("date_picker", bundleOf("date" to date))
    }

}
