// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): the recognizer keeps its parameters;
// the words themselves come from ui.RecognizerDialog, where they are typed.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            listener.onInit(ErrorCode.SUCCESS);
        }
        return recognizer;
    }

    /** PARAMS with null clears every parameter; any other null value removes that one. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    /** Typed dictation has no audio session, so there is nothing to stop. */
    public void stopListening() {
    }

    /** Nothing is being heard, so there is nothing to cancel. */
    public void cancel() {
    }

    /** Drops the kept parameters. */
    public void destroy() {
        parameters.clear();
    }
}
