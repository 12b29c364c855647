/*
 * Handles the confirm button of a date-picker dialog. It turns the picked date into a signed day
 * offset from today, hands that offset to the activity, refreshes the date header and closes the
 * dialog.
 */
package app.handlers;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import com.miderel.missalfornigeria.mainActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DatePickerConfirmListener implements View.OnClickListener {
    public final mainActivity activity;
    public final DatePicker datePicker;
    public final AlertDialog dialog;

    public DatePickerConfirmListener(mainActivity activity, DatePicker datePicker, AlertDialog alertDialog) {
        this.activity = activity;
        this.datePicker = datePicker;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        DatePicker datePicker = this.datePicker;
        int year = datePicker.getYear();
        // DatePicker months run from 0, so 1 is added, and both fields are zero-padded; month
        // index 2 and day 5 give "-03-05".
        int month = datePicker.getMonth() + 1;
        int dayOfMonth = datePicker.getDayOfMonth();
        String selectedDate = year + "-" + String.format(Locale.ENGLISH, "%02d", Integer.valueOf(month)) + "-" + String.format(Locale.ENGLISH, "%02d", Integer.valueOf(dayOfMonth));
        // Today is formatted and parsed back so both dates are midnight values. Both are parsed in
        // UTC, so their difference is in whole days even across a change of summer time.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        // Today's string comes from a formatter in the device's default zone, so the offset counts
        // from the local calendar day.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // If either parse fails the offset stays 0, so today is saved.
        long days = 0;
        try {
            Date today = simpleDateFormat.parse(format);
            Date picked = simpleDateFormat.parse(selectedDate);
            long time = picked.getTime() - today.getTime();
            TimeUnit fromUnit = TimeUnit.MILLISECONDS;
            TimeUnit toUnit = TimeUnit.DAYS;
            // convert truncates toward zero, but the two midnights differ by whole days:
            // -172,800,000 ms gives -2, a date two days back.
            days = toUnit.convert(time, fromUnit);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Long dayOffset = days;
        Log.d("DATESSSS", "onClick: " + selectedDate);
        Log.d("DATESSSS", "onClick: " + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        Log.d("DATESSSS", "onClick: " + dayOffset);
        mainActivity activity = this.activity;
        // Saves the new offset as DATEPOSITION before the reading is reloaded, so the reload sees
        // it.
        mainActivity.callSetDatePosition(activity, dayOffset);
        try {
            activity.updateDateHeader();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both ParseExceptions are caught, so the dialog is dismissed even when the header update
        // fails.
        this.dialog.dismiss();
    }
}
