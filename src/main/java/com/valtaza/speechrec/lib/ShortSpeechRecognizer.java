/*
 * Records microphone audio to a file and sends that file for short-speech recognition, wrapping
 * the shared RawAudioRecorder in one shared instance. Recording and recognition both use
 * SAMPLE_RATE, so the PCM that startRecAudio writes matches the rate that startRecognize declares.
 * A caller records, stops, then passes the same file path to startRecognize.
 */
package com.valtaza.speechrec.lib;

import android.media.AudioFormat;
import android.media.MediaRecorder;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;

import com.valtaza.media.recorder.RawAudioRecorder;

import stark.common.apis.ApiManager;
import stark.common.apis.base.ShortSpeechRecRet;

import callback.ResultCallback;

@Keep
public class ShortSpeechRecognizer {

    private RawAudioRecorder audioRecorder;

    /**
     * Hz. It configures the recorder and is also reported to the recognition API, so changing it
     * here keeps the file and the declared rate consistent.
     */
    private final static int SAMPLE_RATE = 16000;//采样率

    private static ShortSpeechRecognizer sInstance;

    private ShortSpeechRecognizer() {
        audioRecorder = RawAudioRecorder.getInstance();
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized ShortSpeechRecognizer getInstance () {
        if (sInstance == null) {
            sInstance = new ShortSpeechRecognizer();
        }
        return sInstance;
    }

    public long getRecDuration() {
        return audioRecorder.getRecDuration();
    }

    public String getRecFilePath() {
        return audioRecorder.getRecFilePath();
    }

    public RawAudioRecorder.State getState() {
        return audioRecorder.getState();
    }

    public void pauseRecAudio() {
        audioRecorder.pause();
    }

    public void resumeRecAudio() {
        audioRecorder.resume();
    }

    public void setStateListener(RawAudioRecorder.StateListener stateListener) {
        audioRecorder.setStateListener(stateListener);
    }

    public void startRecAudio(String recFilePath) {
        // Mono 16-bit PCM from the microphone at SAMPLE_RATE, capped at 60 * 1000 = 60000 duration
        // units and written to recFilePath.
        RawAudioRecorder.RecParam recParam = new RawAudioRecorder.RecParam.Builder()
                .audioSource(MediaRecorder.AudioSource.MIC)
                .audioFormat(AudioFormat.ENCODING_PCM_16BIT)
                .channelConfig(AudioFormat.CHANNEL_IN_MONO)
                .sampleRateInHz(SAMPLE_RATE)
                .recDuration(60 * 1000L)//限制60秒
                .recFilePath(recFilePath)
                .build();
        audioRecorder.start(recParam);
    }

    public void startRecognize(LifecycleOwner lifecycleOwner, String recFilePath, ResultCallback<ShortSpeechRecRet> callback) {
        String fmt = "pcm";
        // The "pcm" label describes the raw 16-bit mono data written by startRecAudio. The
        // lifecycle owner and callback are handed on unchanged.
        ApiManager.speechApi().shortSpeechRec(lifecycleOwner, fmt, SAMPLE_RATE, recFilePath, callback);
    }

    public void stopRecAudio() {
        audioRecorder.stop();
    }
}
