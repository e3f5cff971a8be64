/*
 * Holds four string settings and a string array in a serializable bean; fields are public, so
 * callers may bypass the getters and setters, and toString joins only the four strings.
 */
package com.garvivik.bean;

import java.io.Serializable;

/**
 * 蚂蚁森林的相关参数
 */
public class AntForestParam implements Serializable{
	
	/**
	 * Kept at 1L so previously serialized instances still deserialize; changing it makes them
	 * fail.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 通知参数
	 */
	public String notifycation = null;
	
	/**
	 * 广点通的参数
	 */
	public String gdtParam = null;
	
	/**
	 * 更新的参数
	 */
	public String update = null;
	
	/**
	 * 捐赠
	 */
	public String donate = null;
	
	/**
	 * 羊毛的参数
	 */
	public String[] woolParam = null;

	public String getNotifycation() {
		return notifycation;
	}

	public void setNotifycation(String notifycation) {
		this.notifycation = notifycation;
	}

	public String getGdtParam() {
		return gdtParam;
	}

	public void setGdtParam(String gdtParam) {
		this.gdtParam = gdtParam;
	}

	public String getUpdate() {
		return update;
	}

	public void setUpdate(String update) {
		this.update = update;
	}

	public String getDonate() {
		return donate;
	}

	public void setDonate(String donate) {
		this.donate = donate;
	}

	public String[] getWoolParam() {
		return woolParam;
	}

	/**
	 * Stores the caller's array reference itself, so later changes to that array show through
	 * getWoolParam.
	 */
	public void setWoolParam(String[] woolParam) {
		this.woolParam = woolParam;
	}

	@Override
	public String toString() {
		// Joins with no separator and leaves out woolParam; a null field prints as "null", so
		// notifycation "a" with the rest null gives "anullnullnull".
		return this.notifycation + this.gdtParam + this.update + this.donate;
	}
	
}
