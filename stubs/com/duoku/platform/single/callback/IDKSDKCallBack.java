// Stand-in for Baidu's single-player pay SDK, which can't be had here: it notes each call and answers as the SDK would, unpaid.
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {

	void onResponse(String paramString);
}
