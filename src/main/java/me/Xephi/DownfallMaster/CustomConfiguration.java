package me.Xephi.DownfallMaster;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YamlConfiguration bound to one file.
 */
public class CustomConfiguration extends YamlConfiguration
{
	private final File file;
	
	public CustomConfiguration(File file)
	{
		this.file = file;
	}
	
	public void load()
	{
		// A file not there yet (a first start) leaves the configuration empty.
		if (file.exists())
		{
			try {
				load(file);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void reload()
	{
		load();
	}
	
	public void save()
	{
		file.getParentFile().mkdirs();
		try {
			save(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<String> getList(String path)
	{
		return (List<String>) super.getList(path);
	}
}
