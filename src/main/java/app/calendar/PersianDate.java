package app.calendar;

/**
 * A date in the Jalali (Persian) calendar, set from a Gregorian date.
 */
public final class PersianDate {
    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    public int year;
    public int month;
    public int day;

    /**
     * Converts the Gregorian date gy/gm/gd (month 1-12) to its Jalali year, month (1-12) and day.
     */
    public void setDate(int gy, int gm, int gd) {
        // From March on, the next year's leap terms also count this year's February 29.
        int gy2 = gm > 2 ? gy + 1 : gy;
        // Example: 2000/3/21 gives 1086232 days and ends as 1379/1/2.
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + DAYS_BEFORE_MONTH[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        year = (int) jy;
        // The first six months have 31 days each, the rest 30.
        if (days < 186) {
            month = 1 + (int) (days / 31);
            day = 1 + (int) (days % 31);
        } else {
            month = 7 + (int) ((days - 186) / 30);
            day = 1 + (int) ((days - 186) % 30);
        }
    }
}
