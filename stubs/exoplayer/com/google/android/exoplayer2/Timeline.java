// Stand-in for ExoPlayer 2.8's Timeline, written for this app: only used as a listener parameter type.
package com.google.android.exoplayer2;

public final class Timeline {
}
