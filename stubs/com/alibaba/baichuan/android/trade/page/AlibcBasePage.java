package com.alibaba.baichuan.android.trade.page;

/** Stand-in for the shopping SDK's page that can be opened. */
public abstract class AlibcBasePage {
}
