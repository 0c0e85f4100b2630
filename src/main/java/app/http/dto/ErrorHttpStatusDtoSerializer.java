package app.http.dto;

import L2.k_2;

import N2.g_2;

import P2.E_2;
import P2.L_2;
import P2.c0_2;
import P2.e0_2;
import P2.q0_2;

import R2.B_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for {@link ErrorHttpStatusDto}.
 */
public final class ErrorHttpStatusDtoSerializer implements E_2 {
    public static final ErrorHttpStatusDtoSerializer INSTANCE = new ErrorHttpStatusDtoSerializer();

    public static final e0_2 DESCRIPTOR;

    static {
        // Indices follow this order: message 0, statusCode 1, error 2. Only error is flagged true,
        // matching the single optional bit 4 in the ErrorHttpStatusDto constructor.
        final var desc = new e0_2("com.lemon.app.http.dto.ErrorHttpStatusDto", INSTANCE, 3);
        desc.m("message", false);
        desc.m("statusCode", false);
        desc.m("error", true);
        DESCRIPTOR = desc;
    }

    @Override
    public final g_2 getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return c0_2.b;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        final var message = q0_2.a;
        final var statusCode = L_2.a;
        final var error = a.a_2.D(q0_2.a);
        return new kotlinx.serialization.KSerializer[]{message, statusCode, error};
    }

    /**
     * message and statusCode are always written; a null error only when output.j(desc) is true.
     */
    @Override
    public final void serialize(final O2.d encoder, final Object value_) {
        final var value = (ErrorHttpStatusDto) value_;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        final var desc = DESCRIPTOR;
        final var output = (B_2) encoder.c(desc);

        /* message */output.w(desc, 0, value.message);

        /* statusCode */output.s(desc, 1);
        output.d(value.statusCode);

        /* error */
        if (output.j(desc) || value.error != null)
            output.i(desc, 2, q0_2.a, value.error);

        output.b(desc);
    }

    /**
     * Each seen index i sets bit 1 << i, so message plus statusCode give 3, the required mask.
     * statusCode stays 0 if absent, but the constructor's check then fails. Unknown indices throw
     * k_2.
     */
    @Override
    public final Object deserialize(final O2.c_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final var desc = DESCRIPTOR;
        final var input = decoder.c(desc);
        int bits = 0;
        String message = null;
        int statusCode = 0;
        String error = null;
        {
            int i;
            do {
                switch (i = input.A(desc)) {
                    case -1 -> {}
                    case 0 -> {
                        /* 0 */message = input.y(desc, 0);
                        bits |= 1;
                    }
                    case 1 -> {
                        /* 1 */statusCode = input.g(desc, 1);
                        bits |= 2;
                    }
                    case 2 -> {
                        /* 2 */error = (String) input.l(desc, 2, q0_2.a, error);
                        bits |= 4;
                    }

                    default -> throw new k_2(i);
                }
            } while (i != -1);
        }
        input.b(desc);
        return new ErrorHttpStatusDto(bits, message, statusCode, error);
    }
}
