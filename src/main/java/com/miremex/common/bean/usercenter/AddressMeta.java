/*
 * Plain holder of one region; type is an unchecked int, so values outside 1 to 3 are stored as
 * given, and code is text, so its leading zeros are kept.
 */
package com.miremex.common.bean.usercenter;

/**
 * One region from the local address table: province (type 1), city (2) or district (3),
 * with its name and code.
 */
public class AddressMeta {
	private String name;
	private String code;
	private int type;

	public AddressMeta() {

	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
