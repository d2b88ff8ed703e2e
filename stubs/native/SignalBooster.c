/* Stands in for libSignalBooster.so (the device's signal enhancer), which can't be had. It is a plain stand-in:
 * it boosts nothing. nativeStartEnhance walks through the enhance steps 1..STEPS+1 (one per entry of the
 * R.array.signal_boster list, then the final step the callers score on), a short pause apart, reporting each to
 * callback.onStateChanged(int); nativeStopEnhance ends a running walk. nativeGetStrength(percent) answers the
 * extra percent for the current step: a share of the headroom left above the given signal percent. */
#include <jni.h>
#include <unistd.h>

#define STEPS 4            /* list entries; the walk reports STEPS + 1 states */
#define STEP_PAUSE_US 400000

static volatile int generation = 0; /* bumped by every start and stop; a walk runs while it holds its own */
static volatile int state = 0;      /* last step reported, 0 when idle */

JNIEXPORT jint JNICALL
Java_mobi_zennora_abc_jni_SignalBoosterJniHelper_nativeGetStrength(JNIEnv *env, jobject self, jint percent)
{
    int s = state, headroom;
    if (percent < 0) percent = 0;
    if (percent > 100) percent = 100;
    headroom = 100 - percent;
    if (s > STEPS + 1) s = STEPS + 1;
    return headroom * s / (10 * (STEPS + 1));
}

JNIEXPORT void JNICALL
Java_mobi_zennora_abc_jni_SignalBoosterJniHelper_nativeStartEnhance(JNIEnv *env, jobject self, jobject callback)
{
    int mine = __sync_add_and_fetch(&generation, 1), step;
    jclass cls;
    jmethodID onStateChanged;
    if (callback == NULL) return;
    cls = (*env)->GetObjectClass(env, callback);
    onStateChanged = (*env)->GetMethodID(env, cls, "onStateChanged", "(I)V");
    if (onStateChanged == NULL) return; /* NoSuchMethodError pending for the caller */
    for (step = 1; step <= STEPS + 1; step++) {
        usleep(STEP_PAUSE_US);
        if (generation != mine) return;
        state = step;
        (*env)->CallVoidMethod(env, callback, onStateChanged, (jint) step);
        if ((*env)->ExceptionCheck(env)) return;
    }
}

JNIEXPORT void JNICALL
Java_mobi_zennora_abc_jni_SignalBoosterJniHelper_nativeStopEnhance(JNIEnv *env, jobject self)
{
    __sync_add_and_fetch(&generation, 1);
    state = 0;
}
