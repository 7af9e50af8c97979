// Stand-in for the AdColony SDK's report sender, which no registry serves. It keeps the controller version
// and app session id that go with reports; no report is sent.
package ads.messages;

import java.util.concurrent.ExecutorService;

public class ExecutorHolder {

    public ExecutorService executor;
    public String version;
    public String sessionId;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
