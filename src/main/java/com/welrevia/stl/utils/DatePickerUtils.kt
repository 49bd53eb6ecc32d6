/*
 * Opens a date picker dialog starting on a given yyyy-MM-dd date and hands the picked day back as
 * a yyyy-MM-dd string through an optional callback. A blank currentDate leaves the calendar on the
 * current day, so the dialog opens on today.
 */
package com.welrevia.stl.utils

import android.app.DatePickerDialog
import android.content.Context
import com.welrevia.stl.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerUtils {
    companion object {
        private const val FORMAT_BIRTHDATE = "yyyy-MM-dd"
        fun showDatePickerDialog(
            context: Context,
            currentDate: String,
            onDateSelected: ((String) -> Unit)? = null
        ) {
            val calendar = Calendar.getInstance()
            val sdf = SimpleDateFormat(FORMAT_BIRTHDATE, Locale.getDefault())
            if (currentDate.isNotBlank()) {
                // A non-blank string that does not fit the yyyy-MM-dd pattern makes parse throw,
                // so callers must pass either a blank string or a properly formatted date.
                val date = sdf.parse(currentDate)
                calendar.time = date!!
            }
            // Create a DatePickerDialog instance
            val datePickerDialog = DatePickerDialog(
                context,
                R.style.datePicker,
                { _, year, monthOfYear, dayOfMonth ->
                    val selectedDate = Calendar.getInstance()
                    // The listener's month is zero-based, like Calendar.MONTH, so it is passed
                    // through unchanged; for example, picking March 5, 2001 sets month 2 and
                    // formats as "2001-03-05".
                    selectedDate.set(year, monthOfYear, dayOfMonth)
                    val sdf =
                        SimpleDateFormat(FORMAT_BIRTHDATE, Locale.getDefault())
                    val formattedDate = sdf.format(selectedDate.time)
                    onDateSelected?.invoke(formattedDate)
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            datePickerDialog.show()
        }
    }
}
