/*
 * Handles the player screen's controls on PlayerActivity. Code 0 seeks forward 10000 ms, 1 seeks
 * back 10000 ms, 2 and 3 both toggle the on-screen controls, and 4 closes the player. Each seek
 * reads the activity's current SimpleExoPlayer at click time and clamps the target: forward stops
 * at the duration, and back stops at zero.
 */
package unnamed;

import android.view.View;

import ir.zendetro.studio.cinema.view.activities.PlayerActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class PlayerSeekListener implements View.OnClickListener {
    public final Object player;
    public final int action;

    public PlayerSeekListener(int action, Object obj) {
        this.action = action;
        this.player = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // seek 10 s forward, or to the end when less than that remains
                PlayerActivity playerActivity = (PlayerActivity) player;
                SimpleExoPlayer currentPlayer = playerActivity.player;
                Long duration = null;
                if (currentPlayer != null) {
                    duration = currentPlayer.getDuration();
                }
                long durationValue = duration;
                Long position = null;
                SimpleExoPlayer currentPlayer2 = playerActivity.player;
                if (currentPlayer2 != null) {
                    position = currentPlayer2.getCurrentPosition();
                }
                // For example, a duration of 60000 and a position of 55000 leave 5000, which is
                // under the step, so the seek goes to 60000. At position 20000 the seek goes to
                // 30000. With exactly 10000 remaining, both branches land on the end.
                long remaining = durationValue - position;
                long step = 10000;
                SimpleExoPlayer currentPlayer3 = playerActivity.player;
                long target;
                if (remaining >= step) {
                    if (currentPlayer3 == null) {
                        return;
                    }
                    // The position is read again from the player instead of reusing the value read
                    // above.
                    Long current = currentPlayer3.getCurrentPosition();
                    target = current + step;
                } else {
                    if (currentPlayer3 == null) {
                        return;
                    }
                    Long end = currentPlayer3.getDuration();
                    target = end;
                }
                currentPlayer3.seekTo(target);
                return;
            }
            case 1: {
                // seek 10 s back, or to the start when closer than that
                PlayerActivity playerActivity2 = (PlayerActivity) player;
                SimpleExoPlayer currentPlayer = playerActivity2.player;
                Long position = null;
                if (currentPlayer != null) {
                    position = currentPlayer.getCurrentPosition();
                }
                long positionValue = position;
                long step = 10000;
                SimpleExoPlayer currentPlayer2 = playerActivity2.player;
                long target;
                // For example, position 25000 seeks to 15000 and position 7000 seeks to 0. Exactly
                // 10000 takes the else branch and still lands on 0.
                if (positionValue > step) {
                    if (currentPlayer2 == null) {
                        return;
                    }
                    Long current = currentPlayer2.getCurrentPosition();
                    target = current - step;
                } else {
                    if (currentPlayer2 == null) {
                        return;
                    }
                    target = 0L;
                }
                currentPlayer2.seekTo(target);
                return;
            }
            case 2: {
                // Codes 2 and 3 run the same toggle.
                PlayerActivity.toggleControls((PlayerActivity) player);
                return;
            }
            case 3: {
                PlayerActivity.toggleControls((PlayerActivity) player);
                return;
            }
            case 4: {
                PlayerActivity.closePlayer((PlayerActivity) player);
                return;
            }
            default:
                // Any code other than 0 to 4 throws a NullPointerException.
                throw null;
        }
    }
}
