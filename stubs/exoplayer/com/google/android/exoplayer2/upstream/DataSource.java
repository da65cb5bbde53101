// Stand-in for ExoPlayer 2.8's DataSource, written for this app: only its Factory type is used.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
