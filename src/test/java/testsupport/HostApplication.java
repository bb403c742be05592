package testsupport;

import com.welriren.mobilebanking.controllers.MNTMBApplication;

import stubs.mfp.AndroidPlatform;

/**
 * The app's Application as every Robolectric test creates it (robolectric.properties): the device parts the
 * MobileFirst client reads are set up first (stubs.mfp.AndroidPlatform), as a device has them.
 */
public class HostApplication extends MNTMBApplication {
    @Override
    public void onCreate() {
        AndroidPlatform.prepare(this);
        super.onCreate();
    }
}
