// Stand-in for ExoPlayer 2.8's TrackSelector, written for this app: a base type only.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
