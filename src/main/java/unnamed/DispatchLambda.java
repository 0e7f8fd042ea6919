/*
 * Holds up to five captured objects and a kind byte, and on invoke runs the branch chosen by that
 * kind. The branches fill a layout pass, attach and configure a popup, build a favourite's profile
 * key, feed a frame sample into trackers, add lazy-list sections and items, route settings
 * destinations, draw a text cursor or dismiss a dialog. The typed constructors fix the kind for
 * their branch (4, 7, 8 and 11), and the general constructor takes the kind as a parameter. The
 * caller must supply objects whose types match the casts of the chosen branch, or invoke throws a
 * ClassCastException. All fields are final, so one instance always runs the same branch.
 */
package unnamed;

import android.graphics.Paint;

import com.tordavex.app.shell.Dest$About;
import com.tordavex.app.shell.Dest$AddGuide;
import com.tordavex.app.shell.Dest$AddMediaServer;
import com.tordavex.app.shell.Dest$AddProvider;
import com.tordavex.app.shell.Dest$Diagnostics;
import com.tordavex.app.shell.Dest$GuideDetail;
import com.tordavex.app.shell.Dest$LocalChannels;
import com.tordavex.app.shell.Dest$MatchHome;
import com.tordavex.app.shell.Dest$ProviderDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchLambda implements ActionCallback3 {

  /**
   * Selects the branch in invoke. Values 0 to 11 have their own case, and any other value falls to
   * the dialog-dismissal default.
   */
  public final byte kind;
  /**
   * The five slots have no fixed type, because each branch casts them to what it needs, so one
   * slot holds different types under different kinds.
   */
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;
  public final Object fifth;

  /**
   * Fixes kind 11, the cursor-drawing branch. The parameter names match the slots that branch
   * reads, so the arguments are not given in slot order.
   */
  public DispatchLambda(
      LoadJob second,
      IntPairMapper third,
      PackedRange first,
      LegacyTextFieldState fourth,
      AlphaPainter fifth) {
    kind = 11;
    this.second = second;
    this.third = third;
    this.first = first;
    this.fourth = fourth;
    this.fifth = fifth;
  }

  @Override
  public final Object invoke(Object arg) {
    switch (kind) {
      case 0:
        {
          PackedRange range = (PackedRange) first;
          ServiceAdapter adapter = (ServiceAdapter) second;
          Cursor cursor = (Cursor) third;
          Boundary boundary = (Boundary) fourth;
          ActionCallback3 callback = (ActionCallback3) fifth;

          LayoutPass pass = (LayoutPass) arg;

          LegacyModifierNode node = adapter.node;

          // All six pass fields are written on every call, so nothing carries over from an earlier
          // pass. When there is no node, the bounds and the meta are set to null.
          pass.range = range;
          pass.cursor = cursor;
          pass.boundary = boundary;
          pass.callback = callback;
          pass.leftBound = node != null ? node.start : null;
          pass.rightBound = node != null ? node.end : null;
          ScreenMeta meta = null;
          if (node != null) {
            meta = (ScreenMeta) FlowAsReadOnly.wrap(node, ModifierSpec.DEFAULT);
          }
          pass.resolvedMeta = meta;
          return Unit.INSTANCE;
        }
      case 1:
        {
          PopupView popup = (PopupView) first;
          Action action = (Action) second;
          PopupOptions options = (PopupOptions) third;
          String label = (String) fourth;
          Allocator allocator = (Allocator) fifth;

          // The popup is added to its container with its stored params before configure runs, and
          // the wrapping holder is what the caller receives.
          popup.container.addView(popup, popup.params);
          popup.configure(action, options, label, allocator);

          PopupHolder holder = new PopupHolder(popup, (byte) 0);
          return holder;
        }
      case 2:
        {
          String type = (String) first;
          String sourceId = (String) second;
          String remoteKey = (String) third;
          FavouriteEntity entry = (FavouriteEntity) fourth;
          String param = (String) fifth;

          MatchKeyBuilder builder = (MatchKeyBuilder) arg;

          // A null entry from the builder leads to a null result rather than a key, so callers
          // must handle a missing key.
          ProfileEntry profileEntry =
              builder.buildFavourite(type, sourceId, remoteKey, entry);
          Object key = null;
          if (profileEntry != null) {
            key = ProfileUtils.profileKeyFor(param, profileEntry);
          }
          return key;
        }
      case 3:
        {
          FrameTracker tracker = (FrameTracker) first;
          ObjectRef output = (ObjectRef) second;
          FloatHolder filtered = (FloatHolder) third;
          Smoother smoother = (Smoother) fourth;
          BooleanHolder changed = (BooleanHolder) fifth;
          float previous = (Float) arg;

          // A null sample means there is nothing to process: output, filtered and changed are left
          // untouched and the branch returns false.
          FrameSample sample = FrameTracker.sample(tracker.samples);
          if (sample != null) {
            AxisPair pair = tracker.axes;
            long timestamp = sample.timestamp;
            // The packed long holds two floats as raw bits: the high 32 bits go to the x axis and
            // the low 32 bits to the y axis, each with the sample's timestamp. For example, a high
            // word holding the bits of 3.0f and a low word holding -1.5f add 3.0 to x and -1.5 to
            // y.
            long packedValue = sample.packed;
            ((Axis) pair.xAxis)
                .add(Float.intBitsToFloat((int) (packedValue >> 32)), timestamp);
            ((Axis) pair.yAxis)
                .add(Float.intBitsToFloat((int) (packedValue & 0xFFFFFFFFL)), timestamp);
            // The running output absorbs the new sample and is stored back. Its packed value is
            // then scaled and filtered to give the new filtered value.
            FrameSample merged = ((FrameSample) output.value).merge(sample);
            output.value = merged;
            long mapped = smoother.scale(merged.packed);
            float value = smoother.filter(mapped);
            filtered.value = value;
            // changed.enabled is true only when isNearZero rejects the difference between the new
            // filtered value and the previous one.
            boolean bValue = !UiUtils.isNearZero(value - previous);
            changed.enabled = bValue;
          }
          // Reports whether a sample was consumed, so the caller can tell a processed frame from
          // an empty tracker.
          boolean cValue = sample != null;
          return cValue;
        }
      case 4:
        {
          List items = (List) first;
          String deviceId = (String) second;
          ActionCallback3 callback = (ActionCallback3) fifth;
          FocusRequester requester = (FocusRequester) third;
          MutableState availableState = (MutableState) fourth;

          LazyScope scope = (LazyScope) arg;

          // A null list is treated as empty, so count is 0 and no items are added. The original,
          // possibly null, items reference is still handed to the item callback.
          List safeList = items != null ? items : EmptyList.INSTANCE;

          KeyProvider keyProvider = new KeyProvider((byte) 2);
          int count = safeList.size();
          Mapper mapper = new Mapper(keyProvider, safeList, (byte) 0);
          TypeKeyer typeKeyer = new TypeKeyer(safeList, (byte) 16);

          ItemCallback callbackWrapper =
              new ItemCallback(safeList, deviceId, callback, requester, items, availableState);
          Alignment itemContent =
              new Alignment(802480018, true, callbackWrapper);

          // The key, content-type and content lambdas are all built over the same safeList, so
          // item indices line up across them.
          scope.items(count, mapper, typeKeyer, itemContent);
          return Unit.INSTANCE;
        }
      case 5:
        {
          SectionState state = (SectionState) first;
          String sectionTitle = (String) second;
          Action action = (Action) third;
          Action modeAction = (Action) fourth;
          ActionCallback3 callback = (ActionCallback3) fifth;

          LazyScope scope = (LazyScope) arg;

          LabelContent labelContent = new LabelContent(sectionTitle, (byte) 0);
          Alignment headerContent =
              new Alignment(-1567060941, true, labelContent);
          // The header section is always added first, and the source, mode and option rows follow
          // it in that order.
          LazyScope.addSection(scope, null, headerContent, 3);

          SourceInfo source = state.source;
          if (source != null) {
            // The source row appears only when a source exists and there are at least two
            // variants. For example, two variants show it, and one variant hides it even when a
            // source is set.
            boolean showSource = state.variants.size() > 1;
            SourceInfo sourceValue = showSource ? source : null;
            if (sourceValue != null) {
              UiBlockLambda sourceLambda =
                  new UiBlockLambda(sourceValue, action, (byte) 7);
              Alignment sourceContent =
                  new Alignment(1633414687, true, sourceLambda);
              LazyScope.addSection(scope, "source", sourceContent, 2);
            }
          }

          // The mode row is added unconditionally, after the header and the optional source row.
          UiBlockLambda modeLambda =
              new UiBlockLambda(state, modeAction, (byte) 8);
          Alignment modeContent =
              new Alignment(1115279132, true, modeLambda);
          LazyScope.addSection(scope, "mode", modeContent, 2);

          // state.options is read without a null check, so it must be non-null here. Case 4, by
          // contrast, has an empty fallback.
          List listValues = state.options;
          KeyProvider keyProvider = new KeyProvider((byte) 5);
          int count = listValues.size();
          Mapper mapper = new Mapper(keyProvider, listValues, (byte) 2);
          TypeKeyer typeKeyer = new TypeKeyer(listValues, (byte) 19);

          ItemRowContent rowContent =
              new ItemRowContent(listValues, state, callback, (byte) 3);
          Alignment rowAlignment =
              new Alignment(802480018, true, rowContent);

          scope.items(count, mapper, typeKeyer, rowAlignment);
          return Unit.INSTANCE;
        }
      case 6:
        {
          ArrayList list = (ArrayList) first;
          String title = (String) second;
          MutableState selectedState = (MutableState) third;
          MutableState headerState = (MutableState) fourth;
          ActionCallback3 callback = (ActionCallback3) fifth;

          LazyScope scope = (LazyScope) arg;

          // Adds one shelf item per element of list, and each item receives the title and the
          // selected and header states.
          ValueMapper valueMapper = new ValueMapper((byte) 6);
          int count = ((List) list).size();
          Mapper mapper = new Mapper(valueMapper, list, (byte) 4);
          ContentTypeKeyer contentTypeKeyer =
              new ContentTypeKeyer(list, (byte) 5);

          ShelfItemContent itemContent =
              new ShelfItemContent(list, title, selectedState, headerState, callback);
          Alignment itemAlignment =
              new Alignment(2039820996, true, itemContent);
          scope.items(count, mapper, contentTypeKeyer, itemAlignment);
          return Unit.INSTANCE;
        }
      case 7:
        {
          Shelf shelf = (Shelf) first;
          ActionCallback3 callback = (ActionCallback3) fifth;
          ActionCallback3 firstCallback = (ActionCallback3) second;
          ActionCallback3 secondCallback = (ActionCallback3) third;
          CoroutineScope2 model = (CoroutineScope2) fourth;

          LazyScope scope = (LazyScope) arg;

          // Adds one row per shelf item. shelf.items must be non-null, since its size is read
          // directly.
          List items = shelf.items;
          ValueMapper2 valueMapper = new ValueMapper2((byte) 3);
          int count = items.size();
          Mapper mapper = new Mapper(valueMapper, items, (byte) 9);
          TypeKeyer typeKeyer = new TypeKeyer(items, (byte) 25);

          ShelfItemContent itemContent =
              new ShelfItemContent(items, callback, firstCallback, secondCallback, model, (byte) 3);
          Alignment itemAlignment =
              new Alignment(802480018, true, itemContent);

          scope.items(count, mapper, typeKeyer, itemAlignment);
          return Unit.INSTANCE;
        }
      case 8:
        {
          SectionsState state = (SectionsState) first;
          SuspendFunction2 load = (SuspendFunction2) second;
          ActionHandler filter = (ActionHandler) third;
          ActionCallback3 callback = (ActionCallback3) fifth;
          Set all = (Set) fourth;

          LazyScope scope = (LazyScope) arg;

          // The title section is always added. The continue, libraries and recent sections follow
          // in that fixed order, each only when its list is non-empty, so an empty state shows
          // just the title.
          Alignment title = new Alignment(903164415, true, new SwitchLambda(state, (byte) 17));
          LazyScope.addSection(scope, "title", title, 2);

          if (!state.continueItems.isEmpty()) {
            SectionRowLambda continueLambda =
                new SectionRowLambda(state, load, filter, (byte) 11);
            Alignment continueTitle = new Alignment(-1167470694, true, continueLambda);
            LazyScope.addSection(
                scope,
                "continue",
                continueTitle,
                2);
          }

          if (!state.libraryItems.isEmpty()) {
            SectionRowLambda libraryLambda =
                new SectionRowLambda(state, filter, callback, (byte) 12);
            Alignment libraryTitle = new Alignment(1319255377, true, libraryLambda);
            LazyScope.addSection(
                scope,
                "libraries",
                libraryTitle,
                2);
          }

          if (!state.recentItems.isEmpty()) {
            RecentRowLambda recentLambda =
                new RecentRowLambda(all, state, filter, load, (byte) 12);
            Alignment recentTitle = new Alignment(-376767982, true, recentLambda);
            LazyScope.addSection(
                scope,
                "recent",
                recentTitle,
                2);
          }

          return Unit.INSTANCE;
        }
      case 9:
        {
          EventBus bus = (EventBus) first;
          ListenerDispatcher dispatcher = (ListenerDispatcher) second;
          StateHolder2 navigator = (StateHolder2) third;
          MutableState returnKey = (MutableState) fourth;
          AnimatedState enabledState = (AnimatedState) fifth;

          // Provider and guide destinations carry their id into the detail route, and the
          // singleton actions navigate to fixed routes. The toggle posts an event and refresh acts
          // on the client; neither of those navigates.
          Destination dest = (Destination) arg;

          if (dest instanceof OpenProvider) {
            OpenProvider open = (OpenProvider) dest;
            String key = ProviderSettingsScreens.keyFor(dest);
            Dest$ProviderDetail detail = new Dest$ProviderDetail(open.providerId);
            // In every navigating branch, returnKey is set from keyFor(dest) before navigate is
            // called.
            returnKey.setValue(key);
            navigator.navigate(detail);
          } else if (dest.equals(AddProviderAction.INSTANCE)) {
            String key = ProviderSettingsScreens.keyFor(dest);
            returnKey.setValue(key);
            navigator.navigate(Dest$AddProvider.INSTANCE);
          } else if (dest.equals(AddMediaServerAction.INSTANCE)) {
            String key = ProviderSettingsScreens.keyFor(dest);
            returnKey.setValue(key);
            navigator.navigate(Dest$AddMediaServer.INSTANCE);
          } else if (dest instanceof GuideDetailAction) {
            GuideDetailAction guide = (GuideDetailAction) dest;
            String key = ProviderSettingsScreens.keyFor(dest);
            Dest$GuideDetail detail = new Dest$GuideDetail(guide.guideId);
            returnKey.setValue(key);
            navigator.navigate(detail);
          } else if (dest.equals(AddGuideAction.INSTANCE)) {
            String key = ProviderSettingsScreens.keyFor(dest);
            returnKey.setValue(key);
            navigator.navigate(Dest$AddGuide.INSTANCE);
          } else if (dest.equals(MatchHomeAction.INSTANCE)) {
            String key = ProviderSettingsScreens.keyFor(dest);
            returnKey.setValue(key);
            navigator.navigate(Dest$MatchHome.INSTANCE);
          } else if (dest.equals(LocalChannelsAction.INSTANCE)) {
            String key = ProviderSettingsScreens.keyFor(dest);
            returnKey.setValue(key);
            navigator.navigate(Dest$LocalChannels.INSTANCE);
          } else if (dest.equals(ToggleAction.INSTANCE)) {
            // Posts the inverse of the current enabled value, so true becomes
            // SetEnabledEvent(false). returnKey is left unchanged.
            boolean value = (Boolean) enabledState.getValue();
            bus.post(new SetEnabledEvent(!value));
          } else {
            // Any destination not matched above, other than RefreshAction, calls Unreachable.fail
            // and returns null instead of Unit.
            if (!dest.equals(RefreshAction.INSTANCE)) {
              Unreachable.fail();
              return null;
            }

            // With no client, refresh does nothing. Otherwise it reads the manager's current
            // enabled flag and submits a task with the inverted value on the client's executor.
            ApiClient client = (ApiClient) dispatcher.listeners;
            if (client != null) {
              boolean enabled = ((ManagerState) client.stateHolder.stateFlow.getValue()).enabled;
              client.executor.execute(new SetEnabledTask(client, !enabled, (byte) 1));
            }
          }

          return Unit.INSTANCE;
        }
      case 10:
        {
          StringState label = (StringState) first;
          ListenerDispatcher dispatcher = (ListenerDispatcher) second;
          StateHolder2 navigator = (StateHolder2) third;
          MutableState returnKey = (MutableState) fourth;
          MutableState passwordState = (MutableState) fifth;

          SettingsItem item = (SettingsItem) arg;

          // Dispatches on the enum ordinal, so reordering the SettingsItem constants changes which
          // action runs.
          switch (item.ordinal()) {
            case 0:
              {
                label.setText("language");
                break;
              }
            case 1:
              {
                // Ordinal 1 runs the Action held in dispatcher.runningQueue, which must be
                // non-null at this point.
                Action action = (Action) dispatcher.runningQueue;
                action.run();
                break;
              }
            case 2:
              {
                returnKey.setValue(item.name());
                navigator.navigate(Dest$Diagnostics.INSTANCE);
                break;
              }
            // Ordinals 3 and 4 record the item's name and store the item itself in passwordState
            // instead of navigating.
            case 3:
            case 4:
              {
                returnKey.setValue(item.name());
                passwordState.setValue(item);
                break;
              }
            case 5:
              {
                // Ordinal 5 dismisses the update only when one is held, and it never touches
                // returnKey.
                UpdateHandle updateHandle = (UpdateHandle) dispatcher.lock;
                if (updateHandle != null) {
                  UpdateManager manager = (UpdateManager) updateHandle;
                  manager.dismiss();
                }
                break;
              }
            case 6:
              {
                returnKey.setValue(item.name());
                navigator.navigate(Dest$About.INSTANCE);
                break;
              }
            default:
              {
                // Any ordinal above 6 fails and returns null instead of Unit.
                Unreachable.fail();
                return null;
              }
          }

          return Unit.INSTANCE;
        }
      case 11:
        {
          LoadJob job = (LoadJob) second;
          IntPairMapper mapper = (IntPairMapper) third;
          PackedRange range = (PackedRange) first;
          LegacyTextFieldState state = (LegacyTextFieldState) fourth;
          AlphaPainter painter = (AlphaPainter) fifth;

          PlayerEvent event = (PlayerEvent) arg;

          // The event is prepared before its draw scope is read.
          event.prepare();
          DrawScope scope = event.scope;
          float alpha = job.density.scale();
          // Nothing is drawn when the density-scaled alpha is exactly 0.
          if (alpha != 0.0f) {
            long packedValue = range.span;
            int leftMask = TextSelection.handleWidth;
            // The high 32 bits of the range's span are mapped back through the mapper, and the
            // layout box at that offset places the cursor. Without a layout, an all-zero box is
            // used.
            int left = mapper.unmap((int) (packedValue >> 32));
            CursorInfo layoutResult = state.getLayout();
            FloatRect cursorRect =
                layoutResult != null
                    ? layoutResult.layout.getBox(left)
                    : new FloatRect(0.0f, 0.0f, 0.0f, 0.0f);
            // The stroke width is 2 units in pixels, rounded down, with a minimum of 1. For
            // example, toPx giving 3.5 yields 3, and 0.75 yields 1.
            float lineWidth = (float) Math.floor(event.toPx(2.0f));
            if (lineWidth < 1.0f) {
              lineWidth = 1.0f;
            }
            // Starts at half the stroke width, the smallest centre that keeps the line inside
            float centerX = lineWidth / 2.0f;
            float bx = cursorRect.left + centerX;
            // Clamps the centre so the whole stroke stays inside the drawing width. For example,
            // with width 100 and stroke 3 (half 1.5), a box left of 99 gives 100.5, clamped to
            // 98.5. A left of -5 gives -3.5, below 1.5, so the centre stays 1.5.
            float containerWidth =
                Float.intBitsToFloat((int) (scope.getPackedSize() >> 32)) - centerX;
            if (bx > containerWidth) {
              bx = containerWidth;
            }
            if (!(bx < centerX)) {
              centerX = bx;
            }
            // Odd stroke widths are centred on a half pixel so the line stays sharp
            float x = ((int) lineWidth % 2 == 1) ? (float) Math.floor(centerX) + 0.5f : (float) Math.rint(centerX);
            // For example, stroke 3 with centre 98.5 gives x = 98.5, and stroke 2 with centre 10.3
            // gives x = 10.0. The box's top and bottom become the ends of the line.
            float top = cursorRect.top;
            // Both endpoints pack x into the high 32 bits and y into the low 32 bits. The width is
            // read from the high half of the packed size in the same way.
            long startPoint =
                (long) Float.floatToRawIntBits(x) << 32
                    | (long) Float.floatToRawIntBits(top) & 0xFFFFFFFFL;
            float bottom = cursorRect.bottom;
            long endPoint =
                (long) Float.floatToRawIntBits(x) << 32
                    | (long) Float.floatToRawIntBits(bottom) & 0xFFFFFFFFL;

            Painter drawSurface = scope.drawContext.canvas;
            PaintHolder paint = scope.paintCache;
            // The paint is created once per scope with style 1 and then cached. Later calls reuse
            // it, so every property below is checked against the wanted value each time.
            if (paint == null) {
              paint = ResponseLoader.obtain();
              paint.setStyle(1);
              scope.paintCache = paint;
            }
            Paint androidPaint = (Paint) paint.paint;
            // With a painter, alpha is applied through it using the scope size. Otherwise alpha is
            // set only when it differs; for example, a stored 128 gives 0.502, which is not 0.5,
            // so it is reset.
            if (painter != null) {
              painter.applyAlpha(alpha, scope.getPackedSize(), paint);
            } else if (androidPaint.getAlpha() / 255.0f != alpha) {
              paint.setAlpha(alpha);
            }
            if (!Intrinsics.areEqual((ColorFilter) paint.colorFilter, (ColorFilter) null)) {
              paint.setColorFilter(null);
            }
            // Each setter runs only when the current value differs, so a cached paint already in
            // the wanted state is left as it is.
            if (paint.cap != 3) {
              paint.setCap(3);
            }
            if (androidPaint.getStrokeWidth() != lineWidth) {
              paint.setStrokeWidth(lineWidth);
            }
            if (androidPaint.getStrokeMiter() != 4.0f) {
              androidPaint.setStrokeMiter(4.0f);
            }
            if (paint.getBlend() != 0) {
              paint.setBlend(0);
            }
            if (paint.getJoin() != 0) {
              paint.setJoin(0);
            }
            if (!androidPaint.isFilterBitmap()) {
              paint.setFilter(1);
            }
            drawSurface.draw(startPoint, endPoint, paint);
          }
          return Unit.INSTANCE;
        }
      default:
        {
          Action action = (Action) first;
          DialogRoute dialogRoute = (DialogRoute) second;
          FocusRequester requester = (FocusRequester) third;
          Throttle throttle = (Throttle) fourth;
          MutableState target = (MutableState) fifth;

          DialogEvent event = (DialogEvent) arg;

          // The dialog is dismissed with the captured route, focus requester, throttle and target
          // before the optional action runs. The DialogEvent argument is never read.
          SettingsScreens2.dismissDialog(dialogRoute, requester, throttle, target, false);
          if (action != null) {
            action.run();
          }
          return Unit.INSTANCE;
        }
    }
  }

  /**
   * Fixes kind 7, the shelf branch. fourth holds the coroutine scope that is passed on to each
   * shelf item.
   */
  public DispatchLambda(
      Shelf first,
      ActionCallback3 fifth,
      ActionCallback3 second,
      ActionCallback3 third,
      CoroutineScope2 fourth) {
    kind = 7;
    this.first = first;
    this.fifth = fifth;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  /**
   * Fixes kind 8, the sections branch. fourth holds the set that is handed to the recent row.
   */
  public DispatchLambda(
      SectionsState first,
      SuspendFunction2 second,
      ActionHandler third,
      ActionCallback3 fifth,
      Set fourth) {
    kind = 8;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fifth = fifth;
    this.fourth = fourth;
  }

  /**
   * Takes kind directly, so the caller must order the five objects exactly as the chosen branch
   * casts them.
   */
  public DispatchLambda(
      Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
  }

  /**
   * Fixes kind 4, the item-list branch. A null list is accepted and treated as empty.
   */
  public DispatchLambda(
      List first,
      String second,
      ActionCallback3 fifth,
      FocusRequester third,
      MutableState fourth) {
    kind = 4;
    this.first = first;
    this.second = second;
    this.fifth = fifth;
    this.third = third;
    this.fourth = fourth;
  }
}
