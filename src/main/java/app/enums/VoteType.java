/*
 * The two possible votes on an item: like or dislike.
 */
package app.enums;

public enum VoteType {
    LIKE,
    DISLIKE
}
