/*
 * Callbacks for one string query: timeout, result, empty result and completion.
 */
package com.miremex.library.Interface;

public interface StringDataListener {
    void onQueryTimeout();

	void onQuerySuccess(String result);

	void onQueryComplete();

	void onQueryEmpty();
}
