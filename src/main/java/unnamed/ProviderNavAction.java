/*
 * Action that sends a navigator to one of two screens for a provider, always passing the
 * provider's sourceId.
 */
package unnamed;

import com.tordavex.app.shell.Dest$EditProvider;
import com.tordavex.app.shell.Dest$ProviderDiagnostics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderNavAction implements Function0 {
   public final SourceSummary provider;
   public final StateHolder2 navigator;
   public final byte kind;

   public ProviderNavAction(StateHolder2 navigationService, SourceSummary providerSummary, byte b) {
      this.kind = b;
      this.navigator = navigationService;
      this.provider = providerSummary;
   }

   @Override
   public final Object invoke() {
      byte b = this.kind;
      Unit unit = Unit.INSTANCE;
      SourceSummary providerSummary = this.provider;
      StateHolder2 navigationService = this.navigator;
      switch (b) {
         case 0:
            navigationService.navigate(new Dest$EditProvider(providerSummary.sourceId));
            return unit;
         // Kind 0 opens the edit-provider destination. Any other kind opens provider diagnostics.
         default:
            navigationService.navigate(new Dest$ProviderDiagnostics(providerSummary.sourceId));
            return unit;
      }
   }
}
