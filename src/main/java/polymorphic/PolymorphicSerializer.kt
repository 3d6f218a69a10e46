/*
 * Provides a polymorphic serializer for a given base class, building its descriptor lazily on
 * first use. The descriptor has two required elements, a string type name and a contextual value.
 * Encoding and subclass lookup are inherited from AbstractPolymorphicSerializer.
 */
package polymorphic

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlin.reflect.KClass

/**
 * Descriptor of open polymorphic kind mirrors the type/value pair used for polymorphic values: a
 * "type" string naming the subclass, then a contextual "value" element.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class PolymorphicSerializer<T : Any>(
    override val baseClass: KClass<T>
) : AbstractPolymorphicSerializer<T>() {

    /**
     * One empty annotation list is shared by both elements.
     */
    private val empty = emptyList<Annotation>()

    /**
     * In PUBLICATION mode, concurrent first reads may each build a descriptor, but only one result
     * is kept and returned to every caller.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor(
            serialName = "kotlinx.serialization.Polymorphic",
            kind = PolymorphicKind.OPEN
        ) {
            element(
                elementName = "type",
                descriptor = String.serializer().descriptor,
                annotations = empty,
                isOptional = false
            )
            // The value's serial name includes the base class's simple name, so a base class named
            // Shape gives kotlinx.serialization.Polymorphic<Shape>.
            element(
                elementName = "value",
                descriptor = buildSerialDescriptor(
                    serialName = "kotlinx.serialization.Polymorphic<${baseClass.simpleName}>",
                    kind = SerialKind.CONTEXTUAL
                ),
                annotations = empty,
                isOptional = false
            )
        }
    }

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
