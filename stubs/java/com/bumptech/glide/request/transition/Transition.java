// Stand-in for Glide (com.bumptech.glide.request.transition.Transition): how a ready resource is shown; this stand-in shows it at once and passes null.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
