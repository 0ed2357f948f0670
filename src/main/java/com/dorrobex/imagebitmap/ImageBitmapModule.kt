/*
 * Exposes ImageBitmap operations to a script layer under the module name "$imagebitmap".
 * createImageBitmap builds a new ImageBitmap from optional crop and resize arguments. dispatch
 * casts its target to ImageBitmap and routes the named method through invoke to executeAction,
 * which picks one of the bitmap's load methods by name. Load results come back only through the
 * optional onSuccess and onError callbacks; the call itself always returns null. release closes
 * the bitmap.
 */
package com.dorrobex.imagebitmap

import android.graphics.Rect
import com.dorrobex.core.AttributeMap
import com.dorrobex.core.ModuleRuntime
import com.dorrobex.engine.api.graphics.imagebitmap.model.ImageBitmap
import com.dorrobex.engine.module.BaseModule
import com.dorrobex.v8util.ExecutionContext
import com.dorrobex.v8util.JsCallback
import com.dorrobex.v8util.V8Utils
import com.eclipsesource.v8.utils.TypedArray

/**
 * Open so a subclass can change how calls are routed or how bitmaps are created.
 */
open class ImageBitmapModule(context: ModuleRuntime) : BaseModule(context) {

    override fun getName(): String {
        // The dollar sign is escaped, so the name is the literal text with a leading '$' and not a
        // string template.
        return "\$imagebitmap"
    }

    operator fun invoke(imageBitmap: ImageBitmap, method: String, args: AttributeMap, context: ExecutionContext): Any? {
        return executeAction(imageBitmap, method, args, context)
    }

    override fun dispatch(target: Any?, method: String, args: AttributeMap, context: ExecutionContext): Any? {
        // Unchecked cast: a target that is not an ImageBitmap throws ClassCastException before any
        // callback can run.
        return invoke(target as ImageBitmap, method, args, context)
    }

    override fun createImageBitmap(name: String, args: AttributeMap): Any? {
        return createRequest(name, args)
    }

    override fun release(imageBitmap: Any?) {
        close(imageBitmap as ImageBitmap)
    }

    private fun executeAction(imageBitmap: ImageBitmap, method: String, args: AttributeMap, context: ExecutionContext): Any? {
        // Both callbacks are optional and may be null. Every branch passes them through unchanged.
        val onSuccess = args.opt("onSuccess") as JsCallback?
        val onError = args.opt("onError") as JsCallback?

        when (method) {
            "loadCanvas" -> {
                // The "image" argument is a string that findObject resolves to a live Canvas2.
                val canvas = findObject(args.optString("image"), Canvas2::class.java)
                if (canvas != null) {
                    imageBitmap.loadCanvas(canvas, onSuccess, onError)
                } else {
                    // If the canvas is not found and no onError was passed, nothing is
                    // reported.
                    onError?.call("Could not find Canvas to create ImageBitmap from")
                }
            }
            "loadImageBitmap" -> {
                val bitmap = findObject(args.optString("image"), ImageBitmap::class.java)
                if (bitmap != null) {
                    imageBitmap.loadImageBitmap(bitmap, onSuccess, onError)
                } else {
                    // Same rule as the canvas branch: with no onError, a failed lookup is silent.
                    onError?.call("Could not find ImageBitmap to create ImageBitmap from")
                }
            }
            "loadImageData" -> {
                // Here "image" must be a TypedArray, not an id string; any other type fails the
                // cast.
                val imageData = args.opt("image") as TypedArray
                val v8TypedArray = imageData.v8TypedArray
                imageBitmap.loadImageData(v8TypedArray, args.optInt("width"), args.optInt("height"), onSuccess, onError)
                // The handle is closed as soon as loadImageData returns, so it is valid only
                // during that call.
                v8TypedArray.close()
            }
            "loadEncodedImage" -> {
                val imageData = V8Utils.getArrayBuffer(args, "image")
                imageBitmap.loadEncodedImage(imageData, onSuccess, onError)
                // The buffer from V8Utils.getArrayBuffer is closed right after loadEncodedImage
                // returns, the same as for raw image data.
                imageData.close()
            }
        }
        // Unknown method names match no branch and return null without calling either callback.
        return null
    }

    fun close(imageBitmap: ImageBitmap) {
        imageBitmap.close()
    }


    /**
     * Converts the "rect" map's origin and size into Rect edges. For example, sx=10, sy=20,
     * sw=100, sh=50 gives Rect(10, 20, 110, 70). With no "rect", cropRect stays null.
     */
    fun createRequest(name: String, args: AttributeMap): ImageBitmap {
        val rectProxy = args.optMap("rect")
        var cropRect: Rect? = null

        if (rectProxy != null) {
            val sx: Int = rectProxy.optInt("sx")
            val sy: Int = rectProxy.optInt("sy")
            cropRect = Rect(sx, sy, sx + rectProxy.optInt("sw"), sy + rectProxy.optInt("sh"))
        }
        val resizeWidth = args.optInt("resizeWidth")
        val resizeHeight = args.optInt("resizeHeight")
        // fromString can return null for an unrecognised or missing quality, and then LOW is used.
        val quality = ImageBitmap.ResizeQuality.fromString(args.optString("resizeQuality"))

        return ImageBitmap(runtime(), cropRect, resizeWidth, resizeHeight, quality
                ?: ImageBitmap.ResizeQuality.LOW)
    }
}
