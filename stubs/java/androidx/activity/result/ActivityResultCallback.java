// Stand-in for AndroidX ActivityResultCallback (androidx.activity.result): receives the parsed result of a launched activity.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
