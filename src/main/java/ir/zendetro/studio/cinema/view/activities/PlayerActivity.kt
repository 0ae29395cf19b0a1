/*
 * Plays a list of stream links passed in the launching intent through an ExoPlayer shown in a
 * full-screen PlayerView, with separate subtitle rendering, a quality picker and a subtitle on/off
 * picker. onCreate reads the links and the optional app config, builds the player, and wires each
 * control and option list to a listener object that receives this activity. It then starts the
 * first link through playLink, which replaces the player's media item; the quality list is built
 * in streamLinks order so list positions line up with link indices. Lifecycle callbacks pause,
 * resume and release the one shared player, and the companion helpers swap which control panel is
 * visible.
 */
package ir.zendetro.studio.cinema.view.activities

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.util.MimeTypes
import com.google.common.collect.Lists
import activity.base.LocaleActivity
import app.cinema.adapter.OptionAdapter
import app.ui.callbacks.splash_subplans.PlayerOptionListener
import app.ui.callbacks.splash_subplans.PlayerStateListener
import app.ui.callbacks.splash_subplans.SubtitleCuesListener
import app.ui.callbacks.splash_subplans.SubtitleOptionListener
import app.cinema.core.ui.gesture.ZoomGestureListener
import ir.zendetro.studio.cinema.model.ApplicationData
import ir.zendetro.studio.cinema.model.Film
import ir.zendetro.studio.cinema.model.StreamLink
import ir.zendetro.studio.cinema.model.SubtitleLang
import ir.zendetro.studio.cinema.model.Taxonomy
import taban.p.movies.android.R
import unnamed.PlayerSeekListener
import app.font.FontLoader

class PlayerActivity : LocaleActivity() {

    /**
     * JvmField exposes player as a plain public field to Java callers. It stays null until
     * onCreate builds it, which is why every use goes through a safe call.
     */
    @JvmField
    var player: SimpleExoPlayer? = null
    /**
     * Filled in onCreate from the "streamLinks" extra; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var streamLinks: List<StreamLink>
    private var applicationData: ApplicationData? = null
    private var subtitleAdapter: OptionAdapter? = null
    private var qualityAdapter: OptionAdapter? = null

    private var scaleDetector: ScaleGestureDetector? = null

    /**
     * Loads streamLinks[index] with its subtitle file attached as a SubRip track, and starts
     * playback once it is prepared. index must be within streamLinks: with an empty list, even
     * DEFAULT_LINK_INDEX 0 throws IndexOutOfBoundsException. Calling it again replaces the current
     * media item, so playback starts over on the new link.
     */
    fun playLink(index: Int) {
        val url: Uri? = Uri.parse(streamLinks[index].url)
        val urlSub = Uri.parse(streamLinks[index].urlSubtitle)
        val subtitle = MediaItem.Subtitle(
            urlSub,
            MimeTypes.APPLICATION_SUBRIP,  /* language= */null,
            -1
        )
        val mediaItem = MediaItem.Builder()
            .setUri(url)
            .setSubtitles(Lists.newArrayList(subtitle))
            .build()
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.playWhenReady = true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
        setContentView(R.layout.activity_player)

        // This cast is unchecked, and the intent must carry "streamLinks": a missing extra gives
        // null, and the cast to a non-null List throws.
        streamLinks = intent.extras?.getSerializable("streamLinks") as List<StreamLink>

        // The cast is nullable, so a missing "appData" extra leaves applicationData null, and the
        // config check below then keeps the subtitle controls visible.
        applicationData = intent.extras?.getSerializable("appData") as ApplicationData?

        val scaleListener = ZoomGestureListener(findViewById(R.id.player_view))
        // Fed every touch from onTouchEvent; its listener was built around player_view.
        scaleDetector = ScaleGestureDetector(this, scaleListener)

        player = SimpleExoPlayer.Builder(this).build()
        findViewById<PlayerView>(R.id.player_view).player = player

        // Subtitle look: text in light grey (218,218,218), with no background or window colour,
        // outlined in dark grey (43,43,43), in a typeface from FontLoader.
        val subStyle = CaptionStyleCompat(
            Color.argb(255, 218, 218, 218),
            Color.TRANSPARENT,
            Color.TRANSPARENT,
            CaptionStyleCompat.EDGE_TYPE_OUTLINE,
            Color.argb(
                255,
                43,
                43,
                43
            ),
            FontLoader.loadFont(this, 0)
        )

        // The PlayerView's own subtitle rendering is hidden, so subtitles can appear only through
        // the separate subtitle_view styled below, which also starts hidden.
        findViewById<PlayerView>(R.id.player_view).subtitleView?.isVisible = false

        findViewById<SubtitleView>(R.id.subtitle_view).setStyle(subStyle)
        findViewById<SubtitleView>(R.id.subtitle_view).isVisible = false
        player?.addListener(SubtitleCuesListener(this))


        // Each control gets its own PlayerSeekListener that differs only in the integer passed
        // along with this activity. The subtitle, quality and close buttons use that same listener
        // class.
        findViewById<AppCompatImageButton>(R.id.forward).setOnClickListener(
            PlayerSeekListener(
                0,
                this
            )
        )
        findViewById<AppCompatImageButton>(R.id.rewind).setOnClickListener(
            PlayerSeekListener(
                1,
                this
            )
        )
        findViewById<LinearLayout>(R.id.subtitle_btn).setOnClickListener(
            PlayerSeekListener(
                2,
                this
            )
        )
        findViewById<LinearLayout>(R.id.quality_btn).setOnClickListener(
            PlayerSeekListener(
                3,
                this
            )
        )

        findViewById<AppCompatImageButton>(R.id.close_btn).setOnClickListener(
            PlayerSeekListener(
                4,
                this
            )
        )

        findViewById<PlayerView>(R.id.player_view).setControllerVisibilityListener(
            PlayerStateListener(
                this
            )
        )

        // setup options
        val subtitles = ArrayList<Taxonomy>()
        // Order matters: "off" sits at position 0 and "on" at position 1 of the subtitle option
        // list.
        val subOff = SubtitleLang()
        val subOn = SubtitleLang()
        subOff.name = getString(R.string.off)
        subOn.name = getString(R.string.on)
        subtitles.add(subOff)
        subtitles.add(subOn)


        val qualities = ArrayList<Film>()
        // There is one entry per link, in streamLinks order, so position n in the quality list
        // matches streamLinks[n] and can be handed to playLink.
        for (link in streamLinks) {
            qualities.add(Film(link.url, link.quality))
        }

        subtitleAdapter = OptionAdapter(this, subtitles)
        qualityAdapter = OptionAdapter(this, qualities)

        findViewById<RecyclerView>(R.id.subtitles_rv).adapter = subtitleAdapter
        findViewById<RecyclerView>(R.id.qualities_rv).adapter = qualityAdapter

        subtitleAdapter?.setOnOptionItemClicked(SubtitleOptionListener(this))
        qualityAdapter?.setOnOptionItemClicked(
            PlayerOptionListener(
                this
            )
        )

        // manage ui by app config
        if (applicationData?.options?.showSubtitleLink == false) {
            // Only an explicit false hides the subtitle controls; a null config, null options or
            // true leaves them shown.
            findViewById<LinearLayout>(R.id.subtitle_lyt).isVisible = false
            findViewById<LinearLayout>(R.id.subtitle_btn_lyt).isVisible = false
        }

        // play first
        playLink(DEFAULT_LINK_INDEX)

    }

    override fun onPause() {
        super.onPause()
        // Pausing here and again in onStop leaves the player prepared, so onResume only has to set
        // playWhenReady again.
        player?.pause()
    }

    override fun onStop() {
        super.onStop()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Keeps the display on while this activity is in the foreground. Setting playWhenReady
        // resumes playback after a pause; on first launch it repeats what playLink already set.
        window.addFlags(FLAG_KEEP_SCREEN_ON)
        player?.playWhenReady = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's resources; the instance must not be used after this.
        player?.release()
    }

    /**
     * Returns true whatever super reports, so this activity consumes every touch it receives,
     * after passing each one to the scale detector for pinch gestures.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)

        scaleDetector?.onTouchEvent(event)

        return true
    }


    /**
     * Calls findViewById every time; no view is stored between calls.
     */
    fun findCachedView(id: Int): View = findViewById(id)

    companion object {

        // The link played first is the first entry of streamLinks.
        const val DEFAULT_LINK_INDEX = 0

        // Delegates straight to showExtraOptions, whichever panel is currently visible.
        @JvmStatic
        fun toggleControls(activity: PlayerActivity) = showExtraOptions(activity)

        // Ends the activity; onDestroy then releases the player.
        @JvmStatic
        fun closePlayer(activity: PlayerActivity) = activity.finish()

        // showExtraOptions and showBaseController each hide one panel and show the other, so after
        // either call exactly one of base_controller_lyt and extra_options_lyt is visible.
        @JvmStatic
        fun showExtraOptions(activity: PlayerActivity) {
            activity.findViewById<ConstraintLayout>(R.id.base_controller_lyt).isVisible = false
            activity.findViewById<ConstraintLayout>(R.id.extra_options_lyt).isVisible = true
        }

        @JvmStatic
        fun showBaseController(activity: PlayerActivity) {
            activity.findViewById<ConstraintLayout>(R.id.extra_options_lyt).isVisible = false
            activity.findViewById<ConstraintLayout>(R.id.base_controller_lyt).isVisible = true
        }

    }
}
