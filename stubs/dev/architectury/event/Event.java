package dev.architectury.event;

import java.util.List;

/** Stand-in for Architectury's event: listeners, and an invoker that calls them. */
public record Event<T>(T invoker, List<T> listeners) {
    public void register(T listener) { listeners.add(listener); }
}
