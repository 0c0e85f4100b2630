/*
 * Wraps the given serializer for the data payload in a new ApiResultSerializer, rejecting a null
 * one first.
 */
package app.http.dto;

import kotlin.jvm.internal.Intrinsics;

public final class ApiResultCompanion {
    public final <T> kotlinx.serialization.KSerializer serializer(final kotlinx.serialization.KSerializer typeSerial0) {
        Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");
        return new ApiResultSerializer(typeSerial0);
    }
}
