// Stand-in for Baidu's single-player pay SDK, which can't be had here: it notes each call and answers as the SDK would, unpaid.
package com.duoku.platform.single.item;

public class DKCMMMData {
	public String APPID;
	public String APPKEY;
	public int SKIN;
	private String paycode = "";
	private String userdata = "";

	public void setPaycode(String paycode) {
		this.paycode = paycode;
	}

	public String getPaycode() {
		return paycode;
	}

	public void setUserdata(String userdata) {
		this.userdata = userdata;
	}
}
