/*
 * Stand-in for the script engine's 2d canvas object (not served by any registry): a bitmap the
 * page draws on.
 */
package com.dorrobex.imagebitmap;

import android.graphics.Bitmap;

public class Canvas2 {
    private final Bitmap bitmap;

    public Canvas2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
