// Stand-in for Baidu's single-player pay SDK, which can't be had here: it notes each call and answers as the SDK would, unpaid.
package com.duoku.platform.single;

import android.app.Activity;
import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.DKCMMMData;
import com.duoku.platform.single.item.GamePropsInfo;

import org.json.JSONObject;

import java.util.Map;

public class DKPlatform {
	private static final String TAG = "DKPlatform";
	private static DKPlatform instance = new DKPlatform();

	protected DKPlatform() {
	}

	public static DKPlatform getInstance() {
		return instance;
	}

	public void init(Activity activity, DKPlatformSettings settings, IDKSDKCallBack callback) {
		Log.i(TAG, "init " + settings.appId + " " + settings.mode);
		callback.onResponse(new JSONObject(Map.of("function_code", 0)).toString());
	}

	public void invokePayCenterActivity(Activity activity, GamePropsInfo props, Object extra, DKCMMMData mmData,
			IDKSDKCallBack callback) {
		Log.i(TAG, "pay center " + props.getPropsId() + " " + props.getPrice() + " " + props.getTitle() + " "
				+ mmData.getPaycode());
		if (props.getPropsId().isEmpty() || props.getPrice().isEmpty()) {
			// the parameters could not be read
			callback.onResponse(new JSONObject(Map.of("function_status_code", 3015)).toString());
		} else {
			// the player leaves the pay center without paying
			callback.onResponse(new JSONObject(Map.of("function_status_code", 3012, "bd_order_product_id",
					props.getPropsId(), "bd_order_price", props.getPrice())).toString());
		}
	}

	public void stopSuspenstionService(Activity activity) {
		Log.i(TAG, "stopSuspenstionService");
	}

	public void bdgameExit(Activity activity, IDKSDKCallBack callback) {
		Log.i(TAG, "bdgameExit");
		// the player confirms leaving
		callback.onResponse(new JSONObject(Map.of("function_code", 0)).toString());
	}
}
