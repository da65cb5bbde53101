// Stand-in for ExoPlayer 2.8's BandwidthMeter, written for this app: a marker type only.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
