/*
 * The profile editor's refusals (ViewState.notice): the profile limit reached, a kids profile before
 * a PIN is set, a profile without a name.
 */
package unnamed;

import com.tordavex.direct.R;

public enum ProfileKind {
    LIMIT(R.string.settings_profile_limit),
    KIDS_NEEDS_PIN(R.string.settings_profile_kids_needs_pin),
    NEEDS_NAME(R.string.settings_profile_needs_name);

    public final int message;

    ProfileKind(int message) {
        this.message = message;
    }
}
