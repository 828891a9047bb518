package com.alibaba.baichuan.android.trade.page;

/** Stand-in for the shopping SDK's page at a url. */
public class AlibcPage extends AlibcBasePage {
	public final String url;

	public AlibcPage(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		return "AlibcPage url=" + url;
	}
}
