/*
 * Dialog fragment that shows a Holo-light date picker seeded from a Calendar argument and reports
 * the chosen day as a fragment result under key "date_picker", with the Calendar stored in "date".
 */
package ru.drarerex.core_ui.ui.date_picker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.setFragmentResult
import java.util.Calendar

class HoloDatePickerDialog : AppCompatDialogFragment(), DatePickerDialog.OnDateSetListener {

    companion object {

        fun newInstance(date: Calendar): HoloDatePickerDialog {
            val fragment = HoloDatePickerDialog()
            val args = Bundle()
            args.putSerializable("date", date)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var date = Calendar.getInstance()
        // Fallback when no usable argument is present: 1 January 2000, since Calendar months are
        // zero-based; the time of day stays the current one.
        date.set(2000, 0, 1)

        val args = arguments
        if (args != null) {
            // The class-typed getSerializable exists from API 33; older versions cast instead and
            // yield null on a type mismatch.
            val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("date", Calendar::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("date") as? Calendar
            }
            if (serializable != null) {
                date = serializable
            }
        }

        return DatePickerDialog(
            requireActivity(),
            DatePickerDialog.THEME_HOLO_LIGHT,
            this,
            date.get(Calendar.YEAR),
            date.get(Calendar.MONTH),
            date.get(Calendar.DAY_OF_MONTH)
        )
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val date = Calendar.getInstance()
        // DatePicker months are zero-based like Calendar's, so month passes straight through; for
        // example, March arrives as 2.
        date.set(year, month, dayOfMonth)

        val result = Bundle()
        result.putSerializable("date", date)
        setFragmentResult("date_picker", result)
    }
}
