/*
 * Records with the ShortSpeechRecognizer singleton, using Robolectric's ShadowAudioRecord as the
 * microphone, and checks states, the file written and the duration derived from its size. setUp
 * grants RECORD_AUDIO, picks a cache file and collects every state the listener reports; tearDown
 * stops recording and clears the audio source, because both the singleton and the shadow's source
 * last beyond one test.
 */
package csxm.yymy.myspy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.valtaza.media.recorder.RawAudioRecorder.State;
import com.valtaza.speechrec.lib.ShortSpeechRecognizer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * ShortSpeechRecognizer's recording calls (16 kHz 16-bit mono PCM to a file, capped at 60 s).
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechRecorderTest {

    /** Bytes of 16 kHz 16-bit mono PCM per second. */
    private static final int BYTES_PER_SECOND = 16000 * 2;

    private final ShortSpeechRecognizer recognizer = ShortSpeechRecognizer.getInstance();
    private final List<State> states = new ArrayList<>();
    private File file;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rec.pcm");
        recognizer.setStateListener(states::add);
    }

    @After
    public void tearDown() {
        recognizer.stopRecAudio();
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void recordPauseResumeStop() throws Exception {
        // A microphone that delivers a buffer of ones every 20 ms.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return 0;
                }
                // Every byte is 1, so the file's last byte shows it ends with microphone data.
                Arrays.fill(data, offset, offset + size, (byte) 1);
                return size;
            }
        });
        recognizer.startRecAudio(file.getPath());
        assertEquals(State.RECORDING, recognizer.getState());
        assertEquals(file.getPath(), recognizer.getRecFilePath());
        TestSupport.waitFor(() -> recognizer.getRecDuration() > 0, 5000);

        recognizer.pauseRecAudio();
        assertEquals(State.PAUSED, recognizer.getState());
        // The read in flight when pausing may still be written; after that the duration stands still.
        long last = -1;
        // Reads the duration every 200 ms, at most 25 times (5 s), until two readings in a row
        // match.
        for (int i = 0; i < 25 && last != recognizer.getRecDuration(); i++) {
            last = recognizer.getRecDuration();
            Thread.sleep(200);
        }
        long paused = recognizer.getRecDuration();
        Thread.sleep(200);
        assertEquals(paused, recognizer.getRecDuration());

        recognizer.resumeRecAudio();
        assertEquals(State.RECORDING, recognizer.getState());
        // Resumed audio is added to the same file, so the duration has to pass the paused value.
        TestSupport.waitFor(() -> recognizer.getRecDuration() > paused, 5000);

        recognizer.stopRecAudio();
        assertEquals(State.IDLE, recognizer.getState());
        long total = recognizer.getRecDuration();
        byte[] pcm = Files.readAllBytes(file.toPath());
        // Duration is bytes × 1000 / 32000, so 64000 bytes gives 2000 ms; the 1000L makes the
        // product long so it cannot overflow int.
        assertEquals(pcm.length * 1000L / BYTES_PER_SECOND, total);
        assertEquals(1, pcm[pcm.length - 1]);
        // After stop the duration must not change.
        Thread.sleep(100);
        assertEquals(total, recognizer.getRecDuration());
        TestSupport.idle(0);
        assertEquals(Arrays.asList(State.RECORDING, State.PAUSED, State.RECORDING, State.IDLE), states);
    }

    @Test
    public void recordingStopsItselfAt60Seconds() {
        // Robolectric's default microphone fills every read at once.
        recognizer.startRecAudio(file.getPath());
        // Waits up to 30 s for the recorder to stop by itself: 60 s of audio is 60 × 32000 =
        // 1,920,000 bytes and 60000 ms.
        TestSupport.waitFor(() -> recognizer.getState() == State.IDLE, 30000);
        assertEquals(60 * BYTES_PER_SECOND, file.length());
        assertEquals(60000, recognizer.getRecDuration());
        assertEquals(Arrays.asList(State.RECORDING, State.IDLE), states);
    }
}
