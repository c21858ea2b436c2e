// Stand-in for Baidu's single-player pay SDK, which can't be had here: it notes each call and answers as the SDK would, unpaid.
package com.duoku.platform.single.item;

public class GamePropsInfo {
	private final String propsId;
	private final String price;
	private final String title;

	public GamePropsInfo(String propsId, String price, String title, String desc, boolean propsStatus) {
		this.propsId = propsId;
		this.price = price;
		this.title = title;
	}

	public String getPropsId() {
		return propsId;
	}

	public String getPrice() {
		return price;
	}

	public String getTitle() {
		return title;
	}
}
