/* Stand-in for ExoPlayer 2's MIME type names (see SimpleExoPlayer.kt). */
package com.google.android.exoplayer2.util

object MimeTypes {
    const val APPLICATION_SUBRIP = "application/x-subrip"
}
