/*
 * Single-method callback through which a new integer position is reported.
 */
package app.callback;

public interface PositionListener {
    void onPositionChanged(int position);
}
