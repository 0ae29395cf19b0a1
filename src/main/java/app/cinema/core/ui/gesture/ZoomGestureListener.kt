package app.cinema.core.ui.gesture

import android.view.ScaleGestureDetector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Pinch zoom on the player: spreading the fingers fills the screen with the video, pinching fits it again.
 */
class ZoomGestureListener(private val playerView: PlayerView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Judged per event: a factor above 1 zooms, anything else fits.
        playerView.resizeMode = if (detector.scaleFactor > 1f) AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        else AspectRatioFrameLayout.RESIZE_MODE_FIT
        // Returning true makes the next scale factor relative to this event.
        return true
    }
}
