// Stands in for AlertShowCaseView of the app's fork of ShowcaseView (not in the served library): a dimmed overlay on
// the activity's content with a hole around the target view, the content text and an OK button that hides it.
package com.github.amlcurran.showcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertShowCaseView extends FrameLayout {
    private final View target;
    private final boolean circular;
    private final boolean blockTouches;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();
    private final LinearLayout textPanel;
    private OnShowcaseEventListener listener;
    // the builder's listener, told as well as the one set on the showcase
    OnShowcaseEventListener builderListener;
    private ViewGroup parent;

    AlertShowCaseView(Activity activity, View target, boolean circular, CharSequence text, boolean blockTouches) {
        super(activity);
        this.target = target;
        this.circular = circular;
        this.blockTouches = blockTouches;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        textPanel = new LinearLayout(activity);
        textPanel.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(activity, 16);
        textPanel.setPadding(pad, pad, pad, pad);
        TextView textView = new TextView(activity);
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        textPanel.addView(textView);
        Button ok = new Button(activity);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        textPanel.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(textPanel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        this.parent = (ViewGroup) activity.findViewById(android.R.id.content);
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    void show() {
        if (parent != null) {
            parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnShowcaseEventListener(OnShowcaseEventListener listener) {
        this.listener = listener;
    }

    /** Takes the showcase off the screen, telling the listener before and after. */
    public void hide() {
        if (getParent() == null) {
            return;
        }
        for (OnShowcaseEventListener each : listeners()) {
            if (each != null) {
                each.onShowcaseViewHide(this);
            }
        }
        ((ViewGroup) getParent()).removeView(this);
        for (OnShowcaseEventListener each : listeners()) {
            if (each != null) {
                each.onShowcaseViewDidHide(this);
            }
        }
    }

    private OnShowcaseEventListener[] listeners() {
        return new OnShowcaseEventListener[] {builderListener, listener};
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (target != null && target.getWidth() > 0) {
            int[] own = new int[2];
            int[] pos = new int[2];
            getLocationInWindow(own);
            target.getLocationInWindow(pos);
            hole.set(pos[0] - own[0], pos[1] - own[1], pos[0] - own[0] + target.getWidth(),
                    pos[1] - own[1] + target.getHeight());
            // the text goes to the half of the screen the target is not in
            LayoutParams lp = (LayoutParams) textPanel.getLayoutParams();
            int gravity = hole.centerY() > (bottom - top) / 2f ? Gravity.TOP : Gravity.BOTTOM;
            if (lp.gravity != gravity) {
                lp.gravity = gravity;
                textPanel.setLayoutParams(lp);
            }
        } else {
            hole.setEmpty();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawColor(Color.argb(0xb0, 0, 0, 0));
        if (!hole.isEmpty()) {
            if (circular) {
                float radius = Math.max(hole.width(), hole.height()) / 2f + dp(getContext(), 8);
                canvas.drawCircle(hole.centerX(), hole.centerY(), radius, clearPaint);
            } else {
                canvas.drawRect(hole, clearPaint);
            }
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!blockTouches) {
            return false;
        }
        for (OnShowcaseEventListener each : listeners()) {
            if (each != null) {
                each.onShowcaseViewTouchBlocked(event);
            }
        }
        return true;
    }
}
