// Stand-in for the B4A runtime (outside code): Canvas drawing on a mutable bitmap, with the Bitmap and
// Rect wrappers.
package anywheresoftware.b4a.objects.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
    private Canvas canvas;
    private Bitmap bitmap;
    private View target;

    /** Draws on a bitmap of the view's size, holding its current background, set as its background. */
    public void Initialize(View view) {
        int w = Math.max(1, size(view.getWidth(), view.getLayoutParams(), true));
        int h = Math.max(1, size(view.getHeight(), view.getLayoutParams(), false));
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.setBounds(0, 0, w, h);
            background.draw(canvas);
        }
        view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
        target = view;
    }

    private static int size(int actual, ViewGroup.LayoutParams lp, boolean width) {
        if (actual > 0 || lp == null)
            return actual;
        return width ? lp.width : lp.height;
    }

    /** Draws on the given mutable bitmap. */
    public void Initialize2(Bitmap mutable) {
        bitmap = mutable;
        canvas = new Canvas(mutable);
        target = null;
    }

    /** Size is in sp (scaled by the screen density). */
    public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float size, int color,
            Paint.Align align) {
        Paint p = textPaint(typeface, size);
        p.setColor(color);
        p.setTextAlign(align);
        canvas.drawText(text, x, y, p);
        // In this stub, drawing on a view's canvas redraws the view by itself, whereas in B4A the
        // app must call Invalidate on the view to see what was drawn.
        if (target != null)
            target.invalidate();
    }

    /** Width in pixels of the text drawn with this typeface and size (sp). */
    public float MeasureStringWidth(String text, Typeface typeface, float size) {
        return textPaint(typeface, size).measureText(text);
    }

    private static Paint textPaint(Typeface typeface, float size) {
        Resources res = BA.applicationContext != null ? BA.applicationContext.getResources() : Resources.getSystem();
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(typeface);
        p.setTextSize(size * res.getDisplayMetrics().density);
        return p;
    }

    public BitmapWrapper getBitmap() {
        BitmapWrapper b = new BitmapWrapper();
        b.setObject(bitmap);
        return b;
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String fileName) throws IOException {
            setObject(decode(dir, fileName, null));
        }

        /** Loads the image subsampled by a power of two, keeping it at least width x height. */
        public void InitializeSample(String dir, String fileName, int width, int height) throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(dir, fileName, bounds);
            int sample = 1;
            if (width > 0 && height > 0)
                while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height)
                    sample *= 2;
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inSampleSize = sample;
            setObject(decode(dir, fileName, o));
        }

        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        private static Bitmap decode(String dir, String fileName, BitmapFactory.Options o) throws IOException {
            InputStream in = File.OpenInput(dir, fileName).getObject();
            try {
                Bitmap b = BitmapFactory.decodeStream(in, null, o);
                if (b == null && (o == null || !o.inJustDecodeBounds))
                    throw new IOException("Not an image: " + fileName);
                return b;
            } finally {
                in.close();
            }
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }
}
