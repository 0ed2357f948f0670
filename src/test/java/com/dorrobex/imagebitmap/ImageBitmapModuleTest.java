/*
 * Drives ImageBitmapModule through its runtime. A bitmap is created with crop and resize options,
 * then loaded from a canvas registered under a name, and the result comes back through the
 * onSuccess and onError callbacks in the load attributes. The module finds the source in the
 * runtime's object registry, so an unknown name takes the error path. Each test passes its bitmap
 * to release at the end.
 */
package com.dorrobex.imagebitmap;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dorrobex.core.AttributeMap;
import com.dorrobex.core.ModuleRuntime;
import com.dorrobex.engine.api.graphics.imagebitmap.model.ImageBitmap;
import com.dorrobex.v8util.ExecutionContext;
import com.dorrobex.v8util.JsCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageBitmapModuleTest {

    @Test
    public void loadsACroppedResizedCanvasOrReportsAMissingOne() {
        ModuleRuntime runtime = new ModuleRuntime(RuntimeEnvironment.getApplication());
        ImageBitmapModule module = new ImageBitmapModule(runtime);
        assertEquals("$imagebitmap", module.getName());
        Bitmap source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        // The source is looked up by the name given in the image attribute.
        runtime.putObject("canvas1", new Canvas2(source));

        AttributeMap rect = new AttributeMap();
        rect.set("sx", 10);
        rect.set("sy", 5);
        rect.set("sw", 20);
        rect.set("sh", 10);
        AttributeMap create = new AttributeMap();
        create.set("rect", rect);
        // Only the width is given, and the height keeps the crop's proportions: a 20 × 10 crop
        // scaled to width 10 is 5 high.
        create.set("resizeWidth", 10);
        ImageBitmap bitmap = (ImageBitmap) module.createImageBitmap("b", create);

        List<String> results = new ArrayList<>();
        AttributeMap load = new AttributeMap();
        load.set("image", "canvas1");
        // The success callback ignores its argument, and the error callback adds its message to
        // the same list, so entry 1 is the error text.
        load.set("onSuccess", (JsCallback) s -> results.add("ok"));
        load.set("onError", (JsCallback) results::add);
        module.dispatch(bitmap, "loadCanvas", load, new ExecutionContext("page"));
        assertEquals(List.of("ok"), results);
        assertEquals(10, bitmap.getBitmap().getWidth());
        assertEquals(5, bitmap.getBitmap().getHeight());
        // The whole source is red, so any pixel of the crop must be red.
        assertEquals(Color.RED, bitmap.getBitmap().getPixel(2, 2));

        load.set("image", "nowhere");
        module.dispatch(bitmap, "loadCanvas", load, new ExecutionContext("page"));
        assertEquals("Could not find Canvas to create ImageBitmap from", results.get(1));
        module.release(bitmap);
    }

    // onError is optional: a missing source without it is ignored, not a crash
    @Test
    public void missingSourceWithoutOnErrorIsIgnored() {
        ModuleRuntime runtime = new ModuleRuntime(RuntimeEnvironment.getApplication());
        ImageBitmapModule module = new ImageBitmapModule(runtime);
        // Created with no options, and the load map has neither onSuccess nor onError.
        ImageBitmap bitmap = (ImageBitmap) module.createImageBitmap("b", new AttributeMap());
        AttributeMap load = new AttributeMap();
        load.set("image", "nowhere");
        module.dispatch(bitmap, "loadCanvas", load, new ExecutionContext("page"));
        // Both load methods are dispatched, and the test passes if neither throws.
        module.dispatch(bitmap, "loadImageBitmap", load, new ExecutionContext("page"));
        module.release(bitmap);
    }
}
