package app.http.dto;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * HTTP error details: message, status code and an optional error text.
 */
@Serializable
public final class ErrorHttpStatusDto {
    public final String message;

    public final int statusCode;

    public final String error;

    /**
     * seen1 must include bits 1 and 2, message and statusCode; otherwise the missing-field
     * exception names them against the serializer's DESCRIPTOR. error is null whenever bit 4 is
     * clear, even if a value was passed.
     */
    public ErrorHttpStatusDto(final int seen1, final String message, final int statusCode, final String error) {
        if (3 != (seen1 & 3))
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, ErrorHttpStatusDtoSerializer.DESCRIPTOR);
        this.message = message;
        this.statusCode = statusCode;
        if ((seen1 & 4) == 0)
            this.error = null;
        else
            this.error = error;
    }

    public static final ErrorHttpStatusDtoCompanion Companion = new ErrorHttpStatusDtoCompanion();

    @Override
    public final boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof final ErrorHttpStatusDto otherAsSelf))
            return false;
        if (!Intrinsics.areEqual(this.message, otherAsSelf.message))
            return false;
        if (this.statusCode != otherAsSelf.statusCode)
            return false;
        if (!Intrinsics.areEqual(this.error, otherAsSelf.error))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int h = message.hashCode();
        h = 31 * h + statusCode;
        h = 31 * h + (error == null ? 0 : error.hashCode());
        return h;
    }

    @Override
    public final String toString() {
        return "ErrorHttpStatusDto(message=" + message + ", statusCode=" + statusCode + ", error=" + error + ")";
    }
}
