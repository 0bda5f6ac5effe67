// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration
{
	private Map<String, Object> data = new LinkedHashMap<>();

	public boolean contains(String path)
	{
		return data.containsKey(path);
	}

	public void set(String path, Object value)
	{
		data.put(path, value);
	}

	public List<?> getList(String path)
	{
		// Keys are flat, not dotted paths; a non-list value throws here, where Bukkit returns
		// null.
		return (List<?>) data.get(path);
	}

	public void load(File file) throws IOException
	{
		Map<String, Object> map = new Yaml().load(new String(Files.readAllBytes(file.toPath())));
		data = map == null ? new LinkedHashMap<>() : map;
	}

	public void save(File file) throws IOException
	{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.write(file.toPath(), new Yaml(options).dump(data).getBytes());
	}
}
