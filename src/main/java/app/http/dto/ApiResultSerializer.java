/*
 * Encodes and decodes ApiResult through kotlinx.serialization, using a per-instance descriptor
 * with five elements: success and msg are required, while code, data and errorHttpStatusDto are
 * optional. The data element goes through the serializer passed at construction, and
 * errorHttpStatusDto goes through the shared ErrorHttpStatusDtoSerializer instance. deserialize
 * gathers the fields into locals plus a presence bit mask, then hands both to ApiResult's
 * mask-taking constructor, which enforces the required fields and nulls out absent ones. Element
 * indices 0 to 4 must line up across the descriptor, childSerializers, serialize and deserialize.
 */
package app.http.dto;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for {@link ApiResult}, parameterized by the serializer of its data.
 */
public final class ApiResultSerializer implements GeneratedSerializer<Object> {
    /**
     * Serializer for the data payload, used both when writing and when reading element 3.
     */
    public final kotlinx.serialization.KSerializer typeSerial0Serializer;
    public final PluginGeneratedSerialDescriptor descriptor;

    public ApiResultSerializer(final kotlinx.serialization.KSerializer typeSerial0) {
        Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");

        // Built per instance and linked to this serializer, unlike ApiResult.DESCRIPTOR, which
        // ApiResult's missing-field check uses. Both carry the same serial name and elements, and
        // the order of addElement calls fixes indices 0 to 4.
        final var desc = new PluginGeneratedSerialDescriptor("com.lemon.app.http.dto.ApiResult", this, 5);
        desc.addElement("success", false);
        desc.addElement("msg", false);
        // true marks code as optional, so input that omits it still decodes, with bit 4 left
        // clear.
        desc.addElement("code", true);
        desc.addElement("data", true);
        desc.addElement("errorHttpStatusDto", true);

        descriptor = desc;
        typeSerial0Serializer = typeSerial0;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // The single type-parameter serializer is the data serializer given at construction.
        return new kotlinx.serialization.KSerializer[]{typeSerial0Serializer};
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Only the optional fields get their serializers made nullable; success and msg use
        // theirs directly.
        final var code = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        // Wrapping it as nullable lets an explicit null payload be read and written even if the
        // given serializer itself rejects null.
        final var data = BuiltinSerializersKt.getNullable(typeSerial0Serializer);
        return new kotlinx.serialization.KSerializer[]{
            /* success */BooleanSerializer.INSTANCE,
            /* msg */StringSerializer.INSTANCE,
            /* code */code,
            /* data */data,
            /* errorHttpStatusDto */BuiltinSerializersKt.getNullable(ErrorHttpStatusDtoSerializer.INSTANCE)
        };
    }

    /**
     * success and msg are always written. A null code, data or errorHttpStatusDto is written only
     * when output.shouldEncodeElementDefault is true; otherwise it is skipped and decoding leaves
     * it null.
     */
    @Override
    public final void serialize(final Encoder encoder, final Object value_) {
        // The cast comes before the null checks, so a value that is not an ApiResult throws
        // ClassCastException first.
        final var value = (ApiResult<Object>) value_;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        final var desc = descriptor;
        final var output = encoder.beginStructure(desc);

        /* success */output.encodeBooleanElement(desc, 0, value.success);

        /* msg */output.encodeStringElement(desc, 1, value.msg);

        /* code */
        if (output.shouldEncodeElementDefault(desc, 2) || value.code != null)
            output.encodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, value.code);
        /* data */
        if (output.shouldEncodeElementDefault(desc, 3) || value.data != null)
            output.encodeNullableSerializableElement(desc, 3, typeSerial0Serializer, value.data);
        /* errorHttpStatusDto */
        if (output.shouldEncodeElementDefault(desc, 4) || value.errorHttpStatusDto != null)
            output.encodeNullableSerializableElement(desc, 4, ErrorHttpStatusDtoSerializer.INSTANCE, value.errorHttpStatusDto);

        // Closes the structure opened above; every element write must happen between the two
        // calls.
        output.endStructure(desc);
    }

    /**
     * Fields are read in whatever order decodeElementIndex yields, until it returns -1. Each seen
     * index i sets bit 1 << i: success, msg and data give 1|2|8 = 11. An index outside 0 to 4
     * throws UnknownFieldException, and a repeated field keeps its last value.
     */
    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final var desc = descriptor;
        final var input = decoder.beginStructure(desc);
        // Collects one bit per decoded element. For example, input holding only msg gives 2, and
        // the constructor then throws the missing-field exception for success.
        int bits = 0;
        var success = false;
        String msg = null;
        Integer code = null;
        Object data = null;
        ErrorHttpStatusDto errorHttpStatusDto = null;
        {
            int i;
            do {
                switch (i = input.decodeElementIndex(desc)) {
                    // -1 signals that no elements remain; the loop condition stops on it after
                    // this empty branch.
                    case -1 -> {}
                    case 0 -> {
                        /* 0 */success = input.decodeBooleanElement(desc, 0);
                        bits |= 1;
                    }
                    case 1 -> {
                        /* 1 */msg = input.decodeStringElement(desc, 1);
                        bits |= 2;
                    }
                    case 2 -> {
                        /* 2 */code = (Integer) input.decodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, code);
                        bits |= 4;
                    }
                    case 3 -> {
                        /* 3 */data = input.decodeNullableSerializableElement(desc, 3, typeSerial0Serializer, data);
                        bits |= 8;
                    }
                    case 4 -> {
                        /* 4 */errorHttpStatusDto = (ErrorHttpStatusDto) input.decodeNullableSerializableElement(desc, 4, ErrorHttpStatusDtoSerializer.INSTANCE, errorHttpStatusDto);
                        bits |= 16;
                    }

                    default -> throw new UnknownFieldException(i);
                }
            } while (i != -1);
        }
        input.endStructure(desc);
        // The constructor compares bits with mask 3 and throws if success or msg was never read.
        return new ApiResult<>(bits, success, msg, code, data, errorHttpStatusDto);
    }
}
