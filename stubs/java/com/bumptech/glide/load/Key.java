// Stand-in for Glide (com.bumptech.glide.load.Key): a cache key.
package com.bumptech.glide.load;

public interface Key {
}
