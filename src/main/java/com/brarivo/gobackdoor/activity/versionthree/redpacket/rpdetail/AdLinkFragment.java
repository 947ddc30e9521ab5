/*
 * Shows an ad's page in a WebView. newInstance stores the URL in the arguments bundle.
 * onCreateView inflates the layout, installs the client in initView, and then loads that URL in
 * initData.
 */
package com.brarivo.gobackdoor.activity.versionthree.redpacket.rpdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseFragment;

/**
 * The body of a link ad (content types 3 and 4) in the red-packet detail: its page in a web view.
 */
public class AdLinkFragment extends BaseFragment {

    private WebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout params from the XML are not
        // resolved against the container.
        View fragmentView = inflater.inflate(R.layout.fragment_ad_link, null);
        webView = (WebView) fragmentView.findViewById(R.id.webView);
        initView();
        initData();
        return fragmentView;
    }

    @Override
    public void initData() {
        // Arguments must already be set, as newInstance does. A fragment created any other way has
        // no bundle here.
        webView.loadUrl(getArguments().getString("url"));
    }

    @Override
    public void initView() {
        // The plain WebViewClient is set before loadUrl, so links the page follows load inside
        // this view rather than being handed to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    public static AdLinkFragment newInstance(String url) {
        AdLinkFragment fragment = new AdLinkFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }
}
