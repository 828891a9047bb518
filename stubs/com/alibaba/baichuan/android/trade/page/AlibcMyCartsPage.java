package com.alibaba.baichuan.android.trade.page;

/** Stand-in for the shopping SDK's page of the user's carts. */
public class AlibcMyCartsPage extends AlibcBasePage {
	@Override
	public String toString() {
		return "AlibcMyCartsPage";
	}
}
