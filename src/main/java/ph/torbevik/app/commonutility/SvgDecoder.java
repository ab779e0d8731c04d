/*
 * Decodes an SVG document from a Glide input stream using AndroidSVG and sizes it to the requested
 * target dimensions. Parse errors become IOExceptions, so Glide reports them as ordinary load
 * failures.
 */
package ph.torbevik.app.commonutility;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

    public SvgDecoder() {

    }

    @Override
    public boolean handles(InputStream source, Options options) {
        // Claims every stream without inspecting it, so non-SVG data is rejected only when decode
        // fails to parse it.
        return true;
    }

    @Override
    public Resource<SVG> decode(InputStream source, int width,
                                int height, Options options) throws IOException {
        try {
            SVG svg = SVG.getFromInputStream(source);
            // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, and in that case the SVG keeps
            // its declared size; a width of 300 sets the document width to 300.
            if (width != Integer.MIN_VALUE)
                svg.setDocumentWidth(width);
            if (height != Integer.MIN_VALUE)
                svg.setDocumentHeight(height);
            return new SimpleResource<SVG>(svg);
        } catch (SVGParseException ex) {
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }
}
