package com.ali.auth.third.core.model;

/** Stand-in for the sign-in service's session: the account that is signed in. */
public class Session {
	public String nick;
	public String avatarUrl;
	public String openId;
	public String openSid;
}
