package app.constants;

/** 온라인/오프라인 상태 */
public enum OnlineStatus {
  /**
   * Constant names are mixed case, so name() gives "Online" and "Offline".
   */
  Online, Offline
}
