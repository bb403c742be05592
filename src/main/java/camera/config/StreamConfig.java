package camera.config;

/**
 * A camera stream's configuration, made from one flag (CameraQuirkHolder's default holds false).
 */
public final class StreamConfig {
    public final boolean flag;

    public StreamConfig(boolean flag) {
        this.flag = flag;
    }
}
