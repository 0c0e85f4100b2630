package app.http.dto;

public final class ErrorHttpStatusDtoCompanion {
    /**
     * Always returns the one shared instance; nothing is allocated per call.
     */
    public final L2.a_2 serializer() {
        return ErrorHttpStatusDtoSerializer.INSTANCE;
    }
}
