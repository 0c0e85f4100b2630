package app.http.dto;

import L2.k_2;

import N2.g_2;

import P2.E_2;
import P2.L_2;
import P2.e0_2;
import P2.q0_2;

import R2.B_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for {@link ApiResult}, parameterized by the serializer of its data.
 */
public final class ApiResultSerializer implements E_2 {
    public final kotlinx.serialization.KSerializer typeSerial0Serializer;
    public final e0_2 descriptor;

    public ApiResultSerializer(final kotlinx.serialization.KSerializer typeSerial0) {
        Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");

        // Field indices follow the order of these m calls, 0 to 4. serialize, deserialize and
        // childSerializers all depend on that order, so change them together. The flag is true
        // exactly for the fields the ApiResult constructor lets be absent.
        final var desc = new e0_2("com.lemon.app.http.dto.ApiResult", this, 5);
        desc.m("success", false);
        desc.m("msg", false);
        desc.m("code", true);
        desc.m("data", true);
        desc.m("errorHttpStatusDto", true);

        descriptor = desc;
        typeSerial0Serializer = typeSerial0;
    }

    @Override
    public final g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return new kotlinx.serialization.KSerializer[]{typeSerial0Serializer};
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Only the optional fields get their serializers wrapped by a.a_2.D; success and msg use
        // theirs directly.
        final var code = a.a_2.D(L_2.a);
        final var data = a.a_2.D(typeSerial0Serializer);
        return new kotlinx.serialization.KSerializer[]{
            /* success */P2.f_2.a,
            /* msg */q0_2.a,
            /* code */code,
            /* data */data,
            /* errorHttpStatusDto */a.a_2.D(ErrorHttpStatusDtoSerializer.INSTANCE)
        };
    }

    /**
     * success and msg are always written. A null code, data or errorHttpStatusDto is written only
     * when output.j(desc) is true; otherwise it is skipped and decoding leaves it null.
     */
    @Override
    public final void serialize(final O2.d encoder, final Object value_) {
        final var value = (ApiResult<Object>) value_;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        final var desc = descriptor;
        final var output = (B_2) encoder.c(desc);

        /* success */output.s(desc, 0);
        output.q(value.success);

        /* msg */output.w(desc, 1, value.msg);

        /* code */
        if (output.j(desc) || value.code != null)
            output.i(desc, 2, L_2.a, value.code);
        /* data */
        if (output.j(desc) || value.data != null)
            output.i(desc, 3, typeSerial0Serializer, value.data);
        /* errorHttpStatusDto */
        if (output.j(desc) || value.errorHttpStatusDto != null)
            output.i(desc, 4, ErrorHttpStatusDtoSerializer.INSTANCE, value.errorHttpStatusDto);

        output.b(desc);
    }

    /**
     * Fields are read in whatever order input.A yields, until it returns -1. Each seen index i
     * sets bit 1 << i: success, msg and data give 1|2|8 = 11. An index outside 0 to 4 throws k_2,
     * and a repeated field keeps its last value.
     */
    @Override
    public final Object deserialize(final O2.c_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final var desc = descriptor;
        final var input = decoder.c(desc);
        int bits = 0;
        var success = false;
        String msg = null;
        Integer code = null;
        Object data = null;
        ErrorHttpStatusDto errorHttpStatusDto = null;
        {
            int i;
            do {
                switch (i = input.A(desc)) {
                    case -1 -> {}
                    case 0 -> {
                        /* 0 */success = input.r(desc, 0);
                        bits |= 1;
                    }
                    case 1 -> {
                        /* 1 */msg = input.y(desc, 1);
                        bits |= 2;
                    }
                    case 2 -> {
                        /* 2 */code = (Integer) input.l(desc, 2, L_2.a, code);
                        bits |= 4;
                    }
                    case 3 -> {
                        /* 3 */data = input.l(desc, 3, typeSerial0Serializer, data);
                        bits |= 8;
                    }
                    case 4 -> {
                        /* 4 */errorHttpStatusDto = (ErrorHttpStatusDto) input.l(desc, 4, ErrorHttpStatusDtoSerializer.INSTANCE, errorHttpStatusDto);
                        bits |= 16;
                    }

                    default -> throw new k_2(i);
                }
            } while (i != -1);
        }
        input.b(desc);
        return new ApiResult<>(bits, success, msg, code, data, errorHttpStatusDto);
    }
}
