// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile
{
	private final Map<String, Object> map;

	public PluginDescriptionFile(InputStream stream)
	{
		map = new Yaml().load(stream);
	}

	public String getVersion()
	{
		// A missing version throws here; Bukkit rejects such a file on load.
		return map.get("version").toString();
	}

	public String getMain()
	{
		return (String) map.get("main");
	}

	public Map<?, ?> getCommands()
	{
		return (Map<?, ?>) map.get("commands");
	}
}
