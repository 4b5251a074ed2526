package com.belvoro.mxj.printyingmei;

/**
 * Printer state posted on EventBus by PrinterManager; msg holds the code: 290 connecting,
 * 291 connected, 292 connect failed, 293 already connected, 294 no printer configured,
 * 295 sent, 296 send failed, 304 no printer to close, 313 closed, 320 close failed,
 * 324 no print data, 325 printing started, 326 still sending the previous job.
 */
public class Event {

    public int msg = 0;

    public Event(int msg) {
        this.msg = msg;
    }
}
