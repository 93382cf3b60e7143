/*
 * Stand-in for the native game library libcocos2dcpp: the game itself is not here, so it only
 * logs what PlanWarGame3's natives hand it, through android.util.Log, tag cocos2dcpp.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *text) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"),
			(*env)->NewStringUTF(env, text));
}

static void sayId(JNIEnv *env, const char *name, jint id) {
	char text[64];
	snprintf(text, sizeof text, "%s %d", name, (int) id);
	say(env, text);
}

JNIEXPORT void JNICALL Java_com_ralsator_planwar_mm_PlanWarGame3_nativePaySuccess(JNIEnv *env, jclass c, jint id) {
	sayId(env, "nativePaySuccess", id);
}

JNIEXPORT void JNICALL Java_com_ralsator_planwar_mm_PlanWarGame3_nativePayFail(JNIEnv *env, jclass c, jint id) {
	sayId(env, "nativePayFail", id);
}

JNIEXPORT void JNICALL Java_com_ralsator_planwar_mm_PlanWarGame3_nativeCancelExit(JNIEnv *env, jclass c) {
	say(env, "nativeCancelExit");
}
