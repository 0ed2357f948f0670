/*
 * Draws a square sky plot of compass spokes, three elevation rings and N/E/S/W labels. It then
 * draws an icon and PRN label for each channel in the SharedStore singleton whose slipCount is
 * positive, reading the store fresh on every onDraw. A channel's distance from the centre comes
 * from slipCount, which runs from 90 at the centre to 0 at the outer ring, and its bearing comes
 * from lockCount in degrees. onMeasure keeps the view square, and onDraw passes both the grid and
 * drawSatellite the same side length.
 */
package com.solravo.device.ui.rtk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import com.solravo.device.Device;
import com.solravo.sdk.R;

import app.drawing.ForwardYCalc;
import app.rtk.model.SatelliteChannel;
import app.rtk.model.SharedStore;

public class SatelliteSkyView extends android.view.View {

    /**
     * Stroke paint shared by the spokes and the three rings.
     */
    public final android.graphics.Paint gridPaint;
    /**
     * Centred, bold, 24 px text used for the four compass letters.
     */
    public final android.graphics.Paint labelPaint;
    /**
     * Fill paint whose colour drawSatellite resets for every channel it draws.
     */
    public final android.graphics.Paint satellitePaint;
    public final android.graphics.Paint prnPaint;
    /**
     * Palette read from its end by drawSatellite, so its order and length decide which colour each
     * signal band gets. Being public, static and non-final, a change here affects every instance.
     * Fewer than six entries would push the lowest band out of range.
     */
    public static int[] signalColors = {
            android.graphics.Color.argb(255, 0, 255, 0),
            android.graphics.Color.argb(255, 0, 170, 255),
            android.graphics.Color.argb(255, 255, 0, 255),
            android.graphics.Color.argb(255, 0, 0, 255),
            android.graphics.Color.argb(255, 255, 0, 0),
            android.graphics.Color.argb(255, 160, 160, 160)
    };

    /**
     * Only the four field paints are kept. prnPaint reads the device theme flag once here, so a
     * later theme change shows only in a newly created view.
     */
    public SatelliteSkyView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        this.gridPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        this.gridPaint.setColor(android.graphics.Color.GRAY);
        this.gridPaint.setStyle(android.graphics.Paint.Style.STROKE);
        this.labelPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
        this.labelPaint.setColor(android.graphics.Color.GRAY);
        this.labelPaint.setTextSize(24);
        this.labelPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
        android.graphics.Paint paint = new android.graphics.Paint(this.labelPaint);
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        paint.setColor(android.graphics.Color.BLACK);
        paint.setStrokeWidth(6);
        new android.graphics.Paint(this.labelPaint).setTextAlign(android.graphics.Paint.Align.LEFT);
        this.satellitePaint = new android.graphics.Paint();
        this.satellitePaint.setColor(android.graphics.Color.YELLOW);
        this.satellitePaint.setStyle(android.graphics.Paint.Style.FILL);
        android.graphics.Paint paint2 = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint2.setColor(android.graphics.Color.BLACK);
        paint2.setStyle(android.graphics.Paint.Style.STROKE);
        paint2.setStrokeWidth(3);
        this.prnPaint = new Paint(android.graphics.Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
        this.prnPaint.setColor(Device.getInstance().isThemeDark ? android.graphics.Color.WHITE : Color.DKGRAY);
        this.prnPaint.setTextSize(21);
        this.prnPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
        this.setFocusable(true);
    }

    /**
     * Produces a square whose side is the smaller padded dimension, treating a zero size on one
     * axis as unconstrained. For example, specs of 800x600 with 20 px padding all round give 760
     * and 560, so the view measures 560x560; if both are zero it measures 0x0.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (width != 0) {
            width -= this.getPaddingLeft();
            width -= this.getPaddingRight();
        }
        if (height != 0) {
            height -= this.getPaddingTop();
            height -= this.getPaddingBottom();
        }
        if (width == 0) width = height;
        else if (height != 0) width = Math.min(width, height);
        this.setMeasuredDimension(width, width);
    }

    /**
     * Returns without drawing when slipCount is zero or negative. size is the square side computed
     * in onDraw, and the icon is centred on a point derived from slipCount and lockCount.
     */
    public final void drawSatellite(SatelliteChannel satellite, android.graphics.Canvas canvas, float size) {
        if (satellite.slipCount > 0) {
            double value = satellite.azimuth;
            if (value == 0) {
                value = satellite.elevation;
                if (value == 0) value = satellite.snr;
            }
            // An unlocked channel always gets the fixed colour constant. Otherwise the value is
            // azimuth, falling back to elevation and then snr when the earlier one is exactly
            // zero. With six entries, 50 and up picks index 4, 40–49 index 3, 30–39 index 2, 20–29
            // index 1 and lower values index 0, so 45 gives argb(255, 0, 0, 255).
            this.satellitePaint.setColor((int) (!satellite.locked ? -3355444 :
                    value >= 50 ? signalColors[signalColors.length - 2] :
                            value >= 40 ? signalColors[signalColors.length - 3] :
                                    value >= 30 ? signalColors[signalColors.length - 4] :
                                            value >= 20 ? signalColors[signalColors.length - 5] :
                                                    signalColors[signalColors.length - 6]));
            // The same 24 px inset as the outer ring keeps icons inside it. With size 600 the
            // centre is 300 and the usable radius is 276, so slipCount 30 lands (90-30)*276/90 =
            // 184 px out and slipCount 90 lands on the centre.
            double radial = satellite.slipCount;
            float center = size / 2;
            // distance from the centre grows as the elevation angle decreases
            double radius = (90 - (float) radial) * (center - 24) / 90;
            // lockCount is treated as degrees. Since y is the centre minus cos times radius, 0
            // degrees lies straight above the centre and 180 straight below; x comes from
            // ForwardYCalc.forwardY.
            double radians = Math.toRadians(satellite.lockCount);
            float startX = (float) ForwardYCalc.forwardY(radians, radius, center);
            float fromCenter = (float) (center - Math.cos(radians) * radius);
            // Each listed system has separate locked and unlocked bitmaps, and any other system
            // falls back to the generic pair.
            int iconId;
            switch (satellite.system) {
                case GPS:
                    iconId = satellite.locked ? R.mipmap.icon_gps_valid : R.mipmap.icon_gps_invalid;
                    break;
                case BEIDOU:
                    iconId = satellite.locked ? R.mipmap.icon_beidou_valid : R.mipmap.icon_beidou_invalid;
                    break;
                case GLONASS:
                    iconId = satellite.locked ? R.mipmap.icon_glonass_valid : R.mipmap.icon_glonass_invalid;
                    break;
                case GALILEO:
                    iconId = satellite.locked ? R.mipmap.icon_galileo_valid : R.mipmap.icon_galileo_invalid;
                    break;
                default:
                    iconId = satellite.locked ? R.mipmap.icon_other_valid : R.mipmap.icon_other_invalid;
                    break;
            }
            float halfIcon = 24;
            // The resource bitmap is rescaled to 48x48 on each call. The destination rect extends
            // halfIcon on every side of the point, so the icon is always 48 px square and centred
            // on it.
            Bitmap icon = Bitmap.createScaledBitmap(((BitmapDrawable) this.getResources().getDrawable(iconId)).getBitmap(), 48, 48, true);
            canvas.drawBitmap(icon, null, new RectF(startX - halfIcon, fromCenter - halfIcon, startX + halfIcon, fromCenter + halfIcon), null);
            float textOffset = 48;
            // The PRN is centred under the icon with its baseline 48 px below the icon centre,
            // which is 24 px below the icon's lower edge.
            canvas.drawText(String.valueOf(satellite.prn), startX, (int) (fromCenter + textOffset), this.prnPaint);
        }
    }

    /**
     * Everything is drawn from the canvas origin using size, the smaller padded dimension, so the
     * centre of the plot is at (half, half).
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float half = size / 2;
        // Eight spokes, one every 45 degrees, run from the centre out to half - 24, matching the
        // outer ring radius.
        for (double angle = 0; angle < 360; angle += 45) {
            double radius = half - 24;
            canvas.drawLine(half, half, half + (int) (Math.sin(Math.toRadians(angle)) * radius), half + (int) (Math.cos(Math.toRadians(angle)) * radius), this.gridPaint);
        }
        float ringRadius = half - 24;
        // The rings use the same elevation formula as the satellites. When ringRadius is 276,
        // elevations 0, 60 and 30 give radii of 276, 92 and 184 px.
        canvas.drawCircle(half, half, ((90 - (float) 0) * ringRadius) / 90, this.gridPaint);
        canvas.drawCircle(half, half, ((90 - (float) 60) * ringRadius) / 90, this.gridPaint);
        canvas.drawCircle(half, half, ((90 - (float) 30) * ringRadius) / 90, this.gridPaint);
        android.content.Context context = this.getContext();
        // North's baseline is fixed at 33.6 px. East and west sit 24 px in from the right and left
        // edges on the shared baseline half + 9.6, and south's baseline is size - 24 + 9.6.
        canvas.drawText(context.getString(R.string.north), half, 33.6F, this.labelPaint);
        float eastX = 2 * half - 24;
        float labelY = half + 9.6F;
        canvas.drawText(context.getString(R.string.east), eastX, labelY, this.labelPaint);
        canvas.drawText(context.getString(R.string.south), half, eastX + 9.6F, this.labelPaint);
        canvas.drawText(context.getString(R.string.west), 24, labelY, this.labelPaint);
        // Every list entry is cast to SatelliteChannel, so the shared list must hold only that
        // type or drawing throws.
        SharedStore instance = SharedStore.getInstance();
        // unlocked satellites first, so locked ones are drawn on top
        for (int i = 0; i < instance.items.size(); i++) {
            SatelliteChannel satellite = (SatelliteChannel) instance.items.get(i);
            if (!satellite.locked)
                drawSatellite(satellite, canvas, size);
        }
        for (int i2 = 0; i2 < instance.items.size(); i2++) {
            SatelliteChannel satellite2 = (SatelliteChannel) instance.items.get(i2);
            if (satellite2.locked)
                drawSatellite(satellite2, canvas, size);
        }
    }
}
