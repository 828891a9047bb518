package com.alibaba.baichuan.android.trade.model;

/** Stand-in for the shopping SDK's options of how a page is shown. */
public class AlibcShowParams {
	public final OpenType openType;
	public final boolean flag;

	public AlibcShowParams(OpenType openType, boolean flag) {
		this.openType = openType;
		this.flag = flag;
	}
}
