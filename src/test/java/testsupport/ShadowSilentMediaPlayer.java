/*
 * Makes MediaPlayer silent under Robolectric: create returns a new player for any resource, start
 * does nothing and isPlaying is always false, so a loop polling isPlaying stops at once.
 */
package testsupport;

import android.content.Context;
import android.media.MediaPlayer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The device's sound: every clip is silent and zero-length, so playback has ended as soon as it
 * starts. Listed in robolectric.properties, it lets the app's own wait-for-the-sound loops run.
 */
@Implements(MediaPlayer.class)
public class ShadowSilentMediaPlayer extends ShadowMediaPlayer {

    @Implementation
    protected static MediaPlayer create(Context context, int resid) {
        // The context and the resource id are ignored, and no data source is set.
        return new MediaPlayer();
    }

    @Implementation
    protected void start() {
    }

    @Implementation
    protected boolean isPlaying() {
        return false;
    }
}
