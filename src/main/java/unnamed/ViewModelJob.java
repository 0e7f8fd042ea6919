/*
 * A job the subscription screen's view model (ScreenViewModel) launches when it is made: kind 3
 * loads the plans the store sells now and publishes their offers (ActionCoroutine2's kind 3, whose
 * file is out), kind 23 asks the store for its current plans and publishes the offers anew. The
 * bodies are SubscriptionOffersKt.loadOffers/refreshOffers.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ViewModelJob implements Function2<Object, Continuation<? super Object>, Object> {
    public final ScreenViewModel viewModel;
    public final byte kind;

    public ViewModelJob(ScreenViewModel viewModel, Continuation<?> continuation, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Object> continuation) {
        return kind == 3 ? SubscriptionOffersKt.loadOffers(viewModel, continuation) : SubscriptionOffersKt.refreshOffers(viewModel, continuation);
    }
}
