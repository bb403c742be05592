/*
 * Reads accessibility events aloud through a TextToSpeech engine the service owns. The engine is
 * created when the system connects the service, with the service as its init listener, so onInit
 * then sets US English; focus and click events are spoken, and onDestroy releases the engine.
 */
package com.welriren.mobilebanking.controllers.services;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.speech.tts.TextToSpeech;
import android.view.accessibility.AccessibilityEvent;

import java.util.Locale;

import app.logging.Logger;

@SuppressLint("Registered")
public class MNTAccessibilityService extends AccessibilityService implements TextToSpeech.OnInitListener {

    public static final Logger logger = Logger.initLogger("MNTAccessibilityService");
    public TextToSpeech textToSpeech;

    @Override
    public final void onServiceConnected() {
        // Setup is asynchronous; the engine is ready only once onInit reports SUCCESS.
        textToSpeech = new TextToSpeech(this, this);
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {

        int eventType = event.getEventType();

        String eventText = null;
        // Focus and click events get a spoken label ahead of the content description.
        switch (eventType) {

            case AccessibilityEvent.TYPE_VIEW_FOCUSED:
                eventText = "Focused: ";
                break;

            case AccessibilityEvent.TYPE_VIEW_CLICKED:
                eventText = "Clicked: ";
                break;
        }

        eventText += event.getContentDescription();
        // Every utterance uses the same id, the service's hash code.
        String utteranceId = "" + this.hashCode();
        // QUEUE_FLUSH drops queued speech, so each new event cuts off the previous one.
        textToSpeech.speak(eventText, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }

    @Override
    public final void onInterrupt() {

    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(Locale.US);

            // A missing or unsupported language is only logged; the engine is kept.
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                logger.logMessage("This Language is not supported");
            }
        } else {
            logger.logMessage("Initilization Failed!");
        }

    }

    @Override
    public final void onDestroy() {

        // Don't forget to shutdown textToSpeech
        if (textToSpeech != null) {
            // Stop halts speech in progress before shutdown releases the engine.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

}
