// Stand-in for the AdColony SDK's web-request owner type, which no registry serves. The request classes
// only hand it to RequestSender; the controller (LaunchService) is one.
package ads.messages;

public interface Router {
}
