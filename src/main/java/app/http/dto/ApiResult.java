package app.http.dto;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * <p>A class that represents API result.</p>
 */
@Serializable
public final class ApiResult<T> {
    /**
     * Is emitted result successful/success?
     */
    public final boolean success;

    /**
     * Message of result.
     */
    public final String msg;

    /**
     * Optional code of the result.
     */
    public final Integer code;

    /**
     * Optional payload of the result.
     */
    public final Object data;

    /**
     * Optional HTTP error details carried by the result.
     */
    public final ErrorHttpStatusDto errorHttpStatusDto;

    /**
     * Creates an unsuccessful result without data.
     * @param msg Message of result.
     * @param code Code of result.
     * @param errorHttpStatusDto An {@link ErrorHttpStatusDto} that could possibly happened.
     * @param defaults Bit mask; bit 4 drops <code>code</code>, bit 16 drops <code>errorHttpStatusDto</code>.
     */
    public ApiResult(final String msg, final Integer code, final ErrorHttpStatusDto errorHttpStatusDto, final int defaults) {
        // success is always false and data always null here. Only bits 4 and 16 of defaults
        // matter; defaults = 20 nulls both code and errorHttpStatusDto.
        Intrinsics.checkNotNullParameter(msg, "msg");
        success = false;
        this.msg = msg;
        this.code = (defaults & 4) != 0 ? null : code;
        this.data = null;
        this.errorHttpStatusDto = (defaults & 16) != 0 ? null : errorHttpStatusDto;
    }

    /**
     * A constructor used by the deserializer.
     * @param seen1 Bit mask of the fields that were present.
     * @param success See {@link ApiResult#success}
     * @param msg See {@link ApiResult#msg}
     * @param code See {@link ApiResult#code}
     * @param data See {@link ApiResult#data}
     * @param errorHttpStatusDto See {@link ApiResult#errorHttpStatusDto}
     */
    public ApiResult(final int seen1, final boolean success, final String msg, final Integer code, final Object data, final ErrorHttpStatusDto errorHttpStatusDto) {
        // Mask 3 covers bits 1 and 2, success and msg, which must both be present; otherwise
        // the missing-field exception names them against DESCRIPTOR. An optional field whose bit
        // is clear becomes null whatever value was passed, so the deserializer's initial nulls
        // never leak through.
        if (3 != (seen1 & 3))
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, DESCRIPTOR);
        this.success = success;
        this.msg = msg;
        if ((seen1 & 4) == 0)
            this.code = null;
        else
            this.code = code;
        if ((seen1 & 8) == 0)
            this.data = null;
        else
            this.data = data;
        if ((seen1 & 16) == 0)
            this.errorHttpStatusDto = null;
        else
            this.errorHttpStatusDto = errorHttpStatusDto;
    }

    public static final ApiResultCompanion Companion = new ApiResultCompanion();

    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    static {
        // Names, order and flags must match the descriptor built in ApiResultSerializer, since
        // DESCRIPTOR is what the required-field check reports against.
        final var desc = new PluginGeneratedSerialDescriptor("com.lemon.app.http.dto.ApiResult", null, 5);
        desc.addElement("success", false);
        desc.addElement("msg", false);
        desc.addElement("code", true);
        desc.addElement("data", true);
        desc.addElement("errorHttpStatusDto", true);
        DESCRIPTOR = desc;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof final ApiResult<?> otherAsSelf))
            return false;
        if (this.success != otherAsSelf.success)
            return false;
        if (!Intrinsics.areEqual(this.msg, otherAsSelf.msg))
            return false;
        if (!Intrinsics.areEqual(this.code, otherAsSelf.code))
            return false;
        if (!Intrinsics.areEqual(this.data, otherAsSelf.data))
            return false;
        if (!Intrinsics.areEqual(this.errorHttpStatusDto, otherAsSelf.errorHttpStatusDto))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives. Each later field is folded in with
        // multiplier 31, and a null optional field counts as 0.
        int h = success ? 1231 : 1237;
        h = 31 * h + msg.hashCode();
        h = 31 * h + (code == null ? 0 : code.hashCode());
        h = 31 * h + (data == null ? 0 : data.hashCode());
        h = 31 * h + (errorHttpStatusDto == null ? 0 : errorHttpStatusDto.hashCode());
        return h;
    }

    @Override
    public final String toString() {
        return "ApiResult(success=" + success + ", msg=" + msg + ", code=" + code + ", data=" + data + ", errorHttpStatusDto=" + errorHttpStatusDto + ")";
    }
}
