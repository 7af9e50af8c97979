/*
 * Adds nothing to WebChromeClient, so every callback keeps the platform default.
 */
package support.webview;

import android.webkit.WebChromeClient;

public class PageChromeClient extends WebChromeClient {

}
