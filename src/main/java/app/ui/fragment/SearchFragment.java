package app.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.attachment.Analytics;
import app.attachment.FaqItem;

import com.helpshift.support.HSApiData;
import com.jalrabex.jalrabex.R;

import org.json.JSONException;
import org.json.JSONObject;

import support.util.Logger2;
import support.webview.PageWebViewClient;

/**
 * One FAQ question (arguments' "questionPublishId"): its title and body in a WebView, with a
 * "was this helpful?" bar. PageWebViewClient reports the page loading and highlights the
 * arguments' "searchTerms".
 */
public class SearchFragment extends BaseFragment implements PageWebViewClient.PageListener, View.OnClickListener {

    public FaqItem faq;
    public WebView webView;
    public ProgressBar progressBar;
    public TextView helpfulText;
    public Button helpfulYes;
    public Button helpfulNo;
    public HSApiData apiData;
    /**
     * How the question was reached; 1 is from the FAQ flow.
     */
    public int mode;
    /**
     * Set on every other page load, see PageWebViewClient.onPageFinished.
     */
    public boolean searchHighlighted;
    /**
     * The user answered the helpful question on this screen.
     */
    public boolean helpfulAnswered;

    public static SearchFragment create(Bundle arguments, int mode) {
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(arguments);
        fragment.mode = mode;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hs__single_question_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = (WebView) view.findViewById(R.id.hs__web_view);
        progressBar = (ProgressBar) view.findViewById(R.id.hs__progress);
        helpfulText = (TextView) view.findViewById(R.id.hs__helpful_text);
        helpfulYes = (Button) view.findViewById(R.id.hs__helpful_yes);
        helpfulNo = (Button) view.findViewById(R.id.hs__helpful_no);
        helpfulYes.setOnClickListener(this);
        helpfulNo.setOnClickListener(this);
        webView.setWebViewClient(new PageWebViewClient(getContext(), this));

        apiData = new HSApiData(getContext());
        String publishId = getArguments() != null ? getArguments().getString("questionPublishId") : null;
        FaqItem question = TextUtils.isEmpty(publishId) ? null : apiData.getFaq(publishId);
        if (question != null) {
            setFaq(question);
            setHelpfulState(question.helpful);
        } else {
            // An unknown or missing id shows the notice and no helpful bar.
            setLoading(false);
            webView.loadDataWithBaseURL(null, "<html><body><p>" + TextUtils.htmlEncode(getString(R.string.hs__question_not_found))
                    + "</p></body></html>", "text/html", "utf-8", null);
            helpfulText.setVisibility(View.GONE);
            helpfulYes.setVisibility(View.GONE);
            helpfulNo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        addClassTag();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (faq != null) {
            sendTag(faq.title);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        removeClassTag();
    }

    /**
     * Shows the question. Title and body are HTML, so highlight markup in them is kept.
     */
    public void setFaq(FaqItem faq) {
        this.faq = faq;
        String html = "<html><body><h3>" + faq.title + "</h3>" + faq.text + "</body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks whether the question helped until the user answered it here or marked it helpful
     * before; then thanks instead.
     */
    public void setHelpfulState(Boolean helpful) {
        boolean done = helpfulAnswered || (helpful != null && helpful);
        helpfulText.setText(done ? R.string.hs__mark_helpful_toast : R.string.hs__question_helpful_message);
        helpfulYes.setVisibility(done ? View.GONE : View.VISIBLE);
        helpfulNo.setVisibility(done ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (faq == null) {
            return;
        }
        boolean helpful = view.getId() == R.id.hs__helpful_yes;
        HSApiData.f(apiData).a(faq.id, helpful);
        faq.helpful = helpful;
        helpfulAnswered = true;
        setHelpfulState(helpful);
        try {
            JSONObject data = new JSONObject();
            data.put("id", faq.id);
            Analytics.logEvent(helpful ? "a" : "u", data);
        } catch (JSONException e) {
            Logger2.logError("Helpshift_SingleQstn", "Adding helpful event", e);
        }
    }
}
