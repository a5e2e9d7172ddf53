// Stand-in for Minecraft.
package net.minecraft.client.resources.language;

import java.util.*;
import java.util.regex.Pattern;

/**
 * Takes no format arguments, unlike Minecraft's, which formats them into the translation.
 */
public class I18n {
    private static final Map<String, String> translations = new HashMap<>();

    public static String m_118938_(String key) {
        return translations.getOrDefault(key, key);
    }

    public static void load(String namespace) {
        String json = new Scanner(I18n.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")).useDelimiter("\\A").next();
        Pattern.compile("\"(.+?)\": \"(.+?)\"").matcher(json).results().forEach(entry -> translations.put(entry.group(1), entry.group(2)));
    }
}
