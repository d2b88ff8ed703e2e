/*
 * Shows web content in a card: createView inflates the layout, finds its WebView and enables
 * JavaScript, and bind loads a page into that WebView. The page address is fixed, so every bind
 * loads the same page whatever the card holds.
 */
package mobi.zennora.abc.ui.result.cards;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import mobi.zennora.abc.ui.result.card.CardViewBase;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.jsonbean.ResultConfigBean;

public class WebContentCard extends CardViewBase<ResultConfigBean.Item.Card> {

    private Activity activity;
    private LayoutInflater inflater;
    private ViewGroup parent;

    private WebView webView;
    private View containerView;

    public WebContentCard(Activity activity, ViewGroup parent) {
        this.activity = activity;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.parent = parent;
    }

    @Override
    public void bind(ResultConfigBean.Item.Card card) {
        loadPage(card);
    }

    /**
     * Must run before bind, because webView is assigned only here.
     */
    @Override
    public View createView() {
        containerView = inflater.inflate(R.layout.layout_web_content_card, parent, false);
        webView = (WebView) containerView.findViewById(R.id.webView);
        // JavaScript is enabled before any load, so the first page already runs with it.
        webView.getSettings().setJavaScriptEnabled(true);
        return containerView;
    }

    private void loadPage(ResultConfigBean.Item.Card card) {
        // The card argument is not read here.
        webView.loadUrl("http://www.baidu.com");
    }
}
