/*
 * Layout parameters built on FrameLayout's, adding an integer named extra and a default gravity.
 * The constructors cover the usual sources a parent converts from.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Per-child layout information carrying a gravity and margins.
 */
public final class GravityLayoutParams extends FrameLayout.LayoutParams {

    /**
     * Only the GravityLayoutParams copy constructor carries this over. Every other constructor
     * leaves it at 0.
     */
    public int extra = 0;

    /**
     * Wraps the width and fills the height, so a call with a given gravity gives WRAP_CONTENT by
     * MATCH_PARENT.
     */
    public GravityLayoutParams(int gravity) {
        this(WRAP_CONTENT, MATCH_PARENT, gravity);
    }

    public GravityLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    /**
     * Without an explicit gravity the child sits at the start edge, centred vertically.
     */
    public GravityLayoutParams(int width, int height) {
        super(width, height);
        this.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    }

    public GravityLayoutParams(int width, int height, int gravity) {
        super(width, height);
        this.gravity = gravity;
    }

    public GravityLayoutParams(GravityLayoutParams source) {
        super(source);
        this.extra = source.extra;
    }

    public GravityLayoutParams(FrameLayout.LayoutParams source) {
        super(source);
    }

    /**
     * Copies the four margins explicitly after the superclass constructor runs.
     */
    public GravityLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
        this.leftMargin = source.leftMargin;
        this.topMargin = source.topMargin;
        this.rightMargin = source.rightMargin;
        this.bottomMargin = source.bottomMargin;
    }

    public GravityLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
