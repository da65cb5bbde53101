// Stand-in for ExoPlayer 2.8's DefaultBandwidthMeter, written for this app: measures nothing;
// it is both a BandwidthMeter and a TransferListener, as the app uses it.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener<Object> {
}
