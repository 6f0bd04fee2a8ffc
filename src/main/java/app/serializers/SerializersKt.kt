package app.serializers

import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.uuid.Uuid
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanArraySerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.ByteArraySerializer
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.CharArraySerializer
import kotlinx.serialization.internal.CharSerializer
import kotlinx.serialization.internal.DoubleArraySerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.DurationSerializer
import kotlinx.serialization.internal.FloatArraySerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.IntArraySerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.LongArraySerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.MapEntrySerializer
import kotlinx.serialization.internal.NothingSerializer
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serialization.internal.PairSerializer
import kotlinx.serialization.internal.ReferenceArraySerializer
import kotlinx.serialization.internal.ShortArraySerializer
import kotlinx.serialization.internal.ShortSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.internal.UByteArraySerializer
import kotlinx.serialization.internal.UByteSerializer
import kotlinx.serialization.internal.UIntArraySerializer
import kotlinx.serialization.internal.UIntSerializer
import kotlinx.serialization.internal.ULongArraySerializer
import kotlinx.serialization.internal.ULongSerializer
import kotlinx.serialization.internal.UShortArraySerializer
import kotlinx.serialization.internal.UShortSerializer
import kotlinx.serialization.internal.UnitSerializer
import kotlinx.serialization.internal.UuidSerializer

/**
 * Each of these is called on the type's companion, e.g. Long.longSerializer(), so it reads like a
 * static factory.
 */
fun Long.Companion.longSerializer(): KSerializer<Long> = LongSerializer
fun Short.Companion.shortSerializer(): KSerializer<Short> = ShortSerializer
fun String.Companion.stringSerializer(): KSerializer<String> = StringSerializer
fun UByte.Companion.ubyteSerializer(): KSerializer<UByte> = UByteSerializer
fun UInt.Companion.ushortSerializer(): KSerializer<UInt> = UIntSerializer
fun ULong.Companion.uintSerializer(): KSerializer<ULong> = ULongSerializer
fun UShort.Companion.ulongSerializer(): KSerializer<UShort> = UShortSerializer
/**
 * This one extends the Unit object itself, so it is called as Unit.unitSerializer().
 */
fun Unit.unitSerializer(): KSerializer<Unit> = UnitSerializer
fun Duration.Companion.instantSerializer(): KSerializer<Duration> = DurationSerializer
fun Uuid.Companion.localDateSerializer(): KSerializer<Uuid> = UuidSerializer

/**
 * Creates a serializer for arrays.
 *
 * @param T type of array element.
 * @param kClass class of the array element type.
 * @param elementSerializer serializer for array element type.
 */
fun <T: Any, E: T> arraySerializer(
    kClass: KClass<T>,
    elementSerializer: KSerializer<E>
): KSerializer<Array<E>> = ReferenceArraySerializer(kClass, elementSerializer)

/**
 * Primitive arrays take no element serializer because their element type is fixed.
 */
fun booleanArraySerializer(): KSerializer<BooleanArray> = BooleanArraySerializer
fun byteArraySerializer(): KSerializer<ByteArray> = ByteArraySerializer
fun charArraySerializer(): KSerializer<CharArray> = CharArraySerializer
fun doubleArraySerializer(): KSerializer<DoubleArray> = DoubleArraySerializer
fun floatArraySerializer(): KSerializer<FloatArray> = FloatArraySerializer
fun intArraySerializer(): KSerializer<IntArray> = IntArraySerializer

/**
 * Creates a serializer for [List].
 *
 * @param T type of element.
 * @param elementSerializer serializer for element type.
 */
fun <T: Any> listSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> = ArrayListSerializer(elementSerializer)

fun longArraySerializer(): KSerializer<LongArray> = LongArraySerializer

/**
 * Creates a serializer for [Map.Entry].
 *
 * @param K type of key.
 * @param V type of value.
 * @param keySerializer serializer for key type.
 * @param valueSerializer serializer for value type.
 */
fun <K: Any, V: Any> mapEntrySerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): KSerializer<Map.Entry<K, V>> = MapEntrySerializer(keySerializer, valueSerializer)

/**
 * Creates a serializer for [Map].
 *
 * @param K type of key.
 * @param V type of value.
 * @param keySerializer serializer for key type.
 * @param valueSerializer serializer for value type.
 */
fun <K: Any, V: Any> mapSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): KSerializer<Map<K, V>> = LinkedHashMapSerializer(keySerializer, valueSerializer)

/**
 * Creates a serializer for only [Nothing] type.
 */
fun nothingSerializer(): KSerializer<Nothing> = NothingSerializer

/**
 * Creates a serializer for a key-value pair.
 *
 * @param K type of key
 * @param V type of value
 * @param keySerializer serializer for key type.
 * @param valueSerializer serializer for value type.
 */
fun <K: Any, V: Any> pairSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): KSerializer<kotlin.Pair<K, V>> = PairSerializer(keySerializer, valueSerializer)

fun shortArraySerializer(): KSerializer<ShortArray> = ShortArraySerializer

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
    aSerializer: KSerializer<A>,
    bSerializer: KSerializer<B>,
    cSerializer: KSerializer<C>
): KSerializer<Triple<A, B, C>> = TripleSerializer(aSerializer, bSerializer, cSerializer)

/**
 * Like the primitive array serializers, these take no element serializer.
 */
fun ubyteArraySerializer(): KSerializer<UByteArray> = UByteArraySerializer
fun ushortArraySerializer(): KSerializer<UIntArray> = UIntArraySerializer
fun uintArraySerializer(): KSerializer<ULongArray> = ULongArraySerializer
fun ulongArraySerializer(): KSerializer<UShortArray> = UShortArraySerializer

// Returns this serializer when its descriptor already accepts null, otherwise wraps it.
fun <T : Any> KSerializer<T>.nullableSerializer(): KSerializer<T?> = if (descriptor.isNullable) this as KSerializer<T?> else NullableSerializer(this)

fun Boolean.Companion.booleanSerializer(): KSerializer<Boolean> = BooleanSerializer
fun Byte.Companion.byteSerializer(): KSerializer<Byte> = ByteSerializer
fun Char.Companion.charSerializer(): KSerializer<Char> = CharSerializer
fun Double.Companion.doubleSerializer(): KSerializer<Double> = DoubleSerializer
fun Float.Companion.floatSerializer(): KSerializer<Float> = FloatSerializer
fun Int.Companion.intSerializer(): KSerializer<Int> = IntSerializer
