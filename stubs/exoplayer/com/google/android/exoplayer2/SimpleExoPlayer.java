// Stand-in for ExoPlayer 2.8's SimpleExoPlayer, written for this app: decodes and plays
// nothing. It keeps its listeners, goes READY after prepare (reported later on the main thread,
// as a real player would), and reports playWhenReady changes once prepared.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<AnalyticsListener> analyticsListeners = new ArrayList<>();
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private boolean released;
    /** Bumped by every prepare and by release, so stale posted reports are dropped. */
    private int generation;

    SimpleExoPlayer() {
    }

    @Override
    public void addListener(Player.EventListener listener) {
        if (!released && listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        if (!released && listener != null) {
            analyticsListeners.add(listener);
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        // This stub tells listeners about a playWhenReady change only while READY, and it does so
        // even when the value is unchanged; ExoPlayer reports the change in any state, but only
        // when the value actually changes.
        if (!released && playbackState == STATE_READY) {
            notifyState();
        }
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (released) {
            return;
        }
        final int token = ++generation;
        // BUFFERING is set here without telling listeners, unlike ExoPlayer, which reports it
        // through onPlayerStateChanged.
        playbackState = STATE_BUFFERING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (token == generation && !released) {
                    playbackState = STATE_READY;
                    notifyState();
                }
            }
        });
    }

    public void release() {
        released = true;
        generation++;
        playbackState = STATE_IDLE;
        listeners.clear();
        analyticsListeners.clear();
    }

    private void notifyState() {
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
