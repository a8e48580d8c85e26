// Stand-in of the Bukkit server API: a YAML file of settings, read and written with SnakeYAML.
package org.bukkit.util.config;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class Configuration {
	private final File file;
	private Map<String, Object> root = new LinkedHashMap<>();

	public Configuration(File file) {
		this.file = file;
	}

	/** Reads the file; a missing or empty file is an empty configuration. */
	public void load() {
		root = new LinkedHashMap<>();
		if (!file.exists()) {
			return;
		}
		try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
			Map<String, Object> read = new Yaml().load(reader);
			if (read != null) {
				root = read;
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void save() {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
			new Yaml(options).dump(root, writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void setProperty(String path, Object value) {
		root.put(path, value);
	}

	/** The value as a string, or def where the path is absent. */
	public String getString(String path, String def) {
		Object value = root.get(path);
		return value == null ? def : value.toString();
	}
}
