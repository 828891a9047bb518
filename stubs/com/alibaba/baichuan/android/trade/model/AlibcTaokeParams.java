package com.alibaba.baichuan.android.trade.model;

/** Stand-in for the shopping SDK's affiliate ids of a page. */
public class AlibcTaokeParams {
	public final String pid;
	public final String subPid;
	public final String unionId;

	public AlibcTaokeParams(String pid, String subPid, String unionId) {
		this.pid = pid;
		this.subPid = subPid;
		this.unionId = unionId;
	}
}
