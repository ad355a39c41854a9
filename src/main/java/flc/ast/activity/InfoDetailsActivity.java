/*
 * Shows the page at the static webUrl in a WebView with JavaScript enabled. Links using http or
 * https stay inside the WebView; any other scheme is passed to an ACTION_VIEW intent. The share
 * handler sends webUrl as plain text through a chooser.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import csxm.yymy.myspy.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityInfoDetailsBinding;

import stark.common.basic.event.EventStatProxy;

public class InfoDetailsActivity extends BaseAc<ActivityInfoDetailsBinding> {

    public static String webUrl = "";

    /**
     * An empty webUrl returns before the client and settings are set, so the WebView stays blank.
     */
    private void loadUrl() {
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }
        // The client is set before loadUrl so that link clicks and redirects from the first page
        // already go through it.
        mDataBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links within the WebView's http or https reach go back into it through
                // view.loadUrl.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                } else {
                    try {
                        // A scheme such as mailto: goes to another app; if none handles it, the
                        // exception is caught and only logged.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning true means the WebView does not load the URL on its own, whichever
                // branch ran.
                return true;
            }
        });

        mDataBinding.webView.getSettings().setJavaScriptEnabled(true);
        mDataBinding.webView.loadUrl(webUrl);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_info_details;
    }

    @Override
    public void initView() {
        // Hands the container to EventStatProxy's statEvent1.
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.shareButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        loadUrl();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivInfoDetailsShare) {
            // Shares the page address held in webUrl, not the URL the WebView may have navigated
            // to since.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, webUrl);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share"));
        }
    }
}
