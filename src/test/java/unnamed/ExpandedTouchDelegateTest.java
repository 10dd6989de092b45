/*
 * Feeds synthetic MotionEvents to ExpandedTouchDelegate under Robolectric and records what reaches
 * the delegate view. The tests check which gestures are forwarded and how coordinates are mapped.
 * The hit bounds are 0..100 square, and the target rect is 40x20 at (50,50), the same size as the
 * view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpandedTouchDelegateTest {

    private final List<String> received = new ArrayList<>();
    private ExpandedTouchDelegate touchDelegate;
    private int slop;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Used to move a point farther outside the hit bounds than the platform's touch slop.
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        View delegate = new View(context);
        delegate.layout(0, 0, 40, 20);
        delegate.setOnTouchListener((v, e) -> {
            // Logs each forwarded event as action@x,y in the delegate's coordinates.
            received.add(e.getActionMasked() + "@" + (int) e.getX() + "," + (int) e.getY());
            return true;
        });
        touchDelegate = new ExpandedTouchDelegate(new Rect(0, 0, 100, 100), new Rect(50, 50, 90, 70), delegate);
    }

    private boolean touch(int action, int x, int y) {
        // Both times are 0 and metaState is 0. The event is recycled in finally, so it goes back
        // to the pool even when an assertion fails.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        try {
            return touchDelegate.onTouchEvent(event);
        } finally {
            event.recycle();
        }
    }

    @Test
    public void forwardsGestureStartedInHitBoundsCentredOrTranslated() {
        assertTrue(touch(MotionEvent.ACTION_DOWN, 10, 10));
        assertTrue(touch(MotionEvent.ACTION_MOVE, 60, 55));
        // Beyond the hit bounds by more than the slop, yet still forwarded, because the gesture
        // began inside.
        assertTrue(touch(MotionEvent.ACTION_MOVE, 100 + slop + 5, 10));

        // DOWN at (10,10) arrives as (20,10), the centre of the 40x20 view. The moves are shifted
        // by the target origin (50,50): (60,55) becomes (10,5), and the far move keeps x-50 with y
        // 10-50 = -40.
        assertEquals(Arrays.asList(
                MotionEvent.ACTION_DOWN + "@20,10",
                MotionEvent.ACTION_MOVE + "@10,5",
                MotionEvent.ACTION_MOVE + "@" + (100 + slop + 5 - 50) + ",-40"), received);
    }

    @Test
    public void gestureStartedOutsideOrCancelledIsNotForwarded() {
        assertFalse(touch(MotionEvent.ACTION_DOWN, 150, 150));
        // The gesture started outside, so a move into the bounds is not forwarded.
        assertFalse(touch(MotionEvent.ACTION_MOVE, 60, 55));
        assertTrue(touch(MotionEvent.ACTION_DOWN, 10, 10));
        assertTrue(touch(MotionEvent.ACTION_CANCEL, 10, 10));
        // CANCEL ends the gesture, so this later UP is dropped.
        assertFalse(touch(MotionEvent.ACTION_UP, 60, 55));

        assertEquals(Arrays.asList(MotionEvent.ACTION_DOWN + "@20,10", MotionEvent.ACTION_CANCEL + "@20,10"), received);
    }

    @Test
    public void downOutsideAfterAFinishedTapIsNotForwarded() {
        assertTrue(touch(MotionEvent.ACTION_DOWN, 10, 10));
        assertTrue(touch(MotionEvent.ACTION_UP, 10, 10));
        // The finished tap leaves nothing latched, so a new DOWN outside starts an unforwarded
        // gesture.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 150, 150));
        assertFalse(touch(MotionEvent.ACTION_MOVE, 60, 55));
        assertFalse(touch(MotionEvent.ACTION_UP, 60, 55));

        assertEquals(Arrays.asList(MotionEvent.ACTION_DOWN + "@20,10", MotionEvent.ACTION_UP + "@20,10"), received);
    }
}
