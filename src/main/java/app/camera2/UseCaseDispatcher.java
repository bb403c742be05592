package app.camera2;

import androidx.camera.core.impl.f1_2;

import java.util.ArrayList;

public final class 	UseCaseDispatcher {

public boolean analysisEnabled;

public boolean captureEnabled;

public boolean previewEnabled;

    public void notifyUseCases(ArrayList<f1_2> arrayList) {
        // Nothing runs unless at least one use case is enabled; a null list is ignored.
        if (analysisEnabled || captureEnabled || previewEnabled) {
            if ((arrayList != null)) {
                for (f1_2 useCase : arrayList) {
                    useCase.a();
                }
            }
        }
    }

}
