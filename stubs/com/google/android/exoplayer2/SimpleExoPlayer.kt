/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), a media player device that is not rebuilt here and is
 * served by no reachable registry: it keeps the media item, the play state, the position and the listeners so the
 * player screen's own logic runs, and decodes nothing. Only what the app calls.
 */
package com.google.android.exoplayer2

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.text.TextOutput

class MediaItem private constructor(val uri: Uri?, val subtitles: List<Subtitle>) {
    class Subtitle(val uri: Uri, val mimeType: String, val language: String?, val selectionFlags: Int)

    class Builder {
        private var uri: Uri? = null
        private var subtitles: List<Subtitle> = emptyList()
        fun setUri(uri: Uri?) = apply { this.uri = uri }
        fun setSubtitles(subtitles: List<Subtitle>) = apply { this.subtitles = subtitles }
        fun build() = MediaItem(uri, subtitles)
    }
}

class SimpleExoPlayer private constructor() {
    class Builder(private val context: Context) {
        fun build() = SimpleExoPlayer()
    }

    var currentMediaItem: MediaItem? = null
        private set
    var playWhenReady = false
    var isPrepared = false
        private set
    var isReleased = false
        private set

    /** Stands in for the length of the stream, which only a decoder would know. */
    var duration: Long = DEFAULT_DURATION_MS
    var currentPosition: Long = 0L
        private set
    val textOutputs = mutableListOf<TextOutput>()

    fun setMediaItem(item: MediaItem) {
        currentMediaItem = item
        currentPosition = 0L
        isPrepared = false
    }

    /**
     * This stub only sets a flag, whereas ExoPlayer's prepare starts loading the media.
     */
    fun prepare() {
        isPrepared = true
    }

    fun pause() {
        playWhenReady = false
    }

    fun seekTo(positionMs: Long) {
        currentPosition = positionMs.coerceIn(0L, duration)
    }

    fun addListener(output: TextOutput) {
        textOutputs.add(output)
    }

    fun release() {
        isReleased = true
        playWhenReady = false
    }

    companion object {
        const val DEFAULT_DURATION_MS = 60 * 60 * 1000L
    }
}
