package dev.architectury.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Architectury's event factory. */
public class EventFactory {
    /** A loop event: its invoker calls every listener in the order they registered. */
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public static <T> Event<T> createLoop(T... typeGetter) {
        Class<?> type = typeGetter.getClass().getComponentType();
        List<T> listeners = new ArrayList<>();
        T invoker = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            try {
                for (T listener : listeners)
                    method.invoke(listener, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return null;
        });
        return new Event<>(invoker, listeners);
    }
}
