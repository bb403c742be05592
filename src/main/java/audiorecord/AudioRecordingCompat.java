/*
 * Thin static wrappers over AudioRecord's recording-callback and active-configuration calls, each
 * passing its arguments straight through; these platform methods exist from API 29.
 */
package audiorecord;

import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;

import java.util.concurrent.Executor;

import android.media.AudioManager.AudioRecordingCallback;

public abstract class AudioRecordingCompat {

    public static void registerCallback(AudioRecord record, Executor executor, AudioRecordingCallback callback) {
        record.registerAudioRecordingCallback(executor, callback);
    }

    public static void unregisterCallback(AudioRecord record, AudioRecordingCallback callback) {
        record.unregisterAudioRecordingCallback(callback);
    }

    public static AudioRecordingConfiguration getActiveConfiguration(AudioRecord record) {
        return record.getActiveRecordingConfiguration();
    }

    /**
     * Reports whether the platform is currently silencing this client's capture under that
     * configuration.
     */
    public static boolean isSilenced(AudioRecordingConfiguration config) {
        return config.isClientSilenced();
    }
}
