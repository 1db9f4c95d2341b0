/*
 * Robolectric shadow that keeps GifInfoHandle from loading its native library and makes every GIF
 * open fail with IOException.
 */
package com.miremex.commodity;

import android.content.res.AssetFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;

/**
 * Test stand-in for android-gif-drawable's GifInfoHandle, whose native GIF decoder can't be loaded
 * in the JVM: opening a GIF resource fails as an unreadable one would (IOException), so the app's
 * own still-image fallback runs. Use with instrumentedPackages = "pl.droidsonroids.gif".
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    /**
     * Replaces the class's static initializer, so nothing runs when the class loads.
     */
    @Implementation
    protected static void __staticInitializer__() {
        // the real one loads the native library
    }

    /**
     * Throws for every descriptor, whatever it points to.
     */
    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws IOException {
        throw new IOException("no native GIF decoder under Robolectric");
    }
}
