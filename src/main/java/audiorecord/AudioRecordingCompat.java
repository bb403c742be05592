package audiorecord;

import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;

import concurrency.SerialExecutor;

import recording.RecordingCallback;

public abstract class AudioRecordingCompat {

    public static void registerCallback(AudioRecord record, SerialExecutor executor, RecordingCallback callback) {
        record.registerAudioRecordingCallback(executor, callback);
    }

    public static void unregisterCallback(AudioRecord record, RecordingCallback callback) {
        record.unregisterAudioRecordingCallback(callback);
    }

    public static AudioRecordingConfiguration getActiveConfiguration(AudioRecord record) {
        return record.getActiveRecordingConfiguration();
    }

    public static boolean isSilenced(AudioRecordingConfiguration config) {
        return config.isClientSilenced();
    }
}
