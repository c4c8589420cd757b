// Stand-in for com.github.barteksc.pdfviewer.PDFView (android-pdf-viewer, served by no registry): a
// vertically scrolling view of a PDF file's pages, rendered with android.graphics.pdf.PdfRenderer.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import java.io.File;
import java.io.IOException;

/**
 * Renders every page at once, on the calling thread, into a full-width bitmap. The bitmaps are
 * stacked in a vertical ScrollView. The library instead decodes in the background, renders pages
 * lazily and can zoom, which this view cannot. The current page is the last page whose top lies
 * above the middle of the screen.
 */
public class PDFView extends ScrollView {
    private final LinearLayout pages;
    private OnPageChangeListener onPageChangeListener;
    private int currentPage;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pages.getChildCount();
    }

    /** Scrolls so that the given page (0-based) is at the top. */
    public void jumpTo(int page) {
        // Out-of-range pages are ignored here, while the library clamps them to the first or last
        // page.
        if (page < 0 || page >= pages.getChildCount()) {
            return;
        }
        post(() -> scrollTo(0, pages.getChildAt(page).getTop()));
        setCurrentPage(page);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (int i = pages.getChildCount() - 1; i >= 0; i--) {
            if (pages.getChildAt(i).getTop() <= t + getHeight() / 2) {
                setCurrentPage(i);
                break;
            }
        }
    }

    private void setCurrentPage(int page) {
        if (page != currentPage) {
            currentPage = page;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(page, pages.getChildCount());
            }
        }
    }

    private void show(Configurator config) {
        pages.removeAllViews();
        onPageChangeListener = config.onPageChangeListener;
        currentPage = 0;
        // If the view has no width yet, the screen width is used, while the library waits until
        // the view is measured before loading.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int spacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, config.spacing,
                getResources().getDisplayMetrics());
        int pageCount;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(config.file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            pageCount = renderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView view = new ImageView(getContext());
                    view.setAdjustViewBounds(true);
                    view.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = i == 0 ? 0 : spacingPx;
                    pages.addView(view, params);
                }
            }
        } catch (IOException | RuntimeException e) {
            pages.removeAllViews();
            if (config.onErrorListener != null) {
                config.onErrorListener.onError(e);
            }
            return;
        }
        if (config.onLoadCompleteListener != null) {
            config.onLoadCompleteListener.loadComplete(pageCount);
        }
        jumpTo(config.defaultPage);
        if (config.onRenderListener != null) {
            post(() -> config.onRenderListener.onInitiallyRendered(pageCount));
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private int spacing;
        private OnPageChangeListener onPageChangeListener;
        private OnRenderListener onRenderListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            this.onRenderListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onErrorListener = listener;
            return this;
        }

        public void load() {
            show(this);
        }
    }
}
