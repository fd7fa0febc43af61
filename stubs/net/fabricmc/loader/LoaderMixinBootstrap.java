package net.fabricmc.loader;

import java.util.HashMap;
import java.util.Map;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinServiceBootstrap;
import org.spongepowered.asm.service.IPropertyKey;

/** Boots the loader stand-in's Mixin service, and keeps Mixin's global properties in a map. */
@SuppressWarnings("unchecked")
public class LoaderMixinBootstrap implements IMixinServiceBootstrap, IGlobalPropertyService {
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

    record Key(String name) implements IPropertyKey {
    }

    public String getName() { return "LoaderAgent"; }
    public String getServiceClassName() { return LoaderMixinService.class.getName(); }
    public void bootstrap() { }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return String.valueOf(PROPERTIES.getOrDefault(key, defaultValue)); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
}
