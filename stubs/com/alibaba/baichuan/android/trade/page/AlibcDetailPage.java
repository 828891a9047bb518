package com.alibaba.baichuan.android.trade.page;

/** Stand-in for the shopping SDK's page of one item. */
public class AlibcDetailPage extends AlibcBasePage {
	public final String itemId;

	public AlibcDetailPage(String itemId) {
		this.itemId = itemId;
	}

	@Override
	public String toString() {
		return "AlibcDetailPage itemId=" + itemId;
	}
}
