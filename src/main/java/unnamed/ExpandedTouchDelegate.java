package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Helper class to handle situations where you want a view to have a larger touch area than its actual view bounds.
 * Touches that start inside the hit bounds are forwarded to the delegate view, with their location
 * translated into the delegate's coordinates.
 */
public final class ExpandedTouchDelegate extends TouchDelegate {

    /**
     * Bounds in which a touch down starts forwarding events to the delegate view.
     */
    public final Rect hitBounds;

    /**
     * Bounds of the delegate view, used to translate event locations.
     */
    public final Rect delegateBounds;

    /**
     * The hit bounds grown by the touch slop. A forwarded touch that moves outside of them is
     * no longer treated as a hit.
     */
    public final Rect expandedBounds;

    public final View delegateView;
    public final int touchSlop;

    /**
     * Whether the current gesture started inside the hit bounds.
     */
    public boolean touchActive;

    /**
     * Constructor to use when dynamically creating an ExpandedTouchDelegate
     *
     * @param hitBounds     The rectangle that defines the area where the user can click on the
     *                      host view to forward input to the delegate.
     * @param delegateBounds The rectangle that defines the boundaries of the delegate.
     * @param delegate      The view to delegate TouchEvents to.
     */
    public ExpandedTouchDelegate(Rect hitBounds, Rect delegateBounds, View delegate) {
        // touchSlop is set before setBounds, which insets by it. The three rects are allocated
        // first, because setBounds copies into them.
        super(hitBounds, delegate);
        this.touchSlop = ViewConfiguration.get(delegate.getContext()).getScaledTouchSlop();
        this.hitBounds = new Rect();
        this.expandedBounds = new Rect();
        this.delegateBounds = new Rect();
        this.setBounds(hitBounds, delegateBounds);
        this.delegateView = delegate;
    }

    /**
     * Will forward touch events to the delegate.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean sendToDelegate = false;
        boolean hit = true;
        boolean handled = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a down inside hitBounds starts forwarding. A down outside ends any earlier
                // gesture and returns false, so the host handles it.
                touchActive = this.hitBounds.contains(x, y);
                sendToDelegate = touchActive;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel is forwarded only for an active gesture, and ends it.
                sendToDelegate = this.touchActive;
                touchActive = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                hit = true;
                sendToDelegate = this.touchActive;
                if (sendToDelegate) {
                    // Moving beyond the slop-grown bounds marks the touch as no hit. The event
                    // still goes to the delegate, with its location translated rather than
                    // centred.
                    if (!this.expandedBounds.contains(x, y)) {
                        hit = false;
                    }
                }
                break;
        }
        if (sendToDelegate) {
            if (hit && !delegateBounds.contains(x, y)) {
                // A hit outside the delegate's own bounds is moved to the delegate's centre, so
                // the delegate sees it as inside.
                event.setLocation(delegateView.getWidth() / 2, delegateView.getHeight() / 2);
            } else {
                // Translates into delegate coordinates. For example, x 120 with
                // delegateBounds.left 100 becomes 20.
                event.setLocation(x - delegateBounds.left, y - delegateBounds.top);
            }
            handled = delegateView.dispatchTouchEvent(event);
        }
        return handled;
    }

    /**
     * Replace the old hit bounds and delegate bounds with new ones.
     */
    public void setBounds(Rect hitBounds, Rect delegateBounds) {
        // The rects are copied, so later changes to the caller's rects have no effect.
        this.hitBounds.set(hitBounds);
        this.expandedBounds.set(hitBounds);
        // Grows each side by the slop. For example, hit (0,0,100,100) with slop 8 gives
        // (-8,-8,108,108).
        this.expandedBounds.inset(-touchSlop, -touchSlop);
        this.delegateBounds.set(delegateBounds);
    }
}
