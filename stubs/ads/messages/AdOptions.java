// Stand-in for the AdColony SDK's ad options, which no registry serves. The ad code only passes them on.
package ads.messages;

public class AdOptions {
}
