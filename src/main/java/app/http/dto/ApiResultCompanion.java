package app.http.dto;

import q2.i_2;

public final class ApiResultCompanion {
    /**
     * Builds a new serializer around the given data serializer on each call.
     */
    public final <T> kotlinx.serialization.KSerializer serializer(final kotlinx.serialization.KSerializer typeSerial0) {
        i_2.e(typeSerial0, "typeSerial0");
        return new ApiResultSerializer(typeSerial0);
    }
}
