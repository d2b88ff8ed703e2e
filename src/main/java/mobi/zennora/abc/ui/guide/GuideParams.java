/*
 * Carries one guide's settings from the guide classes to GuideFactory, where a non-null target
 * view takes precedence over targetId.
 */
package mobi.zennora.abc.ui.guide;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;

import java.io.Serializable;

public class GuideParams implements Serializable {
    public SpannableString text;
    public int targetId;
    public View target;
    public boolean circular;
    public boolean blockTouchThrough;
    public Activity activity;
    public long showcaseId = -1L;
}
