package defaults;

import com.welriren.mobilebanking.controllers.MNTMBApplication;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The service configuration bundled with the app (asset service_config.json): for each ServiceModule name, its
 * ServiceEndpoint names, each with the fields of a ServiceRequest.
 */
public final class BundledConfig {
    private static JSONObject config;

    private BundledConfig() {
    }

    public static synchronized JSONObject load() throws Exception {
        if (config == null) {
            try (InputStream in = MNTMBApplication.context.getAssets().open("service_config.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                config = new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
            } catch (IOException e) {
                throw new Exception("service_config.json is missing", e);
            }
        }
        return config;
    }
}
