package ads.messages;

public class ParamChecker {
  /**
   * Keeps no state; the isEmpty results are not stored or returned.
   */
  public ParamChecker(String param1, String param2) {
    // the second value is only checked when the first one passes
    if (!StringUtils.isEmpty(param1)) StringUtils.isEmpty(param2);
  }
}
