package com.alibaba.baichuan.android.trade.page;

/** Stand-in for the shopping SDK's page of one shop. */
public class AlibcShopPage extends AlibcBasePage {
	public final String shopId;

	public AlibcShopPage(String shopId) {
		this.shopId = shopId;
	}

	@Override
	public String toString() {
		return "AlibcShopPage shopId=" + shopId;
	}
}
