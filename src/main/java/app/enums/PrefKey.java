/*
 * Enum constants for login state, auth token and comment like and dislike entries.
 */
package app.enums;

public enum PrefKey {
    IS_LOGIN,
    AUTH_TOKEN,
    COMMENT_LIKE,
    COMMENT_DISLIKE
}
