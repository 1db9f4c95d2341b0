/*
 * Maps a given cc value to a currency unit string.
 */
package com.miremex.common.util.currency;

public interface CurrencyDao {
	public String getCurrencyName(String cc);
}
