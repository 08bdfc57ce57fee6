/*
 * Robolectric replaces PdfRenderer with this class during tests. The constructor reads the whole
 * file once and counts its page objects. getPageCount and openPage use that count, and openPage
 * builds a Page whose replacement class keeps only the index. Rendering draws the page number, so
 * a test can tell pages apart without parsing the PDF.
 */
package com.gardanor.alharamain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the platform's PdfRenderer, whose native PDF library Robolectric doesn't have: the
 * page count is read from the file's page objects, and a page renders as its number on white.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    /**
     * The count set once by the constructor; openPage uses it as the bound for page indexes.
     */
    private int pages;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // not closed: that would close the descriptor, which stays the caller's
        new FileInputStream(input.getFileDescriptor()).transferTo(bytes);
        // ISO-8859-1 maps every byte to one character, so binary streams in the file decode
        // without error and the regex sees the raw dictionary keys.
        String text = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) throw new IOException("not a PDF");
        // The word boundary after Page keeps the page-tree node /Type /Pages out of the count; for
        // example, one /Pages node with three /Page objects gives 3.
        Matcher page = Pattern.compile("/Type\\s*/Page\\b").matcher(text);
        while (page.find()) pages++;
    }

    @Implementation
    protected int getPageCount() {
        return pages;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // The check matches the platform's rule for indexes; with 3 pages, only 0 to 2 are
        // accepted.
        if (index < 0 || index >= pages) throw new IllegalArgumentException("Invalid page index");
        // Shadow.newInstance calls the shadowed Page constructor below with a null renderer,
        // because the page needs only its index.
        return Shadow.newInstance(PdfRenderer.Page.class, new Class<?>[]{PdfRenderer.class, int.class},
                new Object[]{null, index});
    }

    @Implementation
    protected void close() {
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.index = index;
        }

        @Implementation
        protected int getWidth() {
            // Every page reports the same fixed size, whatever the file declares.
            return 420;
        }

        @Implementation
        protected int getHeight() {
            return 595;
        }

        @Implementation
        protected void render(Bitmap bitmap, Rect clip, Matrix transform, int mode) {
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            // The text size and position scale with the bitmap; a 400-pixel-wide bitmap gets
            // 100-pixel text starting about 133 pixels in, at half the height.
            paint.setTextSize(bitmap.getWidth() / 4f);
            // The page number is one-based, so index 0 draws "1". The clip, the transform and the
            // mode are ignored.
            new Canvas(bitmap).drawText(String.valueOf(index + 1), bitmap.getWidth() / 3f, bitmap.getHeight() / 2f, paint);
        }

        @Implementation
        protected void close() {
        }
    }
}
