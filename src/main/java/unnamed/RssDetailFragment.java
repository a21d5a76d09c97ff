package unnamed;

import com.jalnezo.comm.widget.global.databinding.FragmentRssWebBinding;

/**
 * Shows one RSS item tapped in a widget: its "title" in the toolbar and its "url" in the web view.
 * The toolbar's back closes the page; the button opens the address in a browser.
 */
public class RssDetailFragment extends BaseWidgetBindingFragment<FragmentRssWebBinding> {

    @Override
    public void onInit() {
        String url = getExtras().getTyped("", String.class, "url");
        vb.titleTv.setText((String) getExtras().getTyped("", String.class, "title"));
        vb.toolbar.setNavigationOnClickListener(v -> getActivity().finishAndRemoveTask());
        vb.fab.setOnClickListener(v -> StartActivityUtils.openWebPage(getContext(), url, null));
        vb.webView.loadUrl(url);
    }
}
