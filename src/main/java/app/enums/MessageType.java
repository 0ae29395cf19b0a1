/*
 * Three message categories: informational, error and success.
 */
package app.enums;

public enum MessageType {
    INFO,
    ERROR,
    SUCCESS
}
