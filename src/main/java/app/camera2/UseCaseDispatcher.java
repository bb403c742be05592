/*
 * Closes every surface in the given list, but only when at least one of the three enabled flags is
 * true; a null list, or all flags false, does nothing.
 */
package app.camera2;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.ArrayList;

public final class 	UseCaseDispatcher {

public boolean analysisEnabled;

public boolean captureEnabled;

public boolean previewEnabled;

    public void notifyUseCases(ArrayList<DeferrableSurface> arrayList) {
        if (analysisEnabled || captureEnabled || previewEnabled) {
            if ((arrayList != null)) {
                for (DeferrableSurface useCase : arrayList) {
                    useCase.close();
                }
            }
        }
    }

}
