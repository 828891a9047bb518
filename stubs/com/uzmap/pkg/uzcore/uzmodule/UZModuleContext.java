package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app engine's context of one call from JS: it is the call's JSON arguments, and
 * it keeps the reply that the JS callback would get in ret and err.
 */
public class UZModuleContext extends JSONObject {
	public JSONObject ret;
	public JSONObject err;

	public UZModuleContext(String arguments) throws JSONException {
		super(arguments);
	}

	public void success(JSONObject ret, boolean delete) {
		this.ret = ret;
	}

	public void error(JSONObject ret, JSONObject err, boolean delete) {
		this.ret = ret;
		this.err = err;
	}
}
