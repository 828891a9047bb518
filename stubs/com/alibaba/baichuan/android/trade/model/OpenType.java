package com.alibaba.baichuan.android.trade.model;

/** Stand-in for the shopping SDK's ways to open a page. */
public enum OpenType {
	Auto, H5, Native
}
