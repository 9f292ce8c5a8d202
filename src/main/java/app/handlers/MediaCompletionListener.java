/*
 * Releases a finished MediaPlayer on one of three screens, chosen by mode: 0 for Eighpmgasing, 1
 * for Onepmgasing and any other value for Sizpmgasing. The owner must be of the matching type, or
 * the cast throws ClassCastException.
 */
package app.handlers;

import android.media.MediaPlayer;

import com.soltenia.nagalandlotterysambad.Eighpmgasing;
import com.soltenia.nagalandlotterysambad.Onepmgasing;
import com.soltenia.nagalandlotterysambad.Sizpmgasing;

import androidx.appcompat.app.AppCompatActivity;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final AppCompatActivity owner;

    public MediaCompletionListener(AppCompatActivity host, int modeIndex) {
        mode = modeIndex;
        owner = host;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        switch (mode) {
            case 0: {
                Eighpmgasing self = (Eighpmgasing) owner;
                // The host's own mediaPlayer field is released rather than the player argument.
                // Nulling it afterwards keeps the host from calling into a released player.
                self.mediaPlayer.release();
                self.mediaPlayer = null;
                break;
            }
            case 1: {
                Onepmgasing self = (Onepmgasing) owner;
                self.mediaPlayer.release();
                self.mediaPlayer = null;
                break;
            }
            default: {
                Sizpmgasing self = (Sizpmgasing) owner;
                self.mediaPlayer.release();
                self.mediaPlayer = null;
                break;
            }
        }
    }
}
