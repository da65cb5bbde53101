// Stand-in for ExoPlayer 2.8's MediaSource, written for this app: a marker type passed to prepare.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
