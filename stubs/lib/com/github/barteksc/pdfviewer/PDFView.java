// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer.PDFView): does not render pages. It
// opens the given file and shows that it is there: its name and page count (PdfRenderer), or its
// size when the file cannot be read as a PDF. load() may be called from any thread.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.io.File;

public class PDFView extends TextView {

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private String describe(File file) {
        if (Build.VERSION.SDK_INT >= 21) {
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)) {
                PdfRenderer renderer = new PdfRenderer(fd);
                int pages = renderer.getPageCount();
                renderer.close();
                return file.getName() + "\n共 " + pages + " 页";
            } catch (Throwable ignored) {
                // not readable as a PDF here; fall back to the size
            }
        }
        if (!file.isFile()) {
            return file.getName() + "\n文件不存在";
        }
        return file.getName() + "\n" + Formatter.formatFileSize(getContext(), file.length());
    }

    public class Configurator {
        private final File file;

        private Configurator(File file) {
            this.file = file;
        }

        public void load() {
            final String text = describe(file);
            new Handler(Looper.getMainLooper()).post(() -> setText(text));
        }
    }
}
