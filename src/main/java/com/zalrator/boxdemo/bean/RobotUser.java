/*
 * Passes the name lower-cased to EaseUser, so name case is ignored.
 */
package com.zalrator.boxdemo.bean;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {
	public RobotUser(String username) {
		super(username.toLowerCase());
	}
}
