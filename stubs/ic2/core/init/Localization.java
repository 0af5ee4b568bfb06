// Stand-in for IC2's localization: reads the en_us lang file of the key's first part
// (ic2plus.x from assets/ic2plus/lang/en_us.lang) and formats the arguments into the value; a key
// that no lang file holds comes back as it is.
package ic2.core.init;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class Localization {
  private static final Map<String, Properties> langs = new HashMap<>();

  public static String translate(final String key, final Object... args) {
    final String value = langs.computeIfAbsent(key.substring(0, Math.max(0, key.indexOf('.'))), Localization::load).getProperty(key);
    return value == null ? key : String.format(value, args);
  }

  private static Properties load(final String domain) {
    final Properties lang = new Properties();
    try (InputStream in = Localization.class.getResourceAsStream("/assets/" + domain + "/lang/en_us.lang")) {
      if (in != null) {
        lang.load(new InputStreamReader(in, StandardCharsets.UTF_8));
      }
    } catch (final IOException e) {
      throw new UncheckedIOException(e);
    }
    return lang;
  }
}
