// Stand-in for ExoPlayer 2.8's MediaSourceEventListener, written for this app: the type of
// HlsMediaSource's fourth constructor argument (the app only passes null).
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
}
