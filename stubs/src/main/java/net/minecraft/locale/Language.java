// Stand-in for Minecraft's Language: the loaded en_us translations; a missing key shows as itself.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    private Language() {
    }

    /** Adds the entries of one language file. */
    public static void load(String json) {
        JsonParser.parseString(json).getAsJsonObject().entrySet()
                .forEach(e -> TRANSLATIONS.put(e.getKey(), e.getValue().getAsString()));
    }

    public static String getOrDefault(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }
}
