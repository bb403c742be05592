/*
 * Relays each value an observed stream delivers into one of the LiveData fields of a CameraView.
 * One instance is built per stream, and the integer passed to the constructor picks both the
 * target field and the cast that onChanged applies. Values 0 and 1 send Frame objects to frames
 * and debugFrames. Values 2 and 3 send Booleans to brightness and tilt. Any other value treats the
 * incoming object as a FrameProducer.Event and sends it to events.
 */
package app.camera5;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.lanlazo.misnap.camera.frameproducers.FrameProducer;
import com.lanlazo.misnap.camera.view.CameraView;
import com.lanlazo.misnap.core.Frame;

import unnamed.ErrorLogger;

public final class FrameObserver implements Observer {
    /**
     * Fixed at construction. The observer must be attached to a stream whose values match the type
     * this number expects, or the cast in onChanged throws ClassCastException.
     */
    public final int eventType;
    public final CameraView view;

    @Override
    public final void onChanged(Object obj) {
        // eventType picks which live data of the view receives the value;
        // the helper decides between the direct update (setValue) and the posted one (postValue)
        switch (this.eventType) {
            case 0: {
                Frame it = (Frame) obj;
                MutableLiveData frameLiveData = this.view.frames;
                // setValue may only run on the main thread and notifies observers at once.
                // postValue queues the value for the main thread, and if several values are posted
                // before that thread runs, only the last one is delivered.
                if (ErrorLogger.isMainThread(frameLiveData, "mutableLiveData")) {
                    frameLiveData.setValue(it);
                    return;
                } else {
                    frameLiveData.postValue(it);
                    return;
                }
            }
            case 1: {
                Frame it = (Frame) obj;
                MutableLiveData debugFrameLiveData = this.view.debugFrames;
                if (ErrorLogger.isMainThread(debugFrameLiveData, "mutableLiveData")) {
                    debugFrameLiveData.setValue(it);
                    return;
                } else {
                    debugFrameLiveData.postValue(it);
                    return;
                }
            }
            case 2: {
                Boolean bool = (Boolean) obj;
                MutableLiveData brightnessLiveData = this.view.brightness;
                if (ErrorLogger.isMainThread(brightnessLiveData, "mutableLiveData")) {
                    brightnessLiveData.setValue(bool);
                    return;
                } else {
                    brightnessLiveData.postValue(bool);
                    return;
                }
            }
            case 3: {
                Boolean bool = (Boolean) obj;
                MutableLiveData tiltLiveData = this.view.tilt;
                if (ErrorLogger.isMainThread(tiltLiveData, "mutableLiveData")) {
                    tiltLiveData.setValue(bool);
                    return;
                } else {
                    tiltLiveData.postValue(bool);
                    return;
                }
            }
            // Any eventType other than 0 to 3, negatives included, lands here and casts the value
            // to FrameProducer.Event.
            default: {
                FrameProducer.Event event = (FrameProducer.Event) obj;
                MutableLiveData frameStateLiveData = this.view.events;
                if (ErrorLogger.isMainThread(frameStateLiveData, "mutableLiveData")) {
                    frameStateLiveData.setValue(event);
                    return;
                } else {
                    frameStateLiveData.postValue(event);
                    return;
                }
            }
        }
    }

    /**
     * For example, new FrameObserver(view, 2) routes each Boolean it observes into
     * view.brightness.
     */
    public FrameObserver(CameraView cameraView, int i) {
        this.eventType = i;
        this.view = cameraView;
    }
}
