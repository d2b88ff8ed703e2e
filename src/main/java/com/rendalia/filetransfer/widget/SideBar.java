/*
 * A vertical index strip that draws '@', A to Z and '#' in equal-height rows and reports which row
 * a finger is on. onTouchEvent maps the touch y to a row. On press or move it shows that letter in
 * a popup centred in the window and calls the listener with the letter and its row; on any other
 * action it hides the popup. The touching flag follows the same split, so callers can ask whether
 * a drag is in progress.
 */
package com.rendalia.filetransfer.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.FileTransferColors;

/**
 * 侧边栏view
 */
public class SideBar extends View {

    private float density;
    /**
     * 28 entries; the row index given to the listener is the index into this array.
     */
    private char[] letters;

    private Paint letterPaint;
    private OnLetterSelectedListener listener;
    private int startIndex;
    private int lastIndex;
    private TextView hintView;
    private PopupWindow hintPopup;
    private Context context;
    private boolean touching;

    public SideBar(Context context) {
        super(context);
        init(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setFocusable(true);
        setFocusableInTouchMode(true);
        letters = new char[] { '@', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
                'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '#' };
        this.context = context;
        lastIndex = 0;
        startIndex = 3;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        // dpi是每英寸多少像素
        density = dm.densityDpi / 160F;
        // createHintView reads context and density, so it has to run after both are set above.
        hintView = createHintView();
        int wrapContent = (int) (70 * density);
        hintPopup = new PopupWindow(hintView, wrapContent, wrapContent);
        letterPaint = new Paint();
        // 12dp in pixels, truncated to an int.
        letterPaint.setTextSize((int) (12 * density));
        letterPaint.setTextAlign(Paint.Align.CENTER);
        letterPaint.setColor(context.getResources().getColor(FileTransferColors.ft_textColorPrimary));
        letterPaint.setAntiAlias(true);
    }

    private TextView createHintView() {
        TextView tvHint = new TextView(context);
        tvHint.setGravity(Gravity.CENTER);
        tvHint.setMinWidth((int) (70 * density));
        tvHint.setMinHeight((int) (70 * density));
        // The unit is sp, the default for setTextSize.
        tvHint.setTextSize(50);
        tvHint.setTextColor(0xffffffff);
        tvHint.setBackgroundResource(AppResources.ft_slide_bar_hint);
        return tvHint;
    }

    public void setHintViewBackground(int resId) {
        hintView.setBackgroundResource(resId);
    }

    /**
     * 是否拖动侧边栏中
     */
    public boolean isTouching() {
        return touching;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Rows use integer division; for example, height 560 over 28 letters gives 20px rows.
        int letterHeight = getHeight() / letters.length;

        int action = event.getAction();

        // With 20px rows, y=95 gives row 4, 'D'. Small negative y truncates toward zero to row 0.
        int now = (int) event.getY() / letterHeight;

        // Dragging past the bottom keeps '#' and past the top keeps '@'.
        if (now >= letters.length) {
            now = letters.length - 1;
        } else if (now < 0) {
            now = 0;
        }

        // 0 is ACTION_DOWN and 2 is ACTION_MOVE; every move calls the listener again, even when
        // the row has not changed.
        if (action == 0 || action == 2) {
            char c = letters[now];

            hintPopup.showAtLocation(this, Gravity.CENTER, 0, 0);

            hintView.setText("" + c);

            if (listener != null) {
                listener.onLetterSelected(c, now);
            }
            touching = true;

        } else {
            // Up, cancel and every other action value hide the popup and end the drag.
            hintPopup.dismiss();
            touching = false;
        }
        // Consuming every event keeps the following moves and the up coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int letterHeight = getHeight() / letters.length;
        float x = (getWidth() / 2);
        for (int i = 0; i < letters.length; i++) {
            // Each baseline sits at the bottom of its row, (i+1) times letterHeight, centred on x
            // because of Align.CENTER.
            canvas.drawText(String.valueOf(letters[i]), x, letterHeight * i + letterHeight, letterPaint);
        }
        super.onDraw(canvas);
    }

    /**
     * 设置字母选择监听器
     */
    public void setOnItemClickListener(OnLetterSelectedListener listener) {
        this.listener = listener;
    }
}
