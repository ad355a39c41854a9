// Stand-in for the maker's library class com.valtaza.media.recorder.RawAudioRecorder (not available):
// records raw PCM from the microphone with android.media.AudioRecord into a file.
package com.valtaza.media.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The one microphone recorder: writes headerless PCM as AudioRecord delivers it to the file of its
 * {@link RecParam}, and stops by itself once the recording reaches recDuration ms. Needs RECORD_AUDIO.
 */
public class RawAudioRecorder {

    private static final String TAG = "RawAudioRecorder";

    public enum State {
        IDLE, RECORDING, PAUSED
    }

    /**
     * Told on the main thread of every state change.
     */
    public interface StateListener {
        void onStateChanged(State state);
    }

    /**
     * What to record: the AudioRecord source, encoding, channel mask and rate, the longest duration in
     * ms and the output file.
     */
    public static class RecParam {
        private int audioSource;
        private int audioFormat;
        private int channelConfig;
        private int sampleRateInHz;
        private long recDuration;
        private String recFilePath;

        /**
         * Bytes of PCM per second of sound.
         */
        private int bytesPerSecond() {
            int bytesPerSample = audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 1
                    : audioFormat == AudioFormat.ENCODING_PCM_FLOAT ? 4 : 2;
            return sampleRateInHz * Integer.bitCount(channelConfig) * bytesPerSample;
        }

        public static class Builder {
            private final RecParam param = new RecParam();

            public Builder audioSource(int audioSource) {
                param.audioSource = audioSource;
                return this;
            }

            public Builder audioFormat(int audioFormat) {
                param.audioFormat = audioFormat;
                return this;
            }

            public Builder channelConfig(int channelConfig) {
                param.channelConfig = channelConfig;
                return this;
            }

            public Builder sampleRateInHz(int sampleRateInHz) {
                param.sampleRateInHz = sampleRateInHz;
                return this;
            }

            public Builder recDuration(long recDuration) {
                param.recDuration = recDuration;
                return this;
            }

            public Builder recFilePath(String recFilePath) {
                param.recFilePath = recFilePath;
                return this;
            }

            public RecParam build() {
                return param;
            }
        }
    }

    private static RawAudioRecorder sInstance;

    private final Object lock = new Object();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile State state = State.IDLE;
    private StateListener stateListener;
    private volatile RecParam recParam;
    private volatile long recBytes;
    private Thread worker;

    private RawAudioRecorder() {
    }

    public static synchronized RawAudioRecorder getInstance() {
        if (sInstance == null) {
            sInstance = new RawAudioRecorder();
        }
        return sInstance;
    }

    /**
     * Length in ms of the sound written so far (of the last recording once stopped).
     */
    public long getRecDuration() {
        RecParam param = recParam;
        return param == null ? 0 : recBytes * 1000 / param.bytesPerSecond();
    }

    public String getRecFilePath() {
        RecParam param = recParam;
        return param == null ? null : param.recFilePath;
    }

    public State getState() {
        return state;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Starts recording to param's file on a worker thread; ignored unless IDLE.
     */
    public void start(RecParam param) {
        synchronized (lock) {
            if (state != State.IDLE) {
                return;
            }
            recParam = param;
            recBytes = 0;
            int bufferSize = Math.max(AudioRecord.getMinBufferSize(param.sampleRateInHz, param.channelConfig,
                    param.audioFormat), param.bytesPerSecond() / 10);
            AudioRecord audioRecord = new AudioRecord(param.audioSource, param.sampleRateInHz,
                    param.channelConfig, param.audioFormat, bufferSize);
            setState(State.RECORDING);
            worker = new Thread(() -> record(param, audioRecord, bufferSize), "raw-audio-recorder");
            worker.start();
        }
    }

    public void pause() {
        synchronized (lock) {
            if (state == State.RECORDING) {
                setState(State.PAUSED);
            }
        }
    }

    public void resume() {
        synchronized (lock) {
            if (state == State.PAUSED) {
                setState(State.RECORDING);
                lock.notifyAll();
            }
        }
    }

    /**
     * Stops recording and returns once the file is complete.
     */
    public void stop() {
        Thread thread;
        synchronized (lock) {
            if (state == State.IDLE) {
                return;
            }
            setState(State.IDLE);
            lock.notifyAll();
            thread = worker;
        }
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Worker loop: reads PCM while RECORDING, holds the microphone off while PAUSED, ends when IDLE or
     * when recDuration worth of sound is written.
     */
    private void record(RecParam param, AudioRecord audioRecord, int bufferSize) {
        byte[] buffer = new byte[bufferSize];
        long maxBytes = param.recDuration * param.bytesPerSecond() / 1000;
        try (OutputStream out = new FileOutputStream(param.recFilePath)) {
            boolean capturing = false;
            while (recBytes < maxBytes) {
                synchronized (lock) {
                    while (state == State.PAUSED) {
                        if (capturing) {
                            audioRecord.stop();
                            capturing = false;
                        }
                        lock.wait();
                    }
                    if (state == State.IDLE) {
                        break;
                    }
                }
                if (!capturing) {
                    audioRecord.startRecording();
                    capturing = true;
                }
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read < 0) {
                    throw new IOException("AudioRecord.read failed: " + read);
                }
                read = (int) Math.min(read, maxBytes - recBytes);
                out.write(buffer, 0, read);
                recBytes += read;
            }
        } catch (Exception e) {
            Log.e(TAG, "recording failed", e);
        } finally {
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                audioRecord.stop();
            }
            audioRecord.release();
            synchronized (lock) {
                if (state != State.IDLE) {
                    setState(State.IDLE);
                }
            }
        }
    }

    /**
     * Called under lock.
     */
    private void setState(State newState) {
        state = newState;
        StateListener listener = stateListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onStateChanged(newState));
        }
    }
}
