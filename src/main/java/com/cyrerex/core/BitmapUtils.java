/*
 * Scales bitmaps into new ARGB_8888 bitmaps, either by stretching to an exact size or by a
 * ScaleMode. In the mode path, computeCropRect picks the part of the source to draw and
 * computeFitRect picks the output size, and scaleBitmapWithMode draws the first rectangle into the
 * second with bitmap filtering. For a given mode only one rectangle differs from the full area:
 * CROP trims the source and fills the whole target, while FIT keeps the whole source and shrinks
 * one output side to keep its aspect ratio.
 */
package com.cyrerex.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

public class BitmapUtils {

    /**
     * Scales each axis on its own, so the aspect ratio is not kept: a 200x100 source sent to 50x50
     * gets ratios 0.25 and 0.5.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        Bitmap scaledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // The float cast avoids integer division, which would give 0 whenever the target is
        // smaller than the source.
        float ratioX = width / ((float)bitmap.getWidth());
        float ratioY = height / ((float)bitmap.getHeight());

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, 0, 0);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        return scaledBitmap;
    }

    public static Bitmap scaleBitmapWithMode(Bitmap bitmap, int targetWidth, int targetHeight, ScaleMode mode) {
        Rect srcRect = computeCropRect(bitmap.getWidth(), bitmap.getHeight(), targetWidth, targetHeight, mode);
        Rect dstRect = computeFitRect(bitmap.getWidth(), bitmap.getHeight(), targetWidth, targetHeight, mode);

        // The output takes the fit rectangle's size, so in FIT mode it can be smaller than the
        // requested target on one side.
        Bitmap scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.drawBitmap(bitmap, srcRect, dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));

        return scaledBitmap;
    }

    public static Rect computeCropRect(int srcWidth, int srcHeight, int targetWidth, int targetHeight, ScaleMode mode) {
        // FIT and any non-CROP mode draw the whole source.
        if (mode != ScaleMode.CROP) {
            return new Rect(0, 0, srcWidth, srcHeight);
        }

        float srcRatio = (float) srcWidth / srcHeight;
        float targetRatio = (float) targetWidth / targetHeight;

        Rect cropRect;

        // A source wider than the target keeps its full height and loses width evenly on both
        // sides; a 400x200 source with a 100x100 target gives newWidth 200, xOffset 100, rect
        // (100,0,300,200). Otherwise the height is trimmed the same way.
        if(srcRatio > targetRatio) {
            int newWidth = (int)(srcHeight * targetRatio);
            int xOffset = (srcWidth - newWidth) / 2;
            cropRect = new Rect(xOffset, 0, xOffset + newWidth, srcHeight);
        } else {
            int newHeight = (int)(srcWidth / targetRatio);
            int yOffset = (srcHeight - newHeight) / 2;
            cropRect = new Rect(0, yOffset, srcWidth, yOffset + newHeight);
        }

        return cropRect;
    }

    public static Rect computeFitRect(int srcWidth, int srcHeight, int targetWidth, int targetHeight, ScaleMode mode) {
        // CROP and any non-FIT mode fill the whole target.
        if (mode != ScaleMode.FIT) {
            return new Rect(0, 0, targetWidth, targetHeight);
        }

        float srcRatio = (float) srcWidth / srcHeight;
        float targetRatio = (float) targetWidth / targetHeight;

        Rect fitRect;

        // A source wider than the target keeps the target width and reduces height; 400x200 into
        // 100x100 gives newHeight 50 and rect (0,0,100,50). Otherwise the height is kept and the
        // width reduced.
        if(srcRatio > targetRatio) {
            int newHeight = (int)(targetWidth / srcRatio);
            fitRect = new Rect(0, 0, targetWidth, newHeight);
        } else {
            int newWidth = (int)(srcRatio * targetHeight);
            fitRect = new Rect(0, 0, newWidth, targetHeight);
        }

        return fitRect;
    }
}
