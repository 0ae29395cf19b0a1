/*
 * Maps digits by offset between ASCII '0'-'9' and the Persian digits U+06F0-U+06F9, and copies
 * every other character unchanged.
 */
package countdown;

/**
 * Converts the digits of a string between Latin (0-9) and Persian forms.
 */
public final class DigitUtils {
    private static final char PERSIAN_ZERO = '\u06F0';

    public static String toLocalizedDigits(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // For example '7' becomes U+06F0 + 7 = U+06F7. A null text throws on length().
            builder.append(c >= '0' && c <= '9' ? (char) (PERSIAN_ZERO + (c - '0')) : c);
        }
        return builder.toString();
    }

    public static String toEnglishDigits(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            builder.append(c >= PERSIAN_ZERO && c <= PERSIAN_ZERO + 9 ? (char) ('0' + (c - PERSIAN_ZERO)) : c);
        }
        return builder.toString();
    }
}
