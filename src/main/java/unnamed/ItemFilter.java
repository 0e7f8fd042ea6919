package unnamed;

public interface ItemFilter {
    boolean apply(Object item);
}
