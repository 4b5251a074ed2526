// Stand-in for Glide (com.bumptech.glide.Glide): Glide.with(...) hands out a RequestManager whose loads run on a small background pool; nothing is cached, every load is fresh.
package com.bumptech.glide;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class Glide {
    static final ExecutorService LOADER = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "glide-stand-in");
            thread.setDaemon(true);
            return thread;
        }
    });

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
