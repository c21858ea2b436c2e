// Stand-in for Baidu's single-player pay SDK, which can't be had here: it notes each call and answers as the SDK would, unpaid.
package com.baidu.frontia;

import android.content.Context;
import android.util.Log;

public class FrontiaApplication {

	public static void initFrontiaApplication(Context context) {
		Log.i("FrontiaApplication", "init " + context.getPackageName());
	}
}
