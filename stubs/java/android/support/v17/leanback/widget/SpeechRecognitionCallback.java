/*
 * Stands in for support leanback-v17's SpeechRecognitionCallback (that library is not served): androidx.leanback's.
 */
package android.support.v17.leanback.widget;

public interface SpeechRecognitionCallback extends androidx.leanback.widget.SpeechRecognitionCallback {
}
