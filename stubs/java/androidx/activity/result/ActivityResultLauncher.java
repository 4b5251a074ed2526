// Stand-in for AndroidX ActivityResultLauncher (androidx.activity.result): starts the activity a registerForActivityResult contract describes.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);

    public abstract void unregister();

    public abstract ActivityResultContract<I, ?> getContract();
}
