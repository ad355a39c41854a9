// Stand-in for the maker's speech API (the object ApiManager.speechApi() returns, which uploads audio
// to the maker's server): transcribes locally with CMU Sphinx4 (de.sciss:sphinx4-core/-data, en-us model).
package stark.common.apis;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;
import edu.cmu.sphinx.api.Configuration;
import edu.cmu.sphinx.api.SpeechResult;
import edu.cmu.sphinx.api.StreamSpeechRecognizer;
import stark.common.apis.base.ShortSpeechRecRet;

/**
 * Short speech recognition of a raw PCM file (16-bit mono little-endian, no header).
 */
public class SpeechApi {

    private static final String MODEL = "resource:/edu/cmu/sphinx/models/en-us/";

    SpeechApi() {
    }

    /**
     * Transcribes the file on a background thread and answers on the main thread: success with the
     * recognised text (one entry, or none when nothing was heard), or failure with the error message.
     * Nothing is answered once the owner (if any) is destroyed. fmt is always raw "pcm" here.
     */
    public void shortSpeechRec(LifecycleOwner owner, String fmt, int sampleRate, String filePath,
                               ResultCallback<ShortSpeechRecRet> callback) {
        new Thread(() -> {
            ShortSpeechRecRet ret;
            String msg;
            try {
                ret = new ShortSpeechRecRet();
                ret.result = recognize(sampleRate, filePath);
                msg = "success";
            } catch (Throwable e) {
                ret = null;
                msg = e.getMessage() != null ? e.getMessage() : e.toString();
            }
            final ShortSpeechRecRet result = ret;
            final String message = msg;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    callback.onResult(result != null, message, result);
                }
            });
        }, "short-speech-rec").start();
    }

    /**
     * Runs a recognizer made for this call over the file, so that no state of an earlier file (the
     * front end's normalisation) carries into it; the hypotheses of its utterances are joined by
     * spaces into one entry, so that the caller, which joins entries without a separator, keeps
     * the words apart.
     */
    private synchronized List<String> recognize(int sampleRate, String filePath) throws Exception {
        Configuration configuration = new Configuration();
        configuration.setAcousticModelPath(MODEL + "en-us");
        configuration.setDictionaryPath(MODEL + "cmudict-en-us.dict");
        configuration.setLanguageModelPath(MODEL + "en-us.lm.bin");
        configuration.setSampleRate(sampleRate);
        StreamSpeechRecognizer recognizer = new StreamSpeechRecognizer(configuration);
        StringBuilder text = new StringBuilder();
        try (InputStream in = new BufferedInputStream(new FileInputStream(filePath))) {
            recognizer.startRecognition(in);
            try {
                SpeechResult speechResult;
                while ((speechResult = recognizer.getResult()) != null) {
                    String hypothesis = speechResult.getHypothesis();
                    if (hypothesis != null && !hypothesis.trim().isEmpty()) {
                        text.append(text.length() > 0 ? " " : "").append(hypothesis.trim());
                    }
                }
            } finally {
                recognizer.stopRecognition();
            }
        }
        List<String> words = new ArrayList<>();
        if (text.length() > 0) {
            words.add(text.toString());
        }
        return words;
    }
}
