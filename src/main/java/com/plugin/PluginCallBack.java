/*
 * Receives the outcome of one plugin call: success with a result that may be null, as the tests
 * show, or fail with a message.
 */
package com.plugin;

public interface PluginCallBack {

	void success(String result);

	void fail(String msg);
}
