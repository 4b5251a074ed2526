package com.dorvinix.printerlib;

import com.dorvinix.printerlib.util.Logger;

/**
 * Process-wide record of the last printer error: a numeric code and a message. 65535 means that
 * no code has been set since the last read of getLastError.
 */
public class ErrorReporter {
    private static final int NO_ERROR = 65535;
    private static int errorCode = NO_ERROR;
    private static String errorMessage = "";

    public static synchronized void report(int code) {
        errorCode = code;
        Logger.error("ErrorReporter", "code " + code);
    }

    public static synchronized void report(String message) {
        errorMessage = message;
        Logger.error("ErrorReporter", message);
    }

    public static synchronized void setErrorCode(int code) {
        errorCode = code;
    }

    public static synchronized void setErrorMessage(String message) {
        errorMessage = message;
    }

    public static synchronized int getErrorCode() {
        return errorCode;
    }

    public static synchronized String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns the last code and clears it, so the next failure is not confused with this one.
     */
    public static synchronized int getLastError() {
        int code = errorCode;
        errorCode = NO_ERROR;
        return code;
    }
}
