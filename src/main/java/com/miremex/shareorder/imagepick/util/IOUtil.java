/*
 * Null-safe close helper: closes a stream when one is given and prints, rather than throws, any
 * IOException raised by close.
 */
package com.miremex.shareorder.imagepick.util;

import java.io.Closeable;
import java.io.IOException;

public class IOUtil {

    /**
     * Closes the stream if there is one, ignoring a failure to close.
     */
    public static void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
