// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): told when a recognizer or dialog is
// ready (code ErrorCode.SUCCESS).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
