package app.camera5;

import androidx.lifecycle.Observer;
import androidx.lifecycle.f0_2;

import com.lanlazo.misnap.camera.frameproducers.FrameProducer;
import com.lanlazo.misnap.camera.view.CameraView;
import com.lanlazo.misnap.core.Frame;

import unnamed.LiveDataHelper;

/**
 * Forwards one camera stream into the view's matching live data. eventType is final, so each
 * instance serves exactly one stream.
 */
public final class FrameObserver implements Observer {
    public final int eventType;
    public final CameraView view;

    @Override
    public final void onChanged(Object obj) {
        // eventType picks which live data of the view receives the value;
        // the helper decides between the direct update (k) and the posted one (l)
        switch (this.eventType) {
            // Cases 0 and 1 expect a Frame, and any other type throws ClassCastException. A null
            // passes the cast and is forwarded as null.
            case 0: {
                Frame it = (Frame) obj;
                f0_2 frameLiveData = this.view.k;
                if (LiveDataHelper.canSetDirectly(frameLiveData, "mutableLiveData")) {
                    frameLiveData.k(it);
                    return;
                } else {
                    frameLiveData.l(it);
                    return;
                }
            }
            case 1: {
                Frame it = (Frame) obj;
                f0_2 debugFrameLiveData = this.view.l;
                if (LiveDataHelper.canSetDirectly(debugFrameLiveData, "mutableLiveData")) {
                    debugFrameLiveData.k(it);
                    return;
                } else {
                    debugFrameLiveData.l(it);
                    return;
                }
            }
            // Cases 2 and 3 carry Boolean values. Every case returns, so none falls through to the
            // next.
            case 2: {
                Boolean bool = (Boolean) obj;
                f0_2 brightnessLiveData = this.view.m;
                if (LiveDataHelper.canSetDirectly(brightnessLiveData, "mutableLiveData")) {
                    brightnessLiveData.k(bool);
                    return;
                } else {
                    brightnessLiveData.l(bool);
                    return;
                }
            }
            case 3: {
                Boolean bool = (Boolean) obj;
                f0_2 tiltLiveData = this.view.n;
                if (LiveDataHelper.canSetDirectly(tiltLiveData, "mutableLiveData")) {
                    tiltLiveData.k(bool);
                    return;
                } else {
                    tiltLiveData.l(bool);
                    return;
                }
            }
            // Every eventType other than 0 to 3, negatives included, lands here, and the value
            // must be a FrameProducer.Event.
            default: {
                FrameProducer.Event event = (FrameProducer.Event) obj;
                f0_2 frameStateLiveData = this.view.o;
                if (LiveDataHelper.canSetDirectly(frameStateLiveData, "mutableLiveData")) {
                    frameStateLiveData.k(event);
                    return;
                } else {
                    frameStateLiveData.l(event);
                    return;
                }
            }
        }
    }

    /**
     * The view comes first and eventType second.
     */
    public FrameObserver(CameraView cameraView, int i) {
        this.eventType = i;
        this.view = cameraView;
    }
}
