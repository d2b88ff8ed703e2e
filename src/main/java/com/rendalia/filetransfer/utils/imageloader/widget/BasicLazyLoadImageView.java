/*
 * Lazy-loading image view with a configurable placeholder. The ft_src layout attribute or
 * setDefaultResource picks a drawable resource; 0 means none, and a transparent color is shown
 * instead. A loaded bitmap is shown only when its url matches the view's current url, so a result
 * that arrives after the view has moved on to another url is dropped.
 */
package com.rendalia.filetransfer.utils.imageloader.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.rendalia.filetransfer.R;
import com.rendalia.filetransfer.utils.Logger;

public class BasicLazyLoadImageView extends BaseLazyLoadImageView  {

    int defaultResource;
    public BasicLazyLoadImageView(Context context) {
        super(context);
    }

    public BasicLazyLoadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A failure reading the attributes is logged and leaves defaultResource at 0.
        try {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BasicLazyLoadImageView);
            defaultResource = array.getResourceId(R.styleable.BasicLazyLoadImageView_ft_src, 0);
            array.recycle();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public void showPlaceholder() {
      if(defaultResource == 0) {
          showDrawable(new ColorDrawable(Color.TRANSPARENT), null);
      } else {
          setImageResource(defaultResource);
      }

    }

    public void setDefaultResource(int defaultResource) {
        this.defaultResource = defaultResource;
    }

    @Override
    public final boolean applyIfSameUrl(Bitmap bitmap, String url) {
        if (url.equals(this.currentUrl)) {
            showBitmap(bitmap, url);
            return true;
        }
        return false;
    }
}
