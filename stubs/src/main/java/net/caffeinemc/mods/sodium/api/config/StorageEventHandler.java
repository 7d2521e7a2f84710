// Stand-in for Sodium's StorageEventHandler: called after an option's new value is set.
package net.caffeinemc.mods.sodium.api.config;

@FunctionalInterface
public interface StorageEventHandler {
    void afterSave();
}
