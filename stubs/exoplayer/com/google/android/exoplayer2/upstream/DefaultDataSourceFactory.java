// Stand-in for ExoPlayer 2.8's DefaultDataSourceFactory, written for this app: holds its
// arguments; opens nothing.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final Context context;
    private final String userAgent;
    private final DataSource.Factory baseFactory;

    /**
     * The listener is dropped, unlike ExoPlayer, which hands it to each data source the factory
     * creates.
     */
    public DefaultDataSourceFactory(Context context, TransferListener<? super DataSource> listener,
            DataSource.Factory baseDataSourceFactory) {
        this.context = context;
        this.userAgent = null;
        this.baseFactory = baseDataSourceFactory;
    }

    public DefaultDataSourceFactory(Context context, String userAgent,
            TransferListener<? super DataSource> listener) {
        this.context = context;
        this.userAgent = userAgent;
        this.baseFactory = null;
    }
}
