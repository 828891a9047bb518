package com.dorrobex.alitradeplus;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the app engine's part for the example: loads one AliTradePlus on a web view and calls its
 * jsmethod_ methods from the file that -Dcalls names, one call a line: the JS method's name, then
 * its JSON arguments, which may be left out.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleHost {
	@Test
	public void run() throws Exception {
		AliTradePlus module = new AliTradePlus(new UZWebView(RuntimeEnvironment.getApplication()));
		// -Dcalls must name a readable file; when it is unset, Paths.get gets null and throws.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")),
				StandardCharsets.UTF_8)) {
			// Splits only at the first run of whitespace, so the JSON arguments may hold spaces. A
			// blank line gives an empty name and is skipped.
			String[] call = line.trim().split("\\s+", 2);
			if (call[0].isEmpty()) {
				continue;
			}
			UZModuleContext uzContext = new UZModuleContext(call.length > 1 ? call[1] : "{}");
			module.getClass().getMethod("jsmethod_" + call[0], UZModuleContext.class)
					.invoke(module, uzContext);
			// A method that calls neither success nor error leaves ret null.
			if (uzContext.ret == null) {
				System.out.println(call[0] + ": no reply");
			} else {
				System.out.println(call[0] + ": ret " + uzContext.ret
						+ (uzContext.err == null ? "" : ", err " + uzContext.err));
			}
		}
	}
}
