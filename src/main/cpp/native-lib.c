/* native-lib: the three build settings (pom properties base.url, secret.key.name, secret.key.value) for AppLormelia. */
#include <jni.h>
#if !defined(BASE_URL) || !defined(KEY_NAME) || !defined(KEY_VALUE)
#error "BASE_URL, KEY_NAME and KEY_VALUE must be defined by the build"
#endif
JNIEXPORT jstring JNICALL Java_com_lormelia_scarryicescreammcpe_AppLormelia_getBaseUrl(JNIEnv *env, jobject app) {
    return (*env)->NewStringUTF(env, BASE_URL);
}
JNIEXPORT jstring JNICALL Java_com_lormelia_scarryicescreammcpe_AppLormelia_getSecretKeyName(JNIEnv *env, jobject app) {
    return (*env)->NewStringUTF(env, KEY_NAME);
}
JNIEXPORT jstring JNICALL Java_com_lormelia_scarryicescreammcpe_AppLormelia_getSecretKeyValue(JNIEnv *env, jobject app) {
    return (*env)->NewStringUTF(env, KEY_VALUE);
}
