/*
 * Stand-in for com.amazon.device.associates.NotInitializedException (Amazon Mobile Associates SDK):
 * AssociatesAPI was used before initialize.
 */
package com.amazon.device.associates;

public class NotInitializedException extends Exception {
    public NotInitializedException() {
        super("AssociatesAPI is not initialized");
    }
}
