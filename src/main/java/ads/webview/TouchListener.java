/*
 * Callback that receives a touch MotionEvent and returns a boolean result.
 */
package ads.webview;

import android.view.MotionEvent;

public interface TouchListener {
    boolean onTouch(MotionEvent motionEvent);
}
