/*
 * Contract a platform plugin fulfils for the game. init, login and pay report their outcome
 * through a PluginCallBack. isSupportAccount tells the host whether accounts exist. onDestroy,
 * setLogout and exit let the host wind the platform down.
 */
package com.plugin;

public abstract class Plugin {

	public abstract void init(PluginCallBack back);

	public abstract void login(PluginCallBack back);

	public abstract boolean isSupportAccount();

	public abstract void pay(String orderId, String name, String desc, int gameCoin, int rmbCoin, String accountName,
			String token, String info, String notifyUrl, PluginCallBack back);

	public abstract void onDestroy();

	public abstract void setLogout(LogoutCallBack logout);

	public abstract void exit();
}
