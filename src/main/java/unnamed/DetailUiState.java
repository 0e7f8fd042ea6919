/*
 * The detail state GuideOwner publishes, as far as StateFlowUpdater shows it: eleven values, of
 * which the tree names only their kinds (three ints, a plain boolean, the rest references) and
 * two: value7, the flag saved through the toggle store, and value10, the one saved through the
 * flag store. copyWith is R8's copy with defaults: a set bit i of mask keeps the state's own
 * value i + 1, a clear one takes the argument (1983 takes value7 only, 1535 value10 only).
 */
package unnamed;

public final class DetailUiState {
    public final Object value1;
    public final int value2;
    public final int value3;
    public final int value4;
    public final Object value5;
    public final Object value6;
    public final Boolean value7;
    public final Object value8;
    public final boolean value9;
    public final Boolean value10;
    public final Object value11;

    public DetailUiState(Object value1, int value2, int value3, int value4, Object value5, Object value6, Boolean value7,
            Object value8, boolean value9, Boolean value10, Object value11) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.value10 = value10;
        this.value11 = value11;
    }

    public static DetailUiState copyWith(DetailUiState state, Object value1, int value2, int value3, int value4, Object value5,
            Object value6, Boolean value7, Object value8, boolean value9, Boolean value10, Object value11, int mask) {
        return new DetailUiState(
                (mask & 1) != 0 ? state.value1 : value1,
                (mask & 2) != 0 ? state.value2 : value2,
                (mask & 4) != 0 ? state.value3 : value3,
                (mask & 8) != 0 ? state.value4 : value4,
                (mask & 16) != 0 ? state.value5 : value5,
                (mask & 32) != 0 ? state.value6 : value6,
                (mask & 64) != 0 ? state.value7 : value7,
                (mask & 128) != 0 ? state.value8 : value8,
                (mask & 256) != 0 ? state.value9 : value9,
                (mask & 512) != 0 ? state.value10 : value10,
                (mask & 1024) != 0 ? state.value11 : value11);
    }
}
