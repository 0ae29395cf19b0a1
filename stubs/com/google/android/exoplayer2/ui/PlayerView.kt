/* Stand-in for ExoPlayer 2's views (see SimpleExoPlayer.kt): they hold their player, style and cues and draw no video. */
package com.google.android.exoplayer2.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.text.Cue

class CaptionStyleCompat(
    val foregroundColor: Int,
    val backgroundColor: Int,
    val windowColor: Int,
    val edgeType: Int,
    val edgeColor: Int,
    val typeface: Typeface?
) {
    companion object {
        const val EDGE_TYPE_OUTLINE = 1
    }
}

class SubtitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var captionStyle: CaptionStyleCompat? = null
        private set
    var shownCues: List<Cue> = emptyList()
        private set

    fun setStyle(style: CaptionStyleCompat) {
        captionStyle = style
    }

    fun setCues(cues: List<Cue>?) {
        shownCues = cues ?: emptyList()
    }
}

class PlayerControlView {
    fun interface VisibilityListener {
        fun onVisibilityChange(visibility: Int)
    }
}

class AspectRatioFrameLayout {
    companion object {
        const val RESIZE_MODE_FIT = 0
        const val RESIZE_MODE_ZOOM = 4
    }
}

class PlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * In this stub the player is only stored. ExoPlayer's PlayerView.setPlayer also attaches the
     * player's video output and subtitles to the view.
     */
    var player: SimpleExoPlayer? = null
    var resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
    val subtitleView: SubtitleView = SubtitleView(context).also { addView(it) }
    var visibilityListener: PlayerControlView.VisibilityListener? = null
        private set

    fun setControllerVisibilityListener(listener: PlayerControlView.VisibilityListener?) {
        visibilityListener = listener
    }
}
