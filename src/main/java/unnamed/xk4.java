/*
 * An int snapshot state under R8's raw name (h() reads, i(v) writes), over one MutableIntState so
 * that a composition reading the state directly sees each write.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

public final class xk4 {
    public final MutableIntState state;

    public xk4(MutableIntState state) {
        this.state = state;
    }

    public int h() {
        return state.getIntValue();
    }

    public void i(int value) {
        state.setIntValue(value);
    }
}
