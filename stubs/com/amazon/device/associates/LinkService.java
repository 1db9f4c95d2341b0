/*
 * Stand-in for com.amazon.device.associates.LinkService (Amazon Mobile Associates SDK). No Amazon shopping
 * service is reachable here, so opening a retail page does nothing.
 */
package com.amazon.device.associates;

public class LinkService {
    LinkService() {
    }

    public void openRetailPage(OpenProductPageRequest request) {
    }
}
