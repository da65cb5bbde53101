// Stand-in for ExoPlayer 2.8's PlayerView, written for this app: a black FrameLayout (no video)
// with one play/pause control, a TextView built in code, that toggles the player's
// playWhenReady. Tapping the view shows the control; it hides after the show timeout.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;

/**
 * Draws no video, unlike ExoPlayer's PlayerView, which renders the player's output to a surface;
 * only a play/pause text control appears.
 */
public class PlayerView extends FrameLayout {

    private final TextView playPauseControl;
    private final Runnable hideAction = new Runnable() {
        @Override
        public void run() {
            hideController();
        }
    };
    private final Player.EventListener stateListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updateControl();
        }
    };

    private Player player;
    private int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
    private int controllerShowTimeoutMs = 5000;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        playPauseControl = new TextView(context);
        playPauseControl.setTextColor(Color.WHITE);
        playPauseControl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        playPauseControl.setGravity(Gravity.CENTER);
        playPauseControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                }
                updateControl();
                showController();
            }
        });
        addView(playPauseControl, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showController();
            }
        });
        updateControl();
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(stateListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(stateListener);
        }
        updateControl();
        showController();
    }

    public int getResizeMode() {
        return resizeMode;
    }

    /**
     * Only stores the mode, which the layout ignores, whereas ExoPlayer's PlayerView passes it to
     * its content frame to resize the video.
     */
    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public int getControllerShowTimeoutMs() {
        return controllerShowTimeoutMs;
    }

    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
        this.controllerShowTimeoutMs = controllerShowTimeoutMs;
        if (playPauseControl.getVisibility() == VISIBLE) {
            showController();
        }
    }

    public void hideController() {
        removeCallbacks(hideAction);
        playPauseControl.setVisibility(GONE);
    }

    private void showController() {
        playPauseControl.setVisibility(VISIBLE);
        removeCallbacks(hideAction);
        if (controllerShowTimeoutMs > 0) {
            postDelayed(hideAction, controllerShowTimeoutMs);
        }
    }

    private void updateControl() {
        boolean playing = player != null && player.getPlayWhenReady();
        // Shows the action a tap performs: pause while playing, play otherwise.
        playPauseControl.setText(playing ? "\u275A\u275A" : "\u25B6");
        playPauseControl.setContentDescription(playing ? "Pause" : "Play");
    }
}
