/*
 * Stand-in for the script engine's ImageBitmap (com.dorrobex.engine, not served by any registry):
 * a bitmap loaded from a canvas, another ImageBitmap, raw RGBA pixels or an encoded image (PNG,
 * JPEG...), cut to the crop rectangle and scaled to the resize width/height when given. Each load
 * answers through onSuccess or onError.
 */
package com.dorrobex.engine.api.graphics.imagebitmap.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.dorrobex.core.ModuleRuntime;
import com.dorrobex.imagebitmap.Canvas2;
import com.dorrobex.v8util.JsCallback;
import com.eclipsesource.v8.V8ArrayBuffer;
import com.eclipsesource.v8.V8TypedArray;

public class ImageBitmap {

    public enum ResizeQuality {
        PIXELATED, LOW, MEDIUM, HIGH;

        public static ResizeQuality fromString(String s) {
            for (ResizeQuality q : values()) {
                if (q.name().equalsIgnoreCase(s)) {
                    return q;
                }
            }
            return null;
        }
    }

    private final ModuleRuntime runtime;
    private final Rect cropRect;
    private final int resizeWidth;
    private final int resizeHeight;
    private final ResizeQuality quality;
    private Bitmap bitmap;

    public ImageBitmap(ModuleRuntime runtime, Rect cropRect, int resizeWidth, int resizeHeight, ResizeQuality quality) {
        this.runtime = runtime;
        this.cropRect = cropRect;
        this.resizeWidth = resizeWidth;
        this.resizeHeight = resizeHeight;
        this.quality = quality;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void loadCanvas(Canvas2 canvas, JsCallback onSuccess, JsCallback onError) {
        load(canvas.getBitmap(), onSuccess, onError);
    }

    public void loadImageBitmap(ImageBitmap source, JsCallback onSuccess, JsCallback onError) {
        load(source.bitmap, onSuccess, onError);
    }

    public void loadImageData(V8TypedArray data, int width, int height, JsCallback onSuccess, JsCallback onError) {
        if (width <= 0 || height <= 0 || data.length() < width * height * 4) {
            fail(onError, "Invalid image data");
            return;
        }
        byte[] rgba = data.getBytes(0, width * height * 4);
        int[] argb = new int[width * height];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = (rgba[i * 4 + 3] & 0xff) << 24 | (rgba[i * 4] & 0xff) << 16
                    | (rgba[i * 4 + 1] & 0xff) << 8 | (rgba[i * 4 + 2] & 0xff);
        }
        load(Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888), onSuccess, onError);
    }

    public void loadEncodedImage(V8ArrayBuffer data, JsCallback onSuccess, JsCallback onError) {
        data.clear();
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        load(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), onSuccess, onError);
    }

    public void close() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    private void load(Bitmap source, JsCallback onSuccess, JsCallback onError) {
        if (source == null || source.isRecycled()) {
            fail(onError, "Could not decode image");
            return;
        }
        Bitmap b = source;
        if (cropRect != null) {
            Rect r = new Rect(cropRect);
            if (!r.intersect(0, 0, b.getWidth(), b.getHeight())) {
                fail(onError, "Crop rectangle outside the image");
                return;
            }
            b = Bitmap.createBitmap(b, r.left, r.top, r.width(), r.height());
        }
        if (resizeWidth > 0 || resizeHeight > 0) {
            int w = resizeWidth > 0 ? resizeWidth : b.getWidth() * resizeHeight / b.getHeight();
            int h = resizeHeight > 0 ? resizeHeight : b.getHeight() * resizeWidth / b.getWidth();
            b = Bitmap.createScaledBitmap(b, w, h, quality != ResizeQuality.PIXELATED);
        }
        bitmap = b == source ? source.copy(Bitmap.Config.ARGB_8888, false) : b;
        if (onSuccess != null) {
            onSuccess.call("");
        }
    }

    private void fail(JsCallback onError, String message) {
        if (onError != null) {
            onError.call(message);
        }
    }
}
