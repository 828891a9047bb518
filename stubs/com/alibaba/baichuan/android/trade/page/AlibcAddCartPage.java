package com.alibaba.baichuan.android.trade.page;

/** Stand-in for the shopping SDK's page that adds one item to the cart. */
public class AlibcAddCartPage extends AlibcBasePage {
	public final String itemId;

	public AlibcAddCartPage(String itemId) {
		this.itemId = itemId;
	}

	@Override
	public String toString() {
		return "AlibcAddCartPage itemId=" + itemId;
	}
}
