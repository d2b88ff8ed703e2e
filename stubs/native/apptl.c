/* Stands in for the key provider libapptl.so, which can't be had: it holds no key and decodes nothing,
 * it hands back the string it is given. */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_mobi_zennora_abc_tools_jni_Reteller__1_1say(JNIEnv *env, jobject self, jint sign, jstring em, jobject context)
{
    return em;
}
