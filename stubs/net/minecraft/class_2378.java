package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for one of the game's registries; an unknown id gives the default entry, if any. */
public class class_2378<T> {
    private final Map<class_2960, T> entries = new HashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();
    private final T defaultEntry;

    public class_2378(class_2960 defaultId, T defaultEntry) {
        this.defaultEntry = defaultEntry;
        if (defaultEntry != null)
            register(defaultId, defaultEntry);
    }

    public T register(class_2960 id, T entry) {
        entries.put(id, entry);
        ids.put(entry, id);
        return entry;
    }

    public T method_10223(class_2960 id) { return entries.getOrDefault(id, defaultEntry); }
    public class_2960 method_10221(T entry) { return ids.get(entry); }
}
