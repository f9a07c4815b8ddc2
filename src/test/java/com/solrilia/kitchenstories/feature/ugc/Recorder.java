package com.solrilia.kitchenstories.feature.ugc;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands for a screen, a navigator or a presenter delegate that is not built into the test: it takes
 * the app's interface, records each call with its arguments and answers with Java's defaults.
 */
public final class Recorder {
    public final List<String> calls = new ArrayList<>();
    private final List<Object[]> arguments = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> T as(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? hashCode() : "Recorder";
            }
            calls.add(method.getName());
            arguments.add(args == null ? new Object[0] : args);
            Class<?> answer = method.getReturnType();
            if (answer == boolean.class) return false;
            if (answer == int.class) return 0;
            if (answer == long.class) return 0L;
            if (answer == float.class) return 0f;
            return null;
        });
    }

    /** The arguments of the last call of that name. */
    public Object[] last(String name) {
        int index = calls.lastIndexOf(name);
        if (index < 0) throw new AssertionError(name + " was not called: " + calls);
        return arguments.get(index);
    }

    @Override
    public String toString() {
        return calls + " " + Arrays.deepToString(arguments.toArray());
    }
}
