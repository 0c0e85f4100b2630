/*
 * Encodes and decodes ErrorHttpStatusDto through kotlinx.serialization with one shared instance
 * and a static three-element descriptor: message and statusCode are required, and error is
 * optional. serialize writes the fields by index. deserialize collects them with a presence bit
 * mask, which ErrorHttpStatusDto's constructor checks against this class's DESCRIPTOR.
 * ApiResultSerializer also uses this same INSTANCE for its nested errorHttpStatusDto element.
 */
package app.http.dto;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for {@link ErrorHttpStatusDto}.
 */
public final class ErrorHttpStatusDtoSerializer implements GeneratedSerializer<Object> {
    /**
     * Declared before the static block, so INSTANCE is already set when the descriptor receives
     * it. Static fields initialize in textual order, so moving this field below the block would
     * pass null.
     */
    public static final ErrorHttpStatusDtoSerializer INSTANCE = new ErrorHttpStatusDtoSerializer();

    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    static {
        final var desc = new PluginGeneratedSerialDescriptor("com.lemon.app.http.dto.ErrorHttpStatusDto", INSTANCE, 3);
        desc.addElement("message", false);
        desc.addElement("statusCode", false);
        // true marks error as optional; it is the only element that serialize may skip.
        desc.addElement("error", true);
        DESCRIPTOR = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so the library's shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        final var message = StringSerializer.INSTANCE;
        final var statusCode = IntSerializer.INSTANCE;
        // Only error is made nullable, because statusCode is a primitive int and message is
        // required.
        final var error = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        return new kotlinx.serialization.KSerializer[]{message, statusCode, error};
    }

    /**
     * message and statusCode are always written; a null error only when
     * output.shouldEncodeElementDefault is true.
     */
    @Override
    public final void serialize(final Encoder encoder, final Object value_) {
        // The cast precedes the null checks, so a value of another type throws ClassCastException
        // first.
        final var value = (ErrorHttpStatusDto) value_;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        final var desc = DESCRIPTOR;
        final var output = encoder.beginStructure(desc);

        /* message */output.encodeStringElement(desc, 0, value.message);

        /* statusCode */output.encodeIntElement(desc, 1, value.statusCode);

        /* error */
        if (output.shouldEncodeElementDefault(desc, 2) || value.error != null)
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.error);

        // Ends the structure opened by beginStructure; all three element writes must come before
        // it.
        output.endStructure(desc);
    }

    /**
     * Each seen index i sets bit 1 << i, so message plus statusCode give 3, the required mask.
     * statusCode stays 0 if absent, but the constructor's check then fails. Unknown indices throw
     * UnknownFieldException.
     */
    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final var desc = DESCRIPTOR;
        final var input = decoder.beginStructure(desc);
        int bits = 0;
        String message = null;
        // Because statusCode is a primitive, only bit 2 in bits shows whether it was read, so an
        // explicit 0 in the input is accepted while an absent value is not.
        int statusCode = 0;
        String error = null;
        {
            int i;
            do {
                switch (i = input.decodeElementIndex(desc)) {
                    case -1 -> {}
                    case 0 -> {
                        /* 0 */message = input.decodeStringElement(desc, 0);
                        bits |= 1;
                    }
                    case 1 -> {
                        /* 1 */statusCode = input.decodeIntElement(desc, 1);
                        bits |= 2;
                    }
                    case 2 -> {
                        /* 2 */error = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, error);
                        bits |= 4;
                    }

                    // Any index other than -1, 0, 1 or 2 throws, and the exception carries that
                    // index.
                    default -> throw new UnknownFieldException(i);
                }
            } while (i != -1);
        }
        input.endStructure(desc);
        // For example, bits 5 (message and error) fails the mask-3 check because statusCode is
        // missing.
        return new ErrorHttpStatusDto(bits, message, statusCode, error);
    }
}
