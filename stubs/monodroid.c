/*
 * Stand-in for the Xamarin.Android runtime's native side: Runtime.bind registers a peer's native
 * as a libffi closure that calls the handler of the peer's twin with the same arguments
 * (the kinds the peers use: int and object arguments, void and boolean results).
 */
#include <ffi.h>
#include <jni.h>
#include <stdlib.h>
#include <string.h>

struct binding {
	ffi_cif cif;
	ffi_type *types[16];
	char kinds[16];
	int count;
	char result;
	jclass runtime;
	jmethodID twin, handler;
};

static ffi_type *type_of (char kind)
{
	switch (kind) {
	case 'V': return &ffi_type_void;
	case 'Z': return &ffi_type_uint8;
	case 'I': return &ffi_type_sint32;
	default: return &ffi_type_pointer;
	}
}

static void call (ffi_cif *cif, void *result, void **args, void *data)
{
	struct binding *b = data;
	JNIEnv *env = *(JNIEnv **) args[0];
	jobject twin = (*env)->CallStaticObjectMethod (env, b->runtime, b->twin, *(jobject *) args[1]);
	jvalue values[16];
	for (int i = 0; i < b->count; i++) {
		if (b->kinds[i] == 'I')
			values[i].i = *(jint *) args[i + 2];
		else
			values[i].l = *(jobject *) args[i + 2];
	}
	if (b->result == 'V')
		(*env)->CallVoidMethodA (env, twin, b->handler, values);
	else
		*(ffi_arg *) result = (*env)->CallBooleanMethodA (env, twin, b->handler, values);
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass runtime, jclass type, jstring name, jstring signature, jobject handler)
{
	struct binding *b = calloc (1, sizeof *b);
	const char *sig = (*env)->GetStringUTFChars (env, signature, NULL);
	const char *p;
	b->types[0] = b->types[1] = &ffi_type_pointer;
	for (p = sig + 1; *p != ')'; p++, b->count++) {
		b->kinds[b->count] = *p;
		b->types[b->count + 2] = type_of (b->kinds[b->count]);
		while (*p == '[')
			p++;
		if (*p == 'L')
			p = strchr (p, ';');
	}
	b->result = p[1];
	b->runtime = (*env)->NewGlobalRef (env, runtime);
	b->twin = (*env)->GetStaticMethodID (env, runtime, "twin", "(Ljava/lang/Object;)Ljava/lang/Object;");
	b->handler = (*env)->FromReflectedMethod (env, handler);
	ffi_prep_cif (&b->cif, FFI_DEFAULT_ABI, b->count + 2, type_of (b->result), b->types);
	void *code;
	ffi_closure *closure = ffi_closure_alloc (sizeof (ffi_closure), &code);
	ffi_prep_closure_loc (closure, &b->cif, call, b, code);
	const char *native = (*env)->GetStringUTFChars (env, name, NULL);
	JNINativeMethod method = { (char *) native, (char *) sig, code };
	(*env)->RegisterNatives (env, type, &method, 1);
	(*env)->ReleaseStringUTFChars (env, name, native);
	(*env)->ReleaseStringUTFChars (env, signature, sig);
}
