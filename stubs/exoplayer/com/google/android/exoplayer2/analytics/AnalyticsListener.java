// Stand-in for ExoPlayer 2.8's AnalyticsListener, written for this app: a marker type only.
package com.google.android.exoplayer2.analytics;

public interface AnalyticsListener {
}
