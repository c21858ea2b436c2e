/*
 * Holds one shared BaiduPlugin; getPlugin returns null until create has run.
 */
package com.plugin;

import android.app.Activity;

public class PluginFactory {
	
	private static BaiduPlugin plugin;
	
	public static void create(Activity activity){
		plugin = new BaiduPlugin(activity);
	}
	
	public static Plugin getPlugin(){
		return plugin;
	}
}
