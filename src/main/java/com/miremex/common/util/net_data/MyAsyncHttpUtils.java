package com.miremex.common.util.net_data;

/**
 * Declares an empty public class with no fields or methods.
 */
public class MyAsyncHttpUtils {
}
