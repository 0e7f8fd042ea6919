/*
 * Where the home screen's hero items come from (HomeUiState.heroSource). RECENTLY_ADDED is the
 * default the state starts with; it is the only source the first commit names. Serialized by name.
 */
package com.tordavex.core.presentation.model;

public enum HeroSource {
    RECENTLY_ADDED;
}
