/*
 * Collects request parameters as string key-value pairs in a HashMap. add and put behave the same,
 * int values are stored as decimal text, and a repeated key overwrites the earlier value.
 */
package com.miremex.common.util.nfts.net.base;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class NftsRequestParams {
    private Map<String,String> map=new HashMap<>();

    public void add(@NonNull String key, @NonNull String value) {
        map.put(key, value);

    }

    public void add(@NonNull String key, @NonNull int value) {
        map.put(key, ""+value);
    }

    public void put(@NonNull String key, @NonNull String value) {
        map.put(key, value);

    }

    public void put(@NonNull String key, @NonNull int value) {
        map.put(key, ""+value);
    }


    /**
     * Returns the backing map itself, so changes made through it alter these parameters.
     */
    public Map<String, String> getMap() {
        return map;
    }
}
