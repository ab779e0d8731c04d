/*
 * Stand-in for SpinKitView of the SpinKit library (com.github.ybq:Android-SpinKit), which is not
 * served. The app only uses it as a loading indicator view (find, cast, show/hide), so this is a
 * plain indeterminate ProgressBar; the library's animation styles and attributes are not kept.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
