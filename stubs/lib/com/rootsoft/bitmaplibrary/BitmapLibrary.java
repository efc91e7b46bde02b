// Stand-in for the rootsoft BitmapLibrary (outside code): bitmap sizes and rotation.
package com.rootsoft.bitmaplibrary;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import anywheresoftware.b4a.BA;

public class BitmapLibrary {
    public void Initialize(BA ba, String eventName) {
    }

    public int getWidth(Bitmap bitmap) {
        return bitmap.getWidth();
    }

    public int getHeight(Bitmap bitmap) {
        return bitmap.getHeight();
    }

    /** A new bitmap holding the given one rotated clockwise by the given degrees. */
    public Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }
}
