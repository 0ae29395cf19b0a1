/*
 * Drives the player screen under Robolectric with two stream links, 720p and 1080p, that share one
 * subtitle file. Each test reads the SimpleExoPlayer that PlayerActivity exposes in its player
 * field. openPlayer builds and resumes a fresh activity, so no player state carries between tests.
 * tapOption works the quality and subtitle pickers through their lists. pinch and event send
 * synthetic two-finger gestures straight to the activity's onTouchEvent.
 */
package ir.zendetro.studio.cinema.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.host.AppHost;
import ir.zendetro.studio.cinema.model.StreamLink;
import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import taban.p.movies.android.R;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * The links go in as an ArrayList extra under "streamLinks". setup() runs the activity through
     * create, start and resume, so the first media item is loaded before any assert.
     */
    private static PlayerActivity openPlayer() {
        ArrayList<StreamLink> links = new ArrayList<>(List.of(
                new StreamLink("720p", "http://127.0.0.1:8089/media/1-720.mp4", "http://127.0.0.1:8089/media/1.srt"),
                new StreamLink("1080p", "http://127.0.0.1:8089/media/1-1080.mp4", "http://127.0.0.1:8089/media/1.srt")));
        Intent intent = new Intent(AppHost.context(), PlayerActivity.class);
        intent.putExtra("streamLinks", links);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    /**
     * button and list are view ids, and position is an adapter position in that list. Clicking the
     * row's parent_lyt, not the row itself, is what picks the option.
     */
    private static void tapOption(PlayerActivity player, int button, int list, int position) {
        player.findViewById(button).performClick();
        RecyclerView options = player.findViewById(list);
        options.scrollToPosition(position);
        // A RecyclerView binds rows only on a layout pass, so the view holder can still be null
        // right after the scroll.
        AppHost.waitFor("the options", () -> options.findViewHolderForAdapterPosition(position) != null);
        options.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.parent_lyt).performClick();
    }

    @Test
    public void opensOnTheFirstQualityAndSwitchesQualityAndSubtitles() {
        PlayerActivity player = openPlayer();
        SimpleExoPlayer exo = player.player;
        // At start the first link, 720p, is loaded, and playback is asked to start at once.
        assertEquals("http://127.0.0.1:8089/media/1-720.mp4", exo.getCurrentMediaItem().getUri().toString());
        assertTrue(exo.getPlayWhenReady());
        assertEquals("http://127.0.0.1:8089/media/1.srt", exo.getCurrentMediaItem().getSubtitles().get(0).getUri().toString());

        // Row 1 of the quality list is the second link, 1080p.
        tapOption(player, R.id.quality_btn, R.id.qualities_rv, 1);
        assertEquals("http://127.0.0.1:8089/media/1-1080.mp4", exo.getCurrentMediaItem().getUri().toString());

        View subtitles = player.findViewById(R.id.subtitle_view);
        // Subtitles start hidden. Row 1 of the subtitle list shows them, and row 0 hides them
        // again.
        assertEquals(View.GONE, subtitles.getVisibility());
        tapOption(player, R.id.subtitle_btn, R.id.subtitles_rv, 1);
        assertEquals(View.VISIBLE, subtitles.getVisibility());
        tapOption(player, R.id.subtitle_btn, R.id.subtitles_rv, 0);
        assertEquals(View.GONE, subtitles.getVisibility());
    }

    @Test
    public void seekingMovesTenSecondsAndNotBelowZero() {
        PlayerActivity player = openPlayer();
        SimpleExoPlayer exo = player.player;
        // Forward adds 10 000 ms, so from 0 it lands on 10 000, and rewind from there lands back
        // on 0.
        player.findViewById(R.id.forward).performClick();
        assertEquals(10_000L, exo.getCurrentPosition());
        player.findViewById(R.id.rewind).performClick();
        assertEquals(0L, exo.getCurrentPosition());
        exo.seekTo(5_000L);
        // From 5 000, a 10 000 ms rewind would reach -5 000, so the position must stay at 0.
        // SimpleExoPlayer.seekTo itself coerces into 0..duration.
        player.findViewById(R.id.rewind).performClick();
        assertEquals(0L, exo.getCurrentPosition());
        // Near the end, forward stops at the end.
        exo.seekTo(exo.getDuration() - 3_000L);
        // From duration - 3 000, a 10 000 ms forward would pass the end by 7 000.
        player.findViewById(R.id.forward).performClick();
        assertEquals(exo.getDuration(), exo.getCurrentPosition());
    }

    @Test
    public void spreadingTwoFingersZoomsTheVideoAndPinchingFitsItAgain() {
        PlayerActivity player = openPlayer();
        com.google.android.exoplayer2.ui.PlayerView view = player.findViewById(R.id.player_view);
        // Spreading the fingers from 100 to 300 px must switch the view to zoom, and closing them
        // back to 100 must return it to fit.
        pinch(player, 100, 300);
        assertEquals(com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM, view.getResizeMode());
        pinch(player, 300, 100);
        assertEquals(com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT, view.getResizeMode());
    }

    /** Two fingers move from this distance apart to that one. */
    private static void pinch(PlayerActivity player, float from, float to) {
        long t = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent.PointerProperties[] props = new android.view.MotionEvent.PointerProperties[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new android.view.MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = android.view.MotionEvent.TOOL_TYPE_FINGER;
        }
        player.onTouchEvent(event(t, android.view.MotionEvent.ACTION_DOWN, 1, props, from));
        // The index bits of ACTION_POINTER_DOWN name the finger that went down, here index 1, the
        // second one.
        player.onTouchEvent(event(t, android.view.MotionEvent.ACTION_POINTER_DOWN | (1 << android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, from));
        for (int step = 1; step <= 5; step++) {
            // Five moves 20 ms apart spread the span evenly: from 100 to 300 they send 140, 180,
            // 220, 260 and 300.
            player.onTouchEvent(event(t + step * 20, android.view.MotionEvent.ACTION_MOVE, 2, props, from + (to - from) * step / 5));
        }
        player.onTouchEvent(event(t + 120, android.view.MotionEvent.ACTION_POINTER_UP | (1 << android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, to));
        player.onTouchEvent(event(t + 140, android.view.MotionEvent.ACTION_UP, 1, props, to));
    }

    private static android.view.MotionEvent event(long time, int action, int count, android.view.MotionEvent.PointerProperties[] props, float span) {
        android.view.MotionEvent.PointerCoords[] coords = new android.view.MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            coords[i] = new android.view.MotionEvent.PointerCoords();
            // The fingers sit on either side of x = 500 on one row, so their distance is exactly
            // span. With span 300 they are at 350 and 650, and a lone finger sits at 500 - span/2.
            coords[i].x = 500 + (i == 0 ? -span / 2 : span / 2);
            coords[i].y = 500;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return android.view.MotionEvent.obtain(time, time, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
