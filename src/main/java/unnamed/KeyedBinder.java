package unnamed;

/**
 * Binds objects to an HttpClient and creates values under a key.
 */
public interface KeyedBinder {
    RequestScope getKey();

    void bind(Object obj, HttpClient httpClient);

    Object create(ClickAction clickAction);
}
