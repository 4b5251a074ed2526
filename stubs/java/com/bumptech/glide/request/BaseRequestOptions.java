// Stand-in for Glide (com.bumptech.glide.request.BaseRequestOptions): the options a request and RequestOptions share; they only steer caching, and this stand-in caches nothing, so every load is fresh.
package com.bumptech.glide.request;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T skipMemoryCache(boolean skip) {
        return self();
    }

    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        return self();
    }

    public T signature(Key signature) {
        return self();
    }

    public T apply(BaseRequestOptions<?> other) {
        return self();
    }
}
