/*
 * Puts the target ImageView on a software layer when an SVG PictureDrawable loads, and resets its
 * layer type to none when loading fails. Both callbacks return false, so Glide still applies its
 * default result or error handling.
 */
package ph.torbevik.app.commonutility;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

public class SvgSoftwareLayerSetter implements RequestListener<PictureDrawable> {

    @Override
    public boolean onLoadFailed(final GlideException e, Object model,
                                Target<PictureDrawable> target, boolean first) {
        // Assumes the target is an ImageViewTarget; any other target type throws
        // ClassCastException here.
        ImageView view = ((ImageViewTarget<?>) target).getView();
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model,
                                   Target<PictureDrawable> target,
                                   DataSource dataSource, boolean first) {
        ImageView view = ((ImageViewTarget<?>) target).getView();
        // Picture drawing is not supported on hardware-accelerated canvases on older Android
        // versions, so the view renders in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return false;
    }
}
