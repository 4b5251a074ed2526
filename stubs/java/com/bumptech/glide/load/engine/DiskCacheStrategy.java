// Stand-in for Glide (com.bumptech.glide.load.engine.DiskCacheStrategy): disk caching choices; this stand-in caches nothing.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
