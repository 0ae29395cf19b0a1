/*
 * Turns a Gregorian timestamp string into a Jalali date string. The input is parsed with a fixed
 * pattern, and its year, month and day are handed to PersianDate. The converted fields are then
 * formatted as year/month/day with zero padding. A parse failure shows a short Toast and yields an
 * empty string.
 */
package app.date;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.Toast;

import app.calendar.PersianDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class JalaliDateFormatter {

   /**
    * Convert provided Gregorian date to Jalali date
    * return yyyy/MM/dd
    */
   public static final String convertDate(Context context, String dateStr) {
      // The input must match this pattern with English digits; a date-only string without the time
      // part throws ParseException.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
      SimpleDateFormat sdfOut = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
      String result;
      try {
         Date date = sdf.parse(dateStr);
         // Each calendar field is rendered as text by the Android formatter and parsed back to an
         // int, so MM and dd give a 1-based month and day.
         int year = Integer.parseInt(DateFormat.format("yyyy", date).toString());
         int month = Integer.parseInt(DateFormat.format("MM", date).toString());
         int day = Integer.parseInt(DateFormat.format("dd", date).toString());

         int hour = Integer.parseInt(DateFormat.format("HH", date).toString());
         int minute = Integer.parseInt(DateFormat.format("mm", date).toString());
         int seconds = Integer.parseInt(DateFormat.format("ss", date).toString());
         PersianDate persianDate = new PersianDate();
         // setDate receives the Gregorian year, month and day, and the converted values are read
         // back from its year, month and day fields.
         persianDate.setDate(year, month, day);

         Calendar calendar = Calendar.getInstance();
         calendar.set(Calendar.YEAR, persianDate.year);
         calendar.set(Calendar.MONTH, persianDate.month);
         calendar.set(Calendar.DAY_OF_MONTH, persianDate.day);

         calendar.set(Calendar.HOUR_OF_DAY, hour);
         calendar.set(Calendar.MINUTE, minute);
         calendar.set(Calendar.SECOND, seconds);

         // %04d and %02d pad with zeros, so a single-digit month such as 7 prints as 07.
         result = String.format(Locale.ENGLISH, "%04d/%02d/%02d", persianDate.year, persianDate.month, persianDate.day);
      } catch (ParseException e) {
         // The context is used only here, so callers get an empty string instead of an exception.
         Toast.makeText(context, "cant parse date", Toast.LENGTH_SHORT).show();
         result = "";
      }

      return result;
   }


}
