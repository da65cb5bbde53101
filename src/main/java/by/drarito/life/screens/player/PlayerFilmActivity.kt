/*
 * Plays a video URL from intent extras in a full-screen ExoPlayer, with one of two player setups
 * chosen by the Source extra. FILM builds a player with a progressive ExtractorMediaSource in one
 * step. ARCHIVE first sets the user agent, data source factory and handler, then builds an HLS
 * player; these must be set first because the media source builders read them. Start and pause are
 * reported to the view model with the source id, once at creation and again on each player state
 * change. Leaving the screen only stops playback, and onDestroy releases the player.
 */
package by.drarito.life.screens.player

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.View
import android.view.WindowManager

import by.drarito.life.R
import by.drarito.life.base.BaseActivity
import by.drarito.life.base.ViewModelFactory
import by.drarito.life.screens.player.channels.ChannelsPlayerViewModel

import com.crashlytics.android.Crashlytics
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.Util

import java.net.CookieManager
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_player.*

class PlayerFilmActivity : BaseActivity(), Player.EventListener {
    // The single player instance, created by createPlayerForLink or getPlayer and released in
    // onDestroy.
    private var exoPlayer: SimpleExoPlayer? = null
    lateinit var url: String
    lateinit var source: Source
    var bottomControls: View? = null
    // Set on both paths before a media source is built; the HLS path reads it in buildMediaSource.
    private var mediaDataSourceFactory: DataSource.Factory? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var shouldAutoPlay: Boolean = true
    private var bandwidthMeter: BandwidthMeter? = null
    private var DEFAULT_COOKIE_MANAGER: CookieManager? = null
    private var showScheduleButtonView: View? = null
    private var context: Context? = null
    // Stays -1 when the launching intent has no "id" extra.
    private var sourceId = -1
    private var eventLogger: EventLogger? = null
    private var mainHandler: Handler? = null


    private val BANDWIDTH_METER = DefaultBandwidthMeter()
    // 40 seconds, which is 40000 ms, used as both the connect and the read timeout of the HTTP
    // data source.
    private val TIMEOUT_IN_MILLISECONDS = TimeUnit.SECONDS.toMillis(40).toInt()
    // Empty until the ARCHIVE path assigns it, and the HTTP factory captures it when built, so the
    // assignment must come first.
    private var userAgent: String = ""


    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ChannelsPlayerViewModel>
    lateinit var viewModel: ChannelsPlayerViewModel

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChannelsPlayerViewModel::class.java)
    }

    enum class Source {
        FILM, ARCHIVE
    }

    companion object {
        /**
         * The extra keys "url", "source" and "id" must match the ones onCreate reads; an enum can
         * be passed because enums are Serializable.
         */
        fun showForFilm(context: Context, url: String, source: Source, sourceId: Int) {
            val intent = Intent(context, PlayerFilmActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("source", source)
            intent.putExtra("id", sourceId)
            context.startActivity(intent)

        }

        fun showForArchive(context: Context, url: String, sourceId: Int) {
            val intent = Intent(context, PlayerFilmActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("source", Source.ARCHIVE)
            intent.putExtra("id", sourceId)
            context.startActivity(intent)
        }

    }

    override fun getLayoutResourceId(): Int = R.layout.activity_player

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getAppComponent().inject(this)
        initViewModel()
        sourceId = intent.getIntExtra("id", -1)
        // The "source" and "url" extras must be present, because a missing one fails here or on
        // the next line; both launch helpers always set them.
        source = intent.getSerializableExtra("source") as Source
        url = (intent.getStringExtra("url"))
        when (source) {
            Source.FILM -> {
                createPlayerForLink()
            }
            Source.ARCHIVE -> {
                // Must run before buildDataSourceFactory, because the HTTP factory is built with
                // this user agent.
                userAgent = Util.getUserAgent(this, applicationInfo.name)

                mediaDataSourceFactory = buildDataSourceFactory(BANDWIDTH_METER)

                // Created on the main thread, so the HLS source delivers its events on that
                // thread.
                mainHandler = Handler()


                createPlayer()
            }
        }

        // The first report is sent at once; onPlayerStateChanged sends the same call again once
        // the player is ready and playing.
        when (source) {
            Source.FILM -> {
                viewModel.filmStarted(sourceId)
            }
            Source.ARCHIVE -> {
                viewModel.channelStarted(sourceId)
            }
        }
        checkScreenSize()


        hideNavAndStatusBar()

        // Keeps the display awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        icBack.setOnClickListener { finish() }
    }

    private fun createPlayer() {
        exoPlayer = getPlayer()
        playerView.player = exoPlayer
        videoPlayback()
    }

    // Creates a player if none exists, then prepares the HLS source; playback begins as soon as it
    // is ready, because getPlayer sets playWhenReady.
    private fun videoPlayback() {
        if (exoPlayer == null) {
            exoPlayer = getPlayer()
        }
        val mediaSource = buildMediaSource(Uri.parse(url))
        exoPlayer!!.prepare(mediaSource)
    }

    // Builds an adaptive track selector on the shared BANDWIDTH_METER, enables extension
    // renderers, registers this activity and the event logger as listeners, and autoplays.
    fun getPlayer(): SimpleExoPlayer {
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(BANDWIDTH_METER)
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        eventLogger = EventLogger(trackSelector)
        val player = ExoPlayerFactory.newSimpleInstance(DefaultRenderersFactory(this, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON), trackSelector)
        player.addListener(this)
        player.addAnalyticsListener(eventLogger)
        player.playWhenReady = true
        return player
    }

    fun buildMediaSource(uri: Uri): HlsMediaSource {

        return HlsMediaSource(uri, mediaDataSourceFactory, mainHandler, null)
    }

    private fun buildDataSourceFactory(bandwidthMeter: DefaultBandwidthMeter): DataSource.Factory {
        return DefaultDataSourceFactory(this, bandwidthMeter, buildHttpDataSourceFactory(bandwidthMeter))
    }

    private fun buildHttpDataSourceFactory(bandwidthMeter: DefaultBandwidthMeter): HttpDataSource.Factory {
        // The last argument stops redirects from switching between HTTP and HTTPS.
        return DefaultHttpDataSourceFactory(userAgent, bandwidthMeter, TIMEOUT_IN_MILLISECONDS, TIMEOUT_IN_MILLISECONDS, false)

    }

    // Unlike the ARCHIVE path, this uses its own bandwidth meter and a fixed user agent, and it
    // also hides the pause banner.
    private fun createPlayerForLink() {
        bandwidthMeter = DefaultBandwidthMeter()
        val factory = Util.getUserAgent(this, "Example TV")
        // The cast lets the meter act as the transfer listener that receives the byte counts it
        // measures.
        mediaDataSourceFactory = DefaultDataSourceFactory(this, factory, bandwidthMeter as TransferListener<in DataSource>)

        val trackSelectionFactory = AdaptiveTrackSelection.Factory(bandwidthMeter)
        trackSelector = DefaultTrackSelector(trackSelectionFactory)
        exoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector)
        playerView.player = exoPlayer
        exoPlayer!!.playWhenReady = shouldAutoPlay


        exoPlayer?.addListener(this)

        val mediaSource = ExtractorMediaSource.Factory(mediaDataSourceFactory).createMediaSource(Uri.parse(url))
        // Both false flags keep the current position and state when preparing.
        exoPlayer!!.prepare(mediaSource, false, false)
        pauseBannerImage.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        // Up to API 23, playback stops in onPause; later versions wait for onStop, because from
        // API 24 a paused activity can still be visible in multi-window mode.
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer()
        }
    }


    // This only clears playWhenReady; the player instance and its prepared source are kept until
    // onDestroy releases them.
    private fun releasePlayer() {
        if (exoPlayer != null) {
            exoPlayer!!.playWhenReady = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        exoPlayer?.release()
    }

    fun checkScreenSize() {

        val dm = resources.displayMetrics
        // For example, 2340x1080 gives 2.17 and 1920x1080 gives about 1.778, so both show the
        // button; a portrait 1080x1920 gives 0.56 and hides it.
        val msRatio = dm.widthPixels.toFloat() / dm.heightPixels.toFloat()
        // The scale toggle is only offered on screens wider than 16:9
        if (msRatio > 1.77) {
            share_button.visibility = View.VISIBLE

            share_button.setOnClickListener {
                // Each tap switches between FILL and FIT and sets the matching icon.
                if (playerView.resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FILL) {
                    playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    share_button.setImageDrawable(ContextCompat.getDrawable(this@PlayerFilmActivity, R.drawable.ic_scale_on))
                } else {
                    playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                    share_button.setImageDrawable(ContextCompat.getDrawable(this@PlayerFilmActivity, R.drawable.ic_scale_off))
                }
            }

        }
    }

    // This callback and the other empty overrides below leave their events unhandled.
    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {

    }

    override fun onSeekProcessed() {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {

    }

    // A null error or a null message throws inside the try, so the user sees the generic fallback
    // text instead. A null error or cause in the Crashlytics call is caught and only written to
    // the log.
    override fun onPlayerError(error: ExoPlaybackException?) {
        try {
            showToast(error?.message ?: throw NullPointerException())
        } catch (e: Exception) {
            showToast("ошибка воспроизведения")
        }
        try {
        Crashlytics.logException(error!!.cause)
        }catch (e:Exception){
            Log.e("Error",e.toString())
        }
    }

    // Only playWhenReady together with STATE_READY counts as playing. Idle, buffering, ended, or a
    // cleared playWhenReady (as releasePlayer sets) is all reported as a pause, and any exception
    // from the view model calls is swallowed.
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        try {
            if (playWhenReady && playbackState == Player.STATE_READY) {
                when (source) {
                    Source.FILM -> {
                        viewModel.filmStarted(sourceId)
                    }
                    Source.ARCHIVE -> {
                        viewModel.channelStarted(sourceId)
                    }
                }
                Log.i("STATE:", "play")
            } else {
                when (source) {
                    Source.FILM -> {
                        viewModel.filmPaused(sourceId)
                    }
                    Source.ARCHIVE -> {
                        viewModel.channelPaused(sourceId)
                    }
                }
                Log.i("STATE:", "PAUSE")
            }
        } catch (e: Exception) {

        }
    }

    // Seeks and period transitions are not handled.
    override fun onPositionDiscontinuity(reason: Int) {

    }
}
