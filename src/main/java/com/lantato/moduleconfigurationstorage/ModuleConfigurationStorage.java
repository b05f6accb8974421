package com.lantato.moduleconfigurationstorage;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The modules' settings, read from configuration.properties, which ships beside this class.
 */
public class ModuleConfigurationStorage {

	private static final Properties values = new Properties();

	static {
		// The name resolves relative to this class's package. A missing resource gives null, and
		// load(null) throws NullPointerException rather than IOException.
		try (InputStream in = ModuleConfigurationStorage.class.getResourceAsStream("configuration.properties")) {
			values.load(in);
		} catch (IOException e) {
			// A failure here fails class initialization, so later uses of the class throw
			// NoClassDefFoundError.
			throw new IllegalStateException("configuration.properties cannot be read", e);
		}
	}

	/** The value stored under key, or null when there is none. */
	public static String getValueForKey(String key) {
		return values.getProperty(key);
	}
}
