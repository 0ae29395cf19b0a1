/* Stand-in for ExoPlayer 2's subtitle output types (see SimpleExoPlayer.kt). */
package com.google.android.exoplayer2.text

/**
 * Holds only text; ExoPlayer's Cue also carries layout and bitmap fields.
 */
class Cue(val text: CharSequence?)

fun interface TextOutput {
    fun onCues(cues: List<Cue>)
}
