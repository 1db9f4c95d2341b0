/*
 * Stand-in for com.amazon.device.associates.OpenProductPageRequest (Amazon Mobile Associates SDK): a
 * request to open the product page of one ASIN.
 */
package com.amazon.device.associates;

public class OpenProductPageRequest {
    private final String productId;

    public OpenProductPageRequest(String productId) {
        this.productId = productId;
    }
}
