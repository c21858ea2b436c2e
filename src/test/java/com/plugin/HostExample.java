/*
 * Runs the plugin once, the way a game would: create, init, login, a purchase, destroy, set logout
 * and exit. It prints each callback, the account flag, the latest toast and whether the activity
 * is finishing. It asserts nothing, so the output has to be read by hand.
 */
package com.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The start: plays the game's part. Run with mvn test -Dtest=HostExample -Ditem=N */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	@Test
	public void run() {
		// Sends the log lines Robolectric captures, including the SDK calls, to standard output.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PluginFactory.create(activity);
		Plugin plugin = PluginFactory.getPlugin();
		PluginCallBack back = new PluginCallBack() {
			@Override
			public void success(String result) {
				System.out.println("success " + result);
			}

			@Override
			public void fail(String msg) {
				System.out.println("fail " + msg);
			}
		};
		plugin.init(back);
		plugin.login(back);
		System.out.println("isSupportAccount " + plugin.isSupportAccount());
		// The item defaults to "1" when the item system property is not given.
		plugin.pay("order1", "name", "desc", 0, 0, System.getProperty("item", "1"), "", "", "", back);
		// Runs the queued main-looper work, so the posted init and pay reach the SDK and answer
		// before the toast is printed.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("toast " + ShadowToast.getTextOfLatestToast());
		plugin.onDestroy();
		plugin.setLogout(new LogoutCallBack() {
		});
		plugin.exit();
		System.out.println("toast " + ShadowToast.getTextOfLatestToast() + ", finishing " + activity.isFinishing());
	}
}
