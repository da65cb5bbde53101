// Stand-in for ExoPlayer 2.8's TransferListener, written for this app: a generic marker type
// (the app casts to TransferListener<in DataSource>).
package com.google.android.exoplayer2.upstream;

public interface TransferListener<S> {
}
