package app.serializers

/**
 * Each of these is called on the type's companion, e.g. Long.longSerializer(), so it reads like a
 * static factory.
 */
fun Long.Companion.longSerializer(): ow.d_2<Long> = sw.h1_2.a
fun Short.Companion.shortSerializer(): ow.d_2<Short> = sw.w2_2.a
fun String.Companion.stringSerializer(): ow.d_2<String> = sw.x2_2.a
fun os.c0_2.a_2.ubyteSerializer(): ow.d_2<os.c0_2> = sw.h3_2.a
fun os.e0_2.a_2.ushortSerializer(): ow.d_2<os.e0_2> = sw.k3_2.a
fun os.g0_2.a_2.uintSerializer(): ow.d_2<os.g0_2> = sw.n3_2.a
fun os.j0_2.a_2.ulongSerializer(): ow.d_2<os.j0_2> = sw.q3_2.a
/**
 * This one extends the Unit object itself, so it is called as Unit.unitSerializer().
 */
fun Unit.unitSerializer(): ow.d_2<Unit> = sw.r3_2.b
fun yv.b_2.a_2.instantSerializer(): ow.d_2<yv.b_2> = sw.d0_2.a
fun zv.b_2.a_2.localDateSerializer(): ow.d_2<zv.b_2> = sw.s3_2.a

/**
 * Creates a serializer for arrays.
 *
 * @param T type of array element.
 * @param kClass class of the array element type.
 * @param elementSerializer serializer for array element type.
 */
fun <T: Any, E: T> arraySerializer(
    kClass: lt.d_2<T>,
    elementSerializer: ow.d_2<E>
): ow.d_2<Array<E>> = sw.q2_2(kClass, elementSerializer)

/**
 * Primitive arrays take no element serializer because their element type is fixed.
 */
fun booleanArraySerializer(): ow.d_2<BooleanArray> = sw.h_2.c
fun byteArraySerializer(): ow.d_2<ByteArray> = sw.k_2.c
fun charArraySerializer(): ow.d_2<CharArray> = sw.q_2.c
fun doubleArraySerializer(): ow.d_2<DoubleArray> = sw.b0_2.c
fun floatArraySerializer(): ow.d_2<FloatArray> = sw.l0_2.c
fun intArraySerializer(): ow.d_2<IntArray> = sw.v0_2.c

/**
 * Creates a serializer for [List].
 *
 * @param T type of element.
 * @param elementSerializer serializer for element type.
 */
fun <T: Any> listSerializer(elementSerializer: ow.d_2<T>): ow.d_2<List<T>> = sw.f_2(elementSerializer)

fun longArraySerializer(): ow.d_2<LongArray> = sw.g1_2.c

/**
 * Creates a serializer for [Map.Entry].
 *
 * @param K type of key.
 * @param V type of value.
 * @param keySerializer serializer for key type.
 * @param valueSerializer serializer for value type.
 */
fun <K: Any, V: Any> mapEntrySerializer(
    keySerializer: ow.d_2<K>,
    valueSerializer: ow.d_2<V>
): ow.d_2<Map.Entry<K, V>> = sw.j1_2(keySerializer, valueSerializer)

/**
 * Creates a serializer for [Map].
 *
 * @param K type of key.
 * @param V type of value.
 * @param keySerializer serializer for key type.
 * @param valueSerializer serializer for value type.
 */
fun <K: Any, V: Any> mapSerializer(
    keySerializer: ow.d_2<K>,
    valueSerializer: ow.d_2<V>
): ow.d_2<Map<K, V>> = sw.b1_2(keySerializer, valueSerializer)

/**
 * Creates a serializer for only [Nothing] type.
 */
fun nothingSerializer(): ow.d_2<Nothing> = sw.s1_2.a

/**
 * Creates a serializer for a key-value pair.
 *
 * @param K type of key
 * @param V type of value
 * @param keySerializer serializer for key type.
 * @param valueSerializer serializer for value type.
 */
fun <K: Any, V: Any> pairSerializer(
    keySerializer: ow.d_2<K>,
    valueSerializer: ow.d_2<V>
): ow.d_2<kotlin.Pair<K, V>> = sw.y1_2(keySerializer, valueSerializer)

fun shortArraySerializer(): ow.d_2<ShortArray> = sw.v2_2.c

/**
 * Creates a serializer for a triple of values.
 *
 * @param A type of first
 * @param B type of second
 * @param C type of third
 * @param aSerializer serializer for first type.
 * @param bSerializer serializer for second type.
 * @param cSerializer serializer for third type.
 */
fun <A: Any, B: Any, C: Any> tripleSerializer(
    aSerializer: ow.d_2<A>,
    bSerializer: ow.d_2<B>,
    cSerializer: ow.d_2<C>
): ow.d_2<os.z_2<A, B, C>> = sw.d3_2(aSerializer, bSerializer, cSerializer)

/**
 * Like the primitive array serializers, these take no element serializer.
 */
fun ubyteArraySerializer(): ow.d_2<os.d0_2> = sw.g3_2.c
fun ushortArraySerializer(): ow.d_2<os.f0_2> = sw.j3_2.c
fun uintArraySerializer(): ow.d_2<os.h0_2> = sw.m3_2.c
fun ulongArraySerializer(): ow.d_2<os.k0_2> = sw.p3_2.c

// Returns this serializer when its descriptor already accepts null, otherwise wraps it.
fun <T : Any> ow.d_2<T>.nullableSerializer(): ow.d_2<T?> = if (descriptor.b()) this as ow.d_2<T?> else sw.t1_2(this)

fun Boolean.Companion.booleanSerializer(): ow.d_2<Boolean> = sw.i_2.a
fun Byte.Companion.byteSerializer(): ow.d_2<Byte> = sw.l_2.a
fun Char.Companion.charSerializer(): ow.d_2<Char> = sw.r_2.a
fun Double.Companion.doubleSerializer(): ow.d_2<Double> = sw.c0_2.a
fun Float.Companion.floatSerializer(): ow.d_2<Float> = sw.m0_2.a
fun Int.Companion.intSerializer(): ow.d_2<Int> = sw.w0_2.a
