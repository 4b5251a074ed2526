// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): one chunk of a dictation result, as
// JSON: {"sn":1,"ls":false,"ws":[{"cw":[{"w":"..."}]}]}.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
