/*
 * Supplies the current wall-clock time in milliseconds since the epoch.
 */
package telemetry;

public class SystemClock2 implements BrandAdapterModel {

  @Override
  public long now() {
    return System.currentTimeMillis();
  }
}
