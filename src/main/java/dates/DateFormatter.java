/*
 * Both formatters turn a day offset into today's date moved by that many days, through dayAt, and
 * format it with English day and month names whatever the device locale.
 */
package dates;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates of the readings, given as a day offset from today (DATEPOSITION).
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** The date today + position days, as yyyy-MM-dd, e.g. "2021-05-03". */
    public static String dateForPosition(int position) {
        // A new SimpleDateFormat is made per call, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(dayAt(position).getTime());
    }

    /** The same date for a reader, e.g. "Monday, 3 May 2021". */
    public static String format(int position) {
        return new SimpleDateFormat("EEEE, d MMMM yyyy", Locale.ENGLISH).format(dayAt(position).getTime());
    }

    /**
     * add rolls over month and year ends: offset 1 on the last day of a month gives the first of
     * the next, and negative offsets go back.
     */
    private static Calendar dayAt(int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, position);
        return calendar;
    }
}
