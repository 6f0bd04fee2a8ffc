// Stand-in for com.github.barteksc.pdfviewer.PDFView (AndroidPdfViewer 3.x, not served here). Only the
// members the code calls: fromStream(...) or fromBytes(...) gives a Configurator whose load() reads the stream and reports it
// loaded (page count 0: nothing is rendered); link taps never happen here.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends RelativeLayout {

    public interface OnLoadCompleteListener { void loadComplete(int nbPages); }

    public static class Link { private final String uri; public Link(String uri) { this.uri = uri; } public String getUri() { return uri; } }

    public static class LinkTapEvent { private final Link link; public LinkTapEvent(Link link) { this.link = link; } public Link getLink() { return link; } }

    public interface LinkHandler { void handleLinkEvent(LinkTapEvent event); }

    public PDFView(Context context, AttributeSet set) { super(context, set); }

    public Configurator fromStream(InputStream stream) { return new Configurator(stream); }

    public Configurator fromBytes(byte[] bytes) { return new Configurator(new ByteArrayInputStream(bytes)); }

    public class Configurator {
        private final InputStream stream;
        private OnLoadCompleteListener onLoad;
        Configurator(InputStream stream) { this.stream = stream; }
        public Configurator onLoad(OnLoadCompleteListener listener) { onLoad = listener; return this; }
        public Configurator linkHandler(LinkHandler handler) { return this; }
        public void load() {
            try { while (stream.read() != -1) { } stream.close(); } catch (IOException ignored) { }
            if (onLoad != null) onLoad.loadComplete(0);
        }
    }
}
