package app.date;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.AppHost;

/**
 * Runs under Robolectric because convertDate needs a Context.
 */
@RunWith(RobolectricTestRunner.class)
public class JalaliDateFormatterTest {
    /**
     * Each case checks the Jalali date for a Gregorian date and time as written.
     */
    @Test
    public void convertsGregorianDatesToJalaliIncludingMonthEnds() {
        // Nowruz.
        assertEquals("1403/01/01", JalaliDateFormatter.convertDate(AppHost.context(), "2024-03-20 10:00:00"));
        // The 31st day of a Jalali month that has no Gregorian counterpart day.
        assertEquals("1404/02/31", JalaliDateFormatter.convertDate(AppHost.context(), "2025-05-21 23:59:59"));
        // The last month of a leap year.
        assertEquals("1403/12/30", JalaliDateFormatter.convertDate(AppHost.context(), "2025-03-20 08:00:00"));
    }

    @Test
    public void anUnreadableDateGivesAnEmptyText() {
        // Unreadable input gives empty text rather than an exception.
        assertEquals("", JalaliDateFormatter.convertDate(AppHost.context(), "yesterday"));
    }
}
