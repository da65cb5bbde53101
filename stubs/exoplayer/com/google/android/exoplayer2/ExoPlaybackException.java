// Stand-in for ExoPlayer 2.8's ExoPlaybackException, written for this app: a plain Exception
// (the activities read its message and cause).
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
