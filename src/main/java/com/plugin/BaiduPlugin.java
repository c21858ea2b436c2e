/*
 * Adapts the game's Plugin interface to the DKPlatform payment SDK, using the one activity held
 * since construction for every SDK call, toast and finish. The constructor initializes Frontia,
 * and init configures DKPlatform on the main thread. pay turns a game pay code into a product
 * record and a billing record, then opens the SDK pay center. The result comes back as JSON in an
 * SDK callback, where the status code picks a toast and a success or fail call on the caller's
 * PluginCallBack. Login succeeds at once because accounts are not supported, and exit asks the SDK
 * to quit before finishing the activity and killing the process.
 */
package com.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.baidu.frontia.FrontiaApplication;
import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.DKCMMMData;
import com.duoku.platform.single.item.GamePropsInfo;

import org.json.JSONObject;

public class BaiduPlugin extends Plugin {
	private final String APP_ID = "YOUR_APP_ID";
	private final String APP_KEY = "YOUR_APP_KEY";
	private final String APP_SECRET = "YOUR_APP_SECRET";

	private final Activity activity;
	private PluginCallBack back;

	public BaiduPlugin(Activity activity) {
		super();
		this.activity = activity;

		// Runs during construction, so Frontia is initialized before any call to init.
		FrontiaApplication.initFrontiaApplication(activity);
	}

	@Override
	public void init(PluginCallBack back) {
		// 初始化

		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				// Setup is posted to the main looper so init may be called from any thread; any
				// exception here or in the response callback is only printed.
				try {
					DKCMMMData dkcmmmData = new DKCMMMData();
					dkcmmmData.APPID = "YOUR_MM_APP_ID";// 替换成掌游天下应用商店分配的APPId
					dkcmmmData.APPKEY = "YOUR_MM_APP_KEY";// 替换成掌游天下应用商店分配的App密钥
					DKPlatformSettings platformSettings = new DKPlatformSettings(APP_ID, APP_KEY, APP_SECRET, "13744", 1, dkcmmmData,DKPlatformSettings.SdkMode.SDK_PAY);

					DKPlatform.getInstance().init(activity, platformSettings, new IDKSDKCallBack() {

						@Override
						public void onResponse(String paramString) {
							try {
								System.out.println("程序初始化");
								JSONObject jo = new JSONObject(paramString);
								jo.getInt("function_code");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	@Override
	public void login(PluginCallBack back) {
		// Since isSupportAccount is false, login reports success immediately with no data.
		back.success(null);
	}

	@Override
	public boolean isSupportAccount() {
		return false;
	}

	@Override
	public void pay(final String orderId, // 游戏订单号
			String name, // 商品名称
			String desc, // 商品描述
			int gameCoin, // 游戏币
			int rmbCoin,
			String accountName, // 计费点
			String token,
			String info,
			String notifyUrl, final PluginCallBack back) {
		// 初始化支付页面布局参数
	final GamePropsInfo propsInfo=readPaycode(accountName); 
		// Both lookups treat accountName as the pay code and run on the calling thread before the
		// post, so a null code throws here rather than inside the SDK callback.
		final DKCMMMData  data=getMMcode( accountName); 
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				DKPlatform.getInstance().invokePayCenterActivity(activity, propsInfo, null,data, new IDKSDKCallBack() {

					@Override
					public void onResponse(String paramString) {
						try {
							JSONObject jo = new JSONObject(paramString);
							// Codes 3015 and 3014 are handled before any order field is read;
							// every other code reaches the else branch.
							int status_code = jo.getInt("function_status_code");
							if (status_code == 3015) {// 获取参数失败
								Toast.makeText(activity, "用户透传数据不合法", Toast.LENGTH_LONG).show();
back.fail("参数不合法");
							} else if (status_code == 3014) {// 玩家关闭支付中心

								Toast.makeText(activity, "玩家关闭支付中心", Toast.LENGTH_LONG).show();
back.fail("关闭支付");
							} else {
								// Each order field stays an empty string when the response JSON
								// lacks that key.
								String order_id = "";
								String order_status = "";
								String order_product_id = "";
								String order_price = "";
								String order_channel = "";
								if (jo.has("bd_order_id")) {
									order_id = jo.getString("bd_order_id");
								}
								if (jo.has("bd_order_status")) {
									order_status = jo.getString("bd_order_status");
								}
								if (jo.has("bd_order_product_id")) {
									order_product_id = jo.getString("bd_order_product_id");
								}
								if (jo.has("bd_order_price")) {
									order_price = jo.getString("bd_order_price");
								}
								if (jo.has("bd_order_pay_channel")) {
									order_channel = jo.getString("bd_order_pay_channel");
								}
								// Each recognized code shows its own toast and ends in exactly one
								// callback, for example 3012 shows a cancel toast and calls fail
								// with a cancel reason; any code not listed falls through to a
								// generic failure. If the JSON cannot be parsed, the stack trace
								// is printed and back is not called.
								if (status_code == 3010) {
									Toast.makeText(activity, "支付成功", Toast.LENGTH_LONG).show();
back.success(null);
								} else if (status_code == 3011) {
									Toast.makeText(activity, "购买失败", Toast.LENGTH_LONG).show();
back.fail("购买失败");
								} else if (status_code == 3013) {
									Toast.makeText(activity, "购买出现异常", Toast.LENGTH_LONG).show();
back.fail("购买异常");
								} else if (status_code == 3012) {
									Toast.makeText(activity, "玩家取消支付", Toast.LENGTH_LONG).show();
back.fail("取消支付");
								} else {
									Toast.makeText(activity, "未知情况", Toast.LENGTH_LONG).show();
back.fail("未知情况");
								}
							}
						} catch (Exception e) {

							e.printStackTrace();
						}
					}
				});
			}
		});	

	}
	@Override
	public void onDestroy() {
		System.out.println("糖果游戏destory");
		// 停止悬浮服务
		DKPlatform.getInstance().stopSuspenstionService(activity);

	}
	/**
	 * 读取支付相关信息
	 * 
	 * @param paycode
	 * @return
	 */
	private GamePropsInfo readPaycode(String paycode) {
		// These start empty, so an unrecognized pay code still yields a GamePropsInfo, with an
		// empty id, price and title.
		String  proId="";//商品id
		String payPrice="";//价格
		String payTitle="";//交易描述
		String desc="";//详细描述
		boolean propsStatus=false;//是否是点击道具


		// Pay codes "1" to "8" each map to a fixed product id, price string and title, and
		// propsStatus is false for all of them; for example, "7" gives id 1570 priced "10".
		if (paycode.equals("1")) {
			proId = "1563";// 商品id
			payPrice = "5";// 价格
			payTitle = "50金币";// 交易描述
			desc = "";
			propsStatus = false;// 是否是点击道具
		} else if (paycode.equals("2")) {
			proId = "1564";//爱心X5
			payPrice = "3";// 价格
			
			payTitle = "爱心X5";// 交易描述
			desc = "";
			propsStatus = false;// 是否是点击道具
		} else if (paycode.equals("3")) {// 糖果包
			
			proId = "1565";
			payPrice = "6";
			payTitle = "糖果包";
			desc = "";
			propsStatus = false;
		} else if (paycode.equals("4")) {// 互换X5
			
			proId = "1566";
			payPrice = "2";
			payTitle = "互换X5";
			desc = "";
			propsStatus = false;
		} else if (paycode.equals("5")) {// 刷新X5
			
			proId = "1567";
			payPrice = "5";// 价格
			payTitle = "刷新X5";
			desc = "";
			propsStatus = false;
		} else if (paycode.equals("6")) { // 解锁章节X2
			
			proId = "1568";
			payPrice = "8";
			payTitle = "解锁章节X2";
			desc = "";
			propsStatus = false;
		} else if (paycode.equals("7")) { // 增加步数X5
			
			proId = "1570";// 商品id
			payPrice = "10";
			payTitle = "增加步数X5";
			desc = "";
			propsStatus = false;

		}else if (paycode.equals("8")) { //增加时间X5
			
			proId = "1572";
			payPrice = "10";
			payTitle = "增加时间X5";
			desc = "";
			propsStatus = false;

		}

		return new GamePropsInfo(proId, payPrice, payTitle, desc, propsStatus);
	}
	/**
	 * 读取计费点信息
	 * 
	 * @param paycode
	 * @return
	 */
	private DKCMMMData getMMcode(String paycode) {
		// Each call builds a fresh DKCMMMData with the same credentials and SKIN 1, and only the
		// pay code differs; no pay code is set for codes outside "1" to "8".
		DKCMMMData mmData = new DKCMMMData();
		mmData.APPID = "YOUR_MM_APP_ID";// 替换成掌游天下应用商店分配的APPId
		mmData.APPKEY="YOUR_MM_APP_KEY";
		mmData.SKIN=1;
		if (paycode.equals("1")) {
			mmData.setPaycode("YOUR_MM_PAYCODE_01");
		} else if (paycode.equals("2")) {
			mmData.setPaycode("YOUR_MM_PAYCODE_02");
		} else if (paycode.equals("3")) {
			mmData.setPaycode("YOUR_MM_PAYCODE_03");
		} else if (paycode.equals("4")) {
			mmData.setPaycode("YOUR_MM_PAYCODE_04");
		} else if (paycode.equals("5")) {
			mmData.setPaycode("YOUR_MM_PAYCODE_05");
		} else if (paycode.equals("6")) {
			mmData.setPaycode("YOUR_MM_PAYCODE_06");
		} else if (paycode.equals("7")) {
			mmData.setPaycode("YOUR_MM_PAYCODE_07");
		} else if (paycode.equals("8")) {
			mmData.setPaycode("YOUR_MM_PAYCODE_08");
		} 

		mmData.setUserdata("");// 透传参数
		return mmData;
	}
	@Override
	public void setLogout(LogoutCallBack logout) {
		// Makes the same SDK exit request as exit(), but this callback only prints, so the
		// activity and process keep running.
		DKPlatform.getInstance().bdgameExit(activity, new IDKSDKCallBack() {
			@Override
			public void onResponse(String arg0) {
		
	System .out.println("activity退出糖果游戏");		
		
			}
		});
	}
	@Override
	public void exit() {
		System .out.println("退出糖果游戏");
		// The activity is finished and the process killed only inside the SDK callback, so the app
		// stays alive until the SDK responds.
		DKPlatform.getInstance().bdgameExit(activity, new IDKSDKCallBack() {
			@Override
			public void onResponse(String s) {
			  Log.e("bdgameExit", s);
				Toast.makeText(activity, "退出游戏", Toast.LENGTH_LONG).show();
				activity.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}
}
