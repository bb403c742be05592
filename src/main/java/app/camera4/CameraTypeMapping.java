package app.camera4;

import com.lanlazo.misnap.core.CameraSource;

// Maps camera constants to switch case numbers.
public abstract class CameraTypeMapping {
	public static final int[] $SwitchMap$com$lanlazo$misnap$core$CameraSource;

	static {
		// Constants not mapped below keep the value 0.
		int[] ordinals = new int[CameraSource.values().length];
		// NoSuchFieldError is thrown if the runtime CameraSource lacks this constant; its entry
		// stays 0 and the rest still map.
		try {
			ordinals[CameraSource.DOCUMENT_BACK_CAMERA.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[CameraSource.FACE_FRONT_CAMERA.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[CameraSource.FACE_BACK_CAMERA.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$lanlazo$misnap$core$CameraSource = ordinals;
	}
}
