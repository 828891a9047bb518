/*
 * Tests AliTradePlus's JS methods by calling them through reflection on a module built on a
 * Robolectric web view. Each test then reads the reply left in the call context's ret and err, and
 * the page, show options, affiliate ids and extra params that AlibcTrade.show keeps in static
 * fields. Because that state is static, setUp resets it and the signed-in account before every
 * test so nothing carries over between tests. AlibcTrade.show replies with the ids in paidOrders,
 * so tests that expect orderResultList fill it before the call.
 */
package com.dorrobex.alitradeplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AliTradePlusTest {
	/**
	 * These are the page-opening JS methods. The loops below give each one the same url argument,
	 * so showPage gets a nonempty url and opens a page like the others.
	 */
	private static final String[] PAGES = { "showItemDetailPage", "showPage", "showCartsPage",
			"addItem2Cart", "showMyOrders", "showShopPage" };
	private AliTradePlus module;

	@Before
	public void setUp() {
		module = new AliTradePlus(new UZWebView(RuntimeEnvironment.getApplication()));
		// With page cleared, a call that opens nothing leaves it null, which the empty-url test
		// checks.
		AlibcTrade.page = null;
		// Starting from an empty list means replies carry no paid orders unless a test puts some
		// in.
		AlibcTrade.paidOrders = new ArrayList<String>();
		// With no account put, showLogin fails unless a test supplies one first.
		AlibcLogin.getInstance().putAccount(null);
	}

	/** Calls a JS method by its name, as the engine does. */
	private UZModuleContext call(String method, String arguments) throws Exception {
		// The arguments are parsed here, so malformed JSON throws JSONException before any module
		// code runs.
		UZModuleContext uzContext = new UZModuleContext(arguments);
		// getMethod finds only public methods, so a name with no public jsmethod_ method throws
		// NoSuchMethodException. An exception thrown by the method itself arrives wrapped in
		// InvocationTargetException.
		AliTradePlus.class.getMethod("jsmethod_" + method, UZModuleContext.class)
				.invoke(module, uzContext);
		return uzContext;
	}

	@Test
	public void initSdkRepliesAndItsVersionsReachLaterPages() throws Exception {
		assertEquals("{\"status\":true}",
				call("initSDK", "{isVVersion: 'v2', isVCode: 'c7'}").ret.toString());
		// initSDK's values only become visible once a page opens, so this call is needed. isVCode
		// comes out under the key isv_code.
		call("showCartsPage", "{}");
		assertEquals("v2", AlibcTrade.exParams.get("isVVersion"));
		assertEquals("c7", AlibcTrade.exParams.get("isv_code"));
	}

	@Test
	public void showItemDetailPageOpensTheItem() throws Exception {
		assertEquals("{\"status\":true}",
				call("showItemDetailPage", "{itemId: '1001'}").ret.toString());
		assertEquals("AlibcDetailPage itemId=1001", AlibcTrade.page.toString());
	}

	@Test
	public void showPageOpensTheUrlAndRepliesThePaidOrders() throws Exception {
		// Arrays.asList gives a fixed-size list, which is fine because show only copies it with
		// addAll.
		AlibcTrade.paidOrders = Arrays.asList("9001");
		UZModuleContext uzContext = call("showPage", "{url: 'https://example.com/a'}");
		assertEquals("AlibcPage url=https://example.com/a", AlibcTrade.page.toString());
		assertEquals(true, uzContext.ret.get("status"));
		assertEquals(Arrays.asList("9001"), uzContext.ret.get("orderResultList"));
	}

	@Test
	public void showCartsPageOpensTheCarts() throws Exception {
		assertEquals("{\"status\":true}", call("showCartsPage", "{}").ret.toString());
		assertEquals("AlibcMyCartsPage", AlibcTrade.page.toString());
	}

	@Test
	public void addItem2CartOpensTheItemsCartPage() throws Exception {
		assertEquals("{\"status\":true}", call("addItem2Cart", "{itemId: '1001'}").ret.toString());
		assertEquals("AlibcAddCartPage itemId=1001", AlibcTrade.page.toString());
	}

	@Test
	public void showMyOrdersOpensTheOrdersAndRepliesThePaidOrders() throws Exception {
		AlibcTrade.paidOrders = Arrays.asList("9001", "9002");
		UZModuleContext uzContext = call("showMyOrders", "{orderType: 2, isAllOrder: false}");
		assertEquals("AlibcMyOrdersPage orderType=2 allOrder=false", AlibcTrade.page.toString());
		assertEquals(Arrays.asList("9001", "9002"), uzContext.ret.get("orderResultList"));
	}

	@Test
	public void showShopPageOpensTheShop() throws Exception {
		assertEquals("{\"status\":true}", call("showShopPage", "{shopId: '2002'}").ret.toString());
		assertEquals("AlibcShopPage shopId=2002", AlibcTrade.page.toString());
	}

	@Test
	public void openTypePicksH5AndNativeAndElseStaysAuto() throws Exception {
		for (String page : PAGES) {
			call(page, "{url: 'u', openType: 'h5'}");
			// Each call replaces showParams, so each assertion sees only the latest call.
			assertEquals(page, OpenType.H5, AlibcTrade.showParams.openType);
			call(page, "{url: 'u', openType: 'native'}");
			assertEquals(page, OpenType.Native, AlibcTrade.showParams.openType);
			call(page, "{url: 'u', openType: 'H5'}");
			// 'H5' in capitals matches neither value and falls back to Auto, the same as leaving
			// openType out.
			assertEquals(page, OpenType.Auto, AlibcTrade.showParams.openType);
			call(page, "{url: 'u'}");
			assertEquals(page, OpenType.Auto, AlibcTrade.showParams.openType);
		}
	}

	@Test
	public void taokePidPassesAsThePidAndAnEmptyOnePassesNone() throws Exception {
		for (String page : PAGES) {
			call(page, "{url: 'u', taokePid: 'mm_1_2_3'}");
			assertEquals(page, "mm_1_2_3", AlibcTrade.taokeParams.pid);
			call(page, "{url: 'u', taokePid: ''}");
			// An empty pid passes no affiliate params at all, not params holding an empty pid.
			assertNull(page, AlibcTrade.taokeParams);
		}
	}

	@Test
	public void showMyOrdersWithoutIsAllOrderAsksForAll() throws Exception {
		call("showMyOrders", "{}");
		// With both keys left out, orderType becomes 0 and allOrder becomes true.
		assertEquals("AlibcMyOrdersPage orderType=0 allOrder=true", AlibcTrade.page.toString());
	}

	@Test
	public void showPageWithAnEmptyUrlOpensNothingAndSendsNoReply() throws Exception {
		UZModuleContext uzContext = call("showPage", "{url: ''}");
		assertNull(AlibcTrade.page);
		// ret stays null only when neither success nor error was called, so no reply was sent.
		assertNull(uzContext.ret);
	}

	@Test
	public void showLoginRepliesTheSignedInAccount() throws Exception {
		Session account = new Session();
		account.nick = "ann";
		account.avatarUrl = "ann.png";
		account.openId = "o1";
		AlibcLogin.getInstance().putAccount(account);
		assertEquals("{\"isLogin\":true,\"nick\":\"ann\",\"avatarUrl\":\"ann.png\",\"openId\":\"o1\"}",
				call("showLogin", "{}").ret.toString());
	}

	@Test
	public void showLoginWithNoAccountRepliesTheError() throws Exception {
		UZModuleContext uzContext = call("showLogin", "{}");
		assertEquals("{\"status\":false}", uzContext.ret.toString());
		// The failure puts status false in ret and the sign-in service's code and message in err.
		// Code 1 is AlibcLogin.NOBODY_SIGNED_IN.
		assertEquals("{\"code\":1,\"msg\":\"nobody signed in\"}", uzContext.err.toString());
	}

	@Test
	public void logoutRepliesStatusTrue() throws Exception {
		// logout clears the session and reports success even when nobody signed in.
		assertEquals("{\"status\":true}", call("logout", "{}").ret.toString());
	}
}
