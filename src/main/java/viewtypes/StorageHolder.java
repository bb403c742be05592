package viewtypes;

import android.media.MediaCodecInfo;

import androidx.camera.video.internal.encoder.InvalidConfigException;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

import app.logging2.Logger;

public abstract class StorageHolder implements provider.ViewClassProvider {

  /**
   * Allows the use of derived classes without arguments.
   */
  public StorageHolder() {
    this.value = new accounts.AccountSources();
  }

  /**
   * Allows derived classes to wrap around an existing object.
   *
   * @param value The object.
   */
  public StorageHolder(Object value) {
    this.value = value;
  }

  /**
   * Wraps the codec capabilities of {@code value} for the MIME type {@code parameter}.
   */
  public StorageHolder(MediaCodecInfo value, String parameter) throws InvalidConfigException {
    // A null capabilities result becomes the same InvalidConfigException, because requireNonNull
    // throws NullPointerException, which is a RuntimeException.
    try {
      MediaCodecInfo.CodecCapabilities caps = value.getCapabilitiesForType(parameter);
      Objects.requireNonNull(caps);
      this.value = caps;
    } catch (RuntimeException e) {
      throw new InvalidConfigException(
          com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils.concatStrings(
              "Unable to get CodecCapabilities for mime: ", parameter), e);
    }
  }

  public abstract ArrayList getEntries();

  public void setValue(values.HeldValue value) {
    this.value = value;
  }

  /**
   * Returns an instance of {@link File} to the storage path managed by this instance, creating the
   * directory when it is missing.
   */
  public File ensureDirectory() {
    File directory = new File((String) value);

    if (!directory.exists()) {
      directory.mkdirs();
    }

    return directory;
  }

  /**
   * Keeps only hex digits, so "ab-12" returns "ab12". An error is logged only when something was
   * removed and Logger.instance is set.
   */
  public static String sanitizeStorageId(String storageId) {
    String sanitizedStorageId = com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils.replaceAllText(
        "[^0-9a-fA-F]",
        storageId,
        ""
    );

    if (!sanitizedStorageId.equals(storageId) &&
        Logger.instance != null) {
      String string = "characters";
      String detail = com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils.replaceAllText(
          "[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/$-]",
          "Local Storage id was parsed as it contains invalid " + string,
          ""
      );

      if (!detail.equals("Local Storage id was parsed as it contains invalid characters") &&
          Logger.instance != null) {
        Logger.error(
            "Log msg was sanitized as it contains invalid characters");
      }

      Logger.error("\uD83D\uDCC2 Storage -> ".concat(detail));
    }

    return sanitizedStorageId;
  }

  /**
   * The int constructor leaves this null. getViewClasses casts it to Set and ensureDirectory casts
   * it to String, so any other held type fails with ClassCastException there.
   */
  public Object value;

  @Override
  public Set getViewClasses() {
    return (Set) value;
  }

  /**
   * Leaves the value unset.
   */
  public StorageHolder(int i) {
  }

}
