/*
 * Bridges a script-facing host module to the Alibc trade SDK: it starts the SDK, handles login and
 * logout, and opens item, URL, cart, add-to-cart, order and shop pages. Each jsmethod_ method
 * reads its arguments from the UZModuleContext it receives and later answers through that same
 * context from inside an SDK callback. Page methods share the isVVersion and isVCode values stored
 * by jsmethod_initSDK, so initSDK should run before them. All replies pass through callback or
 * loginCallback, which build the JSON objects sent back.
 */
package com.dorrobex.alitradeplus;

import android.text.TextUtils;

import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcAddCartPage;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.android.trade.page.AlibcShopPage;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AliTradePlus extends UZModule {
	/**
	 * Set only by jsmethod_initSDK and copied into the exParams map of every page call; until
	 * initSDK runs, both fields hold null and those nulls go into the map.
	 */
	private String isVVersion;
	private String isVCode;
	public AliTradePlus(UZWebView webView) {
		super(webView);
	}

	/**
	 * Stores the two extra values before starting the SDK, so they are already set even when
	 * initialisation later fails; the reply is a plain status object with no result.
	 */
	public void jsmethod_initSDK(final UZModuleContext uzContext) {
		isVVersion = uzContext.optString("isVVersion");
		isVCode = uzContext.optString("isVCode");
		// The application context is passed rather than the module context, so the SDK is not tied
		// to the current screen's lifetime.
		AlibcTradeSDK.asyncInit(mContext.getApplicationContext(),
				new AlibcTradeInitCallback() {
					private static final long serialVersionUID = -601127143069507814L;

					@Override
					public void onFailure(int code, String msg) {
						failedCallback(uzContext, code, msg);
					}

					@Override
					public void onSuccess() {
						successCallback(uzContext);
					}
				});
	}

	/**
	 * On success the reply carries the session fields built by loginCallback; on failure it
	 * carries the SDK's code and message through failedCallback.
	 */
	public void jsmethod_showLogin(final UZModuleContext uzContext) {
		final AlibcLogin alibcLogin = AlibcLogin.getInstance();

		alibcLogin.showLogin(mContext, new AlibcLoginCallback() {
			private static final long serialVersionUID = 5908982312723035085L;

			@Override
			public void onSuccess() {
				// The session is read from the same singleton that ran the login, after the login
				// succeeded.
				Session session = alibcLogin.getSession();
				loginCallback(uzContext, session);
			}

			@Override
			public void onFailure(int code, String msg) {
				failedCallback(uzContext, code, msg);
			}
		});

	}

	/**
	 * Replies with a bare status object, either success or the SDK's failure code and message.
	 */
	public void jsmethod_logout(final UZModuleContext uzContext) {
		AlibcLogin alibcLogin = AlibcLogin.getInstance();
		alibcLogin.logout(mContext, new LogoutCallback() {

			@Override
			public void onSuccess() {
				successCallback(uzContext);
			}

			@Override
			public void onFailure(int code, String msg) {
				failedCallback(uzContext, code, msg);
			}
		});
	}

	/**
	 * Opens an item's detail page; a successful trade answers with status only, without the
	 * TradeResult.
	 */
	public void jsmethod_showItemDetailPage(final UZModuleContext uzContext) {
		String itemId = uzContext.optString("itemId");
		String taokePid = uzContext.optString("taokePid");
		String openType = uzContext.optString("openType");

		AlibcBasePage alibcBasePage = new AlibcDetailPage(itemId);
		// 拼装taoke参数
		AlibcTaokeParams alibcTaokeParams = null;
		// TextUtils.isEmpty treats both null and "" as empty, so with no pid the SDK receives null
		// taoke parameters.
		if (!TextUtils.isEmpty(taokePid)) {
			alibcTaokeParams = new AlibcTaokeParams(taokePid, "", "");
		}
		// The match is exact and case-sensitive: "h5" gives H5 and "native" gives Native, while
		// "H5", "web" or a missing value all fall back to Auto.
		OpenType type = OpenType.Auto;
		if ("h5".equals(openType)) {
			type = OpenType.H5;
		} else if ("native".equals(openType)) {
			type = OpenType.Native;
		}

		AlibcShowParams alibcShowParams = new AlibcShowParams(type, true);

		// The same two keys are sent with every page call, carrying the values captured in
		// jsmethod_initSDK.
		Map<String, String> exParams = new HashMap<String, String>();
		exParams.put("isv_code", isVCode);
		exParams.put("isVVersion", isVVersion);
		AlibcTrade.show(mContext, alibcBasePage, alibcShowParams,
				alibcTaokeParams, exParams, new AlibcTradeCallback() {
					private static final long serialVersionUID = 2515842345395882283L;

					@Override
					public void onFailure(int code, String msg) {
						failedCallback(uzContext, code, msg);
					}

					@Override
					public void onTradeSuccess(TradeResult result) {
						successCallback(uzContext);
					}
				});
	}

	/**
	 * Opens an arbitrary URL; when the url is empty nothing is shown and no success or error reply
	 * is sent to the caller.
	 */
	public void jsmethod_showPage(final UZModuleContext uzContext) {
		String url = uzContext.optString("url");

		if (!TextUtils.isEmpty(url)) {
			String taokePid = uzContext.optString("taokePid");
			String openType = uzContext.optString("openType");

			AlibcTaokeParams alibcTaokeParams = null;
			if (!TextUtils.isEmpty(taokePid)) {
				alibcTaokeParams = new AlibcTaokeParams(taokePid, "", "");
			}
			OpenType type = OpenType.Auto;
			if ("h5".equals(openType)) {
				type = OpenType.H5;
			} else if ("native".equals(openType)) {
				type = OpenType.Native;
			}

			AlibcShowParams alibcShowParams = new AlibcShowParams(type, true);
			Map<String, String> exParams = new HashMap<String, String>();
			exParams.put("isv_code", isVCode);
			exParams.put("isVVersion", isVVersion);
			AlibcTrade.show(mContext, new AlibcPage(url), alibcShowParams,
					alibcTaokeParams, exParams, new AlibcTradeCallback() {
						private static final long serialVersionUID = 1634751594427862026L;

						@Override
						public void onFailure(int code, String msg) {
							failedCallback(uzContext, code, msg);
						}

						@Override
						public void onTradeSuccess(TradeResult result) {
							// Unlike most page methods, this one passes the TradeResult on, so the
							// reply also includes orderResultList.
							successCallback(uzContext, result);
						}
					});

		}
	}

	/**
	 * Opens the user's cart page; it takes no item argument, only the optional pid and open type.
	 */
	public void jsmethod_showCartsPage(final UZModuleContext uzContext) {
		AlibcBasePage alibcBasePage = new AlibcMyCartsPage();
		String taokePid = uzContext.optString("taokePid");
		String openType = uzContext.optString("openType");

		AlibcTaokeParams alibcTaokeParams = null;
		if (!TextUtils.isEmpty(taokePid)) {
			alibcTaokeParams = new AlibcTaokeParams(taokePid, "", "");
		}
		OpenType type = OpenType.Auto;
		if ("h5".equals(openType)) {
			type = OpenType.H5;
		} else if ("native".equals(openType)) {
			type = OpenType.Native;
		}

		AlibcShowParams alibcShowParams = new AlibcShowParams(type, true);
		Map<String, String> exParams = new HashMap<String, String>();
		exParams.put("isv_code", isVCode);
		exParams.put("isVVersion", isVVersion);
		AlibcTrade.show(mContext, alibcBasePage, alibcShowParams,
				alibcTaokeParams, exParams, new AlibcTradeCallback() {
					private static final long serialVersionUID = 1L;

					@Override
					public void onFailure(int code, String msg) {
						failedCallback(uzContext, code, msg);
					}

					@Override
					public void onTradeSuccess(TradeResult result) {
						successCallback(uzContext);
					}
				});
	}

	/**
	 * Opens the add-to-cart page for itemId, with the same open-type mapping as the other page
	 * methods.
	 */
	public void jsmethod_addItem2Cart(final UZModuleContext uzContext) {
		String itemId = uzContext.optString("itemId");
		String taokePid = uzContext.optString("taokePid");
		String openType = uzContext.optString("openType");

		OpenType type = OpenType.Auto;
		if ("h5".equals(openType)) {
			type = OpenType.H5;
		} else if ("native".equals(openType)) {
			type = OpenType.Native;
		}

		AlibcShowParams alibcShowParams = new AlibcShowParams(type, true);
		Map<String, String> exParams = new HashMap<String, String>();
		exParams.put("isv_code", isVCode);
		exParams.put("isVVersion", isVVersion);
		AlibcBasePage alibcBasePage = new AlibcAddCartPage(itemId);
		AlibcTaokeParams alibcTaokeParams = null;

		if (!TextUtils.isEmpty(taokePid)) {
			// Here the pid fills the first two taoke arguments and the third is null, whereas the
			// detail, URL, cart and order methods pass empty strings for the last two.
			alibcTaokeParams = new AlibcTaokeParams(taokePid, taokePid, null);
		}

		AlibcTrade.show(mContext, alibcBasePage, alibcShowParams,
				alibcTaokeParams, exParams, new AlibcTradeCallback() {
					private static final long serialVersionUID = 7546963988682073912L;

					@Override
					public void onFailure(int code, String msg) {
						failedCallback(uzContext, code, msg);
					}

					@Override
					public void onTradeSuccess(TradeResult result) {
						successCallback(uzContext);
					}
				});
	}

	/**
	 * Opens the order list; its successful trade reply includes the TradeResult, as in
	 * jsmethod_showPage.
	 */
	public void jsmethod_showMyOrders(final UZModuleContext uzContext) {
		// When isAllOrder is absent it defaults to true; orderType is passed to the page
		// unchanged.
		boolean isAllOrder = uzContext.optBoolean("isAllOrder", true);
		int orderType = uzContext.optInt("orderType");
		AlibcBasePage alibcBasePage = new AlibcMyOrdersPage(orderType,
				isAllOrder);
		String taokePid = uzContext.optString("taokePid");
		String openType = uzContext.optString("openType");

		AlibcTaokeParams alibcTaokeParams = null;
		if (!TextUtils.isEmpty(taokePid)) {
			alibcTaokeParams = new AlibcTaokeParams(taokePid, "", "");
		}

		OpenType type = OpenType.Auto;
		if ("h5".equals(openType)) {
			type = OpenType.H5;
		} else if ("native".equals(openType)) {
			type = OpenType.Native;
		}

		AlibcShowParams alibcShowParams = new AlibcShowParams(type, true);
		Map<String, String> exParams = new HashMap<String, String>();
		exParams.put("isv_code", isVCode);
		exParams.put("isVVersion", isVVersion);
		AlibcTrade.show(mContext, alibcBasePage, alibcShowParams,
				alibcTaokeParams, exParams, new AlibcTradeCallback() {
					private static final long serialVersionUID = -2915902466593095606L;

					@Override
					public void onFailure(int code, String msg) {
						failedCallback(uzContext, code, msg);
					}

					@Override
					public void onTradeSuccess(TradeResult result) {
						successCallback(uzContext, result);
					}
				});
	}

	/**
	 * Opens the shop page for shopId, building its taoke parameters the same way as
	 * jsmethod_addItem2Cart.
	 */
	public void jsmethod_showShopPage(final UZModuleContext uzContext) {
		String shopId = uzContext.optString("shopId");
		String taokePid = uzContext.optString("taokePid");
		String openType = uzContext.optString("openType");

		OpenType type = OpenType.Auto;
		if ("h5".equals(openType)) {
			type = OpenType.H5;
		} else if ("native".equals(openType)) {
			type = OpenType.Native;
		}

		AlibcShowParams alibcShowParams = new AlibcShowParams(type, true);
		Map<String, String> exParams = new HashMap<String, String>();
		exParams.put("isv_code", isVCode);
		exParams.put("isVVersion", isVVersion);
		AlibcTaokeParams alibcTaokeParams = null;
		if (!TextUtils.isEmpty(taokePid)) {
			alibcTaokeParams = new AlibcTaokeParams(taokePid, taokePid, null);
		}
		AlibcBasePage alibcBasePage = new AlibcShopPage(shopId);
		AlibcTrade.show(mContext, alibcBasePage, alibcShowParams,
				alibcTaokeParams, exParams, new AlibcTradeCallback() {
					private static final long serialVersionUID = 3259159714657604989L;

					@Override
					public void onFailure(int code, String msg) {
						failedCallback(uzContext, code, msg);
					}

					@Override
					public void onTradeSuccess(TradeResult result) {
						successCallback(uzContext);
					}
				});
	}

	/**
	 * Shared reply builder: status is always set, orderResultList is added only when a result is
	 * given, and error details are built only on failure. For example, status false with code 10
	 * and message "m" sends {"status":false} together with the error object {"code":10,"msg":"m"}.
	 */
	public void callback(UZModuleContext uzContext, boolean status, int code,
			String errMsg, TradeResult result) {
		JSONObject ret = new JSONObject();
		try {
			ret.put("status", status);
			if(result!=null){
				// The list comes from the result's paySuccessOrders, so only orders reported as
				// paid are returned.
				ret.put("orderResultList", result.payResult.paySuccessOrders);
			}
			// A failure goes to uzContext.error with a separate error object, so callers read code
			// and msg there rather than from ret.
			if (!status) {
				JSONObject error = new JSONObject();
				error.put("code", code);
				error.put("msg", errMsg);
				uzContext.error(ret, error, false);
			} else {
				uzContext.success(ret, false);
			}
		} catch (JSONException e) {
			// When a put fails, the exception is only printed and neither success nor error is
			// sent for that call.
			e.printStackTrace();
		}
	}

	/**
	 * Used where no trade result should be reported, so orderResultList is left out of the reply.
	 */
	public void successCallback(UZModuleContext uzContext) {
		callback(uzContext, true, 0, null, null);
	}
	
	/**
	 * Used by jsmethod_showPage and jsmethod_showMyOrders to forward the trade result to callback.
	 */
	public void successCallback(UZModuleContext uzContext,TradeResult result) {
		callback(uzContext, true, 0, null, result);
	}

	/**
	 * The code 0 used by the success helpers is not sent, since callback adds code and msg only
	 * when status is false.
	 */
	public void failedCallback(UZModuleContext uzContext, int code,
			String errMsg) {
		callback(uzContext, false, code, errMsg, null);
	}

	/**
	 * Replies with isLogin true and four session fields; the session must not be null, because its
	 * fields are read directly.
	 */
	public void loginCallback(UZModuleContext uzContext, Session session) {
		JSONObject ret = new JSONObject();
		try {
			ret.put("isLogin", true);
			ret.put("nick", session.nick);
			ret.put("avatarUrl", session.avatarUrl);
			ret.put("openId", session.openId);
			ret.put("openSid", session.openSid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This call sits after the try block, so if a put throws, the object filled so far is
		// still sent as a success.
		uzContext.success(ret, false);
	}
}
