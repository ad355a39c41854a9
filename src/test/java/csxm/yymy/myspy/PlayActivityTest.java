/*
 * Checks PlayActivity, which reads its mute flag, speed, text and video path from static fields.
 * The VideoView shadow records the path and start state, and the test calls its prepared listener
 * by hand with a SpeedPlayer to see the speed and volume the activity applies.
 */
package csxm.yymy.myspy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;

import flc.ast.activity.PlayActivity;

/**
 * PlayActivity, started as TeleFragment's gotoPlay does (static fields, then the activity).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    /** A player that records the playback speed asked of it (the shadow does not keep it). */
    private static class SpeedPlayer extends MediaPlayer {
        /**
         * -1 shows that setPlaybackParams was never called, so a missing call fails the check
         * instead of matching the normal speed of 1.
         */
        float speed = -1f;

        @Override
        public void setPlaybackParams(PlaybackParams params) {
            speed = params.getSpeed();
        }
    }

    private PlayActivity start(boolean mute, float speed, String content, String path) {
        // setup() creates the activity, so the fields must be assigned first; being static they
        // persist between tests, which is why every call sets all four.
        PlayActivity.isMute = mute;
        PlayActivity.speed = speed;
        PlayActivity.content = content;
        PlayActivity.videoPath = path;
        return Robolectric.buildActivity(PlayActivity.class).setup().get();
    }

    @Test
    public void playsRecordingAtSpeedMutedWithItsText() {
        PlayActivity activity = start(true, 1.5f, "Good evening, everyone", "/sdcard/tele/rec1.mp4");

        assertEquals("Good evening, everyone",
                ((TextView) activity.findViewById(R.id.tvPlayContent)).getText().toString());
        VideoView video = activity.findViewById(R.id.videoView);
        ShadowVideoView shadowVideo = shadowOf(video);
        assertEquals("/sdcard/tele/rec1.mp4", shadowVideo.getVideoPath());
        assertEquals(ShadowVideoView.START, shadowVideo.getCurrentVideoState());

        SpeedPlayer player = new SpeedPlayer();
        // No real media is prepared under Robolectric, so the listener is called directly; with
        // mute on, both volumes must end at 0.
        shadowVideo.getOnPreparedListener().onPrepared(player);
        assertEquals(1.5f, player.speed, 0.001f);
        ShadowMediaPlayer shadowPlayer = shadowOf(player);
        assertEquals(0f, shadowPlayer.getLeftVolume(), 0f);
        assertEquals(0f, shadowPlayer.getRightVolume(), 0f);

        activity.findViewById(R.id.ivPlayBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unmutedKeepsTheVolume() {
        PlayActivity activity = start(false, 0.5f, "text", "/sdcard/tele/rec2.mp4");
        SpeedPlayer player = new SpeedPlayer();
        ShadowMediaPlayer shadowPlayer = shadowOf(player);
        // Volume is set to 0.8 first, so an unmuted activity can be seen to leave it alone.
        player.setVolume(0.8f, 0.8f);

        shadowOf((VideoView) activity.findViewById(R.id.videoView)).getOnPreparedListener().onPrepared(player);
        assertEquals(0.5f, player.speed, 0.001f);
        assertEquals(0.8f, shadowPlayer.getLeftVolume(), 0f);
        assertEquals(0.8f, shadowPlayer.getRightVolume(), 0f);
    }
}
