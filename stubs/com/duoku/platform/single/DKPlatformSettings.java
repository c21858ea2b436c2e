// Stand-in for Baidu's single-player pay SDK, which can't be had here: it notes each call and answers as the SDK would, unpaid.
package com.duoku.platform.single;

import com.duoku.platform.single.item.DKCMMMData;

public class DKPlatformSettings {

	public enum SdkMode {
		SDK_PAY
	}

	final String appId;
	final SdkMode mode;

	public DKPlatformSettings(String appId, String appKey, String appSecret, String channel, int orientation,
			DKCMMMData mmData, SdkMode mode) {
		this.appId = appId;
		this.mode = mode;
	}
}
