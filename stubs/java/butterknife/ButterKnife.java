// Stand-in for the ButterKnife runtime (butterknife.ButterKnife): finds the target class's generated <Target>_ViewBinding class and constructs it with (target, source view).
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Dialog target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        // The binding constructor is looked up by reflection on every call here; the ButterKnife
        // runtime caches it per class.
        Constructor<?> constructor = findBindingConstructor(target.getClass());
        if (constructor == null) {
            return Unbinder.EMPTY;
        }
        try {
            return (Unbinder) constructor.newInstance(target, source);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unable to create binding instance.", cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to invoke " + constructor, e);
        }
    }

    /** Walks up the superclasses until one has a binding class, as the real runtime does. */
    private static Constructor<?> findBindingConstructor(Class<?> cls) {
        for (; cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("java.") || name.startsWith("androidx.")) {
                return null;
            }
            try {
                Class<?> binding = Class.forName(name + "_ViewBinding", true, cls.getClassLoader());
                return binding.getConstructor(cls, View.class);
            } catch (ClassNotFoundException e) {
                // no binding for this class: try its superclass
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Unable to find binding constructor for " + name, e);
            }
        }
        return null;
    }
}
