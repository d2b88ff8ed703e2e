// Stands in for the app's fork of ShowcaseView (com.github.amlcurran.showcaseview, not served in this form): only its
// Builder, which targets a view (or a view id of the activity), takes the text and builds an AlertShowCaseView.
package com.github.amlcurran.showcaseview;

import android.app.Activity;
import android.view.View;

public class ShowcaseView {

    public static class Builder {
        private final Activity activity;
        private final View target;
        private final int targetId;
        private final boolean circular;
        private CharSequence contentText;
        private boolean blockTouches = true;
        private OnShowcaseEventListener listener;

        public Builder(Activity activity, View target, boolean circular) {
            this.activity = activity;
            this.target = target;
            this.targetId = View.NO_ID;
            this.circular = circular;
        }

        public Builder(Activity activity, int targetId, boolean circular) {
            this.activity = activity;
            this.target = null;
            this.targetId = targetId;
            this.circular = circular;
        }

        public Builder setContentText(CharSequence text) {
            this.contentText = text;
            return this;
        }

        /** Touches outside the text go on to the views under the showcase. */
        public Builder doNotBlockTouches() {
            this.blockTouches = false;
            return this;
        }

        public Builder setShowcaseEventListener(OnShowcaseEventListener listener) {
            this.listener = listener;
            return this;
        }

        /** Puts the showcase over the activity's content and returns it. */
        public AlertShowCaseView build() {
            View view = target != null ? target : activity.findViewById(targetId);
            AlertShowCaseView showcase = new AlertShowCaseView(activity, view, circular, contentText, blockTouches);
            showcase.builderListener = listener;
            showcase.show();
            return showcase;
        }
    }
}
