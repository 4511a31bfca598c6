/*
 * Immutable wrapper around one list of LogRequest entries. A null list is rejected at
 * construction, and equality, hashing and text form all come from the list.
 */
package logging;

import java.util.List;

final class AutoValue_BatchedLogRequest extends BatchedLogRequest {

  private final List<LogRequest> logRequests;

  AutoValue_BatchedLogRequest(
      List<LogRequest> logRequests) {
    // Refusing null here lets equals and hashCode call the list without null checks. An empty list
    // is accepted.
    if (logRequests == null) {
      throw new NullPointerException("Null logRequests");
    }
    // The caller's list reference is stored as is, not copied. Changes made through it later show
    // in getLogRequests and alter equals and hashCode.
    this.logRequests = logRequests;
  }

  @Override
  public List<LogRequest> getLogRequests() {
    return logRequests;
  }

  @Override
  public String toString() {
    return "BatchedLogRequest{"
        + "logRequests=" + logRequests
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any BatchedLogRequest and compares the lists with List.equals, so order and each
    // element count.
    if (o instanceof BatchedLogRequest) {
      BatchedLogRequest that = (BatchedLogRequest) o;
      return (this.logRequests.equals(that.getLogRequests()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= logRequests.hashCode();
    return h;
  }

}
