/*
 * Callbacks that a countdown sends on each tick, with the milliseconds left, and once at the end.
 */
package countdown;

public interface CountDownListener {
    public void onFinish();

    public void onTick(long timeRemaining);
}
