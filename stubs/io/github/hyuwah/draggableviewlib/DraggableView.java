/*
 * Stand-in for DraggableView of the DraggableView library (io.github.hyuwah), which is not served.
 * Builder.build() makes the view follow the finger (setX/setY, kept inside its parent) and tells
 * the listener after each move; a touch that does not move is passed on as a click
 * (performClick), so the view's OnClickListener still works. STICKY_* modes snap the view to the
 * nearer parent edge on release; setAnimated animates that snap.
 */
package io.github.hyuwah.draggableviewlib;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class DraggableView<T extends View> {

    public enum Mode { NON_STICKY, STICKY_X, STICKY_Y, STICKY_XY }

    private final T view;
    private final Mode mode;
    private final boolean animated;
    private final DraggableListener listener;

    private DraggableView(T view, Mode mode, boolean animated, DraggableListener listener) {
        this.view = view;
        this.mode = mode;
        this.animated = animated;
        this.listener = listener;
    }

    public T getView() {
        return view;
    }

    public static class Builder<T extends View> {
        private final T view;
        private Mode mode = Mode.NON_STICKY;
        private boolean animated = true;
        private DraggableListener listener;

        public Builder(T view) {
            this.view = view;
        }

        public Builder<T> setStickyMode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Builder<T> setAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder<T> setListener(DraggableListener listener) {
            this.listener = listener;
            return this;
        }

        public DraggableView<T> build() {
            DraggableView<T> draggableView = new DraggableView<>(view, mode, animated, listener);
            draggableView.attach();
            return draggableView;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void attach() {
        final int touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        view.setOnTouchListener(new View.OnTouchListener() {
            private float downRawX, downRawY, offsetX, offsetY;
            private boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        offsetX = v.getX() - downRawX;
                        offsetY = v.getY() - downRawY;
                        dragging = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (!dragging && Math.abs(event.getRawX() - downRawX) < touchSlop
                                && Math.abs(event.getRawY() - downRawY) < touchSlop) {
                            return true;
                        }
                        dragging = true;
                        v.setX(clampX(v, event.getRawX() + offsetX));
                        v.setY(clampY(v, event.getRawY() + offsetY));
                        if (listener != null) {
                            listener.onPositionChanged(v);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (!dragging) {
                            v.performClick();
                        } else {
                            stick(v);
                        }
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        if (dragging) {
                            stick(v);
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    private float clampX(View v, float x) {
        View parent = (View) v.getParent();
        if (!(parent instanceof ViewGroup) || parent.getWidth() == 0) {
            return x;
        }
        return Math.max(0, Math.min(x, parent.getWidth() - v.getWidth()));
    }

    private float clampY(View v, float y) {
        View parent = (View) v.getParent();
        if (!(parent instanceof ViewGroup) || parent.getHeight() == 0) {
            return y;
        }
        return Math.max(0, Math.min(y, parent.getHeight() - v.getHeight()));
    }

    private void stick(final View v) {
        if (mode == Mode.NON_STICKY || !(v.getParent() instanceof View)) {
            return;
        }
        View parent = (View) v.getParent();
        float x = v.getX();
        float y = v.getY();
        if (mode == Mode.STICKY_X || mode == Mode.STICKY_XY) {
            x = (x + v.getWidth() / 2f < parent.getWidth() / 2f) ? 0 : parent.getWidth() - v.getWidth();
        }
        if (mode == Mode.STICKY_Y || mode == Mode.STICKY_XY) {
            y = (y + v.getHeight() / 2f < parent.getHeight() / 2f) ? 0 : parent.getHeight() - v.getHeight();
        }
        final Runnable moved = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPositionChanged(v);
                }
            }
        };
        if (animated) {
            v.animate().x(x).y(y).setDuration(200).withEndAction(moved).start();
        } else {
            v.setX(x);
            v.setY(y);
            moved.run();
        }
    }
}
