/*
 * Plays a live HLS channel stream with ExoPlayer, shows that channel's program guide, and lets the
 * user switch channels and turn program reminders on or off. onCreate reads the url and id extras
 * and builds one shared data source factory and handler. It then creates the player and asks the
 * view model for the channel list. createPlayer prepares the stream and requests the guide for
 * channelId, and LiveData observers fill the schedule list and the horizontal channel strip from
 * the results. Tapping a channel replaces url and channelId and rebuilds the player, while
 * lastSelectedPosition ties a schedule tap to the later reminder result that updates that row.
 */
package by.drarito.life.screens.player.channels

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import android.view.WindowManager

import by.drarito.life.R
import by.drarito.life.base.BaseActivity
import by.drarito.life.base.ListItemClickListener
import by.drarito.life.base.ListItemClickListenerWithPosition
import by.drarito.life.base.Resource
import by.drarito.life.base.ViewModelFactory
import by.drarito.life.models.channels.ChannelResponse
import by.drarito.life.models.channels.EpgResponse
import by.drarito.life.screens.player.PlayerFilmActivity
import by.drarito.life.screens.player.channels.schedule.ScheduleAdapter
import by.drarito.life.utils.DateUtils

import com.crashlytics.android.Crashlytics
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.Util

import java.net.CookieManager
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_channels_player.*

class ChannelPlayerActivity : BaseActivity(), Player.EventListener {

    companion object {
        /**
         * The "url" and "id" extras are the keys onCreate reads back, and a missing id arrives
         * there as -1.
         */
        fun showForChannel(url: String, context: Context, id: Int) {
            context.startActivity(Intent(context, ChannelPlayerActivity::class.java).apply {
                putExtra("url", url)
                putExtra("id", id)
            })
        }
    }

    // Filled by getAppComponent().inject in onCreate, which must run before initViewModel reads
    // this lateinit field, or the read throws.
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ChannelsPlayerViewModel>

    lateinit var viewModel: ChannelsPlayerViewModel
    enum class Source {
        CHANNELS
    }
    private var DEFAULT_COOKIE_MANAGER: CookieManager? = null
    private var context: Context? = null
    // The stream being played, replaced on each channel tap; videoPlayback force-unwraps it, so it
    // must be set before any createPlayer call.
    private var url: String? = null
    // Set from the intent with a default of -1, so it is non-null after onCreate, as the
    // force-unwraps in createPlayer and onPlayerStateChanged require.
    var channelId: Int? = null

    // Only one player is kept; a channel tap releases the old one before createPlayer assigns its
    // replacement.
    private var exoPlayer: SimpleExoPlayer? = null
    private var eventLogger: EventLogger? = null
    // Built once in onCreate before the first createPlayer; buildMediaSource reads it, so every
    // later player reuses the same factory.
    private var mediaDataSourceFactory: DataSource.Factory? = null
    // Created in onCreate before createPlayer and handed to each HlsMediaSource.
    private var mainHandler: Handler? = null

    // Shared by the adaptive track selection and the HTTP data source, so bandwidth measured while
    // downloading steers which track is chosen.
    private val BANDWIDTH_METER = DefaultBandwidthMeter()

    // 40 seconds becomes 40000 ms, used as both the connect and the read timeout.
    private val TIMEOUT_IN_MILLISECONDS = TimeUnit.SECONDS.toMillis(40).toInt()
    private var userAgent: String = ""

    // Stays -1 until the first schedule tap; both reminder observers index adapter.items with it,
    // so they depend on a tap having set it.
    var lastSelectedPosition = -1

    @SuppressLint("SetTextI18n")
    override fun initViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChannelsPlayerViewModel::class.java)
        viewModel.epgLiveData.observe(this, Observer { res ->
            if (res is Resource.LoadingResource) {

            } else if (res is Resource.SuccessResource) {
                // The first item with current == 1 is on air and the item after it is next. With no
                // such item, or with it last, the missing line is left empty.
                val current = res.data.items.firstOrNull { it.current == 1 }
                // The next item is the one right after current: with current at index 4 of 10
                // items, next is index 5; with current at index 9, getOrNull(10) gives null.
                val next = current?.let { res.data.items.getOrNull(res.data.items.indexOf(it) + 1) }

                current_programm_text.text = current?.let { DateUtils.getShortTime(it.startTime) + " " + it.title }
                next_rogramm_text.text = next?.let { DateUtils.getShortTime(it.startTime) + " " + it.title }

                // A new adapter is built each time a guide arrives, so the list always shows the
                // latest items.
                list.adapter = ScheduleAdapter(res.data.items, object : ListItemClickListenerWithPosition<EpgResponse.EpgItem> {
                    @SuppressLint("SetTextI18n")
                    override fun onItemClick(item: EpgResponse.EpgItem, postion: Int) {
                        // Tapping the on-air item only records its position. An archived item
                        // opens the archive player, and any other item toggles its reminder by its
                        // notification flag; values other than 0 or 1 do nothing.
                        if (item.current != 1) {
                            // archive
                            if (item.archived == 1) {
                                PlayerFilmActivity.showForArchive(this@ChannelPlayerActivity, item.archiveUrl, item.id)
                            }
                            else {
                                if (item.notification == 0) {
                                    viewModel.addNotification(item.id)
                                }
                                else if (item.notification == 1) {
                                    viewModel.deleteNotification(item.id)
                                }
                            }
                        }
                        // Recorded for every tap, so a reminder result updates whichever row was
                        // tapped last before it arrived.
                        lastSelectedPosition = postion
                    }
                })
                // Scrolls to three rows above the on-air item to show some earlier programs; with
                // current at index 10 the list scrolls to 7.
                list.scrollToPosition(res.data.items.indexOf(current) - 3)

                // These listeners are set again with each guide result; the guide button shows the
                // schedule and hides the player controls.
                guide_button.setOnClickListener {
                    schedule_layout.visibility = View.VISIBLE
                    playerView.hideController()
                }

                close_button.setOnClickListener {
                    schedule_layout.visibility = View.GONE
                }
            }
        })

        viewModel.channelsLiveData.observe(this, Observer { res ->
            if (res is Resource.LoadingResource) {

            } else if (res is Resource.SuccessResource) {
                // Index of the channel whose id matches channelId; if several match, the last one
                // wins, and it stays -1 when none do.
                var pos = -1
                for (channel in res.data.channels) {
                    if (channelId != null && channel.id == channelId) {
                        channel.isChecked = true
                        pos = res.data.channels.indexOf(channel)
                    }
                }
                // The strip of channels scrolls horizontally.
                channels_list.layoutManager = LinearLayoutManager(this@ChannelPlayerActivity).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                channels_list.adapter =
                    ChannelsListAdapter(res.data.channels, object : ListItemClickListener<ChannelResponse.Channel> {
                        override fun onItemClick(item: ChannelResponse.Channel) {
                            // Switches to the tapped channel's sdUrl. The old player is released
                            // first, and createPlayer also requests the guide for the new
                            // channelId.
                            url = item.sdUrl
                            channelId = item.id
                            if (exoPlayer != null) {
                                exoPlayer?.release()
                            }
                            createPlayer()
                        }
                    })
                // Brings the checked channel into view.
                channels_list.scrollToPosition(pos)
            } else if (res is Resource.ErrorResource) {

            }
        })

        // Shows a progress dialog while loading. On success it sets the tapped row's flag to 1 and
        // redraws that row, so the next tap on it calls deleteNotification.
        viewModel.addNotificationLiveData.observe(this, Observer { res ->
            if (res is Resource.LoadingResource) {
                showProgressDialog()
            } else if (res is Resource.SuccessResource) {
                hideProgressDialog()

                val adapter = list.adapter as ScheduleAdapter
                adapter.items[lastSelectedPosition].notification = 1
                adapter.notifyItemChanged(lastSelectedPosition)

                showCustomToast(-1, res.data.message)
            } else if (res is Resource.ErrorResource) {
                hideProgressDialog()
            }
        })

        // Mirrors the add observer, but on success it sets the flag back to 0, so the next tap on
        // the row adds the reminder again.
        viewModel.deleteNotificationLiveData.observe(this, Observer { res ->
            if (res is Resource.LoadingResource) {
                showProgressDialog()
            } else if (res is Resource.SuccessResource) {
                hideProgressDialog()

                val adapter = list.adapter as ScheduleAdapter
                adapter.items[lastSelectedPosition].notification = 0
                adapter.notifyItemChanged(lastSelectedPosition)

                showCustomToast(-1, res.data.message)
            } else if (res is Resource.ErrorResource) {
                hideProgressDialog()
            }
        })
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_channels_player
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initViewModel, and initViewModel before createPlayer, because
        // createPlayer calls viewModel.getEpgForChannel.
        getAppComponent().inject(this)
        initViewModel()

        icBack.setOnClickListener {
            finish()
        }

        url = intent.getStringExtra("url")
        channelId = intent.getIntExtra("id", -1)

        // Must be set before buildDataSourceFactory, because the HTTP factory takes the user agent
        // when it is constructed.
        userAgent = Util.getUserAgent(this, applicationInfo.name)

        mediaDataSourceFactory = buildDataSourceFactory(BANDWIDTH_METER)
        mainHandler = Handler()

        // Starts playback before the guide and channel list arrive; createPlayer also requests the
        // guide.
        createPlayer()

        checkScreenSize()
        hideNavAndStatusBar()

        viewModel.getChannels()

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // A timeout of 1,000,000,000 ms (about 11.5 days) keeps the controls shown until something
        // hides them, as the guide button does.
        playerView.controllerShowTimeoutMs = 1000000000

        share_button.setOnClickListener {
            try {
                // Builds the share text from the on-air line and the selected channel's title. Any
                // exception, such as a failed cast of the adapter, is caught, and the tap then
                // does nothing.
                val text = "Я смотрю сейчас " + current_programm_text.text + " на " + (channels_list.adapter as ChannelsListAdapter).selectedItemTitle + " в приложении Demo Player:)"
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here")
                shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                startActivity(Intent.createChooser(shareIntent, "Поделиться с помощью"))
            } catch (e: Exception) { }
        }
    }

    // Builds a new player, attaches it to the view, prepares the stream and requests the guide. It
    // does not release an earlier player, so callers that replace one release it first.
    fun createPlayer() {
        exoPlayer = getPlayer()
        playerView.player = exoPlayer

        videoPlayback()

        viewModel.getEpgForChannel(channelId!!)
    }

    /**
     * Video Playback
     */
    private fun videoPlayback() {
        // Covers a call made before any player exists, so prepare always has a player.
        if (exoPlayer == null)
            exoPlayer = getPlayer()

        val uri = Uri.parse(url!!)
        val mediaSource = buildMediaSource(uri)
        exoPlayer!!.prepare(mediaSource)
    }

    /**
     * Create Player
     * @return SimpleExoPlayer
     */
    fun getPlayer() : SimpleExoPlayer {
        // Adaptive selection picks stream variants from the shared bandwidth meter's estimates.
        val adaptiveTrackSelection = AdaptiveTrackSelection.Factory(BANDWIDTH_METER)
        val trackSelector = DefaultTrackSelector(adaptiveTrackSelection)
        eventLogger = EventLogger(trackSelector)
        // EXTENSION_RENDERER_MODE_ON lets extension decoders be used when they are present.
        val player = ExoPlayerFactory.newSimpleInstance(DefaultRenderersFactory(this, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON), trackSelector)

        // Registers this activity for state and error callbacks; playWhenReady makes playback
        // start as soon as the source is prepared.
        player.addListener(this)
        player.addAnalyticsListener(eventLogger)
        player.playWhenReady = true

        return player
    }

    /**
     * Make a source from stream url
     * @param uri an url stream
     * @return  the new built [HlsMediaSource]
     */
    fun buildMediaSource(uri: Uri): HlsMediaSource {
        // Uses the shared factory and handler, with no media source event listener.
        return HlsMediaSource(uri, mediaDataSourceFactory, mainHandler, null)
    }

    /**
     * Creates a new data source factory.
     * @param input an [DefaultBandwidthMeter]
     * @return the new built [DataSource.Factory].
     */
    private fun buildDataSourceFactory(input: DefaultBandwidthMeter): DataSource.Factory {
        // DefaultDataSourceFactory serves non-HTTP URIs itself and passes http and https URIs to
        // the HTTP factory below.
        return DefaultDataSourceFactory(this, input, buildHttpDataSourceFactory(input))
    }

    /**
     * Create new factory for media
     * @param input an [DefaultBandwidthMeter] for [DefaultHttpDataSourceFactory]
     * @return the new built [HttpDataSource.Factory].
     */
    private fun buildHttpDataSourceFactory(input: DefaultBandwidthMeter): HttpDataSource.Factory {
        // The final false disallows redirects between HTTP and HTTPS.
        return DefaultHttpDataSourceFactory(userAgent, input, TIMEOUT_IN_MILLISECONDS, TIMEOUT_IN_MILLISECONDS, false)
    }

    /**
     * Errors from Player
     * @param error ExoPlaybackException
     */
    override fun onPlayerError(error: ExoPlaybackException?) {
        try {
            // A null error or null message makes the unwrap throw, and the fallback toast text is
            // shown instead.
            showToast(error?.message!!)
        } catch (e: Exception) {
            showToast("ошибка воспроизведения")
        }

        try {
            // A null error throws here, and the exception is written to the log rather than sent
            // to Crashlytics.
            Crashlytics.logException(error!!.cause)
        } catch (e: Exception) {
            Log.e("Error", e.toString())
        }
    }

    /**
     * Player state
     * @param playWhenReady Boolean
     * @param playbackState Int
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Only a ready player that is set to play counts as started; idle, buffering, ended or
        // paused states all report a pause.
        if (playWhenReady && playbackState == Player.STATE_READY) {
            viewModel.channelStarted(channelId!!)
            Log.i("STATE:", "play")
        } else {
            viewModel.channelPaused(channelId!!)
            Log.i("STATE:", "PAUSE")
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onPause() {
        super.onPause()

        // At API level M and below, the player is paused in onPause.
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            releasePlayer()
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun onStop() {
        super.onStop()

        // Above M, pausing waits until onStop, because from Android N on an activity can stay
        // visible while paused in multi-window mode.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer()
        }
    }

    /**
     * Pauses the player
     */
    private fun releasePlayer() {
        // This only sets playWhenReady to false. The player stays allocated and prepared until
        // onDestroy releases it.
        exoPlayer?.playWhenReady = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is fully released only here, after the pause in onPause or onStop.
        exoPlayer?.release()
    }

    /**
     * Check screen size and create the scale button to change scale for player.
     */
    fun checkScreenSize() {
        val displayMetrics = resources.displayMetrics
        // Width divided by height; a 1920×1080 screen gives about 1.78.
        val aspectRatio = displayMetrics.widthPixels.toFloat() / displayMetrics.heightPixels
        if (aspectRatio > 0) {
            scale_button.visibility = View.VISIBLE
            scale_button.setOnClickListener {
                // Toggles between fill and fit; the "scale on" icon marks fit mode and the "scale
                // off" icon marks fill mode.
                if (playerView.resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FILL) {
                    playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    scale_button.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_scale_on))
                }
                else {
                    playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                    scale_button.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_scale_off))
                }
            }
        }
    }

    /*
     * Default methods for Player
     */
    override fun onSeekProcessed() {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {}
    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onPositionDiscontinuity(reason: Int) {}
    override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
}
