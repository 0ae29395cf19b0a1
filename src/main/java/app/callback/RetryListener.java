/*
 * Parameterless retry callback; each implementer decides what gets repeated.
 */
package app.callback;

public interface RetryListener {
    void onRetry();
}
