/*
 * Keeps the suspended state of HomeViewModel.resolveMovie: label, movie and continueMovie. When
 * resumed, it stores the result, sets label's high bit and calls resolveMovie again with itself.
 */
package unnamed;

public final class StateContinuation extends ContinuationStep {
    public int label;
    public MovieEntry movie;
    public ContinueMovie continueMovie;
    public Object result;
    public final HomeViewModel viewModel;

    public StateContinuation(HomeViewModel arg1, ContinuationStep arg2) {
        super(arg2);
        this.viewModel = arg1;
    }

    @Override
    public final Object invokeSuspend(Object arg1) {
        this.result = arg1;
        this.label |= 0x80000000;
        return this.viewModel.resolveMovie(null, this);
    }
}
