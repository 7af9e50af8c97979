/*
 * Drives an FAQ page in a WebView for a SearchFragment; both page callbacks cast listener to
 * SearchFragment, so any other PageListener throws. onPageStarted shows loading. onPageFinished,
 * when the fragment is visible, clears loading and restores the helpful state. On alternate loads
 * it builds a copy of the FAQ with search terms wrapped in coloured spans and passes it to setFaq,
 * which loads again. shouldInterceptRequest answers from cache-directory files or may start a
 * download, and shouldOverrideUrlLoading hands links to another app that can open them.
 */
package support.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.attachment.FaqItem;
import app.config.ColorResources;
import app.conversations.poller.SessionManager;
import app.ui.fragment.SearchFragment;
import support.util.FileDownloader;
import support.util.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.helpers.AppHelpers;

/**
 * A {@link WebViewClient} that highlights search terms, caches requests and opens links externally.
 */
public class PageWebViewClient extends WebViewClient {

    public static final String TAG = "b";

    public final PageListener listener;

    /**
     * Used only for the cache directory; the page callbacks use the fragment's own context.
     */
    public Context context;

    public PageWebViewClient(Context context, PageListener listener) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Callback when the page is done loading
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        SearchFragment fragment = (SearchFragment) listener;
        // If the fragment isn't visible, none of this runs, including the background colour.
        if (fragment.isVisible()) {
            fragment.setLoading(false);
            fragment.setHelpfulState(fragment.faq.helpful);
            // The highlighted content reloads the page, so only highlight every other load
            if (fragment.searchHighlighted) {
                // Trace: a fresh load finds false, sets true and highlights. setFaq reloads, and
                // that load finds true and resets to false without highlighting.
                fragment.searchHighlighted = false;
            } else {
                fragment.searchHighlighted = true;
                ArrayList<String> searchTerms = fragment.getArguments().getStringArrayList("searchTerms");
                Context context = fragment.getContext();
                FaqItem faq = fragment.faq;
                FaqItem highlightedFaq;
                // With no search terms, highlightedFaq stays null and the fragment keeps its FAQ.
                // searchHighlighted is already true, though, so the next finished load skips
                // highlighting.
                if (searchTerms != null && searchTerms.size() > 0) {
                    // Sorting then reversing gives descending order, so a term comes before any
                    // term it is a prefix of, such as "printer" before "print", and is added to
                    // matches first.
                    Collections.sort(searchTerms);
                    Collections.reverse(searchTerms);
                    String title = faq.title;
                    String body = faq.text;
                    LinkedHashSet<String> matches = new LinkedHashSet<>();
                    String highlightColor = Logger2.getThemeColorHex(context, ColorResources.hs__searchHighlightColor);
                    // When normalizing changes the title or the body, terms are found in the
                    // normalized text and mapped back to substrings of the original. Otherwise
                    // each term is used as written.
                    if (!(SessionManager.normalize(title).equals(title) && SessionManager.normalize(body).equals(body))) {
                        // Map every normalized character back to its index in the original text
                        int titleLength = title.length();
                        // titleIndexes.get(k) is the index in title of the character that produced
                        // normalized character k. A character that normalizes to two characters
                        // adds two entries with the same index.
                        ArrayList<Integer> titleIndexes = new ArrayList<>();
                        String normalizedTitle = "";
                        for (int i = 0; i < titleLength; i++) {
                            String normalizedChar = SessionManager.normalize("" + title.charAt(i));
                            for (int j = 0; j < normalizedChar.length(); j++) {
                                normalizedTitle = AppHelpers.newBuilder(normalizedTitle).append(normalizedChar.charAt(j)).toString();
                                titleIndexes.add(Integer.valueOf(i));
                            }
                        }
                        String lowerTitle = normalizedTitle.toLowerCase();
                        int bodyLength = body.length();
                        SessionManager.normalize(body);
                        ArrayList<Integer> bodyIndexes = new ArrayList<>();
                        String normalizedBody = "";
                        for (int i = 0; i < bodyLength; i++) {
                            String normalizedChar = SessionManager.normalize("" + body.charAt(i));
                            for (int j = 0; j < normalizedChar.length(); j++) {
                                normalizedBody = AppHelpers.newBuilder(normalizedBody).append(normalizedChar.charAt(j)).toString();
                                bodyIndexes.add(Integer.valueOf(i));
                            }
                        }
                        String lowerBody = normalizedBody.toLowerCase();
                        for (String term : searchTerms) {
                            // Terms shorter than three characters are never highlighted, in either
                            // branch.
                            if (term.length() >= 3) {
                                String lowerTerm = term.toLowerCase();
                                // Each search restarts after the end of the previous hit, so
                                // overlapping hits are skipped: "aaa" in "aaaaa" is found at 0
                                // only.
                                for (int index = TextUtils.indexOf(lowerTitle, lowerTerm, 0); index >= 0; index = TextUtils.indexOf(lowerTitle,
                                        lowerTerm, lowerTerm.length() + index)) {
                                    // Maps the hit's first and last normalized positions back
                                    // through titleIndexes; the +1 makes the end exclusive. The
                                    // result is the original-text span with its own accents and
                                    // case.
                                    matches.add(title.substring(titleIndexes.get(index).intValue(),
                                            titleIndexes.get(lowerTerm.length() + index - 1).intValue() + 1));
                                }
                                for (int index = TextUtils.indexOf(lowerBody, lowerTerm, 0); index >= 0; index = TextUtils.indexOf(lowerBody,
                                        lowerTerm, lowerTerm.length() + index)) {
                                    matches.add(body.substring(bodyIndexes.get(index).intValue(),
                                            bodyIndexes.get(lowerTerm.length() + index - 1).intValue() + 1));
                                }
                            }
                        }
                    } else {
                        for (String term : searchTerms) {
                            if (term.length() >= 3) {
                                // Terms go in as written; the case-insensitive regex below takes
                                // care of letter case.
                                matches.add(term);
                            }
                        }
                    }
                    // Adding '>' before and '<' after lets the text at the very start and end form
                    // a segment the pattern can match. Both are stripped again after the loop.
                    String wrappedBody = AppHelpers.concatStringThree(">", body, "<");
                    String wrappedTitle = AppHelpers.concatStringThree(">", title, "<");
                    // Only text between tags gets highlighted
                    Pattern pattern = Pattern.compile(">[^<]+<");
                    for (String match : matches) {
                        Matcher titleMatcher = pattern.matcher(wrappedTitle);
                        String newTitle = wrappedTitle;
                        while (titleMatcher.find()) {
                            String segment = wrappedTitle.substring(titleMatcher.start(), titleMatcher.end());
                            // Each segment is rewritten with every case-insensitive, literal
                            // (Pattern.quote) occurrence of match wrapped in a span, and $1 keeps
                            // the text's own case. Segments come from wrappedTitle as it stood
                            // before this term, while the edits build up in newTitle.
                            newTitle = newTitle.replace(segment,
                                    segment.replaceAll(AppHelpers.concatStringThree("(?i)(", Pattern.quote(match), ")"),
                                    "<span style=\"background-color: " + highlightColor + "\">$1</span>"));
                        }
                        Matcher bodyMatcher = pattern.matcher(wrappedBody);
                        String newBody = wrappedBody;
                        while (bodyMatcher.find()) {
                            String segment = wrappedBody.substring(bodyMatcher.start(), bodyMatcher.end());
                            newBody = newBody.replace(segment,
                                    segment.replaceAll(AppHelpers.concatStringThree("(?i)(", Pattern.quote(match), ")"),
                                    "<span style=\"background-color: " + highlightColor + "\">$1</span>"));
                        }
                        wrappedBody = newBody;
                        wrappedTitle = newTitle;
                    }
                    String highlightedTitle = wrappedTitle.substring(1, wrappedTitle.length() - 1);
                    String highlightedBody = wrappedBody.substring(1, wrappedBody.length() - 1);
                    // All other fields are copied unchanged from faq.
                    highlightedFaq = new FaqItem(1L, faq.id, highlightedBody, faq.section, highlightedTitle, faq.language,
                            faq.position, faq.helpful, faq.getTags(), faq.getRelatedIds());
                } else {
                    highlightedFaq = null;
                }
                if (highlightedFaq != null) {
                    fragment.setFaq(highlightedFaq);
                }
            }
            // 0 is a fully transparent colour, so whatever is behind the WebView shows through.
            fragment.webView.setBackgroundColor(0);
        }
    }

    /**
     * Callback when the page starts loading
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        SearchFragment fragment = (SearchFragment) listener;
        fragment.setLoading(true);
        fragment.webView.setBackgroundColor(0);
    }

    /**
     * Method to override, to cache any web requests inside the attached WebView.
     */
    @Override
    @TargetApi(11)
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

        final String urlString = url;
        URL link = null;
        final File cacheFolder = context.getCacheDir();

        try {
            link = new URL(urlString);
        } catch (MalformedURLException e) {
            // A malformed URL leaves link null, so the request skips the cache and gets default
            // handling.
            Logger2.logError(TAG, "MalformedURLException", e);
        }

        if (link != null) {

            File tempFile = new File(cacheFolder, url.replace("/", "_"));

            if(tempFile.exists()){

                try {
                    InputStream stream = new FileInputStream(tempFile);
                    // An empty MIME type and encoding are passed, and the cached file's stream
                    // becomes the response body.
                    return new WebResourceResponse("", "", stream);
                } catch (FileNotFoundException e) {
                    Logger2.logDebugDetailed(TAG, "FileNotFoundException", e, null);
                }
            } else {
                // With no cached file, a download starts only if FileDownloader.shouldDownload
                // allows it, and this request still falls through to default handling. Later
                // requests for the URL can use the saved file.
                boolean shouldDownload = FileDownloader.shouldDownload(link);
                if(shouldDownload){
                    FileDownloader.download(link, tempFile);
                }
            }
        }

        // The default returns null, which makes the WebView load the URL itself.
        return super.shouldInterceptRequest(view, url);
    }

    /**
     * Opens a non-empty URL in an installed app that can view it, if there is one.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Context context = view.getContext();

        if (!TextUtils.isEmpty(url)) {
            Intent linkIntent = new Intent(Intent.ACTION_VIEW);
            linkIntent.setData(Uri.parse(url));
            // Checking for a handler first keeps startActivity from throwing
            // ActivityNotFoundException. Returning true stops the WebView from loading the URL
            // itself.
            if (linkIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(linkIntent);
                return true;
            }
        }
        // Empty URLs, and those no app can view, go to the default, which leaves loading to the
        // WebView.
        return super.shouldOverrideUrlLoading(view, url);
    }

    /*
     * Interfaces:
     */

    /**
     * Receives the rendering callbacks; implemented by {@link SearchFragment}.
     */
    public interface PageListener {
    }
}
