/*
 * Drives the Baidu plugin from PluginFactory against the DKPlatform and FrontiaApplication classes
 * under Robolectric. Each Plugin call is judged by the last callback result, the latest toast and
 * what DKPlatform logged. Each test builds a fresh activity and plugin in create. Calls that post
 * work to the main looper are checked only after idling it. One test swaps the DKPlatform
 * singleton to feed chosen pay status codes.
 */
package com.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.DKCMMMData;
import com.duoku.platform.single.item.GamePropsInfo;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaiduPluginTest {
	private Activity activity;
	/**
	 * Holds the last outcome seen by back, prefixed with success or fail; a null success argument
	 * reads as "success null".
	 */
	private String result;
	private final PluginCallBack back = new PluginCallBack() {
		@Override
		public void success(String r) {
			result = "success " + r;
		}

		@Override
		public void fail(String msg) {
			result = "fail " + msg;
		}
	};

	@Before
	public void create() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The FrontiaApplication log checked in initReachesSdkForTheActivity already exists before
		// init is called, so it is written by this step.
		PluginFactory.create(activity);
	}

	private void pay(String item) {
		PluginFactory.getPlugin().pay("order", "name", "desc", 0, 0, item, "", "", "", back);
		// Runs the work queued on the main looper, so any posted SDK call and its answer have
		// happened before result or the toast is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean platformLogged(String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DKPlatform")) {
			if (item.msg.equals(msg)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void initReachesSdkForTheActivity() {
		assertTrue(PluginFactory.getPlugin() instanceof BaiduPlugin);
		assertEquals("init " + activity.getPackageName(), ShadowLog.getLogsForTag("FrontiaApplication").get(0).msg);
		PluginFactory.getPlugin().init(back);
		// The test expects SDK init to be queued on the main looper, so nothing is logged until
		// the looper idles.
		assertFalse(platformLogged("init YOUR_APP_ID SDK_PAY"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(platformLogged("init YOUR_APP_ID SDK_PAY"));
	}

	@Test
	public void loginSucceedsWithoutAccount() {
		PluginFactory.getPlugin().login(back);
		assertEquals("success null", result);
		assertFalse(PluginFactory.getPlugin().isSupportAccount());
	}

	@Test
	public void unpaidItemFailsAsCancelled() {
		pay("3");
		// Item "3" must reach the pay center as props 1565, price 6 and its pay code; DKPlatform
		// answers 3012 for it, which must come back as a cancelled payment.
		assertTrue(platformLogged("pay center 1565 6 糖果包 YOUR_MM_PAYCODE_03"));
		assertEquals("fail 取消支付", result);
		assertEquals("玩家取消支付", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void itemOutsideOneToEightFailsAsIllegal() {
		// The test expects items outside 1 to 8 to fail as illegal parameters, with a matching
		// toast.
		pay("9");
		assertEquals("fail 参数不合法", result);
		assertEquals("用户透传数据不合法", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payAnswersEndInTheirOwnResults() throws Exception {
		// A one-element array lets the anonymous DKPlatform below read the code set on each loop
		// pass.
		final int[] code = new int[1];
		// Replaces the private static singleton that getInstance returns, so every pay call gets
		// the chosen status code instead of the fixed unpaid answer.
		Field instance = DKPlatform.class.getDeclaredField("instance");
		instance.setAccessible(true);
		Object sdk = instance.get(null);
		instance.set(null, new DKPlatform() {
			@Override
			public void invokePayCenterActivity(Activity a, GamePropsInfo p, Object o, DKCMMMData d, IDKSDKCallBack cb) {
				cb.onResponse("{\"function_status_code\":" + code[0] + "}");
			}
		});
		// Each row holds a status code, the expected result and the expected toast; 4000 matches
		// no known code and must give the unknown case.
		String[][] cases = { { "3010", "success null", "支付成功" }, { "3011", "fail 购买失败", "购买失败" },
				{ "3013", "fail 购买异常", "购买出现异常" }, { "3014", "fail 关闭支付", "玩家关闭支付中心" },
				{ "4000", "fail 未知情况", "未知情况" } };
		try {
			for (String[] c : cases) {
				code[0] = Integer.parseInt(c[0]);
				pay("1");
				assertEquals(c[1], result);
				assertEquals(c[2], ShadowToast.getTextOfLatestToast());
			}
		} finally {
			// Puts the original singleton back even when an assertion fails, so later tests get
			// the unpaid answers again.
			instance.set(null, sdk);
		}
	}

	@Test
	public void onDestroyStopsFloatingService() {
		PluginFactory.getPlugin().onDestroy();
		assertTrue(platformLogged("stopSuspenstionService"));
	}

	@Test
	public void setLogoutAsksSdkExit() {
		PluginFactory.getPlugin().setLogout(new LogoutCallBack() {
		});
		assertTrue(platformLogged("bdgameExit"));
	}

	@Test
	public void exitFinishesActivity() {
		PluginFactory.getPlugin().exit();
		assertEquals("退出游戏", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
