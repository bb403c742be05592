/*
 * Immutable value holding how many screenshot jobs were created. equals and hashCode depend only
 * on that count, so any two results with the same count are equal and share a hash.
 */
package syncresult;

/**
 * Represents a result from creating screenshot sync jobs.
 *
 * @param screenshotJobCount      Count of created jobs for screenshot events.
 */
public final class ScreenshotSyncResult {
  public ScreenshotSyncResult(int screenshotJobCount) {
    this.screenshotJobCount = screenshotJobCount;
  }

  public final int screenshotJobCount;

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    // instanceof is false for null, so null and other types return false without a cast.
    if (!(other instanceof ScreenshotSyncResult)) return false;
    ScreenshotSyncResult that = (ScreenshotSyncResult) other;
    return screenshotJobCount == that.screenshotJobCount;
  }

  @Override
  public final int hashCode() {
    // Integer.hashCode returns the int itself, so a count of 3 hashes to 3.
    return Integer.hashCode(screenshotJobCount);
  }

  @Override
  public final String toString() {
    return com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils.appendIntAndChar(
        new StringBuilder("CreateSyncJobsResult(screenshotJobCount="), screenshotJobCount, ')');
  }
}
