/*
 * Immutable snapshot of one row: identity and display fields, the current listing, a suggestion
 * with alternatives, section and priority, member and provider data, and flags for what has been
 * loaded. equals, hashCode and toString cover the twenty constructor fields. id is a copy of key
 * and is left out of all three.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceRowItem {
   public final String key;
   public final String name;
   public final String rawName;
   public final Integer number;
   public final String logoText;
   public final long brandColor;
   public final String logoUrl;
   public final String categoryKey;
   public final String categoryName;
   public final ListingFilter current;
   public final GuideOptionItem suggestion;
   public final List alternatives;
   public final boolean detailsLoaded;
   public final EventType section;
   public final PriorityLevel priority;
   public final boolean event;
   public final int memberCount;
   public final boolean betterListing;
   public final List providers;
   public final boolean candidatesLoaded;
   /** The row's key under the name the all-channels screen indexes the rows by. */
   public final String id;

   /**
    * Throws at getClass when name, rawName or providers is null; other reference arguments are
    * stored unchecked. id is set from key, so the two can never differ.
    */
   public WorkspaceRowItem(String key, String name, String rawName, Integer number, String logoText, long brandColor, String logoUrl, String categoryKey, String categoryName, ListingFilter current, GuideOptionItem suggestion, List alternatives, boolean detailsLoaded, EventType section, PriorityLevel priority, boolean event, int memberCount, boolean betterListing, List providers, boolean candidatesLoaded) {
      name.getClass();
      rawName.getClass();
      providers.getClass();
      this.key = key;
      this.name = name;
      this.rawName = rawName;
      this.number = number;
      this.logoText = logoText;
      this.brandColor = brandColor;
      this.logoUrl = logoUrl;
      this.categoryKey = categoryKey;
      this.categoryName = categoryName;
      this.current = current;
      this.suggestion = suggestion;
      this.alternatives = alternatives;
      this.detailsLoaded = detailsLoaded;
      this.section = section;
      this.priority = priority;
      this.event = event;
      this.memberCount = memberCount;
      this.betterListing = betterListing;
      this.providers = providers;
      this.candidatesLoaded = candidatesLoaded;
      this.id = key;
   }

   /**
    * Compares every constructor field in declaration order and stops at the first mismatch. key,
    * logoText, categoryKey, current and alternatives are compared by calling equals on this
    * object's value, so they must be non-null here. section and priority are compared by identity.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WorkspaceRowItem)) {
         return false;
      } else {
         if (!this.key.equals(((WorkspaceRowItem) other).key)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, ((WorkspaceRowItem) other).name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rawName, ((WorkspaceRowItem) other).rawName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.number, ((WorkspaceRowItem) other).number)) {
            return false;
         } else if (!this.logoText.equals(((WorkspaceRowItem) other).logoText)) {
            return false;
         } else if (this.brandColor != ((WorkspaceRowItem) other).brandColor) {
            return false;
         } else if (!Intrinsics.areEqual(this.logoUrl, ((WorkspaceRowItem) other).logoUrl)) {
            return false;
         } else if (!this.categoryKey.equals(((WorkspaceRowItem) other).categoryKey)) {
            return false;
         } else if (!Intrinsics.areEqual(this.categoryName, ((WorkspaceRowItem) other).categoryName)) {
            return false;
         } else if (!this.current.equals(((WorkspaceRowItem) other).current)) {
            return false;
         } else if (!Intrinsics.areEqual(this.suggestion, ((WorkspaceRowItem) other).suggestion)) {
            return false;
         } else if (!this.alternatives.equals(((WorkspaceRowItem) other).alternatives)) {
            return false;
         } else if (this.detailsLoaded != ((WorkspaceRowItem) other).detailsLoaded) {
            return false;
         } else if (this.section != ((WorkspaceRowItem) other).section) {
            return false;
         } else if (this.priority != ((WorkspaceRowItem) other).priority) {
            return false;
         } else if (this.event != ((WorkspaceRowItem) other).event) {
            return false;
         } else if (this.memberCount != ((WorkspaceRowItem) other).memberCount) {
            return false;
         } else if (this.betterListing != ((WorkspaceRowItem) other).betterListing) {
            return false;
         } else if (!Intrinsics.areEqual(this.providers, ((WorkspaceRowItem) other).providers)) {
            return false;
         } else if (this.candidatesLoaded != ((WorkspaceRowItem) other).candidatesLoaded) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Chains all twenty fields in the same order as equals, with multiplier 31, through the
    * DataHelpers, CodeHelpers and HashHelpers helpers. A null number, logoUrl, categoryName or
    * suggestion adds 0. key, current, section and priority are hashed directly, so they too must
    * be non-null. Every field that equals compares feeds the hash, so equal rows get equal hashes.
    */
   @Override
   public int hashCode() {
      int result = DataHelpers.hashString(DataHelpers.hashString(this.key.hashCode() * 31, 31, this.name), 31, this.rawName);
      Integer number = this.number;
      result = CodeHelpers.hashLong(DataHelpers.hashString((result + (number == null ? 0 : number.hashCode())) * 31, 31, this.logoText), 31, this.brandColor);
      String logoUrl = this.logoUrl;
      result = DataHelpers.hashString((result + (logoUrl == null ? 0 : logoUrl.hashCode())) * 31, 31, this.categoryKey);
      String categoryName = this.categoryName;
      result = (result + (categoryName == null ? 0 : categoryName.hashCode())) * 31;
      result = (this.current.hashCode() + result) * 31;
      GuideOptionItem suggestion = this.suggestion;
      result = DataHelpers.hashBoolean(DataHelpers.hashList((result + (suggestion != null ? suggestion.hashCode() : 0)) * 31, 31, this.alternatives), 31, this.detailsLoaded);
      result = (this.section.hashCode() + result) * 31;
      result = DataHelpers.hashBoolean((this.priority.hashCode() + result) * 31, 31, this.event);
      // HashHelpers.hashInt takes the field first and the running result second, unlike the other
      // helpers, which take the result first.
      result = DataHelpers.hashList(DataHelpers.hashBoolean(HashHelpers.hashInt(this.memberCount, result, 31), 31, this.betterListing), 31, this.providers);
      // candidatesLoaded is added last, with no further multiply.
      return Boolean.hashCode(this.candidatesLoaded) + result;
   }

   /**
    * Lists every constructor field in declaration order. id is not printed, since it repeats key.
    */
   @Override
   public String toString() {
      StringBuilder builder = CodeHelpers.builderOf("WorkspaceRowItem(key=", this.key, ", name=", this.name, ", rawName=");
      builder.append(this.rawName);
      builder.append(", number=");
      builder.append(this.number);
      builder.append(", logoText=");
      builder.append(this.logoText);
      builder.append(", brandColor=");
      builder.append(this.brandColor);
      // CodeHelpers.appendAll appends the logoUrl and categoryKey labels and values in the order
      // given.
      CodeHelpers.appendAll(builder, ", logoUrl=", this.logoUrl, ", categoryKey=", this.categoryKey);
      return builder.append(", categoryName=").append(this.categoryName).append(", current=").append(this.current).append(", suggestion=")
            .append(this.suggestion).append(", alternatives=").append(this.alternatives).append(", detailsLoaded=").append(this.detailsLoaded).append(", section=")
            .append(this.section).append(", priority=").append(this.priority).append(", event=").append(this.event).append(", memberCount=")
            .append(this.memberCount).append(", betterListing=").append(this.betterListing).append(", providers=").append(this.providers)
            .append(", candidatesLoaded=").append(this.candidatesLoaded).append(")").toString();
   }
}
