// Stand-in for ExoPlayer 2.8's EventLogger, written for this app: an AnalyticsListener that
// logs nothing (the player never reports analytics events).
package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class EventLogger implements AnalyticsListener {

    private final DefaultTrackSelector trackSelector;

    public EventLogger(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }
}
