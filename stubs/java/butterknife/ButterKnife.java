/*
 * Stand-in for butterknife.ButterKnife: the app's oldest generation binds views through
 * ButterKnife 7's generated X$$ViewBinder classes (ButterKnife.ViewBinder, ButterKnife.Finder,
 * bind returning nothing, unbind), the next one through X_ViewBinding classes (bind returning an
 * Unbinder). Both served versions name this class, each with members the other lacks; this one
 * holds the members the code calls and binds either kind of generated class; a class whose generated
 * binding is lost gets its annotated views and clicks bound as the processor would have generated. Everything else of
 * the package comes from the served butterknife 7.0.1 and butterknife-runtime 10.2.3.
 */
package butterknife;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** What a generated X$$ViewBinder does for its class X. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** How a generated X$$ViewBinder finds views in its source (a view or an activity). */
    public enum Finder {
        VIEW {
            @Override
            protected View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return ((View) source).getContext();
            }
        },
        ACTIVITY {
            @Override
            protected View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return (Activity) source;
            }
        };

        protected abstract View findView(Object source, int id);

        public abstract Context getContext(Object source);

        @SuppressWarnings("unchecked")
        public <T> T findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                throw new IllegalStateException("Required view with ID " + id + " for " + who
                        + " was not found.");
            }
            return (T) view;
        }

        @SuppressWarnings("unchecked")
        public <T> T findOptionalView(Object source, int id, String who) {
            return (T) findView(source, id);
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView(), Finder.ACTIVITY, target);
    }

    public static Unbinder bind(View target) {
        return bind(target, target, Finder.VIEW, target);
    }

    public static Unbinder bind(Object target, View source) {
        return bind(target, source, Finder.VIEW, source);
    }

    public static void unbind(Object target) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            ViewBinder<Object> binder = viewBinder(type);
            if (binder != null) {
                binder.unbind(target);
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(View view, int id) {
        return (T) view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    /** Binds with the generated class of the nearest type, of either kind, that has one. */
    private static Unbinder bind(Object target, View root, Finder finder, Object source) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            Constructor<?> binding = viewBinding(type);
            if (binding != null) {
                try {
                    return (Unbinder) binding.newInstance(target, root);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Unable to bind views for " + type.getName(), e);
                }
            }
            final ViewBinder<Object> binder = viewBinder(type);
            if (binder != null) {
                binder.bind(finder, target, source);
                return () -> binder.unbind(target);
            }
            bindAnnotated(type, target, root);
        }
        return Unbinder.EMPTY;
    }

    /**
     * What the annotation processor generates for a class whose generated binding is absent: its own
     * @BindView fields get their views, its @OnClick methods are called on a click (no id: the root).
     */
    private static void bindAnnotated(Class<?> type, Object target, View root) {
        try {
            for (Field field : type.getDeclaredFields()) {
                BindView bind = field.getAnnotation(BindView.class);
                if (bind != null) {
                    field.setAccessible(true);
                    field.set(target, root.findViewById(bind.value()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unable to bind views for " + type.getName(), e);
        }
        for (final Method method : type.getDeclaredMethods()) {
            OnClick click = method.getAnnotation(OnClick.class);
            for (int id : click == null ? new int[0] : click.value()) {
                View view = id == View.NO_ID ? root : root.findViewById(id);
                if (view != null) {
                    method.setAccessible(true);
                    view.setOnClickListener(v -> {
                        try {
                            method.invoke(target, method.getParameterCount() == 0 ? new Object[0] : new Object[] {v});
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e);
                        }
                    });
                }
            }
        }
    }

    private static Constructor<?> viewBinding(Class<?> type) {
        try {
            Class<?> binding = Class.forName(type.getName() + "_ViewBinding", true, type.getClassLoader());
            for (Constructor<?> constructor : binding.getConstructors()) {
                if (constructor.getParameterCount() == 2 && constructor.getParameterTypes()[1] == View.class) {
                    return constructor;
                }
            }
            return null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static ViewBinder<Object> viewBinder(Class<?> type) {
        try {
            Class<?> binder = Class.forName(type.getName() + "$$ViewBinder", true, type.getClassLoader());
            return (ViewBinder<Object>) binder.getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create the view binder for " + type.getName(), e);
        }
    }
}
