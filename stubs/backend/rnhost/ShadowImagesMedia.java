/*
 * Shadow of the framework's MediaStore.Images.Media for getBitmap. Robolectric's own shadow answers
 * a blank 1x1 bitmap without reading the uri; this one runs the framework's code instead (it reads
 * the uri through the ContentResolver, here the app's FileProvider, and decodes the image), as a
 * device does. Needs native graphics (@GraphicsMode(NATIVE)) to decode real pixels.
 */
package rnhost;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.IOException;

import static org.robolectric.util.reflector.Reflector.reflector;

@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        return reflector(MediaReflector.class).getBitmap(resolver, uri);
    }

    @ForType(MediaStore.Images.Media.class)
    interface MediaReflector {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException;
    }
}
