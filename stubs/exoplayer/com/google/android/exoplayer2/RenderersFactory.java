// Stand-in for ExoPlayer 2.8's RenderersFactory, written for this app: a marker type only.
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
