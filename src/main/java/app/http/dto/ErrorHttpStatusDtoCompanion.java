/*
 * Returns the shared ErrorHttpStatusDtoSerializer singleton instead of building a new serializer.
 */
package app.http.dto;

public final class ErrorHttpStatusDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ErrorHttpStatusDtoSerializer.INSTANCE;
    }
}
