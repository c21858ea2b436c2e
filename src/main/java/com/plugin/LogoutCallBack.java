/*
 * Marker type with no methods that a host hands to Plugin.setLogout.
 */
package com.plugin;

public interface LogoutCallBack {
}
