/*
 * The detail holder StateFlowUpdater saves its flags for: the item shown (its id and where its
 * title is read), the two stores a flag is saved through (either may be absent) and the detail
 * state the saved value is then written into (DetailUiState, replaced by compare-and-set).
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class GuideOwner {
    public final Object itemId;
    public final TitleSource titleSource;
    public final ToggleStore toggleStore;
    public final FlagStore flagStore;
    public final MutableStateFlow<Object> uiState;

    public GuideOwner(Object itemId, TitleSource titleSource, ToggleStore toggleStore, FlagStore flagStore,
            MutableStateFlow<Object> uiState) {
        this.itemId = itemId;
        this.titleSource = titleSource;
        this.toggleStore = toggleStore;
        this.flagStore = flagStore;
        this.uiState = uiState;
    }
}
